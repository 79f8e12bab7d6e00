	// -------------------------------------------------------------
	// The centipede: a head that wanders toward the ship and now and
	// then fires at it, and a chain of sections each following the
	// one before it. When a section dies the one behind it becomes
	// a head.
	// -------------------------------------------------------------
class EnemyShip extends BaseAsteroid
{
	static final float SPACING = 0.08f;

	EnemyShip leader, follower;
	float direction;
	long nextShotTime;

	public EnemyShip(Main main)
	{
		super(main);
	}

	// the head of a chain of length sections
	public EnemyShip(Main main, float x, float y, int length)
	{
		super(main);
		xPos = x;
		yPos = y;
		radius = 0.045f;
		nextShotTime = pMain.main.current_running_time + 3000;
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.setAbsoluteScale(0.05f, 0.05f, 0.05f);
		if (length > 1)
		{
			// Each section builds the rest of the chain behind it first; all start on the same
			// spot and spread once the head moves.
			follower = new EnemyShip(main, x, y, length - 1);
			follower.leader = this;
			follower.Look();
			// Only followers are added here; the caller adds the head.
			pMain.main.asteroidList.Add(follower);
		}
		// A follower runs this first as a head; its leader calls Look again once leader is set,
		// giving the body or tail look.
		Look();
		ShowSelf();
	}

	// head, body or tail model; head or body picture
	void Look()
	{
		// 0 head (no leader), 2 tail (leader but no follower), 1 body. A chain of length 1 is just
		// a head.
		container.attach(pMain.main.data.enemyShip[leader == null ? 0 : follower == null ? 2 : 1]);
		bitmap_2d = leader == null ? pMain.main.data.enemy_ship_head_2d : pMain.main.data.enemy_ship_body_2d;
		if (drop_2d != null) drop_2d.attach(bitmap_2d);
	}

	public void Update(long time)
	{
		// Moves at most once every 30 ms.
		if (nextUpdateTime < time)
		{
			BaseGameObject target = leader == null ? pMain.main.playerObject : leader;
			// the way to the target, the short way across the field's edges
			float dx = target.xPos - xPos, dy = target.yPos - yPos;
			// The field runs from -FIELD_WIDTH to FIELD_WIDTH. With FIELD_WIDTH 1, dx 1.8 becomes
			// -0.2, the way across the edge.
			if (dx > gc.FIELD_WIDTH) dx -= 2 * gc.FIELD_WIDTH;
			if (dx < -gc.FIELD_WIDTH) dx += 2 * gc.FIELD_WIDTH;
			if (dy > gc.FIELD_HEIGHT) dy -= 2 * gc.FIELD_HEIGHT;
			if (dy < -gc.FIELD_HEIGHT) dy += 2 * gc.FIELD_HEIGHT;
			float want = (float) Math.toDegrees(Math.atan2(dx, dy));
			float distance = (float) Math.sqrt(dx * dx + dy * dy);
			if (leader == null)
			{
				// Turns 5% of the shortest angle to the target, plus up to 8 degrees of wobble,
				// kept in 0..360. From 350 toward 10: the difference is 20, so it turns 1 degree.
				direction = (direction + ((want - direction + 540) % 360 - 180) * 0.05f + (float) (Math.random() * 16 - 8) + 360) % 360;
				xPos += pMain.main.sin(direction) * 0.006f * pMain.main.speed_comp;
				yPos += pMain.main.cos(direction) * 0.006f * pMain.main.speed_comp;
				if (time > nextShotTime)
				{
					// Starts 0.1 ahead toward the target so the bullet clears the head.
					pMain.main.enemyProjectiles.Add(new EnemyBullet(pMain.main, xPos + pMain.main.sin(want) * 0.1f, yPos + pMain.main.cos(want) * 0.1f, want));
					// Next shot 2 to 4 s later.
					nextShotTime = time + 2000 + (long) (Math.random() * 2000);
				}
			}
			else if (distance > SPACING)
			{
				direction = want;
				// Moves onto the line to the leader, to exactly SPACING from it. At distance 0.1
				// it moves 20% of the way. Closer than SPACING it stays put.
				xPos += dx * (distance - SPACING) / distance;
				yPos += dy * (distance - SPACING) / distance;
			}
			Wrap();
			objectGroup.setRotation(0.0f, 0.0f, 1.0f, direction);
			SetPosition();
			nextUpdateTime = time + 30;
		}
	}

	public void Die()
	{
		// The chain splits in two. The section behind becomes a head; the one in front becomes a
		// tail, or a lone head.
		if (follower != null)
		{
			follower.leader = null;
			follower.Look();
		}
		if (leader != null)
		{
			leader.follower = null;
			leader.Look();
		}
		Explode(new EffectMediumExplosion(pMain.main, xPos, yPos), gc.ENEMY_SHIP_POINTS);
	}
}
