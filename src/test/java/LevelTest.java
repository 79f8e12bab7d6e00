/*
 * Checks that each level comes from the level script: the counts of each enemy kind, the scenery
 * shown, and the return to the last level's set once the script runs out. It also tests spike
 * balls, replacement tracking mines, the turning of tracking mines, centipede ships and enemy
 * bullets. next sets the level one below the wanted one, clears the field and runs a frame so the
 * game's empty-field check starts that level. field leaves a still tough large asteroid in a
 * corner so the field never empties mid-test.
 */
import static org.junit.Assert.*;

import java.util.HashSet;

import org.junit.Test;

public class LevelTest {
	static int count(Main m, Class<?> kind) {
		int n = 0;
		// isInstance also counts subclasses of kind.
		for (Object o : m.asteroidList.objects) if (kind.isInstance(o)) n++;
		return n;
	}

	// clears the field and spawns the next level from the script
	static void next(GameFixture g, int level) {
		g.main.level.set(level - 1);
		g.clear();
		g.frames(1);
		assertEquals(level, g.main.level.get());
	}

	// level 1 in play, the field emptied but for a still rock in a corner
	static GameFixture field() throws Exception {
		GameFixture g = new GameFixture().play();
		g.clear();
		// The tough rock at 0.9, 0.6 is far from the tests' action and never moves, so the level
		// does not advance while a test runs.
		BaseGameObject rock = new EnemyToughLargeAsteroid(g.main, 0.9f, 0.6f, 0);
		rock.xVel = rock.yVel = 0;
		g.main.asteroidList.Add(rock);
		return g;
	}

	@Test
	public void levelsComeFromTheScriptOneAfterAnother() throws Exception {
		GameFixture g = new GameFixture().play();
		Main m = g.main;
		MainLevelList l = m.levelList;
		assertEquals(3, count(m, EnemyLargeAsteroid.class)); // /Level/1=3 0 ...
		assertTrue(m.backGroup.contains(l.scenery[3])); // planet and station
		g.clear();
		g.frames(1);
		assertEquals(2, m.level.get());
		assertEquals(2, m.showLevel);
		assertEquals(4, count(m, EnemyLargeAsteroid.class));
		assertFalse(m.backGroup.contains(l.scenery[3])); // now a quasar
		assertSame(m.data.quasarModel, l.scenery[4].getAttached());
		assertTrue(l.scenery[4].isVisible());
		// Leaving 3D mode through Switch3D hides the quasar scenery.
		m.use_3d = false;
		m.Switch3D();
		assertFalse(l.scenery[4].isVisible());
		next(g, 6);
		assertEquals(2, count(m, EnemyLargeAsteroid.class));
		assertEquals(6, count(m, EnemyShip.class));
		next(g, 11);
		assertEquals(4, count(m, EnemyEyeball.class));
		next(g, 40); // past the last level, /Level/12 again
		assertEquals(2, count(m, EnemySpikeBall.class));
		assertEquals(8, count(m, EnemyShip.class));
		// ResetGame takes the level-2 scenery out of backGroup.
		m.ResetGame();
		assertFalse(m.backGroup.contains(l.scenery[4]));
	}

	@Test
	public void spikeBallBurstsIntoSpikesFlyingApart() throws Exception {
		GameFixture g = field();
		Main m = g.main;
		EnemySpikeBall ball = new EnemySpikeBall(m, -0.5f, -0.3f);
		m.asteroidList.Add(ball);
		int points = m.points.get();
		// Hit is called directly, so no shot is needed for the ball to burst.
		ball.Hit(1);
		assertEquals(0, count(m, EnemySpikeBall.class));
		assertEquals(6, count(m, EnemySpike.class));
		assertTrue(m.points.get() > points);
		g.frames(3);
		HashSet<Long> ways = new HashSet<Long>();
		for (BaseGameObject s : m.asteroidList.objects)
			if (s instanceof EnemySpike) {
				// After three frames each spike is more than 0.02 from the burst point at -0.5,
				// -0.3.
				assertTrue(Math.hypot(s.xPos + 0.5f, s.yPos + 0.3f) > 0.02);
				// atan2 takes the x offset first, so the angle is measured from +y toward +x and
				// rounded to tens of degrees. For example, a spike straight to the right gives 90,
				// stored as 9. Six distinct values mean six directions.
				ways.add(Math.round(Math.toDegrees(Math.atan2(s.xPos + 0.5f, s.yPos + 0.3f)) / 10));
			}
		assertEquals(6, ways.size());
	}

	@Test
	public void destroyedTrackingMineIsReplacedFromAnEdge() throws Exception {
		GameFixture g = field();
		Main m = g.main;
		EnemyTrackingMine mine = new EnemyTrackingMine(m, -0.6f, -0.4f);
		m.asteroidList.Add(mine);
		long destroyed = m.current_running_time;
		mine.Hit(1);
		// Waits up to 200 frames, that is 6 s, for a new mine to appear.
		for (int i = 0; i < 200 && count(m, EnemyTrackingMine.class) == 0; i++) g.frames(1);
		assertEquals(1, count(m, EnemyTrackingMine.class));
		// The replacement comes no sooner than 3000 ms after the mine was destroyed.
		assertTrue(m.current_running_time - destroyed >= 3000);
		for (BaseGameObject o : m.asteroidList.objects)
			if (o instanceof EnemyTrackingMine) assertTrue(o != mine && Math.abs(o.xPos) > 0.9f);
	}

	@Test
	public void trackingMineTurnsTheShortWayToTheShip() throws Exception {
		GameFixture g = field();
		EnemyTrackingMine mine = new EnemyTrackingMine(g.main, -0.088f, -0.5f); // the ship lies at about 10 degrees
		g.main.asteroidList.Add(mine);
		mine.direction = 350;
		g.frames(1);
		// From 350 the short way to the ship at about 10 degrees runs up through 360, and one
		// update adds 5.
		assertEquals(355, mine.direction, 0.01);
		mine.direction = 715; // 355 after turning a few rounds
		g.frames(2); // its next update
		// At 715 it still adds 5, so the turn works on a direction that has not been brought back
		// into 0 to 360.
		assertEquals(720, mine.direction, 0.01);
	}

	@Test
	public void whenACentipedeSectionDiesTheOneBehindLeads() throws Exception {
		GameFixture g = field();
		Main m = g.main;
		EnemyShip head = new EnemyShip(m, -0.6f, 0.4f, 3);
		m.asteroidList.Add(head);
		// 120 frames give the three sections time to line up SPACING apart.
		g.frames(120);
		EnemyShip second = head.follower, tail = second.follower;
		assertEquals(EnemyShip.SPACING, Math.hypot(head.xPos - second.xPos, head.yPos - second.yPos), 0.01);
		head.Hit(1);
		assertEquals(2, count(m, EnemyShip.class));
		// After the head dies, the second section has no leader and takes the head picture. The
		// tail keeps the body picture.
		assertNull(second.leader);
		assertSame(m.data.enemy_ship_head_2d, second.drop_2d.getBitmap());
		assertSame(m.data.enemy_ship_body_2d, tail.drop_2d.getBitmap());
		float x = second.xPos, y = second.yPos;
		g.frames(60);
		// Leading now, the second section moves more than 0.05 in 60 frames, and the tail stays
		// SPACING behind.
		assertTrue(Math.hypot(second.xPos - x, second.yPos - y) > 0.05);
		assertEquals(EnemyShip.SPACING, Math.hypot(second.xPos - tail.xPos, second.yPos - tail.yPos), 0.01);
	}

	@Test
	public void enemyBulletCostsTheShipALife() throws Exception {
		GameFixture g = field();
		Main m = g.main;
		int lives = m.playerObject.lives.get();
		// The bullet starts 0.4 above the ship, which sits at the centre, and reaches it within 90
		// frames. It is used up by the hit.
		EnemyBullet bullet = new EnemyBullet(m, 0f, 0.4f, 180);
		m.enemyProjectiles.Add(bullet);
		g.frames(90);
		assertEquals(lives - 1, m.playerObject.lives.get());
		assertFalse(m.enemyProjectiles.objects.contains(bullet));
	}
}
