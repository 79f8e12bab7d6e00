import java.util.StringTokenizer;

import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTModel;

	// -------------------------------------------------------------
	// The levels: each level's enemies from the script's
	// "/Level/n=large tough spikeballs mines centipedes deflectors
	// detonators amoebas boss centipede-length" line (past the last
	// line the last repeats), its scenery in backGroup, and the
	// tracking mines that keep coming while the level lasts
	// -------------------------------------------------------------
class MainLevelList
{
	// scenery of a level: bits for planet, planet 2, ring, station, quasar
	static final int[] SCENES = {5, 10, 16, 3, 9, 17, 6};
	/**
	 * Scale of each scenery model, in the same order as the SCENES bits.
	 */
	static final float[] SIZES = {1.5f, 0.8f, 3.5f, 0.6f, 2.0f};

	Misc pMain;
	int loadStage; // tracking mines waiting to be sent in
	long nextMineTime;
	WTContainer[] scenery = new WTContainer[5];

	public MainLevelList(Main main)
	{
		pMain = main.misc;
		for (int i = 0; i < scenery.length; i++) scenery[i] = main.scene.createContainer();
	}

	public void SpawnNextLevel(Script s)
	{
		Main m = pMain.main;
		float x = 0, y = 0;
		m.level.add(1);
		m.showLevel++;
		// Replacement mines still owed from the last level are dropped.
		loadStage = 0;
		if (m.use_sound) m.data.nextLevelSound.start(0);
		String line = null;
		// Counts down to the nearest level with a line, so past the last line the last repeats. A
		// line at or below the level has to exist.
		for (int n = m.level.get(); line == null; n--) line = s.getScriptSetting("/Level/" + n);
		StringTokenizer t = new StringTokenizer(line);
		int[] counts = new int[10];
		// Exactly ten numbers; a missing one makes nextToken throw.
		for (int k = 0; k < counts.length; k++) counts[k] = Integer.parseInt(t.nextToken());
		// Only the first nine are counts; counts[9] is the length of every centipede.
		for (int k = 0; k < 9; k++)
			for (int i = 0; i < counts[k]; i++)
			{
				// a random spot away from the ship
				do
				{
					x = (float) (Math.random() * 2 - 1) * gc.FIELD_WIDTH;
					y = (float) (Math.random() * 2 - 1) * gc.FIELD_HEIGHT;
				}
				while (Math.abs(x - m.playerObject.xPos) < 0.4f && Math.abs(y - m.playerObject.yPos) < 0.4f);
				// A 20% chance of a random power-up; only the large asteroids take it.
				int power = Math.random() < 0.2 ? MiscPowerUp.RandomKind() : 0;
				switch (k)
				{
					case 0: m.asteroidList.Add(new EnemyLargeAsteroid(m, x, y, power)); break;
					case 1: m.asteroidList.Add(new EnemyToughLargeAsteroid(m, x, y, power)); break;
					case 2: m.asteroidList.Add(new EnemySpikeBall(m, x, y)); break;
					case 3: m.asteroidList.Add(new EnemyTrackingMine(m, x, y)); break;
					// Each counted centipede is one head with counts[9] sections.
					case 4: m.asteroidList.Add(new EnemyShip(m, x, y, counts[9])); break;
					case 5: m.persistantObjects.Add(new EnemyDeflector(m, x, y)); break;
					case 6: m.neutralObjects.Add(new EnemyDetonator(m, x, y)); break;
					case 7: m.asteroidList.Add(new EnemyAmoeba(m, x, y, 1.0f)); break;
					// Each boss count adds all four eyeballs.
					case 8: for (int eye = 0; eye < 4; eye++) m.asteroidList.Add(new EnemyEyeball(m, eye));
				}
			}

		// The same five containers are reused, so the old scenery comes off before any is
		// attached.
		RemoveLevelStuff();
		WTModel[] models = {m.data.planetModel, m.data.planetModel2, m.data.planetRing, m.data.stationModel, m.data.quasarModel};
		// Example: SCENES value 5 sets bits 0 and 2, a planet with its ring. Value 16 is the
		// quasar alone.
		int scene = SCENES[m.showLevel % SCENES.length];
		for (int i = 0; i < scenery.length; i++)
			if ((scene >> i & 1) != 0)
			{
				// the ring goes round the planet before it
				if (i != 2)
				{
					x = (float) (Math.random() * 4 - 2);
					y = (float) (Math.random() * 2 - 1);
				}
				scenery[i].attach(models[i]);
				scenery[i].setPosition(x, y, 4.0f);
				scenery[i].setAbsoluteScale(SIZES[i], SIZES[i], SIZES[i]);
				m.backGroup.addObject(scenery[i]);
			}
	}

	// turns the scenery slowly and sends in the tracking mines
	public void DoIdleLevelAction()
	{
		Main m = pMain.main;
		// Set from the running time, not added up. Each piece turns at its own rate, i+1 times
		// time/400 degrees.
		for (int i = 0; i < scenery.length; i++) scenery[i].setRotation(0.3f, 1.0f, 0.0f, m.current_running_time / 400.0f * (i + 1));
		// Only 3 s after the last mine died. Only while some enemy that is not a tracking mine
		// remains, one mine per call.
		if (loadStage > 0 && m.current_running_time > nextMineTime)
			for (int i = 0; i < m.asteroidList.objects.size(); i++)
				if (!(m.asteroidList.objects.elementAt(i) instanceof EnemyTrackingMine))
				{
					loadStage--;
					// Comes in at the left or right edge, at a random height.
					m.asteroidList.Add(new EnemyTrackingMine(m, Math.random() < 0.5 ? -gc.FIELD_WIDTH : gc.FIELD_WIDTH, (float) (Math.random() * 2 - 1) * gc.FIELD_HEIGHT));
					return;
				}
	}

	public void TrackingMineDestroyed()
	{
		// Each destroyed mine owes one replacement and pushes the next one 3 s away.
		loadStage++;
		nextMineTime = pMain.main.current_running_time + 3000;
	}

	public void Switch3D()
	{
		for (int i = 0; i < scenery.length; i++) scenery[i].setVisible(pMain.main.use_3d);
	}

	public void RemoveLevelStuff()
	{
		for (int i = 0; i < scenery.length; i++) pMain.main.backGroup.removeObject(scenery[i]);
	}
}
