import java.net.URL;

import wildtangent.webdriver.WTBitmap;

	// -------------------------------------------------------------
	// The HUD: frame, buttons, gun icon, ad and ID banners drawn on
	// topDrop's picture (640x130, in 640x480 units), the numbers in
	// MiscNumberFrames, and the Menu and Difficulty pull-downs
	// -------------------------------------------------------------
public class MiscUI
{
	Misc pMain;
	MiscNumberFrame[] numbers = new MiscNumberFrame[5];	// score, hi score, weapon power, lives, level
	AdWatcher ad = new AdWatcher(), id = new AdWatcher();
	String adLink, idLink, adSource;
	int adTime, gun, open = -1, hot = -1;

	static final int[] NUMBER_X = {16, 100, 200, 290, 340}, DIGITS = {7, 7, 3, 2, 2};
	static final int[] FRAME = {0, 0, 640, 130}, GUN = {230, 3, 24, 20}, AD = {86, 30, 468, 60}, ID = {560, 30, 72, 60};
	static final int[][] BUTTON = {{460, 2, 70, 18}, {540, 2, 70, 18}};	// Menu, Difficulty
	// rows of the pull-down pictures: New Game, 3D, Sound, Lighting, Stereo,
	// High Scores, Credits, Help, then Easy, Medium, Hard; a pull-down opens under its button
	static final int[] FIRST_ROW = {0, 8, 11};
	static final int PULL_Y = 20, PULL_W = 100, ROW_H = 11;
	static final float[] DIFFICULTY = {gc.DIFFICULTY_EASY, gc.DIFFICULTY_MEDIUM, gc.DIFFICULTY_HARD};

	public MiscUI(Main main)
	{
		pMain = main.misc;
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = new MiscNumberFrame(main);
	}

	public void SetAdLink(String link)
	{
		adLink = link;
	}

	public void SetIdLink(String link)
	{
		idLink = link;
	}

	public void Init()
	{
		for (int i = 0; i < numbers.length; i++)
			numbers[i].Init(NUMBER_X[i], 7, DIGITS[i]);
		pMain.main.resize_drop(pMain.main.topDrop);
		Draw();
	}

	// shows the ad from adsrc once loaded, and a fresh one after time ms (none when time <= 0)
	public void ChangeAd(String adsrc, int time)
	{
		adSource = adsrc;
		adTime = time;
		ad.coming = pMain.main.scene.createBitmap(adsrc);
	}

	public void SetID(String idsrc)
	{
		id.coming = pMain.main.scene.createBitmap(idsrc);
	}

	public void UpdateAd(int elapsed)
	{
		if (ad.Loaded() | id.Loaded())	// both are asked
			Draw();
		if (adTime > 0 && (adTime -= elapsed) <= 0)
			ChangeAd(adSource, gc.AD_TIME);
	}

	// true while a pull-down is open: the game waits
	public boolean Update()
	{
		return open >= 0;
	}

	public void SetScore(int v)
	{
		numbers[0].SetNumber(v);
	}

	public void SetHiScore(int v)
	{
		numbers[1].SetNumber(v);
	}

	public void SetWeaponPower(int v)
	{
		numbers[2].SetNumber(v);
	}

	public void SetLifeBoard(int v)
	{
		numbers[3].SetNumber(v);
	}

	public void SetLevel(int v)
	{
		numbers[4].SetNumber(v);
	}

	public void setHUDGun(int gun)
	{
		this.gun = gun;
		Draw();
	}

	// puts the HUD back on top of every other drop
	public void refreshDrops()
	{
		Main m = pMain.main;
		m.viewpoint.removeDrop(m.topDrop);
		m.topDrop = m.viewpoint.addDrop(m.topDrop.getBitmap(), true);
		m.resize_drop(m.topDrop);
		for (int i = 0; i < numbers.length; i++)
			numbers[i].UpgradeZOrder();
	}

	// the level's scenery may have just added drops
	public void Switch3D()
	{
		refreshDrops();
	}

	public void cleanup()
	{
		pMain.main.viewpoint.removeDrop(pMain.main.topDrop);
		for (int i = 0; i < numbers.length; i++)
			numbers[i].cleanup();
	}

	public void CheckUI(int x, int y, boolean pressed, boolean released)
	{
		if (!pMain.main.finishedLoading)
			return;
		int h = Hot(x, y);
		if (pressed)
		{
			if (h > 10)
				open = open == h - 11 ? -1 : h - 11;
			else if (h < 0)
			{
				open = -1;
				if (In(x, y, AD))
					Open(adLink);
				if (In(x, y, ID))
					Open(idLink);
			}
		}
		if (released && h >= 0 && h < 11)
		{
			open = -1;
			Choose(h);
		}
		if (pressed || released || h != hot)
		{
			hot = Hot(x, y);
			Draw();
		}
	}

	// what the mouse is over: a row of the open pull-down, 11 + a button, or -1
	int Hot(int x, int y)
	{
		for (int i = 0; i < 2; i++)
			if (In(x, y, BUTTON[i]))
				return 11 + i;
		if (open < 0 || x < BUTTON[open][0] || x >= BUTTON[open][0] + PULL_W || y < PULL_Y)
			return -1;
		int row = FIRST_ROW[open] + (y - PULL_Y) / ROW_H;
		return row < FIRST_ROW[open + 1] ? row : -1;
	}

	void Choose(int row)
	{
		Main m = pMain.main;
		switch (row)
		{
		case 0:
			if (m.gameOver || m.Confirm("Quit this game and start a new one?"))
				m.selNewGame = true;
			break;
		case 1:
			if (m._3d_hardware)
			{
				m.use_3d = !m.use_3d;
				m.Switch3D();
			}
			break;
		case 2:
			if (m.adpcm_support)
				m.use_sound = !m.use_sound;
			break;
		case 3:
			m.use_lighting = !m.use_lighting;
			break;
		case 4:
			m.stereo_effect = m.stereo_effect == 0 ? m.max_stereo : 0;
			break;
		case 5:
			m.ShowHiScores();
			break;
		case 6:
			m.ShowCredits();
			break;
		case 7:
			Open(m.helpURL);
			break;
		default:
			if (m.Confirm("Changing the difficulty starts a new game. Go on?"))
				m.SetDifficulty(DIFFICULTY[row - 8]);
		}
	}

	// opens link (against the page's address) in a new browser window
	void Open(String link)
	{
		try
		{
			pMain.main.getAppletContext().showDocument(new URL(pMain.main.getDocumentBase(), link), "_blank");
		} catch (Exception ex)
		{
			pMain.main.ErrorMessage("MiscUI::Open failed", ex);
		}
	}

	boolean In(int x, int y, int[] r)
	{
		return x >= r[0] && y >= r[1] && x < r[0] + r[2] && y < r[1] + r[3];
	}

	// redraws the HUD picture
	void Draw()
	{
		MainGameData d = pMain.main.data;
		pMain.main.topDrop.getBitmap().setColor(255, 0, 255);
		Put(d.overlay, FRAME);
		Put(hot == 11 ? d.selButton : d.unselButton, BUTTON[0]);
		Put(hot == 12 ? d.selDiffMenu : d.unselDiffMenu, BUTTON[1]);
		Put(d.weapIcons[gun], GUN);
		Put(ad.shown, AD);
		Put(id.shown, ID);
		if (open >= 0)
			for (int r = FIRST_ROW[open]; r < FIRST_ROW[open + 1]; r++)
				pMain.main.topDrop.getBitmap().copyRect(r == hot ? d.pulldown_menu_h : d.pulldown_menu, 1, 0, r * ROW_H, PULL_W, ROW_H,
					BUTTON[open][0], PULL_Y + (r - FIRST_ROW[open]) * ROW_H, PULL_W, ROW_H);
	}

	// draws picture b scaled into the place r
	void Put(WTBitmap b, int[] r)
	{
		if (b != null)
			pMain.main.topDrop.getBitmap().copyRect(b, 1, 0, 0, b.getWidth(), b.getHeight(), r[0], r[1], r[2], r[3]);
	}
}
