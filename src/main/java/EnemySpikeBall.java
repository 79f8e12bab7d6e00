	// -------------------------------------------------------------
	// A slowly drifting, spinning spike ball: destroyed, it bursts
	// into spikes flying outward
	// -------------------------------------------------------------
class EnemySpikeBall extends BaseAsteroid
{
	public EnemySpikeBall(Main main)
	{
		super(main);
	}

	public EnemySpikeBall(Main main, float x, float y)
	{
		super(main);
		SetupRock(x, y, 0, 0.08f, pMain.main.data.spikeBallModel, pMain.main.data.spike_ball_2d);
	}

	public void Die()
	{
		// Six spikes fly out 60 degrees apart, with the whole fan turned by a random 0 to 60
		// degrees; a turn of 15 gives 15, 75, and so on up to 315.
		float turn = (float) (Math.random() * 60);
		for (int i = 0; i < 6; i++)
			pMain.main.asteroidList.Add(new EnemySpike(pMain.main, xPos, yPos, turn + i * 60));
		Explode(new EffectMediumExplosion(pMain.main, xPos, yPos), gc.ENEMY_SPIKEBALL_POINTS);
	}
}
