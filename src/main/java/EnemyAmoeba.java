	// -------------------------------------------------------------
	// A drifting, spinning blob that slowly grows. Hit while big it
	// splits in two smaller ones; hit while small, or once
	// gc.ENEMY_AMOEBA_MAXAMOEBAS have split off in the level
	// (Main.amoeba_count, cleared after a level is put in), it bursts.
	// -------------------------------------------------------------
class EnemyAmoeba extends BaseAsteroid
{
	float size;

	public EnemyAmoeba(Main main)
	{
		super(main);
	}

	public EnemyAmoeba(Main main, float x, float y, float newSize)
	{
		super(main);
		size = newSize;
		SetupRock(x, y, 0, 0.1f * size, pMain.main.data.amoebaModel, pMain.main.data.amoeba_2d);
		container.setConstantRotation(0.0f, 0.0f, 1.0f, gc.ENEMY_AMOEBA_ROTATIONSPEED);
		pMain.main.amoeba_count++;
	}

	public void Update(long time)
	{
		if (nextUpdateTime < time && size < gc.ENEMY_AMOEBA_MAXSIZE)
		{
			size += 0.0005f;
			radius = 0.1f * size;
			container.setAbsoluteScale(0.5f * radius, 0.5f * radius, 0.5f * radius);
		}
		super.Update(time);
	}

	public void Hit(int hitDamage)
	{
		pMain.main.effectList.Add(new EffectBloodSplat(pMain.main, xPos, yPos, radius, (float) Math.toDegrees(Math.atan2(lastAttacker.xPos - xPos, lastAttacker.yPos - yPos)), false));
		if (pMain.main.use_sound) pMain.main.data.fleshHitSound.start(0);
		if (radius > gc.ENEMY_AMOEBA_SPLITPOINT && pMain.main.amoeba_count < gc.ENEMY_AMOEBA_MAXAMOEBAS)
		{
			for (int i = 0; i < 2; i++)
				pMain.main.asteroidList.Add(new EnemyAmoeba(pMain.main, xPos, yPos, size * 0.6f));
			RemoveSelf();
			pMain.main.asteroidList.Del(this);
		}
		else Die();
	}

	public void Die()
	{
		if (pMain.main.use_sound) pMain.main.data.fleshExplodeSound.start(0);
		Explode(new EffectBloodSplatDie(pMain.main, xPos, yPos, radius, false), (int) gc.ENEMY_AMOEBA_POINTS);
	}
}
