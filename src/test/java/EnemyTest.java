/*
 * Drives single enemies through whole 30 ms frames of a started game and checks how each reacts: a
 * deflector sends plasma back but falls to a mine explosion, a detonator bursts into twelve
 * shrapnel bullets after its pause, amoebas split until the level's split budget runs out, and
 * eyeballs close when hit and share one body that goes with the last eye. Each test builds its own
 * GameFixture and plays it until the ship has control in level 1, and most then clear the field so
 * the lists hold only what the test adds.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class EnemyTest {
	/**
	 * The plasma shot is placed on the target with no speed, and one frame runs so the collision
	 * is settled before the caller asserts.
	 */
	static void shoot(GameFixture g, BaseGameObject o) {
		g.main.laserList.Add(new WeaponPlasmaShot(g.main, o.xPos, o.yPos, 0, 0, 0));
		g.frames(1);
	}

	@Test
	public void deflectorBouncesPlasmaButDiesToAMine() throws Exception {
		GameFixture g = new GameFixture().play();
		g.clear();
		g.main.playerObject.have_control = false; // no new level meanwhile
		EnemyDeflector d = new EnemyDeflector(g.main, 0.5f, 0.3f);
		g.main.persistantObjects.Add(d);
		// The shot starts 0.05 left of the deflector. After one frame it is still in laserList
		// with a negative xVel, so it was turned back rather than used up.
		WeaponPlasmaShot s = new WeaponPlasmaShot(g.main, 0.45f, 0.3f, 0, 0, 90);
		g.main.laserList.Add(s);
		g.frames(1);
		assertTrue(g.main.persistantObjects.objects.contains(d));
		assertTrue(g.main.laserList.objects.contains(s));
		assertTrue(s.xVel < 0);
		// With growth 1 and size 0.1, the ring starts at radius 0.1 on the deflector's centre, so
		// one frame is enough for it to touch the deflector.
		g.main.laserList.Add(new WeaponMineExplosion(g.main, d.xPos, d.yPos, 1.0f, 0.1f));
		g.frames(1);
		assertFalse(g.main.persistantObjects.objects.contains(d));
	}

	@Test
	public void detonatorBurstsIntoShrapnelAfterItsPause() throws Exception {
		GameFixture g = new GameFixture().play();
		g.main.god_mode = true;
		EnemyDetonator d = new EnemyDetonator(g.main, 0.5f, 0.3f);
		// With its speed zeroed, the detonator stays where it was placed for the whole count.
		d.xVel = d.yVel = 0;
		g.main.neutralObjects.Add(d);
		int n = 0;
		// Frames are counted until the detonator leaves neutralObjects. The bound of 1100 stops a
		// detonator that never bursts from looping forever.
		for (; n < 1100 && g.main.neutralObjects.objects.contains(d); n++) g.frames(1);
		// At 30 ms a frame, DETONATOR_PAUSE / 30 is the expected frame count, and the delta of 2
		// allows for rounding.
		assertEquals(gc.DETONATOR_PAUSE / 30, n, 2);
		int shrapnel = 0;
		for (BaseGameObject o : g.main.enemyProjectiles.objects) if (o instanceof EnemyBullet2) shrapnel++;
		assertEquals(12, shrapnel);
	}

	@Test
	public void amoebaSplitsThenSmallOnesDie() throws Exception {
		GameFixture g = new GameFixture().play();
		g.clear();
		// Resetting amoeba_count to 0 makes the whole split budget available.
		g.main.amoeba_count = 0;
		g.main.asteroidList.Add(new EnemyAmoeba(g.main, 0.5f, 0.3f, 1.5f));
		shoot(g, g.main.asteroidList.objects.get(0));
		assertEquals(2, g.main.asteroidList.objects.size());
		int points = g.main.points.get();
		// This hits one of the two halves. The list drops to 1 and points rise, so the small one
		// died without splitting.
		shoot(g, g.main.asteroidList.objects.get(0));
		assertEquals(1, g.main.asteroidList.objects.size());
		assertTrue(g.main.points.get() > points);
		g.main.amoeba_count = (int) gc.ENEMY_AMOEBA_MAXAMOEBAS; // no more splits in this level
		EnemyAmoeba big = new EnemyAmoeba(g.main, -0.5f, -0.3f, 2.0f);
		g.main.asteroidList.Add(big);
		shoot(g, big);
		// The list held the survivor and big, and one object is left after the shot, so with the
		// budget used up big died without splitting.
		assertEquals(1, g.main.asteroidList.objects.size());
	}

	@Test
	public void eyeballClosesWhenHitAndTheLastTakesTheBodyAndLevel() throws Exception {
		GameFixture g = new GameFixture().play();
		g.main.god_mode = true;
		g.clear();
		EnemyEyeball[] eyes = new EnemyEyeball[4];
		for (int i = 0; i < 4; i++) g.main.asteroidList.Add(eyes[i] = new EnemyEyeball(g.main, i));
		EnemyEyeball e = eyes[0];
		shoot(g, e);
		assertEquals(e.maxHitPoints - 1, e.hitPoints);
		assertSame(g.main.data.eyeballModelClosed[0], e.container.getAttached());
		shoot(g, e);
		// A second shot while the eye is closed does not cost it another hit point.
		assertEquals(e.maxHitPoints - 1, e.hitPoints);
		// One frame more than ENEMY_EYEBALL_CLOSETIME / 30 outlasts the closing time, so the open
		// model returns.
		g.frames(gc.ENEMY_EYEBALL_CLOSETIME / 30 + 1);
		assertSame(g.main.data.eyeballModel[0], e.container.getAttached());
		for (int i = 0; i < 4; i++) {
			// The shared body stays in middleGroup while any eye lives, so this is checked before
			// each death.
			assertTrue(g.main.middleGroup.contains(EnemyEyeball.body));
			eyes[i].Die();
		}
		assertFalse(g.main.middleGroup.contains(EnemyEyeball.body));
		assertFalse(g.main.middleDrop.getDrops().contains(EnemyEyeball.bodyDrop));
		// Forty frames give the emptied field time to start level 2.
		g.frames(40);
		assertEquals(2, g.main.level.get());
	}
}
