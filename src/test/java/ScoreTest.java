import static org.junit.Assert.*;

import org.junit.Test;

public class ScoreTest {
	// points (a frame for any extra life they earn), then a game over, as the game checks lives each frame
	static GameFixture gameOver(GameFixture g, int points) {
		g.main.points.set(points);
		g.frames(1);
		g.main.playerObject.lives.set(0);
		g.frames(1);
		return g;
	}

	static void keys(GameFixture g, int... keys) {
		for (int k : keys) g.key(k);
	}

	@Test
	public void highScoreTypedIsSavedAndReadBackByTheNextStart() throws Exception {
		// With ie=false the next start reads the table back from the cookies without end() being
		// called.
		GameFixture g = gameOver(new GameFixture("ie=false").play(), 50000);
		assertTrue(g.main.isEnteringName());
		keys(g, 78, 79, 86, 88, 8, 65, 66, 48, 112, 32, 55, 13); // n o v x, Backspace, a b, 0 removes, F1 gives nothing, space 7, Enter
		assertFalse(g.main.isEnteringName());
		long t = g.main.current_running_time;
		g.frames(2);
		assertEquals(t, g.main.current_running_time); // the table shows, the game waits
		assertTrue(g.main.textEffectList.Empty());
		// Space closes the table and shows the game-over text.
		g.key(32);
		assertTrue(g.main.textEffectList.objects.contains(g.main.gameOverObject));

		// A new game on the same cookies loads the saved table.
		GameFixture next = new GameFixture(g.cookies, new int[0], "ie=false").play();
		assertEquals("nova 7", next.main.highscorenames[0]);
		assertEquals(50000, next.main.highscorepoints[0]);
		assertEquals("nobody", next.main.highscorenames[1]);
		assertEquals(48000, next.main.highscorepoints[1]);
		gameOver(next, 0); // below the table: just "gameover"
		assertFalse(next.main.isEnteringName());
		assertTrue(next.main.textEffectList.objects.contains(next.main.gameOverObject));
	}

	@Test
	public void tableKeepsEightInOrderAndEndSavesItForIE() throws Exception {
		GameFixture g = new GameFixture().play();
		g.wt.key(17, true); // Ctrl held: shifted characters
		keys(gameOver(g, 20000), 65, 49, 13);
		// With the default ie=true, nothing is saved until end().
		assertNull(g.page.cookies.getProperty("HighScores"));
		g.main.end();
		// Eight entries, highest first, with A! placed by its 20000 points.
		assertEquals("nobody|48000|nobody|42000|nobody|36000|nobody|30000|nobody|24000|A!|20000|nobody|18000|nobody|12000|",
			g.page.cookies.getProperty("HighScores"));
	}

	@Test
	public void creditsShowUntilClickOrSpace() throws Exception {
		GameFixture g = new GameFixture().play();
		for (int hide = 0; hide < 2; hide++) {
			// Y (89) opens the credits.
			g.key(89);
			long t = g.main.current_running_time;
			g.frames(2);
			assertEquals(t, g.main.current_running_time); // the credits show, the game waits
			// The first round hides the credits with a click, the second with space.
			if (hide == 0) g.click(320, 240);
			else g.key(32);
			g.frames(1);
			assertTrue(g.main.current_running_time > t);
		}
	}

	@Test
	public void gameOverReportsScoreAndNameToTheScoreServer() throws Exception {
		// The game must send its report to this port.
		ScoreServer.main(new String[] {"8203"});
		gameOver(new GameFixture("score_reporting=Tester").play(), 1234);
		// The report arrives on another thread, so this waits up to 100 × 50 ms = 5 s.
		for (int i = 0; i < 100 && ScoreServer.reports.isEmpty(); i++) Thread.sleep(50);
		assertEquals("1234", ScoreServer.reports.get(0).get("score"));
		assertEquals("Tester", ScoreServer.reports.get(0).get("name"));
	}
}
