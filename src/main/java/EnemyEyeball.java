// SKELETON: to be completed
class EnemyEyeball extends BaseAsteroid
{
	public EnemyEyeball(Main main)
	{
		super(main);
	}
	public EnemyEyeball(Main main, int eye) { super(main); }
}
