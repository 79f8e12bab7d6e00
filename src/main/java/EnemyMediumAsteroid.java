// SKELETON: to be completed
class EnemyMediumAsteroid extends BaseAsteroid
{
	public EnemyMediumAsteroid(Main main)
	{
		super(main);
	}
	public EnemyMediumAsteroid(Main main, float x, float y, int powerupNew) { super(main); }
}
