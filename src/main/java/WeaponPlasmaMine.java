	// -------------------------------------------------------------
	// The plasma mine: it drifts to a stop and arms (the closed mine
	// opens); then a touch, or its time running out, sets it off as
	// a WeaponMineExplosion
	// -------------------------------------------------------------
class WeaponPlasmaMine extends BaseWeaponProjectile
{
	/**
	 * Live mines: raised when made, lowered in Die.
	 */
	static int count = 0;
	long armTime;

	public WeaponPlasmaMine(Main main)
	{
		super(main);
	}

	public WeaponPlasmaMine(Main main, float x, float y, float xv, float yv)
	{
		super(main);
		xPos = x;
		yPos = y;
		xVel = xv;
		yVel = yv;
		radius = 0.04f;
		damage = 0;
		// Arms after 500 ms and goes off by itself at 5 s.
		armTime = pMain.main.current_running_time + 500;
		dieTime = pMain.main.current_running_time + 5000;
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.plasmaMineModel[0]);
		bitmap_2d = pMain.main.data.mine_2d;
		ShowSelf();
		count++;
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			// Loses 10% of its speed each update step.
			xVel *= 0.9f;
			yVel *= 0.9f;
			if (time > armTime) container.attach(pMain.main.data.plasmaMineModel[1]);
		}
		super.Update(time);
	}

	public void Hit(int hitDamage)
	{
		// Before arming a touch does nothing, and with damage 0 it harms nothing.
		if (pMain.main.current_running_time > armTime) Die();
	}

	public void Die()
	{
		count--;
		super.Die();
		// The explosion starts at radius 0.1 and grows to 0.3.
		pMain.main.laserList.Add(new WeaponMineExplosion(pMain.main, xPos, yPos, 2.0f, 0.1f));
	}
}
