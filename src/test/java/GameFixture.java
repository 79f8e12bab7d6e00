import java.io.File;

import wildtangent.webdriver.WT;

// Starts Main as the page does (HostPage's parameters, cookies and script window, begin with the engine
// stand-in built without a window) and delivers its frames, keys and mouse by hand.
class GameFixture {
	final File cookies;
	final HostPage page;
	final Main main;
	final WT wt;

	GameFixture(String... args) throws Exception {
		// A fresh temporary cookie file, so runs share no saved state.
		this(File.createTempFile("cookies", ".properties"), new int[0], args);
	}

	GameFixture(File cookies, int[] raised, String... args) {
		this.cookies = cookies;
		page = new HostPage(cookies, args);
		main = page.applet;
		wt = page.open(null, raised);
	}

	// frames of 30 ms
	void frames(int n) {
		// Each render advances the game 30 ms.
		for (int i = 0; i < n; i++) wt.render(30);
	}

	// runs until the ship has control in level 1
	GameFixture play() {
		// Gives up after 400 frames (12 s) without failing; tests check the state themselves.
		for (int i = 0; i < 400 && !(main.finishedLoading && main.playerObject.have_control && main.level.get() > 0); i++) frames(1);
		return this;
	}

	void key(int key) {
		// Press and release with no frame between.
		wt.key(key, true);
		wt.key(key, false);
	}

	void click(int x, int y) {
		wt.mouse(x, y, 1);
		wt.mouse(x, y, 0);
	}

	// empties the field of everything but the ship
	void clear() {
		// Shots, puffs and text effects are left as they are.
		main.asteroidList.Kill();
		main.effectList.Kill();
		main.persistantObjects.Kill();
		main.neutralObjects.Kill();
		main.enemyProjectiles.Kill();
		main.powerupList.Kill();
	}
}
