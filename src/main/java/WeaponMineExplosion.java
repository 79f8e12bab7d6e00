import java.util.Vector;

import wildtangent.webdriver.WTModel;

	// -------------------------------------------------------------
	// A mine's explosion in laserList: a ring of fire that starts at
	// radius size and grows by growth times that size in its 900 ms;
	// every enemy it reaches takes its blow once
	// -------------------------------------------------------------
class WeaponMineExplosion extends BaseWeaponProjectile
{
	float growth, size;
	WTModel ringModel;
	Vector<BaseGameObject> hit = new Vector<BaseGameObject>();

	public WeaponMineExplosion(Main main)
	{
		super(main);
	}

	public WeaponMineExplosion(Main main, float x, float y, float growth, float size)
	{
		super(main);
		xPos = x;
		yPos = y;
		this.growth = growth;
		this.size = size;
		radius = size;
		ringModel = pMain.main.scene.createPlane(1.0f, 1.0f, false, 0.0f, 0.0f, 1);
		ringModel.setMaterial(255, 255, 255, 0.0f, 0, 0, 0);
		ringModel.setTexture(pMain.main.data.mineRingTex.GetBitmap(pMain.main.scene));
		objectGroup = pMain.main.scene.createGroup();
		objectGroup.attach(ringModel);
		bitmap_2d = pMain.main.data.mineRingTex.GetBitmap(pMain.main.scene);
		ShowSelf();
	}

	public void Update(long time)
	{
		// Progress is 0 with 900 ms left and 1 at dieTime, capped there. Size 0.1 and growth 2
		// reach 0.2 halfway and 0.3 at the end.
		float progress = Math.min(1.0f, 1.0f - (dieTime - time) / 900.0f);
		radius = size * (1.0f + growth * progress);
		// Fades out as it grows.
		ringModel.setOpacity((int) (255 * (1.0f - progress)));
		super.Update(time);
	}

	// the ring on screen as wide as it reaches
	public void SetPosition()
	{
		// The plane is 1 by 1, so scaling by the diameter matches the reach.
		objectGroup.setAbsoluteScale(2 * radius, 2 * radius, 2 * radius);
		if (drop_2d != null) drop_2d.setSize((int) (radius * gc.SCREEN_X), (int) (radius * gc.SCREEN_X));
		super.SetPosition();
	}

	// the enemy touching it takes damage only the first time
	public void Hit(int hitDamage)
	{
		// Each object takes 10 the first time it is touched and 0 after. The ring is not used up
		// by a hit.
		damage = hit.contains(lastAttacker) ? 0 : 10;
		if (damage > 0) hit.addElement(lastAttacker);
	}
}
