// SKELETON: to be completed
class EnemyDeflector extends BaseAsteroid
{
	public EnemyDeflector(Main main)
	{
		super(main);
	}
	public EnemyDeflector(Main main, float x, float y) { super(main); }
}
