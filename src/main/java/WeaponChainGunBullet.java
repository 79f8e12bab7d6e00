/**
 * A short-lived straight bullet. It starts at 0.16 along its direction plus the ship's velocity
 * and moves one velocity step at most every 20 time units. It leaves laserList after 1000 time
 * units or once it is off the edge. A hit spawns a spark facing back along its path, unless the
 * attacker is an EnemyDeflector.
 */
class WeaponChainGunBullet extends BaseWeaponProjectile
{
	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			xPos		= xPos 		+ xVel;
			yPos		= yPos 		+ yVel;
			nextUpdateTime	= time + 20L;
			if (dieTime < time || IsOffEdge())	{this.Die();return;}
		}
	}

	public WeaponChainGunBullet(Main main)
	{
		super(main);
	}

	public WeaponChainGunBullet(Main main, float x, float y, float moveX, float moveY, float newDirection)
	{
		super(main);
		xPos			= x;
		yPos			= y;
		direction		= newDirection;
		dieTime			= pMain.main.current_running_time + 1000L; 
		radius			= 0.04f;
		damage			= 1; 
		xVel			= (float)(pMain.main.sin(direction)*0.16 + moveX);
		yVel			= (float)(pMain.main.cos(direction)*0.16 + moveY);
	}

	public void Die()
	{
		pMain.main.laserList.Del(this);
	}

	public void Hit(int hitDamage)
	{
		if (lastAttacker instanceof EnemyDeflector)
			return;

		pMain.main.effectList.Add(new EffectSpark(pMain.main, xPos, yPos, direction + 180.0f));
		this.Die();
	}
}
