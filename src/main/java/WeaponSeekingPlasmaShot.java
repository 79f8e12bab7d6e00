	// -------------------------------------------------------------
	// The seeking shot: it turns toward the nearest enemy in
	// asteroidList until it hits something or its time is up
	// -------------------------------------------------------------
class WeaponSeekingPlasmaShot extends BaseWeaponProjectile
{
	/**
	 * Live shot count, raised in the positioned constructor and lowered in Die.
	 */
	static int count = 0;

	public WeaponSeekingPlasmaShot(Main main)
	{
		super(main);
	}

	public WeaponSeekingPlasmaShot(Main main, float x, float y, float angle)
	{
		super(main);
		xPos = x;
		yPos = y;
		direction = angle;
		radius = 0.03f;
		dieTime = pMain.main.current_running_time + 3000;
		objectGroup = pMain.main.scene.createGroup();
		container = pMain.main.scene.createContainer();
		objectGroup.addObject(container);
		container.attach(pMain.main.data.missileFlameModel);
		bitmap_2d = pMain.main.data.player_seeking_2d;
		ShowSelf();
		count++;
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time)
		{
			BaseGameObject target = null;
			// Holds a squared distance, so only targets within distance 10 are candidates.
			float best = 100.0f;
			for (int i = 0; i < pMain.main.asteroidList.objects.size(); i++)
			{
				BaseGameObject o = pMain.main.asteroidList.objects.elementAt(i);
				float dx = o.xPos - xPos, dy = o.yPos - yPos;
				if (dx * dx + dy * dy < best)
				{
					best = dx * dx + dy * dy;
					target = o;
				}
			}
			// turns at most 10 degrees toward it
			if (target != null)
			{
				// Normalises the bearing difference into [-180, 180), e.g. bearing 350 with
				// direction 10 gives (340 + 540) % 360 - 180 = -20, then clamped to -10.
				float turn = ((float) Math.toDegrees(Math.atan2(target.xPos - xPos, target.yPos - yPos)) - direction + 540.0f) % 360.0f - 180.0f;
				direction = (direction + Math.max(-10.0f, Math.min(10.0f, turn)) + 360.0f) % 360.0f;
			}
			// Speed stays fixed at 0.03 per update; only the heading changes.
			xVel = pMain.main.sin(direction) * 0.03f;
			yVel = pMain.main.cos(direction) * 0.03f;
			objectGroup.setRotation(0.0f, 0.0f, 1.0f, direction);
		}
		super.Update(time);
	}

	/**
	 * Any hit ends the shot whatever the damage.
	 */
	public void Hit(int hitDamage)
	{
		pMain.main.effectList.Add(new EffectPlasmaPuff(pMain.main, xPos, yPos));
		Die();
	}

	public void Die()
	{
		count--;
		super.Die();
	}
}
