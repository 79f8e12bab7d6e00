/**
 * A large asteroid that takes two hits and, when destroyed, breaks into three tough medium
 * asteroids. Its death also adds a large explosion, an optional power-up and a score award. The
 * constructors that take coordinates set the point value and then call the private initializer,
 * which sets position, velocity, the scene group, the model, a random scale and rotation, and the
 * 2D bitmap before showing the object. The one-argument constructor only sets the point value. Hit
 * switches to the damaged model and bitmap once one hit point is left.
 */
public class EnemyToughLargeAsteroid extends BaseAsteroid {

	private int TOUGH_LARGE_ROID_POINTS;

	public EnemyToughLargeAsteroid(Main main) {
		super(main);
		TOUGH_LARGE_ROID_POINTS = 20;
	}

	public EnemyToughLargeAsteroid(Main main, float x, float y) {
		super(main);
		TOUGH_LARGE_ROID_POINTS = 20;
		_EnemyToughLargeAsteroid(x, y, 0);
	}

	public EnemyToughLargeAsteroid(Main main, float x, float y, int powerupNew) {
		super(main);
		TOUGH_LARGE_ROID_POINTS = 20;
		_EnemyToughLargeAsteroid(x, y, powerupNew);
	}

	public void Die() {
		RemoveSelf();
		for (int i = 0; i < 3; i++)
			pMain.main.asteroidList.Add(new EnemyToughMediumAsteroid(pMain.main, xPos, yPos, childpowerups[i]));
		pMain.main.effectList.Add(new EffectLargeExplosion(pMain.main, xPos, yPos));
		if (powerup != 0)
			pMain.main.powerupList.Add(new MiscPowerUp(pMain.main, powerup, xPos, yPos));
		// The base of 20 is multiplied by 12.5 and by the speed factor, then truncated; at
		// speed_comp 1.0 this gives 250.
		pMain.main.points.add((int) (TOUGH_LARGE_ROID_POINTS * 12.5F * pMain.main.speed_comp));
		pMain.main.asteroidList.Del(this);
	}

	private void _EnemyToughLargeAsteroid(float x, float y, int powerupNew) {
		maxHitPoints = 2;
		hitPoints = maxHitPoints;
		radius = gc.ENEMY_TOUGHLARGEROID_RADIUS;
		powerup = powerupNew;
		xPos = x;
		yPos = y;
		// Each velocity component is uniform in [-0.01, 0.01) and then scaled by speed_comp.
		xVel = (float) (Math.random() * 0.02D - 0.01D) * pMain.main.speed_comp;
		yVel = (float) (Math.random() * 0.02D - 0.01D) * pMain.main.speed_comp;
		CheckOffscreenPause();
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.toughLargeRoidModel);
		// Each axis gets its own random factor in [1, 1.5), so the rock is stretched unevenly.
		container.setAbsoluteScale(0.9F * (float) (0.5D * radius * (1.0D + 0.5D * Math.random())),
								   0.9F * (float) (0.5D * radius * (1.0D + 0.5D * Math.random())),
								   0.9F * (float) (0.5D * radius * (1.0D + 0.5D * Math.random())));
		SetRandomRotation(90F);
		// The collision radius grows by 20% only after the visual scale was computed from the base
		// radius.
		radius *= 1.2F;
		bitmap_2d = pMain.main.data.tough_large_roid_2d;
		ShowSelf();
	}

	public void Hit(int damage) {
		super.Hit(damage);
		if (hitPoints == 1) {
			container.attach(pMain.main.data.toughLargeRoidModelDamage);
			bitmap_2d = pMain.main.data.tough_large_roid_2d_damage;
			if (drop_2d != null)
				drop_2d.attach(bitmap_2d);
		}
	}
}
