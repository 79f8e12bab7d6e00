	// -------------------------------------------------------------
	// A ring of fire round an explosion: it starts at size and grows
	// by growth times that size while it fades away
	// -------------------------------------------------------------
class EffectFireRing extends BaseGameEffect
{
	float size, growth;

	public EffectFireRing(Main main)
	{
		super(main);
	}

	public EffectFireRing(Main main, float x, float y, float growth, float size)
	{
		super(main);
		xPos = x;
		yPos = y;
		this.size = size;
		this.growth = growth;
		framerate = 40;
		effectModel = pMain.main.scene.createPlane(1.0f, 1.0f, false, 0.0f, 0.0f, 1);
		effectModel.setMaterial(255, 255, 255, 0.0f, 0, 0, 0);
		effectModel.setTexture(pMain.main.data.fireRing.GetBitmap(pMain.main.scene));
		bitmap_2d = pMain.main.data.fireRing.GetBitmap(pMain.main.scene);
		SetupGenericEffect(12, size);
	}

	public void SetFrame(int frame)
	{
		super.SetFrame(frame);
		float scale = size * (1.0f + growth * frame / maxFrames);
		objectGroup.setAbsoluteScale(scale, scale, scale);
		effectModel.setOpacity(255 - 255 * frame / maxFrames);
	}
}
