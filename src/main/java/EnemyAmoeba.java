// SKELETON: to be completed
class EnemyAmoeba extends BaseAsteroid
{
	public EnemyAmoeba(Main main)
	{
		super(main);
	}
	public EnemyAmoeba(Main main, float x, float y, float size) { super(main); }
}
