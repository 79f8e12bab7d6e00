/*
 * Checks power-ups: a shot asteroid drops its power-up for the ship to pick up, each special gun
 * fires its own shot kind, uses ammo and runs out, the plasma mine's explosion damages what it
 * reaches just once, and the shield absorbs one collision until it wears off. start plays to level
 * 1 and clears the field. rock adds a still small asteroid carrying the given power value.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PowerUpTest {
	GameFixture g;
	Main m;
	PlayerShip p;

	void start() throws Exception {
		g = new GameFixture().play();
		g.clear();
		m = g.main;
		p = m.playerObject;
	}

	// a still small asteroid in play
	BaseGameObject rock(float x, float y, int power) {
		BaseGameObject r = new EnemySmallAsteroid(m, x, y, power);
		r.xVel = r.yVel = 0;
		m.asteroidList.Add(r);
		return r;
	}

	int count(BaseGameObjectList l, Class<?> c) {
		int n = 0;
		for (Object o : l.objects) if (c.isInstance(o)) n++;
		return n;
	}

	@Test
	public void shotAsteroidDropsPowerUpThatTheShipPicksUp() throws Exception {
		start();
		rock(-0.8f, -0.5f, 0); // keeps the level going
		// The rock 0.35 straight ahead carries power 9, whose pickup here adds a life.
		BaseGameObject roid = rock(0, 0.35f, 9);
		int lives = p.lives.get();
		g.wt.key(32, true);
		g.frames(10);
		g.wt.key(32, false);
		assertFalse(m.asteroidList.objects.contains(roid));
		assertEquals(1, count(m.powerupList, MiscPowerUp.class));
		// The power-up appears where the asteroid was, within 0.05.
		assertEquals(0.35f, m.powerupList.objects.get(0).yPos, 0.05f);
		// Thrusting for 20 frames carries the ship up into the power-up.
		g.wt.key(38, true);
		g.frames(20);
		assertTrue(m.powerupList.Empty());
		assertEquals(1, count(m.effectList, EffectPowerupPickup.class));
		assertEquals(lives + 1, p.lives.get());
	}

	@Test
	public void specialGunsFireUseAmmoAndRunOut() throws Exception {
		start();
		BaseGameObject target = rock(0.6f, 0, 0);
		Class<?>[] shots = {WeaponTriplePlasmaShot.class, WeaponSeekingPlasmaShot.class, WeaponPlasmaMine.class, WeaponChainGunBullet.class};
		for (int gun = 1; gun <= 4; gun++) {
			// A power-up of kind gun + 1 is dropped on the ship, so the ship collects it within
			// the 13 frames.
			m.powerupList.Add(new MiscPowerUp(m, gun + 1, p.xPos, p.yPos));
			g.frames(13); // picked up, and the last gun reloaded
			int ammo = ((PlayerBeretta) p).specialGunPickupAmmo[gun];
			assertEquals(gun, p.specialGun);
			assertEquals(ammo, p.ammo.get());
			g.wt.key(17, true);
			g.frames(1);
			g.wt.key(17, false);
			// The triple gun puts 3 shots in laserList, and each other gun puts 1.
			assertEquals(gun == 1 ? 3 : 1, count(m.laserList, shots[gun - 1]));
			assertEquals(ammo - 1, p.ammo.get());
			if (gun == 2) { // the seeking shot turns to the asteroid on its right
				g.frames(60);
				assertFalse(m.asteroidList.objects.contains(target));
			}
			// With ammo at 0, holding fire for 13 frames drops back to gun 0 and shows ammo as -1.
			p.ammo.set(0);
			g.wt.key(17, true);
			g.frames(13);
			g.wt.key(17, false);
			assertEquals(0, p.specialGun);
			assertEquals(-1, p.ammo.get());
		}
	}

	@Test
	public void mineExplosionHitsWhatItReachesOnce() throws Exception {
		start();
		BaseGameObject near = rock(0.2f, 0, 0), tough = rock(-0.2f, 0, 0), far = rock(0.7f, 0.4f, 0);
		tough.hitPoints = 25;
		// Kind 4 gives gun 3, the plasma mine, as in the loop above.
		m.powerupList.Add(new MiscPowerUp(m, 4, 0, 0));
		g.frames(1);
		g.wt.key(17, true);
		g.frames(1);
		g.wt.key(17, false);
		// 150 frames is 4500 ms, before the mine's 5000 ms lifetime ends. 25 more frames, 5250 ms,
		// have set it off. 30 more, 900 ms, end the explosion.
		g.frames(150);
		assertEquals(1, count(m.laserList, WeaponPlasmaMine.class));
		g.frames(25);
		assertEquals(1, count(m.laserList, WeaponMineExplosion.class));
		g.frames(30);
		assertEquals(0, count(m.laserList, WeaponMineExplosion.class));
		assertFalse(m.asteroidList.objects.contains(near));
		// The ring grows from 0.1 to 0.1 × (1 + 2) = 0.3, so it reaches both rocks 0.2 away. The
		// tough rock drops from 25 to 15, one blow of 10 over all those frames.
		assertEquals(15, tough.hitPoints);
		assertEquals(1, far.hitPoints);
		// The near rock is destroyed. The tough rock and the far rock, about 0.81 away and out of
		// reach, remain.
		assertEquals(2, m.asteroidList.objects.size());
	}

	@Test
	public void shieldTakesACollision() throws Exception {
		start();
		rock(0.8f, 0.5f, 0);
		int lives = p.lives.get();
		// Kind 8 puts the shield on the ship.
		m.powerupList.Add(new MiscPowerUp(m, 8, 0, 0));
		g.frames(1);
		assertTrue(m.middleGroup.contains(p.shieldContainer));
		// A rock placed on the shielded ship is destroyed without costing a life.
		BaseGameObject roid = rock(p.xPos, p.yPos, 0);
		g.frames(1);
		assertFalse(m.asteroidList.objects.contains(roid));
		assertEquals(lives, p.lives.get());
		// After 270 frames, 8.1 s, the shield is gone, and the next collision costs a life.
		g.frames(270);
		assertFalse(m.middleGroup.contains(p.shieldContainer));
		rock(p.xPos, p.yPos, 0);
		g.frames(1);
		assertEquals(lives - 1, p.lives.get());
	}
}
