// SKELETON: to be completed
class EnemyDetonator extends BaseAsteroid
{
	public EnemyDetonator(Main main)
	{
		super(main);
	}
	public EnemyDetonator(Main main, float x, float y) { super(main); }
}
