// SKELETON: to be completed
class MiscPowerUp extends BaseGameObject
{
	public MiscPowerUp(Main main)
	{
		super(main);
	}
	public MiscPowerUp(Main main, int kind, float x, float y) { super(main); }
	static int RandomKind() { return 1; }
}
