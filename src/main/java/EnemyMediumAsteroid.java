	// -------------------------------------------------------------
	// A plain medium asteroid: shot, it breaks into 2 small ones
	// -------------------------------------------------------------
public class EnemyMediumAsteroid extends BaseAsteroid
{
	public EnemyMediumAsteroid(Main main)
	{
		super(main);
	}

	public EnemyMediumAsteroid(Main main, float x, float y, int powerupNew)
	{
		super(main);
		SetupRock(x, y, powerupNew, gc.ENEMY_MEDROID_RADIUS, pMain.main.data.mediumRoidModel, pMain.main.data.medium_roid_2d);
	}

	public void Die()
	{
		for (int i = 0; i < 2; i++)
			pMain.main.asteroidList.Add(new EnemySmallAsteroid(pMain.main, xPos, yPos, childpowerups[i]));
		// The explosion's last flag is false only when a WeaponMineExplosion made the kill;
		// Explode then drops this rock's own power-up and adds the points.
		Explode(new EffectMediumExplosion(pMain.main, xPos, yPos, !(lastAttacker instanceof WeaponMineExplosion)), gc.ENEMY_MEDROID_POINTS);
	}
}
