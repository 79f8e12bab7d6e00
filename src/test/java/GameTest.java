/*
 * Plays the ship through key events and checks flight, shooting, asteroid splitting and scoring,
 * lives, the level bonus, and the collision, wrapping, damage, text-centring and extra-life rules.
 * start plays to level 1 control, keeps the ship and clears the field. hold presses a key, runs
 * the given number of 30 ms frames, then releases it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest {
	GameFixture g;
	PlayerShip ship;

	GameFixture start() throws Exception {
		g = new GameFixture().play();
		ship = g.main.playerObject;
		g.clear();
		return g;
	}

	void hold(int key, int frames) {
		g.wt.key(key, true);
		g.frames(frames);
		g.wt.key(key, false);
	}

	@Test
	public void flyTurnsThrustsAndWraps() throws Exception {
		start();
		g.main.god_mode = true;
		hold(39, 5); // right
		// Five frames of turning reach 45 degrees, which shows as ship_2d[3].
		assertEquals(45f, ship.turnAngle, 0.1f);
		assertSame(g.main.data.ship_2d[3], ship.drop_2d.getBitmap());
		hold(38, 10); // up
		assertTrue(ship.xVel > 0 && ship.yVel > 0);
		assertFalse(g.main.playerPuffList.Empty());
		// thrusting is already false once Up is released.
		assertFalse(ship.thrusting);
		float speed = ship.xVel;
		g.frames(20);
		// After 20 frames of drift the ship is slower, but it keeps more than half its speed.
		assertTrue(ship.xVel < speed && ship.xVel > speed / 2);
		// Moving 0.02 a frame from 0.99, the ship passes the right edge within two frames and
		// comes back past -0.9.
		ship.xPos = 0.99f;
		ship.xVel = 0.02f;
		g.frames(2);
		assertTrue(ship.xPos < -0.9f);
	}

	@Test
	public void shotsFlyAtMostEightAndPuffOnAsteroids() throws Exception {
		start();
		BaseGameObject r = new EnemyLargeAsteroid(g.main, 0f, 0.35f, 0);
		g.main.asteroidList.Add(r);
		r.xVel = r.yVel = 0;
		hold(32, 10);
		assertFalse(g.main.asteroidList.objects.contains(r));
		assertTrue(g.main.effectList.objects.stream().anyMatch(e -> e instanceof EffectPlasmaPuff));
		// Even with fire held for 100 frames, no more than 8 plasma shots exist at once.
		hold(32, 100);
		assertTrue(WeaponPlasmaShot.count <= 8);
		// Forty frames later every shot has expired.
		g.frames(40);
		assertTrue(g.main.laserList.Empty());
	}

	@Test
	public void largeAsteroidSplitsDownToNothingForItsPoints() throws Exception {
		start();
		g.main.god_mode = true;
		g.main.asteroidList.Add(new EnemyLargeAsteroid(g.main, 0f, 0.35f, 0));
		// seen counts, per round, the large (0), medium (1) and small (2) rocks present.
		int[] seen = new int[3];
		for (int i = 0; i < 60 && !g.main.asteroidList.Empty(); i++) {
			for (BaseGameObject r : g.main.asteroidList.objects) {
				seen[r instanceof EnemyLargeAsteroid ? 0 : r instanceof EnemyMediumAsteroid ? 1 : 2]++;
				// Each round moves every piece back to 0.35 straight ahead and stops it, so the
				// next 12-frame burst hits it. The loop gives up after 60 rounds.
				r.xPos = 0;
				r.yPos = 0.35f;
				r.xVel = r.yVel = 0;
			}
			hold(32, 12);
		}
		assertTrue(g.main.asteroidList.Empty());
		assertTrue(seen[1] > 0 && seen[2] > 0);
		// One large at 130, two mediums at 97 and four smalls at 65 make 130 + 194 + 260 = 584.
		assertEquals(130 + 2 * 97 + 4 * 65, g.main.points.get());
	}

	@Test
	public void collisionCostsALifeThenTheShipComesBack() throws Exception {
		start();
		g.main.asteroidList.Add(new EnemyLargeAsteroid(g.main, 0f, 0f, 0));
		// An asteroid at the ship's own spot, the centre, costs a life within two frames: 3 lives
		// become 2.
		g.frames(2);
		assertEquals(2, ship.lives.get());
		assertTrue(ship.hidden && !ship.have_control);
		assertFalse(g.main.effectList.Empty());
		// The ship is moved off centre so the assertion below shows that coming back puts it at
		// xPos 0.
		ship.xPos = 0.5f;
		g.frames(70);
		assertTrue(!ship.hidden && ship.fading_in && ship.xPos == 0);
		g.frames(60);
		assertTrue(ship.have_control && !ship.fading_in);
	}

	@Test
	public void lastLifeEndsTheGame() throws Exception {
		start();
		ship.lives.set(1);
		g.main.asteroidList.Add(new EnemyLargeAsteroid(g.main, 0f, 0f, 0));
		g.frames(2);
		assertTrue(g.main.gameOver);
		assertTrue(g.main.textEffectList.objects.contains(g.main.gameOverObject));
		g.frames(100);
		assertTrue(ship.hidden);
	}

	@Test
	public void clearedFieldBringsTheNextLevelAndItsBonus() throws Exception {
		start();
		g.frames(1);
		assertEquals(2, g.main.level.get());
		// With the field empty, one frame starts level 2 and adds the level bonus, bringing the
		// score to 650.
		assertEquals(650, g.main.points.get());
		assertFalse(g.main.asteroidList.Empty());
	}

	@Test
	public void rules() throws Exception {
		start();
		g.main.god_mode = true;
		BaseGameObject a = new EnemySmallAsteroid(g.main, 0.5f, 0f, 0), b = new EnemySmallAsteroid(g.main, 0.5f, 0f, 0);
		a.xPos = 0;
		// b sits 0.001 closer than the two radii added together, so HitList finds it. Moving it
		// 0.002 leaves it 0.001 too far.
		b.xPos = a.radius + b.radius - 0.001f;
		g.main.asteroidList.Add(b);
		assertSame(b, g.main.asteroidList.HitList(a));
		b.xPos += 0.002f;
		assertNull(g.main.asteroidList.HitList(a));
		a.xPos = -1.01f;
		a.yPos = 0.66f;
		// x wraps from -1.01 to 0.99, a span of 2. y wraps from 0.66 to -0.64, a span of 1.3.
		a.Wrap();
		assertEquals(0.99f, a.xPos, 0.001f);
		assertEquals(-0.64f, a.yPos, 0.001f);
		BaseAsteroid tough = new EnemyToughSmallAsteroid(g.main, 0f, 0f, 0);
		g.main.asteroidList.Add(tough);
		// The tough small asteroid survives the first hit and shows its damaged model. The second
		// hit removes it.
		tough.Hit(1);
		assertSame(g.main.data.toughSmallRoidModelDamage, tough.container.getAttached());
		assertTrue(g.main.asteroidList.objects.contains(tough));
		tough.Hit(1);
		assertFalse(g.main.asteroidList.objects.contains(tough));
		EffectTextObject one = new EffectTextObject(g.main, "GAME OVER", -1, -1, 1), two = new EffectTextObject(g.main, "GAME OVER", -1, -1, 2);
		// Texts placed at -1, -1 share the same centre whatever their last argument, so centring
		// does not depend on it.
		assertEquals(one.text.drop.getX() + one.text.drop.getWidth() / 2, two.text.drop.getX() + two.text.drop.getWidth() / 2);
		// Passing nextExtraLifeLevel gives an extra life within one frame, 3 becoming 4, along
		// with a text effect.
		g.main.points.set(g.main.nextExtraLifeLevel + 1);
		g.frames(1);
		assertEquals(4, ship.lives.get());
		assertFalse(g.main.textEffectList.Empty());
	}
}
