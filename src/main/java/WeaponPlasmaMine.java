// SKELETON: to be completed
class WeaponPlasmaMine extends BaseWeaponProjectile
{
	public WeaponPlasmaMine(Main main)
	{
		super(main);
	}
	static int count = 0;
	public WeaponPlasmaMine(Main main, float x, float y, float xv, float yv) { super(main); }
}
