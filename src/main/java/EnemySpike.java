// SKELETON: to be completed
class EnemySpike extends BaseAsteroid
{
	public EnemySpike(Main main)
	{
		super(main);
	}
	public EnemySpike(Main main, float x, float y, float direction) { super(main); }
}
