// SKELETON: to be completed
class EnemyShip extends BaseAsteroid
{
	public EnemyShip(Main main)
	{
		super(main);
	}
	public EnemyShip(Main main, float x, float y, int length) { super(main); }
}
