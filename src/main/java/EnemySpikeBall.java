// SKELETON: to be completed
class EnemySpikeBall extends BaseAsteroid
{
	public EnemySpikeBall(Main main)
	{
		super(main);
	}
	public EnemySpikeBall(Main main, float x, float y) { super(main); }
}
