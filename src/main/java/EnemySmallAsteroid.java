	// -------------------------------------------------------------
	// A plain small asteroid
	// -------------------------------------------------------------
public class EnemySmallAsteroid extends BaseAsteroid
{
	public EnemySmallAsteroid(Main main)
	{
		super(main);
	}

	public EnemySmallAsteroid(Main main, float x, float y, int powerupNew)
	{
		super(main);
		SetupRock(x, y, powerupNew, gc.ENEMY_SMALLROID_RADIUS, pMain.main.data.smallRoidModel, pMain.main.data.small_roid_2d);
	}

	public void Die()
	{
		// A small asteroid breaks no further; Explode takes it out of asteroidList, drops any
		// power-up and adds points scaled by speed_comp.
		Explode(new EffectSmallExplosion(pMain.main, xPos, yPos), gc.ENEMY_SMALLROID_POINTS);
	}
}
