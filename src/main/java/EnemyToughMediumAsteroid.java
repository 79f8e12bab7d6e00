/**
 * A medium asteroid that takes two hits. When destroyed it spawns two tough small asteroids, an
 * explosion, an optional power-up and a score award. Its constructors and private initializer
 * build it the same way as the large asteroid, but with the medium model, a 0.35 scale base and a
 * 100 rotation argument. Hit shows the damaged model and bitmap once one hit point remains.
 */
public class EnemyToughMediumAsteroid extends BaseAsteroid {

	public EnemyToughMediumAsteroid(Main main) {
		super(main);
	}

	public EnemyToughMediumAsteroid(Main main, float x, float y) {
		super(main);
		_EnemyToughMediumAsteroid(x, y, 0);
	}

	public EnemyToughMediumAsteroid(Main main, float x, float y, int powerupNew) {
		super(main);
		_EnemyToughMediumAsteroid(x, y, powerupNew);
	}

	public void Die() {
		RemoveSelf();
		// Only childpowerups[0] and [1] are passed on to the two children.
		for (int i = 0; i < 2; i++)
			pMain.main.asteroidList.Add(new EnemyToughSmallAsteroid(pMain.main, xPos, yPos, childpowerups[i]));
		// The last argument is false when the killing blow came from a WeaponMineExplosion and
		// true otherwise.
		pMain.main.effectList.Add(new EffectMediumExplosion(pMain.main, xPos, yPos, !(lastAttacker instanceof WeaponMineExplosion)));
		if (powerup != 0)
			pMain.main.powerupList.Add(new MiscPowerUp(pMain.main, powerup, xPos, yPos));
		// The score is truncated after scaling, so with speed_comp 0.5 an odd point value loses
		// its half point.
		pMain.main.points.add((int) (gc.ENEMY_TOUGHMEDROID_POINTS * pMain.main.speed_comp));

		pMain.main.asteroidList.Del(this);
	}

	public void Hit(int damage) {
		super.Hit(damage);
		// Since maxHitPoints is 2, this branch runs right after the first hit that leaves one
		// point.
		if (hitPoints == 1) {
			container.attach(pMain.main.data.toughMediumRoidModelDamage);
			bitmap_2d = pMain.main.data.tough_medium_roid_2d_damage;
			if (drop_2d != null)
				drop_2d.attach(bitmap_2d);
		}
	}

	private void _EnemyToughMediumAsteroid(float x, float y, int powerupNew) {
		maxHitPoints = 2;
		hitPoints = maxHitPoints;
		radius = gc.ENEMY_TOUGHMEDROID_RADIUS;
		powerup = powerupNew;
		xPos = x;
		yPos = y;
		xVel = (float) (Math.random() * 0.02D - 0.01D) * pMain.main.speed_comp;
		yVel = (float) (Math.random() * 0.02D - 0.01D) * pMain.main.speed_comp;
		CheckOffscreenPause();
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.toughMediumRoidModel);
		// The factor is 0.9 × 0.35 × radius × a random value in [1, 1.5) per axis, which is
		// smaller than the 0.5 used for the large asteroid.
		container.setAbsoluteScale(0.9F * (float) (0.35D * radius * (1.0D + 0.5D * Math.random())),
								   0.9F * (float) (0.35D * radius * (1.0D + 0.5D * Math.random())),
								   0.9F * (float) (0.35D * radius * (1.0D + 0.5D * Math.random())));
		SetRandomRotation(100F);
		radius *= 1.2F;
		bitmap_2d = pMain.main.data.tough_medium_roid_2d;
		ShowSelf();
	}

	public static final int key = 212;

}
