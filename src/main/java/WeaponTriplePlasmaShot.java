/**
 * One pellet of the triple shot, like the plasma shot but with a random speed and its own model
 * and bitmap; PlayerBeretta creates three per volley. A hit gives a plasma puff and removes the
 * pellet, unless the attacker is an EnemyDeflector.
 */
class WeaponTriplePlasmaShot extends BaseWeaponProjectile
{
	/**
	 * Live pellet count, held at 0 or above in Die; PlayerBeretta refuses a volley only when the
	 * count is above 20, so a volley at 20 brings it to 23.
	 */
	static int count = 0;


	public WeaponTriplePlasmaShot(Main main)
	{
		super(main);
	}
	
	public WeaponTriplePlasmaShot(Main main, float x, float y, float moveX, float moveY, float newDirection)
	{
		super(main);
		xPos			= x;
		yPos			= y;
		direction		= newDirection;
		damage			= 1; 
		radius			= 0.02f;

		// Random speed between 0.01 and 0.04
		float	speed	= (float)(Math.random()*0.03 + 0.01);
		// Velocity is the random speed along the direction plus the ship's velocity, so pellets
		// from one volley spread out along their paths as well as sideways.
		xVel			= pMain.main.sin(direction)* speed + moveX;
		yVel			= pMain.main.cos(direction)* speed + moveY;
		objectGroup	        = pMain.main.scene.createGroup();
		container	        = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		objectGroup.setOrientation(0, 1, 0, 180);
		objectGroup.setRotation(0, 1, 0, direction);
		container.attach(pMain.main.data.tripleLaserModel);
		bitmap_2d       = pMain.main.data.shot_3_2d;
		ShowSelf();
		objectGroup.setOrientation(0, 1, 0, 180);
		objectGroup.setRotation(0, 0, 1, direction);
		
		count++;
	}

	public void Die()
	{
		count--;
		if (count < 0) count = 0;
		super.Die();
	}

	public void Hit(int hitDamage)
	{
		if (lastAttacker instanceof EnemyDeflector)
		{
			return;
		}
		pMain.main.effectList.Add(new EffectPlasmaPuff(pMain.main, xPos, yPos));
		this.Die();
	}
}
