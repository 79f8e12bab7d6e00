/**
 * The smallest tough asteroid, which takes two hits and spawns no children. Destroying it adds a
 * small explosion, an optional power-up and a score award. The private initializer sets position
 * and velocity, builds the scene group with the small model, randomizes scale and rotation, and
 * places the group at the start coordinates before showing it. Hit shows the damaged model and
 * bitmap when one hit point is left.
 */
public class EnemyToughSmallAsteroid extends BaseAsteroid {

	public EnemyToughSmallAsteroid(Main main) {
		super(main);
	}

	public EnemyToughSmallAsteroid(Main main, float x, float y) {
		super(main);
		_EnemyToughSmallAsteroid(x, y, 0);
	}

	public EnemyToughSmallAsteroid(Main main, float x, float y, int powerupNew) {
		super(main);
		_EnemyToughSmallAsteroid(x, y, powerupNew);
	}

	public void Die() {
		RemoveSelf();
		pMain.main.effectList.Add(new EffectSmallExplosion(pMain.main, xPos, yPos));
		if (powerup != 0)
			pMain.main.powerupList.Add(new MiscPowerUp(pMain.main, powerup, xPos, yPos));
		// Points come from the constant scaled by speed_comp and truncated toward zero.
		pMain.main.points.add((int) (gc.ENEMY_TOUGHSMALLROID_POINTS * pMain.main.speed_comp));

		pMain.main.asteroidList.Del(this);
	}

	private void _EnemyToughSmallAsteroid(float x, float y, int powerupNew) {
		maxHitPoints = 2;
		hitPoints = maxHitPoints;
		radius = gc.ENEMY_TOUGHSMALLROID_RADIUS;
		powerup = powerupNew;
		xPos = x;
		yPos = y;
		// The drift in each axis is uniform in [-0.01, 0.01) times speed_comp.
		xVel = (float) (Math.random() * 0.02D - 0.01D) * pMain.main.speed_comp;
		yVel = (float) (Math.random() * 0.02D - 0.01D) * pMain.main.speed_comp;
		CheckOffscreenPause();
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.toughSmallRoidModel);
		container.setAbsoluteScale(0.9F * (float) (0.5D * radius * (1.0D + 0.5D * Math.random())),
								   0.9F * (float) (0.5D * radius * (1.0D + 0.5D * Math.random())),
								   0.9F * (float) (0.5D * radius * (1.0D + 0.5D * Math.random())));
		SetRandomRotation(110F);
		// The scene group is placed at the spawn point explicitly before the radius is enlarged
		// and the object is shown.
		objectGroup.setPosition(xPos, yPos, 0.0F);
		radius *= 1.2F;
		bitmap_2d = pMain.main.data.tough_small_roid_2d;
		ShowSelf();
	}

	public void Hit(int damage) {
		super.Hit(damage);
		// With two hit points at the start, the first hit that does not kill it swaps the visuals.
		if (hitPoints == 1) {
			container.attach(pMain.main.data.toughSmallRoidModelDamage);
			bitmap_2d = pMain.main.data.tough_small_roid_2d_damage;
			if (drop_2d != null)
				drop_2d.attach(bitmap_2d);
		}
	}

}
