	// -------------------------------------------------------------
	// An enemy shot in enemyProjectiles: flashes red and yellow, flies
	// in its direction and dies after a while or off the field
	// -------------------------------------------------------------
class EnemyBullet extends BaseGameObject
{
	long dieTime;

	public EnemyBullet(Main main)
	{
		super(main);
	}

	public EnemyBullet(Main main, float x, float y, float direction)
	{
		super(main);
		xPos = x;
		yPos = y;
		xVel = pMain.main.sin(direction) * gc.ENEMY_BULLET_SPEED;
		yVel = pMain.main.cos(direction) * gc.ENEMY_BULLET_SPEED;
		radius = 0.02f;
		// The bullet lives 3000 ms from its creation unless it leaves the field first.
		dieTime = pMain.main.current_running_time + 3000;
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		bitmap_2d = pMain.main.data.enemyBullet_2d;
		// bitmap_2d is set before ShowSelf so that the 2D drop is made.
		ShowSelf();
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			// The model switches between enemyBullet[0] and [1] every 100 ms; for example, time
			// 1250 gives 12 % 2 = 0.
			container.attach(pMain.main.data.enemyBullet[(int) (time / 100 % 2)]);
			xPos += xVel;
			yPos += yVel;
			SetPosition();
			nextUpdateTime = time + 30;
			// Its Update has no Wrap, unlike BaseGameObject.Update, so crossing the edge ends the
			// bullet instead of bringing it round.
			if (IsOffEdge() || time > dieTime) Die();
		}
	}

	public void Die()
	{
		RemoveSelf();
		pMain.main.enemyProjectiles.Del(this);
	}
}
