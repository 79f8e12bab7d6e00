/*
 * Runs a frame-by-frame animation. SetupGenericEffect builds a scaled, turned group, shows frame 0
 * and puts the effect in play. Each Update due by nextUpdateTime then moves it by its velocity
 * without wrapping, shows the next frame and, once maxFrames frames have shown, takes it out of
 * effectList. Subclasses override SetFrame to choose each frame's model and bitmap.
 */
import wildtangent.webdriver.WTModel;

	// -------------------------------------------------------------
	// An animation in effectList: one frame every framerate ms until
	// maxFrames have shown, then it dies
	// -------------------------------------------------------------
class BaseGameEffect extends BaseGameObject
{
	int framerate = 50;
	int currentFrame, maxFrames;
	WTModel effectModel;

	public BaseGameEffect(Main main)
	{
		super(main);
	}

	public void SetupGenericEffect(int frames, float size)
	{
		SetupGenericEffect(frames, size, 0.0f);
	}

	public void SetupGenericEffect(int frames, float size, float rotation)
	{
		maxFrames = frames;
		currentFrame = 0;
		objectGroup = pMain.main.scene.createGroup();
		objectGroup.setAbsoluteScale(size, size, size);
		objectGroup.setRotation(0.0f, 0.0f, 1.0f, rotation);
		// The frame is set before ShowSelf so that bitmap_2d exists when ShowSelf makes the drop.
		SetFrame(0);
		ShowSelf();
	}

	// shows frame number frame: 3D model and bitmap_2d
	public void SetFrame(int frame)
	{
		if (effectModel != null) objectGroup.attach(effectModel);
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			// With maxFrames 12, ticks show frames 0 to 11 and the thirteenth tick ends the
			// effect.
			if (currentFrame >= maxFrames)
			{
				Die();
				return;
			}
			xPos += xVel;
			yPos += yVel;
			SetPosition();
			nextUpdateTime = time + framerate;
			SetFrame(currentFrame);
			// SetFrame may have swapped bitmap_2d, so the existing drop is pointed at the new
			// picture.
			if (drop_2d != null) drop_2d.attach(bitmap_2d);
			currentFrame++;
		}
	}

	public void Die()
	{
		RemoveSelf();
		pMain.main.effectList.Del(this);
	}
}
