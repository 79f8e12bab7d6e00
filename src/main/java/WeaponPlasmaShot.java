/**
 * The basic player plasma bolt, moving at 0.05 along its direction plus the ship's velocity, with
 * its 3D model and 2D bitmap built in the constructor. A hit spawns a plasma puff and removes the
 * shot, unless the attacker is an EnemyDeflector.
 */
class WeaponPlasmaShot extends BaseWeaponProjectile
{
	/**
	 * Live shot count, raised by the full constructor and lowered in Die, never below 0;
	 * PlayerBeretta stops firing at 8.
	 */
	static int count = 0;


	public WeaponPlasmaShot(Main main)
	{
		super(main);
	}
	
	public WeaponPlasmaShot(Main main, float x, float y, float moveX, float moveY, float newDirection)
	{
		super(main);
		xPos			= x;
		yPos			= y;
		direction		= newDirection;
		damage			= 1; 
		radius			= 0.02f;

		xVel			= pMain.main.sin(direction)*0.05f + moveX;
		yVel			= pMain.main.cos(direction)*0.05f + moveY;
 
		objectGroup	        = pMain.main.scene.createGroup();
		container	        = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.smallLaserModel);
		objectGroup.setOrientation(0, 1, 0, 180);
		objectGroup.setRotation(0, 0, 1, direction);
		
		bitmap_2d       = pMain.main.data.shot_2d;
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
