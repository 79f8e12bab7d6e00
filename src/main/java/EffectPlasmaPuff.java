// SKELETON: to be completed
class EffectPlasmaPuff extends BaseGameEffect
{
	public EffectPlasmaPuff(Main main)
	{
		super(main);
	}
	public EffectPlasmaPuff(Main main, float x, float y) { super(main); }
}
