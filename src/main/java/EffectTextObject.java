// SKELETON: to be completed
class EffectTextObject extends BaseGameObject
{
	public EffectTextObject(Main main)
	{
		super(main);
	}
	public EffectTextObject(Main main, String text, int x, int y, int time) { super(main); }
	public EffectTextObject(Main main, String text, int x, int y, int time, boolean centre) { super(main); }
}
