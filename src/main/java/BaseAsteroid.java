import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTModel;

	// -------------------------------------------------------------
	// An enemy in asteroidList: it drifts and spins, and may carry a
	// power-up, and a power-up for each of the pieces it breaks into
	// -------------------------------------------------------------
public class BaseAsteroid extends BaseGameObject
{
	int powerup;
	int[] childpowerups = new int[3];

	public BaseAsteroid(Main main)
	{
		super(main);
		for (int i = 0; i < childpowerups.length; i++)
			if (Math.random() < 0.08) childpowerups[i] = MiscPowerUp.RandomKind();
	}

	// keeps it off the field's edge and gives it at least the minimum speed
	public void CheckOffscreenPause()
	{
		xPos = Math.max(-gc.OFFSCREEN_PAUSE_CHECK * gc.FIELD_WIDTH, Math.min(gc.OFFSCREEN_PAUSE_CHECK * gc.FIELD_WIDTH, xPos));
		yPos = Math.max(-gc.OFFSCREEN_PAUSE_CHECK * gc.FIELD_HEIGHT, Math.min(gc.OFFSCREEN_PAUSE_CHECK * gc.FIELD_HEIGHT, yPos));
		float speed = (float) Math.sqrt(xVel * xVel + yVel * yVel);
		if (speed < gc.OBJECT_MINIMUM_SPEED)
		{
			float angle = (float) (Math.random() * 360);
			xVel = pMain.main.sin(angle) * gc.OBJECT_MINIMUM_SPEED;
			yVel = pMain.main.cos(angle) * gc.OBJECT_MINIMUM_SPEED;
		}
	}

	// a drifting, spinning rock of radius r at x, y showing model in 3D and bitmap in 2D
	public void SetupRock(float x, float y, int powerupNew, float r, WTModel model, WTBitmap bitmap)
	{
		radius = r;
		powerup = powerupNew;
		xPos = x;
		yPos = y;
		xVel = (float) (Math.random() * 0.02 - 0.01) * pMain.main.speed_comp;
		yVel = (float) (Math.random() * 0.02 - 0.01) * pMain.main.speed_comp;
		CheckOffscreenPause();
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(model);
		float scale = (float) (0.5 * radius * (1.0 + 0.5 * Math.random()));
		container.setAbsoluteScale(scale, scale, scale);
		SetRandomRotation(100.0f);
		bitmap_2d = bitmap;
		ShowSelf();
	}

	// out of play with its explosion, its power-up and its points
	public void Explode(BaseGameEffect explosion, int points)
	{
		RemoveSelf();
		pMain.main.effectList.Add(explosion);
		if (powerup != 0) pMain.main.powerupList.Add(new MiscPowerUp(pMain.main, powerup, xPos, yPos));
		pMain.main.points.add((int) (points * pMain.main.speed_comp));
		pMain.main.asteroidList.Del(this);
	}

	// spins the model about a random axis, at up to maxSpeed degrees a second
	public void SetRandomRotation(float maxSpeed)
	{
		container.setConstantRotation((float) Math.random(), (float) Math.random(), (float) Math.random(), (float) (maxSpeed * (0.5 + 0.5 * Math.random())));
	}
}
