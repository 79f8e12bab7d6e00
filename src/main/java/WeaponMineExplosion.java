// SKELETON: to be completed
class WeaponMineExplosion extends BaseWeaponProjectile
{
	public WeaponMineExplosion(Main main)
	{
		super(main);
	}
	public WeaponMineExplosion(Main main, float x, float y, float a, float b) { super(main); }
}
