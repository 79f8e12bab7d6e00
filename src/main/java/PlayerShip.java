/*
 * Flies the player's ship. Init builds the scene objects, and Hide, which Reset and Die end with,
 * needs its objectGroup. Update waits while hidden until respawnTime passes with lives above zero,
 * then Appear fades the ship in over 1500 ms before setting have_control. Movement steps at most
 * every 20 ms: input turns and thrusts, velocity is damped, position advances, then Wrap and
 * SetPosition move the model, 2D bitmap, gun flare and shield. Hit ignores damage while hidden,
 * fading in or shielded.
 */
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTLight;

	// -------------------------------------------------------------
	// The player's ship: steered by TWTIO, it turns, thrusts, keeps its
	// speed and wraps; it dies on a hit, comes back at the centre,
	// fades in and then has control again. PlayerBeretta adds the guns.
	// -------------------------------------------------------------
abstract class PlayerShip extends BaseGameObject
{
	boolean turnLeft, turnRight, throttleOn, fire, fireSpecial;
	boolean hidden, fading_in, have_control, debugMode;
	boolean thrusting;
	float turnAngle;
	int specialGun;
	int firedSomething;
	MInt lives = new MInt(32);
	MInt ammo = new MInt(32);
	WTContainer chainGunContainer;
	WTLight chainGunFlare;
	WTDrop chainGunDrop;
	WTContainer shieldContainer, shieldSphere;
	WTDrop shieldDrop;
	/**
	 * All are times on the same millisecond clock as current_running_time; shieldEndTime of 0
	 * means no shield is up.
	 */
	long respawnTime, fadeEndTime, shieldEndTime, nextPuffTime, nextDebugTime;

	public PlayerShip(Main main)
	{
		super(main);
	}

	abstract void ApplyWeapons();

	abstract void KillFlame();

	abstract void PickupGun(int specialGun);

	public void Init()
	{
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		chainGunFlare = pMain.main.scene.createLight(1);
		chainGunFlare.setColor(255, 200, 50);
		shieldContainer = pMain.main.scene.createContainer();
		shieldContainer.attach(pMain.main.data.shieldModel);
		shieldSphere = pMain.main.scene.createContainer();
		shieldSphere.attach(pMain.main.data.shieldSphereModel);
		shieldSphere.setAbsoluteScale(0.12f, 0.12f, 0.12f);
		lives.set(3);
	}

	public void Reset()
	{
		lives.set(3);
		KillFlame();
		DisableThruster();
		RemoveShield();
		// Because Reset ends in Hide, a reset ship reappears through Update about 2000 ms later.
		Hide();
	}

	// out of play until respawnTime
	public void Hide()
	{
		hidden = true;
		fading_in = false;
		have_control = false;
		xVel = 0.0f;
		yVel = 0.0f;
		objectGroup.setVisible(false);
		if (drop_2d != null) drop_2d.setVisible(false);
		respawnTime = pMain.main.current_running_time + 2000;
	}

	// back at the centre, fading in
	public void Appear(long time)
	{
		xPos = 0.0f;
		yPos = 0.0f;
		turnAngle = 0.0f;
		hitPoints = maxHitPoints;
		hidden = false;
		fading_in = true;
		// The 1500 here must match the divisor of the fade in Update.
		fadeEndTime = time + 1500;
		objectGroup.setVisible(true);
		if (drop_2d != null) drop_2d.setVisible(true);
		if (pMain.main.use_sound) pMain.main.data.warpinSound.start(0);
	}

	public void Update(long time)
	{
		if (hidden)
		{
			// With no lives left the ship stays hidden, and the early return skips all movement.
			if (lives.get() > 0 && time > respawnTime) Appear(time);
			return;
		}
		if (fading_in)
		{
			// Opacity rises linearly with time left, e.g. 750 ms left gives 255 - 255*750/1500 =
			// 128; past fadeEndTime the value exceeds 255 and is capped.
			pMain.main.data.shipModel.setOpacity((int) Math.min(255, 255 - 255 * (fadeEndTime - time) / 1500));
			if (time > fadeEndTime)
			{
				fading_in = false;
				have_control = true;
			}
		}
		// Frames arriving less than 20 ms after the last step change nothing, so speed per step
		// does not depend on frame rate.
		if (nextUpdateTime < time)
		{
			if (have_control)
			{
				if (turnLeft) turnAngle -= 9.0f;
				if (turnRight) turnAngle += 9.0f;
				// Keeps the heading in [0, 360), e.g. 0 - 9 = -9 becomes 351.
				turnAngle = (turnAngle + 360.0f) % 360.0f;
				if (throttleOn) Thrust(time);
				ApplyWeapons();
			}
			// Damping also runs without control, so a coasting ship slows by 1% per step.
			xVel *= 0.99f;
			yVel *= 0.99f;
			xPos += xVel;
			yPos += yVel;
			Wrap();
			SetPosition();
			nextUpdateTime = time + 20;
		}
		if (shieldEndTime != 0)
		{
			// Switches shield texture every 100 ms, by whether time/100 is even.
			pMain.main.data.shieldModel.setTexture((time / 100 % 2 == 0 ? pMain.main.data.ashieldTex : pMain.main.data.bshieldTex).GetBitmap(pMain.main.scene));
			if (time > shieldEndTime) RemoveShield();
		}
		if (debugMode && time > nextDebugTime)
		{
			System.out.println("ship at " + xPos + ", " + yPos + " speed " + xVel + ", " + yVel + " heading " + turnAngle);
			nextDebugTime = time + 1000;
		}
	}

	void Thrust(long time)
	{
		float s = pMain.main.sin(turnAngle), c = pMain.main.cos(turnAngle);
		xVel += s * gc.SHIP_THRUSTER;
		yVel += c * gc.SHIP_THRUSTER;
		float speed = (float) Math.sqrt(xVel * xVel + yVel * yVel);
		// Rescales the velocity to length 0.035 keeping its direction, e.g. (0.03, 0.03) with
		// length 0.0424 becomes about (0.0247, 0.0247).
		if (speed > 0.035f)
		{
			xVel *= 0.035f / speed;
			yVel *= 0.035f / speed;
		}
		// Sound starts only on the first thrusting step; thrusting stays true until
		// DisableThruster clears it.
		if (!thrusting && pMain.main.use_sound) pMain.main.data.thrusterSound.start(1);
		thrusting = true;
		if (time > nextPuffTime)
		{
			// Puffs appear 0.07 behind the ship, drifting at half its velocity plus a small push
			// backward, at most every 60 ms.
			pMain.main.playerPuffList.Add(new EffectExhaustPuff(pMain.main, xPos - s * 0.07f, yPos - c * 0.07f, xVel * 0.5f - s * 0.005f, yVel * 0.5f - c * 0.005f));
			nextPuffTime = time + 60;
		}
	}

	public void DisableThruster()
	{
		if (thrusting && pMain.main.use_sound) pMain.main.data.thrusterSound.stop();
		thrusting = false;
	}

	public void SetPosition()
	{
		super.SetPosition();
		objectGroup.setRotation(0.0f, 0.0f, 1.0f, turnAngle);
		// Picks one of 20 frames of 18 degrees, rounding to the nearest: 27 gives 36/18 = 2, and
		// 351 gives 20 % 20 = 0.
		bitmap_2d = pMain.main.data.ship_2d[(int) ((turnAngle + 9.0f) / 18.0f) % 20];
		if (drop_2d != null) drop_2d.attach(bitmap_2d);
		// The nose lies 0.1 ahead, with sin for x and cos for y, so heading 0 points along +y.
		float noseX = xPos + 0.1f * pMain.main.sin(turnAngle), noseY = yPos + 0.1f * pMain.main.cos(turnAngle);
		chainGunContainer.setPosition(noseX, noseY, 0.0f);
		chainGunContainer.setRotation(0.0f, 0.0f, 1.0f, turnAngle);
		chainGunFlare.setPosition(noseX, noseY, -0.1f);
		if (chainGunDrop != null) chainGunDrop.setPosition(ScreenX(noseX) - chainGunDrop.getWidth() / 2, ScreenY(noseY) - chainGunDrop.getHeight() / 2);
		shieldContainer.setPosition(xPos, yPos, 0.0f);
		shieldSphere.setPosition(xPos, yPos, 0.0f);
		if (shieldDrop != null) shieldDrop.setPosition(ScreenX(xPos) - shieldDrop.getWidth() / 2, ScreenY(yPos) - shieldDrop.getHeight() / 2);
	}

	public void Hit(int hitDamage, BaseGameObject attacker)
	{
		// The attacker is recorded even when the damage is ignored.
		lastAttacker = attacker;
		// a power-up is picked up by its own Hit; the shield takes the blow
		if (attacker instanceof MiscPowerUp || hidden || fading_in || shieldEndTime != 0) return;
		Hit(hitDamage);
	}

	public void Die()
	{
		pMain.main.effectList.Add(new EffectLargeExplosion(pMain.main, xPos, yPos));
		lives.add(-1);
		KillFlame();
		DisableThruster();
		Hide();
	}

	// the shield surrounds the ship for gc.SHIELD_LAST_TIME tenths of a second
	public void AddShieldBall()
	{
		// Objects are added only when no shield is up; a second pickup just extends shieldEndTime,
		// so nothing is added twice.
		if (shieldEndTime == 0)
		{
			pMain.main.middleGroup.addObject(shieldContainer);
			pMain.main.middleGroup.addObject(shieldSphere);
			shieldDrop = pMain.main.middleDrop.addDrop(pMain.main.data.shield_2d);
		}
		shieldEndTime = pMain.main.current_running_time + gc.SHIELD_LAST_TIME * 100L;
		if (pMain.main.use_sound) pMain.main.data.shieldSound.start(0);
		SetPosition();
	}

	public void RemoveShield()
	{
		// Makes removal harmless when no shield is up, as when Reset calls it.
		if (shieldEndTime == 0) return;
		shieldEndTime = 0;
		pMain.main.middleGroup.removeObject(shieldContainer);
		pMain.main.middleGroup.removeObject(shieldSphere);
		pMain.main.middleDrop.removeDrop(shieldDrop);
		shieldDrop = null;
	}

	// puts the ship's drops back on top, as they were
	public void RefreshDrops()
	{
		RefreshDrop();
		if (drop_2d != null) drop_2d.setVisible(!hidden);
		// Visibility is read first because the drop added next is a fresh one.
		boolean flame = chainGunDrop.isVisible();
		pMain.main.middleDrop.removeDrop(chainGunDrop);
		chainGunDrop = pMain.main.middleDrop.addDrop(pMain.main.data.machinegun_2d);
		chainGunDrop.setVisible(flame);
		if (shieldDrop != null)
		{
			pMain.main.middleDrop.removeDrop(shieldDrop);
			shieldDrop = pMain.main.middleDrop.addDrop(pMain.main.data.shield_2d);
		}
		SetPosition();
	}
}
