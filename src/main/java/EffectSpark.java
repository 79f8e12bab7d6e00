// SKELETON: to be completed
class EffectSpark extends BaseGameEffect
{
	public EffectSpark(Main main)
	{
		super(main);
	}
	public EffectSpark(Main main, float x, float y, float direction) { super(main); }
}
