	// -------------------------------------------------------------
	// Sparks where a machine-gun bullet hits, flying off in direction
	// -------------------------------------------------------------
class EffectSpark extends BaseGameEffect
{
	public EffectSpark(Main main)
	{
		super(main);
	}

	public EffectSpark(Main main, float x, float y, float direction)
	{
		super(main);
		xPos = x;
		yPos = y;
		// Each tick it drifts 0.005 field units along direction; since x uses sin, 0 degrees
		// points up the y axis.
		xVel = pMain.main.sin(direction) * 0.005f;
		yVel = pMain.main.cos(direction) * 0.005f;
		framerate = gc.EFFECT_SPARK_FPS;
		// The rotation argument turns the spark picture to match its direction of flight.
		SetupGenericEffect(pMain.main.data.sparkFrames.length, gc.EFFECT_SPARK_SIZE, direction);
	}

	public void SetFrame(int frame)
	{
		objectGroup.attach(pMain.main.data.sparkModel[frame]);
		// This only swaps bitmap_2d; the effect's Update puts it on the drop.
		bitmap_2d = pMain.main.data.sparkFrames[frame].GetBitmap(pMain.main.scene);
	}
}
