	// -------------------------------------------------------------
	// A drifting bomb in neutralObjects: it wrecks the asteroids it
	// touches and gives points when shot; left alone for
	// gc.DETONATOR_PAUSE it bursts into shrapnel flying out all round
	// -------------------------------------------------------------
class EnemyDetonator extends BaseAsteroid
{
	long burstTime;

	public EnemyDetonator(Main main)
	{
		super(main);
	}

	public EnemyDetonator(Main main, float x, float y)
	{
		super(main);
		SetupRock(x, y, 0, 0.06f, pMain.main.data.detonatorModel, pMain.main.data.detonator_2d);
		float direction = (float) (Math.random() * 360);
		xVel = pMain.main.sin(direction) * gc.ENEMY_DETONATOR_MOVESPEED * pMain.main.speed_comp;
		yVel = pMain.main.cos(direction) * gc.ENEMY_DETONATOR_MOVESPEED * pMain.main.speed_comp;
		burstTime = pMain.main.current_running_time + gc.DETONATOR_PAUSE;
	}

	public void Update(long time)
	{
		super.Update(time);
		if (burstTime < time)
		{
			for (int i = 0; i < 360; i += 30)
				pMain.main.enemyProjectiles.Add(new EnemyBullet2(pMain.main, xPos, yPos, i));
			Blow(0);
		}
	}

	// the asteroids it touches do it no harm
	public void Hit(int hitDamage)
	{
		if (!(lastAttacker instanceof BaseAsteroid)) Die();
	}

	public void Die()
	{
		Blow(gc.ENEMY_DETONATOR_POINTS);
	}

	void Blow(int points)
	{
		pMain.main.neutralObjects.Del(this);
		Explode(new EffectMediumExplosion(pMain.main, xPos, yPos, true), points);
	}
}
