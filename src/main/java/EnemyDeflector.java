	// -------------------------------------------------------------
	// A pyramid that creeps toward the ship and every few seconds fires
	// a ring of bullets. Shots bounce off it: only a mine's explosion or
	// a seeking shot destroys it. Until then it stays from level to
	// level (persistantObjects).
	// -------------------------------------------------------------
class EnemyDeflector extends BaseAsteroid
{
	long nextFireTime;

	public EnemyDeflector(Main main)
	{
		super(main);
	}

	public EnemyDeflector(Main main, float x, float y)
	{
		super(main);
		SetupRock(x, y, 0, 0.08f, pMain.main.data.deflectorModel, pMain.main.data.pyramid_2d);
		// First ring 4 s after it appears, then one every 4 s.
		nextFireTime = pMain.main.current_running_time + 4000;
	}

	public void Update(long time)
	{
		PlayerShip ship = pMain.main.playerObject;
		// Without control it keeps its last velocity instead of chasing.
		if (ship.have_control)
		{
			// atan2 takes x first, giving degrees from the y axis, to match sin for x and cos for
			// y.
			float direction = (float) Math.toDegrees(Math.atan2(ship.xPos - xPos, ship.yPos - yPos));
			xVel = pMain.main.sin(direction) * gc.ENEMY_DEFLECTOR_MOVESPEED;
			yVel = pMain.main.cos(direction) * gc.ENEMY_DEFLECTOR_MOVESPEED;
		}
		super.Update(time);
		if (nextFireTime < time)
		{
			for (int i = 0; i < gc.ENEMY_DEFLECTOR_BULLETNUM; i++)
				pMain.main.enemyProjectiles.Add(new EnemyBullet(pMain.main, xPos, yPos, i * 360.0f / gc.ENEMY_DEFLECTOR_BULLETNUM));
			nextFireTime = time + 4000;
		}
	}

	// anything else than a mine's explosion or a seeking shot bounces
	// straight away from its middle
	public void Hit(int hitDamage)
	{
		if (lastAttacker instanceof WeaponMineExplosion || lastAttacker instanceof WeaponSeekingPlasmaShot)
		{
			Die();
			return;
		}
		BaseGameObject attacker = lastAttacker;
		float dx = attacker.xPos - xPos, dy = attacker.yPos - yPos;
		// s rescales the offset from the middle to the attacker's old speed, so it leaves along
		// that line as fast as it came.
		float s = (float) Math.sqrt((attacker.xVel * attacker.xVel + attacker.yVel * attacker.yVel) / (dx * dx + dy * dy));
		attacker.xVel = dx * s;
		attacker.yVel = dy * s;
		if (pMain.main.use_sound) pMain.main.data.deflectSound.start(0);
	}

	public void Die()
	{
		RemoveSelf();
		pMain.main.effectList.Add(new EffectMediumExplosion(pMain.main, xPos, yPos, true));
		// Without this it would be carried into the next level.
		pMain.main.persistantObjects.Del(this);
	}
}
