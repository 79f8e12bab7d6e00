import static org.junit.Assert.*;

import org.junit.Test;

import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTDrop;

public class UITest
{
	// opens the pull-down under the button at x (470 Menu, 550 Difficulty) and clicks its row
	static void choose(GameFixture g, int x, int row)
	{
		g.click(x, 10);
		// Row 0 is clicked at y 25, and each later row is ROW_H further down.
		g.click(x, 25 + row * MiscUI.ROW_H);
	}

	@Test
	public void menuTogglesASettingStartsANewGameAndOpensHelp() throws Exception
	{
		GameFixture g = new GameFixture().play();
		// A colour unlike the black of a blank bitmap lets the pixel checks below tell the
		// highlighted row from the others.
		g.main.data.pulldown_menu_h.setColor(9, 9, 9);
		g.click(470, 10);
		assertTrue(g.main.UI.Update());
		// While the pull-down is open, frames must not advance the running time.
		long t = g.main.current_running_time;
		g.frames(3);
		assertEquals(t, g.main.current_running_time);
		g.wt.mouse(470, 70, 0); // over Stereo
		WTBitmap hud = g.main.topDrop.getBitmap();
		assertEquals(0x090909, hud.getPixel(470, 70));
		assertEquals(0, hud.getPixel(470, 60));
		g.click(470, 70);
		// Picking a row closes the pull-down, so Update turns false.
		assertFalse(g.main.UI.Update());
		assertEquals(0, g.main.stereo_effect);
		g.main.playerObject.lives.set(0);
		g.frames(1);
		assertTrue(g.main.gameOver);
		g.page.confirmAnswer = "0"; // no question after game over
		// A leftover object lets the check below show that a new game empties this list.
		g.main.selfPlayerCollide.Add(new BaseGameObject(g.main));
		choose(g, 470, 0);
		g.frames(1);
		assertFalse(g.main.gameOver);
		assertTrue(g.main.selfPlayerCollide.Empty());
		assertEquals(3, g.main.playerObject.lives.get());
		choose(g, 470, 7);
		assertTrue(g.page.shown.endsWith("/help/help.html (_blank)"));
	}

	@Test
	public void newGameAndDifficultyWaitForAConfirm() throws Exception
	{
		GameFixture g = new GameFixture().play();
		// A "0" answer declines the confirm, so neither choice may take effect until the answer
		// becomes "1".
		g.page.confirmAnswer = "0";
		choose(g, 470, 0);
		choose(g, 550, 2);
		assertFalse(g.main.selNewGame);
		assertEquals(gc.DIFFICULTY_MEDIUM, g.main.speed_comp, 0);
		g.page.confirmAnswer = "1";
		choose(g, 550, 2);
		assertEquals(gc.DIFFICULTY_HARD, g.main.speed_comp, 0);
		assertTrue(g.main.selNewGame);
	}

	@Test
	public void in2DObjectsShowAsDropsInPlace() throws Exception
	{
		GameFixture g = new GameFixture().play();
		choose(g, 470, 1);
		assertFalse(g.main.middleGroup.isVisible() || g.main.backGroup.isVisible());
		assertTrue(g.main.middleDrop.isVisible());
		PlayerShip s = g.main.playerObject;
		g.main.god_mode = true; // no rock may kill the ship there
		// The ship is placed where its 2D drop should be centred on 480,360 of the 640x480 area.
		s.xPos = 0.5f;
		s.yPos = -0.325f;
		g.frames(1);
		WTDrop d = s.drop_2d;
		assertTrue(g.main.middleDrop.getDrops().contains(d));
		assertEquals(480, d.getX() + d.getWidth() / 2);
		assertEquals(360, d.getY() + d.getHeight() / 2);
		choose(g, 470, 1);
		assertTrue(g.main.middleGroup.isVisible());
		assertFalse(g.main.middleDrop.isVisible());
	}

	@Test
	public void adChangesAndAdAndIdOpenTheirLinks() throws Exception
	{
		GameFixture g = new GameFixture().play();
		WTBitmap ad = g.main.UI.ad.shown;
		g.frames(gc.AD_TIME / 30);
		assertNotSame(ad, g.main.UI.ad.shown);
		// The ad at x 300 and the id at x 600 open HostPage's default adtarget and idtarget in a
		// new window.
		g.click(300, 60);
		assertEquals("http://localhost/ads/click (_blank)", g.page.shown);
		g.click(600, 60);
		assertEquals("http://localhost/ (_blank)", g.page.shown);
	}

	@Test
	public void iddqdMakesTheShipImmuneAndOpensTheCheatKeys() throws Exception
	{
		GameFixture g = new GameFixture().play();
		PlayerShip s = g.main.playerObject;
		BaseGameObject rock = new BaseGameObject(g.main);
		rock.radius = 0.1f;
		g.main.asteroidList.Add(rock);
		g.key(120); // F9 is no warp without cheats
		assertFalse(g.main.asteroidList.Empty());
		// Windows key codes for I, D, D, Q, D.
		for (int k : new int[] {73, 68, 68, 81, 68})
			g.key(k);
		assertTrue(g.main.god_mode);
		// With god mode on, frames with a rock present cost no life.
		g.frames(3);
		assertEquals(3, s.lives.get());
		// F8, then 0 and 3, are cheat keys that only work once god mode is on.
		g.key(119);
		assertTrue(s.debugMode);
		g.key(48);
		assertTrue(s.shieldEndTime > 0);
		g.key(51);
		assertEquals(2, s.specialGun);
		g.key(120);
		assertTrue(g.main.asteroidList.Empty());
	}
}
