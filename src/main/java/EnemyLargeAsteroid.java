// SKELETON: to be completed
class EnemyLargeAsteroid extends BaseAsteroid
{
	public EnemyLargeAsteroid(Main main)
	{
		super(main);
	}
	public EnemyLargeAsteroid(Main main, float x, float y, int powerupNew) { super(main); }
}
