import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTModel;

	// -------------------------------------------------------------
	// A power-up in powerupList: the kind's model in the glass ball
	// and ring (its HUD picture in 2D). It drifts and spins, goes by
	// itself after a while, and the ship flying into it picks it up.
	// Kinds: 1-5 the guns 0-4, 6 1k points, 7 2k points, 8 the
	// shield, 9 an extra life
	// -------------------------------------------------------------
class MiscPowerUp extends BaseGameObject
{
	int kind;
	long dieTime;

	public MiscPowerUp(Main main)
	{
		super(main);
	}

	public MiscPowerUp(Main main, int kind, float x, float y)
	{
		super(main);
		MainGameData d = pMain.main.data;
		// The first nine are indexed by kind-1; entries 9 and 10 are the ball and ring parts.
		WTModel[] models = {d.powerupSingleShotModel, d.powerupTripleShotModel, d.powerupMissileModel, d.powerupMine, d.powerupMachinegunModel,
			d.powerup1kPts, d.powerup2kPts, d.powerupShield, d.powerupExtraLifeModel, d.powerUpPart1, d.powerUpPart2};
		WTBitmap[] icons = {d.points1k, d.points2k, d.shieldTex, d.extraLifeTex};
		this.kind = kind;
		xPos = x;
		yPos = y;
		// Drifts at up to 0.002 either way on each axis.
		xVel = (float) (Math.random() * 0.004 - 0.002);
		yVel = (float) (Math.random() * 0.004 - 0.002);
		radius = 0.06f;
		// Gone 10 s after it appears unless picked up.
		dieTime = pMain.main.current_running_time + 10000;
		objectGroup = pMain.main.scene.createGroup();
		objectGroup.setAbsoluteScale(0.06f, 0.06f, 0.06f);
		// the kind's model, the ball and the ring, each spinning about another axis
		for (int i = 0; i < 3; i++)
		{
			container = pMain.main.scene.createContainer();
			// i 0 takes the kind's model; i 1 and 2 take the ball and ring.
			container.attach(models[i == 0 ? kind - 1 : 8 + i]);
			container.setConstantRotation(i, 1.0f, 0.0f, 90.0f);
			objectGroup.addObject(container);
		}
		// Kinds 1-5 take weapon icons 0-4; kinds 6-9 take icons 0-3. So kind has to lie in 1..9.
		bitmap_2d = kind < 6 ? d.weapIcons[kind - 1] : icons[kind - 6];
		ShowSelf();
	}

	static int RandomKind()
	{
		// 1 to 9, each equally likely.
		return 1 + (int) (Math.random() * 9);
	}

	public void Update(long time)
	{
		super.Update(time);
		if (dieTime < time) Die();
	}

	// picked up: Main calls Hit(10, player) when the ship flies into it
	public void Hit(int hitDamage)
	{
		Main m = pMain.main;
		if (m.use_sound) m.data.pickupSound.start(0);
		m.effectList.Add(new EffectPowerupPickup(m, xPos, yPos));
		// Kind 6 gives 1000 points and kind 7 gives 2000, by (kind-5)*1000.
		if (kind < 6) m.playerObject.PickupGun(kind - 1);
		else if (kind < 8) m.points.add((kind - 5) * 1000);
		else if (kind == 8) m.playerObject.AddShieldBall();
		else m.playerObject.lives.add(1);
		Die();
	}

	public void Die()
	{
		RemoveSelf();
		pMain.main.powerupList.Del(this);
	}
}
