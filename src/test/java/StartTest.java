/*
 * Checks starting up: loading finishes within two frames with the ship hidden, and play reaches
 * level 1 with the ship centred, asteroids moving, and the display showing score, high score and
 * level. It also checks that a fixture built with "!adsource" stops the start with a printed
 * message, and that BaseException.Show prints its message as an alert.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StartTest {
	@Test
	public void startLoadsAndShowsLevelOne() throws Exception {
		GameFixture g = new GameFixture();
		assertFalse(g.main.finishedLoading);
		g.frames(2);
		assertTrue(g.main.finishedLoading);
		assertTrue(g.main.playerObject.hidden);
		g.play();
		assertEquals(1, g.main.level.get());
		assertFalse(g.main.asteroidList.Empty());
		assertEquals(0f, g.main.playerObject.xPos, 0.01f);
		assertEquals(0, g.main.UI.numbers[0].lastScore); // score, hi score from the cookies, level
		assertEquals(48000, g.main.UI.numbers[1].lastScore);
		assertEquals(1, g.main.UI.numbers[4].lastScore);
		BaseGameObject roid = g.main.asteroidList.objects.get(0);
		float x = roid.xPos, y = roid.yPos;
		// Three frames are enough to move the first asteroid.
		g.frames(3);
		assertTrue(roid.xPos != x || roid.yPos != y);
	}

	@Test
	public void missingParameterStopsTheStart() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// System.out is swapped so the printed message can be checked. The finally block puts it
		// back even if the constructor throws.
		System.setOut(new PrintStream(said));
		GameFixture g;
		try {
			g = new GameFixture("!adsource");
		} finally {
			System.setOut(out);
		}
		assertTrue(said.toString().contains("param adsource is not set!"));
		// mainStage stays null when the start stops.
		assertNull(g.main.mainStage);
	}

	@Test
	public void exceptionShowsItsMessageOnThePage() throws Exception {
		new GameFixture();
		PrintStream out = System.out;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// The output is captured only around Show, so said holds only what Show prints.
		System.setOut(new PrintStream(said));
		try {
			new BaseException("Space Rocks stopped").Show();
		} finally {
			System.setOut(out);
		}
		assertTrue(said.toString().contains("alert: Space Rocks stopped"));
	}
}
