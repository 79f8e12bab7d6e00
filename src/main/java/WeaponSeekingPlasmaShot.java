// SKELETON: to be completed
class WeaponSeekingPlasmaShot extends BaseWeaponProjectile
{
	public WeaponSeekingPlasmaShot(Main main)
	{
		super(main);
	}
	static int count = 0;
	public WeaponSeekingPlasmaShot(Main main, float x, float y, float angle) { super(main); }
}
