	// -------------------------------------------------------------
	// A spike from a spike ball: flies straight and fast, turned to
	// its direction, and dies to one hit
	// -------------------------------------------------------------
class EnemySpike extends BaseAsteroid
{
	public EnemySpike(Main main)
	{
		super(main);
	}

	public EnemySpike(Main main, float x, float y, float direction)
	{
		super(main);
		SetupRock(x, y, 0, 0.03f, pMain.main.data.spikeModel, pMain.main.data.spike_2d[(int) (direction * 14 / 360) % 14]);
		xVel = pMain.main.sin(direction) * 0.02f * pMain.main.speed_comp;
		yVel = pMain.main.cos(direction) * 0.02f * pMain.main.speed_comp;
		container.setConstantRotation(0.0f, 0.0f, 1.0f, 0.0f);
		objectGroup.setRotation(0.0f, 0.0f, 1.0f, direction);
	}

	public void Die()
	{
		Explode(new EffectSmallExplosion(pMain.main, xPos, yPos), gc.ENEMY_SPIKE_POINTS);
	}
}
