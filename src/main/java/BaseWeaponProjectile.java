	// -------------------------------------------------------------
	// A player's shot in laserList: flies in its direction, wraps at
	// the edges and dies when its time is up
	// -------------------------------------------------------------
class BaseWeaponProjectile extends BaseGameObject
{
	float direction;
	long dieTime;

	public BaseWeaponProjectile(Main main)
	{
		super(main);
		dieTime = pMain.main.current_running_time + 900;
	}

	public void Update(long time)
	{
		super.Update(time);
		if (dieTime < time) Die();
	}

	public void Die()
	{
		RemoveSelf();
		pMain.main.laserList.Del(this);
	}
}
