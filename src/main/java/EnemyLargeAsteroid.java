	// -------------------------------------------------------------
	// A plain large asteroid: shot, it breaks into 2 medium ones
	// -------------------------------------------------------------
public class EnemyLargeAsteroid extends BaseAsteroid
{
	/**
	 * Builds no rock and shows nothing; only the constructor taking a position sets one up.
	 */
	public EnemyLargeAsteroid(Main main)
	{
		super(main);
	}

	public EnemyLargeAsteroid(Main main, float x, float y, int powerupNew)
	{
		super(main);
		SetupRock(x, y, powerupNew, gc.ENEMY_LARGEROID_RADIUS, pMain.main.data.largeRoidModel, pMain.main.data.large_roid_2d);
	}

	public void Die()
	{
		// The two medium pieces take childpowerups[0] and [1], each rolled with an 8% chance in
		// BaseAsteroid's constructor.
		for (int i = 0; i < 2; i++)
			pMain.main.asteroidList.Add(new EnemyMediumAsteroid(pMain.main, xPos, yPos, childpowerups[i]));
		// Explode also drops this rock's own power-up, and scales the points by speed_comp before
		// adding them.
		Explode(new EffectLargeExplosion(pMain.main, xPos, yPos), gc.ENEMY_LARGEROID_POINTS);
	}
}
