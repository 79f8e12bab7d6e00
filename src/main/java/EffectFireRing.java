// SKELETON: to be completed
class EffectFireRing extends BaseGameEffect
{
	public EffectFireRing(Main main)
	{
		super(main);
	}
	public EffectFireRing(Main main, float x, float y, float growth, float size) { super(main); }
}
