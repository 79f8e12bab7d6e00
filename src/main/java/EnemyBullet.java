// SKELETON: to be completed
class EnemyBullet extends BaseGameObject
{
	public EnemyBullet(Main main)
	{
		super(main);
	}
	public EnemyBullet(Main main, float x, float y, float direction) { super(main); }
}
