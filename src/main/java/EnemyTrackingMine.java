/**
 * A mine that steers toward the player and blows up on its first hit. On death it spawns a
 * WeaponMineExplosion into the laser list, awards points and reports to the level list. Update
 * runs on a 30-unit timer: it turns the heading at most 5 degrees toward the player, adds thrust,
 * caps and damps the velocity, then moves, wraps and reorients the model. The spin rate rises as
 * the mine gets closer to the player.
 */
class EnemyTrackingMine extends BaseAsteroid {

	public EnemyTrackingMine(Main main, float x, float y) {
		super(main);
		MINE_POINTS = 10;
		alreadyHit = false;
		xPos = x;
		yPos = y;
		direction = 0.0F;
		damage = 1;
		xVel = (float) (pMain.main.sin(direction) * 0.01D) * pMain.main.speed_comp;
		yVel = (float) (pMain.main.cos(direction) * 0.01D) * pMain.main.speed_comp;
		radius = 0.05F;
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.enemyTrackingMine);
		objectGroup.setRotation(0.0F, 1.0F, 0.0F, direction);
		speed = 100F;
		container.setConstantRotation(1.0F, 0.0F, 0.0F, speed);
		bitmap_2d = pMain.main.data.enemy_trackingmine_2d;
		ShowSelf();
	}

	public void Die() {
		RemoveSelf();
		// The explosion goes into laserList, so it works as a weapon against other objects, unlike
		// the asteroid explosion effects.
		pMain.main.laserList.Add(new WeaponMineExplosion(pMain.main, xPos, yPos, 1.0F, 0.1F));
		pMain.main.points.add((int) (MINE_POINTS * pMain.main.speed_comp));
		pMain.main.levelList.TrackingMineDestroyed();
		pMain.main.asteroidList.Del(this);
	}

	public void cleanup() {
		super.cleanup();
	}

	public void Hit(int damage) {
		// The alreadyHit flag keeps several hits in one frame from running Die more than once.
		if (!alreadyHit)
			Die();
		alreadyHit = true;
	}

	public void Update(long timeStamp) {
        // The next update time is set only at the end of a run, so any calls before it are
        // ignored.
        if (nextUpdateTime < timeStamp) {
		if (pMain.main.playerObject != null && !pMain.main.playerObject.hidden) {
			float dx = pMain.main.playerObject.xPos - xPos;
			float dy = pMain.main.playerObject.yPos - yPos;
			if (dx != 0.0F || dy != 0.0F) {
				// Heading towards the player in degrees, measured from the y axis
				float desiredDirection = 0.0F;
				// The quadrant decides which offset and which ratio go into atan. For dx=1 and
				// dy=1 the heading is 45; for dx=1 and dy=-1 it is 90+45=135. The constant
				// converts radians to degrees.
				if (dx >= 0.0F && dy > 0.0F)
					desiredDirection = (float) (57.29577951308232D * Math.atan(Math.abs(dx) / Math.abs(dy)));
				else if (dx > 0.0F && dy <= 0.0F)
					desiredDirection = 90F + (float) (57.29577951308232D * Math.atan(Math.abs(dy) / Math.abs(dx)));
				else if (dx <= 0.0F && dy < 0.0F)
					desiredDirection = 180F + (float) (57.29577951308232D * Math.atan(Math.abs(dx) / Math.abs(dy)));
				else if (dx < 0.0F && dy >= 0.0F)
					desiredDirection = 270F + (float) (57.29577951308232D * Math.atan(Math.abs(dy) / Math.abs(dx)));
				float diff = desiredDirection - direction;
				// The difference is brought into [-180, 180] so the mine turns the short way. With
				// desired 350 and direction 10, the difference 340 becomes -20, which is clamped
				// to -5.
				while (diff > 180F)
					diff = -360F + diff;
				while (diff < -180F)
					diff = 360F + diff;
				if (diff > 5F)
					diff = 5F;
				if (diff < -5F)
					diff = -5F;
				direction += diff;
				xVel += (float) (pMain.main.sin(direction) * 0.004D);
				yVel += (float) (pMain.main.cos(direction) * 0.004D);
				// vel is xVel²+yVel². When it is over 0.003×speed_comp, both components are
				// multiplied by that limit divided by vel.
				float vel = xVel * xVel + yVel * yVel;
				if (vel != 0.0F && vel > 0.003F * pMain.main.speed_comp) {
					xVel *= (0.003F * pMain.main.speed_comp) / vel;
					yVel *= (0.003F * pMain.main.speed_comp) / vel;
				}
			}
			// Spin grows inversely with distance: at 0.5 speed is 200, and the rotation set below
			// adds 100 for 300.
			float distance = (float) Math.sqrt(dx * dx + dy * dy);
			if (distance != 0.0F)
				speed = 100F / distance;
			else
				speed = 100F;
		}
		// The damping applies on every timed step, even when there is no visible player and no
		// thrust.
		xVel *= 0.8F;
		yVel *= 0.8F;
		xPos += xVel;
		yPos += yVel;
		SetPosition();
		Wrap();
		container.setConstantRotation(1.0F, 0.0F, 0.0F, speed + 100F);
		// Resetting the orientation first makes the z rotation absolute, so the model points along
		// -direction-90 instead of building up turns.
		objectGroup.setOrientation(0.0F, 1.0F, 0.0F, 0.0F);
		objectGroup.setRotation(0.0F, 0.0F, 1.0F, -direction - 90F);
        nextUpdateTime = timeStamp + 30L;
        }
	}

	float direction;
	float speed;
	int MINE_POINTS;
	boolean alreadyHit;

	/**
	 * This constructor sets no position, model or velocity, only the points and the hit flag.
	 */
	public EnemyTrackingMine(Main main) {
		super(main);
		MINE_POINTS = 10;
		alreadyHit = false;
	}
}
