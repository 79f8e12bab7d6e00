// SKELETON: to be completed
class EnemySmallAsteroid extends BaseAsteroid
{
	public EnemySmallAsteroid(Main main)
	{
		super(main);
	}
	public EnemySmallAsteroid(Main main, float x, float y, int powerupNew) { super(main); }
}
