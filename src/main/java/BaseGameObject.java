/*
 * Holds what every object in play shares: its position, velocity and radius, its hit points, and
 * its 3D group and 2D drop. Update moves it at most once every 30 ms, wraps it across the field
 * and redraws both forms. ShowSelf and RemoveSelf add it to and take it from the shared
 * middleGroup and middleDrop. Hit lowers hitPoints and calls the overridable Die at zero or below.
 */
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTGroup;

	// -------------------------------------------------------------
	// Common state of every object in play: its place and speed on the
	// field, its 3D form (objectGroup in middleGroup) and its 2D form
	// (drop_2d on middleDrop), kept in step
	// -------------------------------------------------------------
public class BaseGameObject
{
	Misc pMain;
	float xPos, yPos, xVel, yVel;
	float radius;
	int damage = 1;
	int hitPoints = 1, maxHitPoints = 1;
	/**
	 * This is set by the two-argument Hit before the one-argument Hit runs, so overrides of
	 * Hit(int) can read who struck.
	 */
	BaseGameObject lastAttacker;
	WTGroup objectGroup;
	WTContainer container;
	WTBitmap bitmap_2d;
	WTDrop drop_2d;
	long nextUpdateTime;

	public BaseGameObject(Main main)
	{
		pMain = main.misc;
	}

	public void Hit(int hitDamage, BaseGameObject attacker)
	{
		lastAttacker = attacker;
		Hit(hitDamage);
	}

	public void Hit(int hitDamage)
	{
		hitPoints -= hitDamage;
		if (hitPoints <= 0) Die();
	}

	public void Die()
	{
		RemoveSelf();
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			xPos += xVel;
			yPos += yVel;
			Wrap();
			SetPosition();
			// The next move comes at least 30 ms later, so objects step once a tick however often
			// Update is called.
			nextUpdateTime = time + 30;
		}
	}

	public void ShowSelf()
	{
		if (objectGroup != null) pMain.main.middleGroup.addObject(objectGroup);
		if (bitmap_2d != null) drop_2d = pMain.main.middleDrop.addDrop(bitmap_2d);
		SetPosition();
	}

	public void RemoveSelf()
	{
		if (objectGroup != null) pMain.main.middleGroup.removeObject(objectGroup);
		if (drop_2d != null) pMain.main.middleDrop.removeDrop(drop_2d);
		// The drop is cleared so that SetPosition and RefreshDrop skip it; objectGroup is kept.
		drop_2d = null;
	}

	public void SetPosition()
	{
		if (objectGroup != null) objectGroup.setPosition(xPos, yPos, 0.0f);
		// Half the drop's size is subtracted so that the picture is centred on the object's point.
		if (drop_2d != null) drop_2d.setPosition(ScreenX(xPos) - drop_2d.getWidth() / 2, ScreenY(yPos) - drop_2d.getHeight() / 2);
	}

	// field coordinates to the screen's pixels
	public static int ScreenX(float x)
	{
		// The range minus FIELD_WIDTH to FIELD_WIDTH maps to 0 to SCREEN_X, so x = 0 gives
		// SCREEN_X/2; ScreenY flips the axis, so y = FIELD_HEIGHT gives row 0.
		return (int) ((x / gc.FIELD_WIDTH + 1.0f) * gc.SCREEN_X / 2);
	}

	public static int ScreenY(float y)
	{
		return (int) ((1.0f - y / gc.FIELD_HEIGHT) * gc.SCREEN_Y / 2);
	}

	public void Wrap()
	{
		// The field spans plus and minus its width, so crossing one edge shifts the object a full
		// 2 * FIELD_WIDTH; with width 1, x = 1.05 becomes -0.95.
		if (xPos > gc.FIELD_WIDTH) xPos -= 2 * gc.FIELD_WIDTH;
		if (xPos < -gc.FIELD_WIDTH) xPos += 2 * gc.FIELD_WIDTH;
		if (yPos > gc.FIELD_HEIGHT) yPos -= 2 * gc.FIELD_HEIGHT;
		if (yPos < -gc.FIELD_HEIGHT) yPos += 2 * gc.FIELD_HEIGHT;
	}

	public boolean IsOffEdge()
	{
		return Math.abs(xPos) > gc.FIELD_WIDTH || Math.abs(yPos) > gc.FIELD_HEIGHT;
	}

	// puts the 2D drop back on top of the others
	public void RefreshDrop()
	{
		if (drop_2d != null)
		{
			pMain.main.middleDrop.removeDrop(drop_2d);
			drop_2d = pMain.main.middleDrop.addDrop(bitmap_2d);
			SetPosition();
		}
	}

	public void cleanup()
	{
		RemoveSelf();
	}
}
