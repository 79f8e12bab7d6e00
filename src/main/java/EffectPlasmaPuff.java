	// -------------------------------------------------------------
	// The puff where a plasma shot hits
	// -------------------------------------------------------------
class EffectPlasmaPuff extends BaseGameEffect
{
	public EffectPlasmaPuff(Main main)
	{
		super(main);
	}

	public EffectPlasmaPuff(Main main, float x, float y)
	{
		super(main);
		xPos = x;
		yPos = y;
		framerate = gc.EFFECT_PLASMAPUFF_FPS;
		// There is one frame for each entry of plasmaPuffFrames, so the index passed to SetFrame
		// stays inside that array.
		SetupGenericEffect(pMain.main.data.plasmaPuffFrames.length, gc.EFFECT_PLASMAPUFF_SIZE);
	}

	public void SetFrame(int frame)
	{
		objectGroup.attach(pMain.main.data.plasmaPuffModel[frame]);
		// Only bitmap_2d is swapped here; BaseGameEffect.Update attaches it to the drop.
		bitmap_2d = pMain.main.data.plasmaPuffFrames[frame].GetBitmap(pMain.main.scene);
	}
}
