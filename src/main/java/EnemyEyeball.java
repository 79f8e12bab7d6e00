/*
 * Builds and runs the boss's four eyes around a shared body. The static body, bodyDrop and eyes
 * are shared by all eyes. Eye 0 resets the count and puts up the body, so it must be built before
 * the others. Each constructor adds to eyes, and cleanup, which Die also runs, subtracts one; the
 * eye that brings the count to zero removes the body. Each eye springs toward its hanging point,
 * redraws its cord, shows open or closed, and fires at the ship when open and due.
 */
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTGroup;

	// -------------------------------------------------------------
	// One of the boss's four eyes, hanging on a cord from its body: it
	// drifts and, open, now and then fires at the ship. A hit closes it
	// for gc.ENEMY_EYEBALL_CLOSETIME, when it takes no hits. Eye 0 puts
	// up the body; the last eye gone takes it down.
	// -------------------------------------------------------------
class EnemyEyeball extends BaseAsteroid
{
	static WTGroup body;
	static WTDrop bodyDrop;
	static int eyes;
	int eye;
	float restX;
	long openTime, nextFireTime;
	WTContainer cord;

	public EnemyEyeball(Main main)
	{
		super(main);
	}

	public EnemyEyeball(Main main, int newEye)
	{
		super(main);
		eye = newEye;
		if (eye == 0)
		{
			eyes = 0;
			body = pMain.main.scene.createGroup();
			body.attach(pMain.main.data.bossModelTop);
			WTContainer bottom = pMain.main.scene.createContainer();
			bottom.attach(pMain.main.data.bossModelBottom);
			body.addObject(bottom);
			body.setPosition(0.0f, 0.5f, 0.0f);
			body.setAbsoluteScale(0.15f, 0.15f, 0.15f);
			pMain.main.middleGroup.addObject(body);
			bodyDrop = pMain.main.middleDrop.addDrop(pMain.main.data.boss_2d);
			bodyDrop.setPosition(ScreenX(0.0f) - bodyDrop.getWidth() / 2, ScreenY(0.5f) - bodyDrop.getHeight() / 2);
			if (pMain.main.use_sound) pMain.main.data.evilLaugh.start(0);
		}
		eyes++;
		// The rest positions for eyes 0 to 3 are x = -0.6, -0.2, 0.2 and 0.6.
		restX = eye * 0.4f - 0.6f;
		xPos = restX;
		yPos = 0.3f;
		radius = gc.ENEMY_EYEBALL_RADIUS;
		maxHitPoints = hitPoints = 5;
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		container.setAbsoluteScale(0.5f * radius, 0.5f * radius, 0.5f * radius);
		objectGroup.addObject(container);
		cord = pMain.main.scene.createContainer();
		cord.attach(pMain.main.data.cordModel);
		objectGroup.addObject(cord);
		Look(false);
		ShowSelf();
		// The first shot comes 2 to 5 seconds after creation.
		nextFireTime = pMain.main.current_running_time + 2000 + (long) (Math.random() * 3000);
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			// the cord pulls it back toward where it hangs; the cord runs from the body to it
			xVel = (xVel + (restX - xPos) * gc.CORD_TIGHTNESS) * 0.95f + (float) (Math.random() - 0.5) * 0.006f;
			// The pull toward (restX, 0.3) is scaled by CORD_TIGHTNESS and the velocity is damped
			// by 0.95 a tick, plus a small random jitter, so the eye sways about its rest point.
			yVel = (yVel + (0.3f - yPos) * gc.CORD_TIGHTNESS) * 0.95f + (float) (Math.random() - 0.5) * 0.006f;
			// The cord's anchor on the body is at (restX * 0.5, 0.42); dx and dy run from the eye
			// to that anchor.
			float dx = restX * 0.5f - xPos, dy = 0.42f - yPos;
			// Inside the eye's group, the cord is placed halfway to the anchor, turned toward it
			// (0 degrees is up the y axis), and stretched in proportion to the distance.
			cord.setPosition(dx / 2, dy / 2, 0.0f);
			cord.setRotation(0.0f, 0.0f, 1.0f, (float) Math.toDegrees(Math.atan2(dx, dy)));
			cord.setAbsoluteScale(0.3f, (float) Math.sqrt(dx * dx + dy * dy) * 5.0f, 1.0f);
		}
		super.Update(time);
		// The eye is closed while openTime lies in the future.
		Look(openTime > time);
		PlayerShip ship = pMain.main.playerObject;
		if (openTime < time && nextFireTime < time && ship.have_control)
		{
			float direction = (float) Math.toDegrees(Math.atan2(ship.xPos - xPos, ship.yPos - yPos));
			// The bullet starts 1.5 radii out toward the ship, beyond the eye's own radius; the
			// next shot follows 2 to 5 seconds later.
			pMain.main.enemyProjectiles.Add(new EnemyBullet(pMain.main, xPos + pMain.main.sin(direction) * radius * 1.5f, yPos + pMain.main.cos(direction) * radius * 1.5f, direction));
			nextFireTime = time + 2000 + (long) (Math.random() * 3000);
		}
	}

	void Look(boolean closed)
	{
		container.attach(closed ? pMain.main.data.eyeballModelClosed[eye] : pMain.main.data.eyeballModel[eye]);
		bitmap_2d = closed ? pMain.main.data.boss_eyeball_closed_2d : pMain.main.data.boss_eyeball_2d;
		// Before ShowSelf, drop_2d is null, so the first call only sets bitmap_2d, which ShowSelf
		// then uses.
		if (drop_2d != null) drop_2d.attach(bitmap_2d);
	}

	// closed, or hit by an eye's own shot, it takes no harm
	public void Hit(int hitDamage)
	{
		// The closed check and lastAttacker rely on the two-argument Hit having run first.
		if (openTime > pMain.main.current_running_time || lastAttacker instanceof EnemyBullet) return;
		pMain.main.effectList.Add(new EffectBloodSplat(pMain.main, xPos, yPos, radius, (float) Math.toDegrees(Math.atan2(lastAttacker.xPos - xPos, lastAttacker.yPos - yPos)), true));
		if (pMain.main.use_sound) pMain.main.data.fleshHitSound.start(0);
		// A hit closes the eye for ENEMY_EYEBALL_CLOSETIME, and then super.Hit takes from the 5
		// hit points.
		openTime = pMain.main.current_running_time + gc.ENEMY_EYEBALL_CLOSETIME;
		super.Hit(hitDamage);
	}

	public void Die()
	{
		if (pMain.main.use_sound) pMain.main.data.fleshExplodeSound.start(0);
		Explode(new EffectBloodSplatDie(pMain.main, xPos, yPos, radius, true), gc.ENEMY_EYEBALL_POINTS);
		// Explode has already taken the eye out of asteroidList; cleanup brings down the shared
		// count and, for the last eye, the body.
		cleanup();
	}

	public void cleanup()
	{
		super.cleanup();
		if (--eyes == 0)
		{
			pMain.main.middleGroup.removeObject(body);
			pMain.main.middleDrop.removeDrop(bodyDrop);
		}
	}
}
