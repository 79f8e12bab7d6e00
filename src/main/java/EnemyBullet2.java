	// -------------------------------------------------------------
	// The detonator's shrapnel in enemyProjectiles: it flies straight
	// out in its direction and dies on a hit or past the field's edge
	// -------------------------------------------------------------
class EnemyBullet2 extends BaseGameObject
{
	public EnemyBullet2(Main main)
	{
		super(main);
	}

	public EnemyBullet2(Main main, float x, float y, float direction)
	{
		super(main);
		xPos = x;
		yPos = y;
		xVel = pMain.main.sin(direction) * gc.ENEMY_BULLET_SPEED;
		yVel = pMain.main.cos(direction) * gc.ENEMY_BULLET_SPEED;
		radius = 0.03f;
		objectGroup = pMain.main.scene.createGroup();
		objectGroup.attach(pMain.main.data.detonatorBullet);
		objectGroup.setRotation(0.0f, 0.0f, 1.0f, direction);
		bitmap_2d = pMain.main.data.enemyBullet_2d;
		ShowSelf();
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			xPos += xVel;
			yPos += yVel;
			SetPosition();
			nextUpdateTime = time + 30;
			if (IsOffEdge()) Die();
		}
	}

	public void Die()
	{
		RemoveSelf();
		pMain.main.enemyProjectiles.Del(this);
	}
}
