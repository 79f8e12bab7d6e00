// SKELETON: to be completed
class EnemyBullet2 extends BaseGameObject
{
	public EnemyBullet2(Main main)
	{
		super(main);
	}
	public EnemyBullet2(Main main, float x, float y, float direction) { super(main); }
}
