/*
 * Runs an asteroid-style shooter as an applet on the wildtangent 3D engine, and reaches the host
 * page through JSObject for cookies, error popups and confirmation. begin reads the applet
 * parameters, checks the driver and builds the stage, camera, lights, three groups and two screen
 * drops. It then creates the object lists and a TWTIO that is registered for keyboard, mouse and
 * render events, and starts the scene. GameLoop takes a WTEvent per call: it first drives asset
 * loading with a progress bar, then advances the game clock, checks collisions, updates every
 * list, spawns levels and handles game over and name entry. Settings and the top eight scores pass
 * between fields and cookies through string keys shared by GetSetting, SetSetting, SaveCookies and
 * LoadCookies.
 */
import java.applet.Applet;

import netscape.javascript.JSObject;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTCamera;
import wildtangent.webdriver.WTConstants;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTEvent;
import wildtangent.webdriver.WTGroup;
import wildtangent.webdriver.WTLight;
import wildtangent.webdriver.WTModel;
import wildtangent.webdriver.WTStage;
import wildtangent.webdriver.wt3dLib;

/**
 * Implements DataProvider so that the DataSender built in begin, which is given this object, can
 * ask for values through provideData.
 */
public class Main extends Applet implements WTConstants, DataProvider {

/**
 * Set from begin's iex argument, where any value other than "false" means true. It also decides
 * when scores are saved: in end() when true, and right after name entry when false.
 */
public boolean ie;

private String product="Space Rocks 2.03";
private String version="1.0";
private String hs_url;

String view_highscore_url;

int nextExtraLifeLevel=0;
public boolean cheat_mode=false;
	public boolean selNewGame=false;
	Misc misc;

	int amoeba_count;

	// wildtangent specific data
	WT scene = null;
	WTStage mainStage = null;
	WTCamera viewpoint = null;
	WTGroup backGroup = null, middleGroup = null, topGroup = null;
	private WTLight ambientLight = null;
	WTLight directionalLight = null;
	private WTContainer shipContainer = null;
	private TWTIO io = null;
	boolean use_extras=true;

	boolean gameOver = false;
	EffectTextObject gameOverObject;

	/**
	 * Difficulty multiplier. It scales enemy speeds, the first extra-life threshold and the level
	 * bonus, turns off extra lives when it equals gc.DIFFICULTY_HARD, and is stored as the
	 * Difficulty cookie.
	 */
	float speed_comp = gc.DIFFICULTY_MEDIUM;
	/**
	 * SetSetting only ever makes this max_stereo or 0, and GetSetting reports stereo as on only
	 * when it equals max_stereo.
	 */
	int stereo_effect;
	int max_stereo=50;

	MInt level = new MInt(32);
	int showLevel;
	MInt points = new MInt(42);
	boolean use_lighting, use_sound, use_3d;
	boolean god_mode = false;
	boolean adpcm_support=true;
	boolean _3d_hardware=false;
	boolean pause = false;
	boolean use_ads=true;

	// all object lists go here
		BaseGameObjectList asteroidList=null;
		BaseGameObjectList effectList=null;
		BaseGameObjectList playerPuffList=null;
		BaseGameObjectList laserList=null;
		BaseGameObjectList powerupList=null;
		BaseGameObjectList enemyProjectiles=null;
		BaseGameObjectList persistantObjects=null;
		BaseGameObjectList neutralObjects=null;
		BaseGameObjectList textEffectList=null;
		BaseGameObjectList selfPlayerCollide=null;

	PlayerShip playerObject=null;
	MainLevelList levelList=null;
	MiscUI UI=null;
	MainGameData data=null;

	/**
	 * The game clock, raised by each event interval only in frames that reach a clock step, so it
	 * stops while the game is paused, over, or showing scores or credits.
	 */
	long current_running_time, elapsedTime;

	JSObject hostPage;

	/**
	 * Ten slots are allocated, but every loop here uses only indices 0 to 7, with index 0 holding
	 * the best score.
	 */
	String []highscorenames;
	int []highscorepoints;

	long startcount;

	DataSender highScoreLink;
	String score_reportingName;
	boolean score_reporting=false;
	int score_reportingScore;
public WTDrop topDrop;
public WTDrop middleDrop;
public static boolean isEnding=false;

public int msgDisplay;

String adsrc, adtarget, idsrc, idtarget;
String auth_url, contextid;
WTContainer skyBox;

private WTBitmap loadingBitmap;
private WTDrop loadingDrop;

/**
 * Game-clock time before which collision checks are skipped; ResetGame sets it back to 0.
 */
private long nextCollisionTime;

boolean finishedLoading;
private boolean firstload=true;
private boolean loadingData;
private long loadingTime;
private boolean enteringScore;
private long nextView;
private boolean viewing;
private int thisScorePoints;
/**
 * Four prompt lines shown during name entry; index 3 holds the typed name in quotes.
 */
private MiscTextString []enterScoreText;
private String thisName;
private boolean alreadyEnded=false;
private boolean showingHiscores;
private MiscTextString []hiScores;
private WTContainer grayContainer;
private WTModel grayModel;
private boolean creditsShowing;
private MiscTextString []credits;
/**
 * Holds the value last stored by setConfirm, which Confirm returns.
 */
private boolean m_confirm;
/**
 * Latches on the first ErrorMessage call, and nothing clears it, so only that first message
 * reaches the log.
 */
private boolean error_one=false;

String helpURL;
String assetURL;

	private boolean need_auth=true;

Script settings;

int killCount=0;

/**
 * One entry per whole degree, 0 to 359, filled by makeTables.
 */
float m_sinTable[]=new float[360], m_cosTable[]=new float[360];
/**
 * Scales an x value from the 640-wide layout to gc.SCREEN_X, truncating: with SCREEN_X 800, 320
 * becomes 320*800/640 = 400.
 */
public int translate_x (int coord) {
	return ((int) ((float) coord * gc.SCREEN_X / 640.0f));
}

/**
 * Logs the text and passes it to the page's JavaScript error function; any failure is swallowed,
 * including a null hostPage left by a failed JSObject.getWindow in begin.
 */
public void MessageBox(String msg) {
	try {
		String []v={msg};
		Log(msg);
		hostPage.call("error", v);
	}
	catch (Exception ex) {
	}
	
}

/**
 * Scales a y value from the 480-high layout to gc.SCREEN_Y: with SCREEN_Y 600, 240 becomes 300.
 */
public int translate_y (int coord) {
	return ((int) ((float) coord * gc.SCREEN_Y / 480.0f));
}

/**
 * Resizes a drop from its bitmap's layout size to screen size, so a 128x128 bitmap on an 800x600
 * screen becomes 160x160.
 */
public void resize_drop (WTDrop drop) {
	try {
		drop.setSize ((translate_x (drop.getBitmapWidth ())),
			(translate_y (drop.getBitmapHeight ())));
	} catch (Exception ex) {
		ErrorMessage("Main::resize_drop failed!", ex);
	}
}

/**
 * The level list and UI switch their own objects first, then use_3d is applied to the groups and
 * the full-screen middleDrop. GameLoop calls this once loading ends, so a mode read from cookies
 * or forced by the hardware check takes effect.
 */
public void Switch3D() {
	try {
	levelList.Switch3D();
	UI.Switch3D();

	ShowAllObjects();
	if (use_3d)
		middleDrop.setVisible(false);
	else {
		topGroup.setVisible(false);
		middleGroup.setVisible(false);
		backGroup.setVisible(false);	
	} 
	} catch (Exception ex) {
		ErrorMessage("Main::Switch3D Failed!\n".concat(ex.toString()), ex);
	}


}


/**
 * In 3D mode the three groups draw and the black middleDrop is hidden; in 2D mode the groups are
 * hidden and middleDrop covers the view.
 */
public void ShowAllObjects () {
	if (use_3d) {
		backGroup.setVisible (true);
		middleGroup.setVisible (true);
		topGroup.setVisible (true);
		middleDrop.setVisible (false);
	} else {
		backGroup.setVisible (false);
		middleGroup.setVisible (false);
		topGroup.setVisible (false);
		middleDrop.setVisible (true);


	}
}
public void Log(String msg) {
}




/**
 * Places the sky model at z -2, scaled by 2, turned 90 degrees about X and spinning constantly
 * about Y. It sits in backGroup, so 2D mode hides it with the other groups. If the model fails to
 * load, data.skyModel stays null, and ResetGame checks for that.
 */
public void CreateStarfield() {
	try {
		data.skyModel = scene.createModel (assetURL + "model/skysphere.wt");
		skyBox = scene.createContainer ();

		skyBox.attach (data.skyModel);
		skyBox.setAbsolutePosition (0f, 0f, -2f);
		skyBox.setRotation (1f, 0f, 0f, 90f);
		skyBox.setScale (2f, 2f, 2f);
		skyBox.setConstantRotation (0f, 1f, 0f, -0.5f);

		backGroup.addObject (skyBox);

	} catch (Exception ex) {
		ErrorMessage("Main::CreateStarfield failed\n ".concat(ex.toString()), ex);
	}
}




	public void ErrorMessage(String error) {
		ErrorMessage(error, null);
	}


 /**
  * Prints the stack trace of every exception passed in, but once error_one is set, later messages
  * are dropped before the log call.
  */
 public  void ErrorMessage(String error, Exception ex) {
	 if(ex!=null) ex.printStackTrace();
	 try {
		 if (error_one) return;
		 error_one = true;
		 String[] v = {error};
		 Log("ERROR: " + (error == null ? "NULL" : error));

	 } catch (Exception e) {
	 }
}

/**
 * Writes each setting as its own cookie through the page's SetCookie function, reading the values
 * through GetSetting so the keys match SetSetting and LoadCookies.
 */
public void SaveCookies () {
	try {
		String []vals = new String [2];
	    vals[0] = "EnableLighting";
		vals[1] = GetSetting (vals[0]);
		hostPage.call ("SetCookie", vals);
	    Log ("Saving cookie [" + vals[0] + "] == [" + vals[1] + "]");
	    vals[0] = "Enable3D";
		vals[1] = GetSetting (vals[0]);
		hostPage.call ("SetCookie", vals);
	    Log ("Saving cookie [" + vals[0] + "] == [" + vals[1] + "]");
	    vals[0] = "EnableAudio";
		vals[1] = GetSetting (vals[0]);
		hostPage.call ("SetCookie", vals);
	    Log ("Saving cookie [" + vals[0] + "] == [" + vals[1] + "]");
	    vals[0] = "EnableStereo";
		vals[1] = GetSetting (vals[0]);
		hostPage.call ("SetCookie", vals);
	    Log ("Saving cookie [" + vals[0] + "] == [" + vals[1] + "]");
	    vals[0] = "Difficulty";
		vals[1] = GetSetting (vals[0]);
		hostPage.call ("SetCookie", vals);
	    Log ("Saving cookie [" + vals[0] + "] == [" + vals[1] + "]");
	    // all high scores go into one cookie as name|points| pairs
	    String ckiVal = "";
		// With default scores the result reads "nobody|48000|nobody|42000|...|nobody|6000|". Every
		// pair ends with a bar, which LoadCookies needs when it scans up to the next bar.
		for (int i = 0; i < 8; i++) {
			String tmp = GetSetting ("HN" + i);
			tmp += '|';
			tmp += GetSetting ("HP" + i);
			tmp += '|';
			ckiVal += tmp;
			}
		Log ("Saving highscores");
		vals[0] = "HighScores";
		vals[1]=ckiVal;
		hostPage.call("SetCookie", vals);
	} catch (Exception ex) {
		ErrorMessage("Main::SaveCookies failed", ex);
	}
}


/**
 * Builds twelve centred lines from y 180 to 340. creditsShowing makes a second call do nothing and
 * makes GameLoop stop play until HideCredits runs.
 */
public void ShowCredits() {
	if(creditsShowing) return;
	credits=new MiscTextString[12];

	credits[0]=new MiscTextString(this, "C R E D I T S", center("C R E D I T S"), 180, false, true);
	credits[1]=new MiscTextString(this, "-------------------------", center("-------------------------"), 190, false, true);
	credits[2]=new MiscTextString(this, "Programming, Design, Additional Art", center("Programming, Design, Additional Art"), 210, false, true);
	credits[3]=new MiscTextString(this, "Alex Doran aka \"Night Owl\"", center("Alex Doran aka \"Night Owl\""), 220, false, true);
	credits[4]=new MiscTextString(this, "Design Veto", center("Design Veto"), 240, false, true);
	credits[5]=new MiscTextString(this, "Sam Porter aka \"Blue Fox\"", center("Sam Porter aka \"Blue Fox\""), 250, false, true);
	credits[6]=new MiscTextString(this, "Art", center("Art"), 270, false, true);
	credits[7]=new MiscTextString(this, "Robin", center("Robin"), 280, false, true);
	credits[8]=new MiscTextString(this, "Additional Art", center("Additional Art"), 300, false, true);
	credits[9]=new MiscTextString(this, "Pat Hollis aka \"Red Kite\"", center("Pat Hollis aka \"Red Kite\""), 310, false, true);
	credits[10]=new MiscTextString(this, "-------------------------", center("-------------------------"), 330, false, true);
	credits[11]=new MiscTextString(this, "Click to Hide Credits", center("Click to Hide Credits"), 340, false, true);

	creditsShowing=true;
}


/**
 * begin calls this just before scene.start, so sin and cos read filled tables from the first event
 * on.
 */
public void makeTables() {
	for(int i=0; i<360; i++) {
		m_sinTable[i]=(float) Math.sin(i * (Math.PI / 180.0f));
		m_cosTable[i]=(float) Math.cos(i * (Math.PI / 180.0f));							
	}
}

/**
 * Shuts the game down: after the flag is set, any new GameLoop call returns at once.
 */
public void end() {
	try {
		// Set before the wait that follows, which sleeps in 5 ms steps while io.inREvent is true,
		// so an event already in progress finishes before the UI and scene are torn down.
		isEnding=true;
		while(io.inREvent) Thread.currentThread().sleep(5);
		Log("End called");
		// With ie true, the score table is saved only here.
		if(ie) SaveCookies();

		use_ads=false;

		if(UI!=null) UI.cleanup();

		misc.main = null;
		Log("goodbye world!");
		if (scene != null) {
			scene.shutdown ();
		}

		System.out.println("Bye!");
	}
	catch(Exception ex) {
		// If anything above threw, the scene is still shut down and the link between Misc and this
		// object is dropped from both sides.
		if (scene != null) {
			scene.shutdown ();
		}
		misc.main=null;
		misc=null;
		ex.printStackTrace();
	}
}


/**
 * Receives the engine object, the screen size as strings and the ie flag as a string.
 */
public void begin(Object objVal, String x, String y, String iex) {
	// Static counters keep their values across runs in the same JVM, so they are cleared before
	// any object is created.
	resetStatics();

	System.out.println("" + (product) + " Started");

	misc=new Misc(this);
	BaseException.pMain=misc;
	startcount=System.currentTimeMillis();

	settings=new Script();

	try {
		// A failure here leaves hostPage null; every later call through it sits inside a try
		// block.
		hostPage= JSObject.getWindow(this);
	}
	catch(Exception ex) { }

	try {
		// See if we passed the "no_auth" switch
		if (getParameter ("no_auth") != null)
			need_auth = false;

		// The four ad and id parameters and version are required: if any is missing, begin returns
		// before the scene exists, so nothing else is set up.
		adsrc=getParameter("adsource");
		if(adsrc==null) { System.out.println("param adsource is not set!"); return; }

		adtarget=getParameter("adtarget");
		if(adtarget==null) { System.out.println("param adtarget is not set!"); return; }

		idsrc=getParameter("idsource");
		if(idsrc==null) { System.out.println("param idsource is not set!"); return; }

		idtarget=getParameter("idtarget");
		if(idtarget==null) { System.out.println("param idtarget is not set!"); return; }

		product=getParameter("product");
		// A missing product parameter gets a fixed default string and does not stop startup.
		if(product==null) { System.out.println("param product is not set!"); product="metm-10-100300-eacom"; }

		score_reportingName=getParameter("score_reporting");
		if(score_reportingName==null) { System.out.println("score reporting disabled"); score_reporting=false; }
		else score_reporting=true;

		helpURL=getParameter("help_url");
		if(helpURL==null) { helpURL="help/help.html"; }

		assetURL=getParameter("asset_url");
		if(assetURL==null) { System.out.println("param asset_url is not set!"); assetURL=""; }

		try {
			Log ("x = " + x + " y = " + y + " ie = " + iex + "");

			// If x fails to parse, y and ie are skipped, leaving gc's earlier size and ie false.
			// The error is reported and begin goes on.
			gc.SCREEN_X = Integer.valueOf (x);
			gc.SCREEN_Y = Integer.valueOf (y);
			if (iex.equals ("false")) 
				ie = false;
			else ie = true;

			Log (ie ? "Running internet explorer" : "Running netscape navigator");
		} 
		catch (Exception ex) {
			ErrorMessage ("Error grabbing console values( " + x + "x" + y + ".", ex);
		}

		scene = wt3dLib.getWT (objVal);
		Log ("Scene created OK");

		// Every settings.getScriptSetting lookup below reads text from this script file.
		settings.addScriptFile(scene, "script.wdat");

		if (score_reporting) {
				highScoreLink = new DataSender(scene, this, "scoreinfo.txt");
		}

		FracMap.Init(120L);

	// assign prefs to defauts
		highscorenames=new String[10];
		highscorepoints=new int[10];
		// Defaults that LoadCookies may overwrite on the first GameLoop call.
		use_sound = true;
		use_lighting = false;
		stereo_effect = max_stereo;
		use_3d = true;

		msgDisplay = 0;

		// A missing version parameter stops begin, and the value "download" turns ads off for the
		// session.
		String mode = getParameter ("version");
		if (mode == null) { 
			System.out.println("param mode is NULL!"); return; 
		}

		if (mode.equals("download")) use_ads = false;

		if (!scene.getInitStatus (6)) {
			MessageBox(settings.getScriptSetting("/Text/error/non16bit"));
		}
		if (scene.checkVersion ("1.2.2.0") < 0)  {
			MessageBox(settings.getScriptSetting("/Text/error/olddriver"));
			Log("Fatal error on hardware tests, returning");
			return;
		}
		else
		if (scene.getInitStatus (0)){
			MessageBox(settings.getScriptSetting("/Text/error/olddx"));
			Log("Fatal error on hardware tests, returning");
			return;
		}
		else
		if (scene.getInitStatus (1)) {
			MessageBox(settings.getScriptSetting("/Text/error/badcolor"));
			Log("Fatal error on hardware tests, returning");
			return;
		}


		Log("Passed all hardware tests");

		mainStage = scene.createStage ();

		mainStage.setBGColor (0, 0, 0);
		Log("Created stage");

		// now web or no web, we need a viewpoint
		viewpoint = mainStage.createCamera ();
		viewpoint.setPosition (0f, 0.15f, -2f);
		Log("Created viewpoint");

		// Now do some lights
		ambientLight = scene.createLight (0);
		mainStage.addObject (ambientLight);
		directionalLight = scene.createLight (3);
		mainStage.addObject (directionalLight);
		ambientLight.setColor (50, 50, 50);
		directionalLight.setColor (200, 200, 200);
		directionalLight.setRotation (1f, -1f, 0f, 45f);
		
		Log("Created Lights");

		backGroup = scene.createGroup ();
		middleGroup = scene.createGroup ();
		topGroup = scene.createGroup ();

		// A black 640x480 drop over the view; ShowAllObjects shows it only in 2D mode, where it
		// covers the 3D groups.
		middleDrop = viewpoint.addDrop (scene.createBlankBitmap (640, 480),
			true);
		// Filled with magenta and given magenta as its colour key, so the 640x130 strip starts
		// fully transparent and only what is drawn on it later shows.
		topDrop = viewpoint.addDrop (scene.createBlankBitmap (640, 130), true);
		topDrop.getBitmap ().setColor (255, 0, 255);
		middleDrop.getBitmap ().setColor (0, 0, 0);
		topDrop.getBitmap ().setColorKey (255, 0, 255);

		mainStage.addObject (backGroup);
		mainStage.addObject (middleGroup);
		mainStage.addObject (topGroup);

		// The same TWTIO object receives keyboard, mouse and render events, and end() waits on its
		// inREvent flag.
		io = new TWTIO (this);

    	scene.setOnKeyboardEvent (io);
    	scene.setNotifyKeyboardEvent (true);
    	scene.setOnMouseEvent (io);
    	scene.setNotifyMouseEvent (1);
    	scene.setOnRenderEvent (io);
    	scene.setNotifyRenderEvent (true);

		// Sound stays possible only when status 3 is false; GameLoop later forces use_sound off
		// without this support, even if a cookie turned it on.
		adpcm_support=scene.getInitStatus(3)==false;

		if(!adpcm_support) MessageBox("No ADPCM support.  Sound effects will be disabled.");

		Log("adpcm support = " + (adpcm_support?"true":"false"));

		data=new MainGameData(this);
		UI=new MiscUI(this);
		UI.SetAdLink(adtarget);
		UI.SetIdLink(idtarget);

		Log("finished creating misc");

		// SetupLoadingScreen creates loadingBitmap, which GameLoop waits for before taking any
		// loading step.
		if(use_extras) {
			CreateStarfield();
			SetupLoadingScreen();
		}

		// Every list must exist before ResetGame(true) below, which kills each one.
		asteroidList=new BaseGameObjectList(this);
		effectList=new BaseGameObjectList(this);
		textEffectList=new BaseGameObjectList(this);
		playerPuffList=new BaseGameObjectList(this);
		laserList=new BaseGameObjectList(this);
		enemyProjectiles=new BaseGameObjectList(this);
		powerupList=new BaseGameObjectList(this);
		persistantObjects=new BaseGameObjectList(this);
		neutralObjects=new BaseGameObjectList(this);
		selfPlayerCollide=new BaseGameObjectList(this);

		levelList=new MainLevelList(this);
		playerObject=new PlayerBeretta(this);

		Log("Created all player/game objects");

		// fix netscape bug if it's netscape
		if(!ie)
			FixNetscapeBug();

		// first=true skips the level cleanup, the player reset and the HUD reset, because the
		// player and UI are initialised only after loading finishes.
		ResetGame(true);

		scene.focus ();

		makeTables();

		Log("Starting scene");
		// Starts the engine only after the tables and game state are ready.
		scene.start ();

	}

	catch (Exception ex) {
		ErrorMessage("Main::begin() failed!", ex);
	}
}


/**
 * Constructs and discards one object of each listed class so that each class is loaded and
 * initialised during startup. begin calls this only when ie is false.
 */
public void FixNetscapeBug() {
	try {
		new AdWatcher();
		new BaseException(this);
		new UberImage();

		new EnemyLargeAsteroid(this);
		new EnemyMediumAsteroid(this);
		new EnemySmallAsteroid(this);
		new EnemyToughLargeAsteroid(this);
		new EnemyToughMediumAsteroid(this);
		new EnemyToughSmallAsteroid(this);
		new EnemySpikeBall(this);
		new EnemySpike(this);
		new EnemyBullet(this);
		new EnemyTrackingMine(this);
		new EnemyShip(this);
		new EnemyBullet2(this);
		new EnemyDeflector(this);
		new EnemyDetonator(this);
		new EnemyAmoeba(this);
		new EnemyEyeball(this);
		new WeaponPlasmaShot(this);
		new WeaponPlasmaMine(this);
		new WeaponSeekingPlasmaShot(this);
		new WeaponChainGunBullet(this);
		new WeaponMineExplosion(this);
		new Script();
		new EffectLargeExplosion(this);
		new EffectPlasmaPuff(this);
		new EffectMediumExplosion(this);
		new EffectSmallExplosion(this);
		new EffectFireRing(this);
		new EffectBloodSplat(this);
		new EffectBloodSplatDie(this);
		new EffectExhaustPuff(this);
		new EffectSpark(this);
		new EffectTextObject(this);

		Log("FixNextscapeBug finished");
	}
	catch(Exception ex) {
		ErrorMessage("Main::FixNetscapeBug() Failed", ex);
	}
}


/**
 * Calls the page's jConfirm with the text, then returns m_confirm as last stored by setConfirm;
 * any exception gives false.
 */
public boolean Confirm(String text) {
	try {
		String []args = {text};
		String r;
		r=(String)hostPage.call("jConfirm", args);

		return(m_confirm);
	}
	catch(Exception ex) {
	}
	return(false);
}


/**
 * Centres the 128x128 image by subtracting half its size, so on a 640x480 screen it sits at (256,
 * 176), with black as the colour key. Setting firstload and clearing finishedLoading puts GameLoop
 * back at the start of its loading phase.
 */
public void SetupLoadingScreen() {
	
	loadingBitmap=scene.createBitmap(assetURL+"images/ui/loading128x128.wpg");
	loadingBitmap.setColorKey(0, 0, 0);

	loadingDrop=viewpoint.addDrop(loadingBitmap, true);
	loadingDrop.setPosition(gc.SCREEN_X/2-64, gc.SCREEN_Y/2-64);

	firstload=true;
	finishedLoading=false;

}

/**
 * Unlike ShowAllObjects, this also hides middleDrop, so both the 3D groups and the 2D cover
 * disappear.
 */
public void HideAllObjects () {
	backGroup.setVisible (false);
	middleGroup.setVisible (false);
	topGroup.setVisible (false);
	middleDrop.setVisible (false);
}

/**
 * Looks up whole degrees: negative angles are raised by 360 until they are not negative, then
 * truncated and wrapped, so -90 reads entry 270 and 370.7 reads entry 10.
 */
public float sin(float a) {
	while(a < 0) a += 360;
	return(m_sinTable[((int) a) % 360]);
}

/**
 * Wraps angles the same way as sin: -0.5 becomes 359.5, which reads entry 359.
 */
public float cos(float a) {
	while(a < 0) a += 360;
	return(m_cosTable[((int) a) % 360]);
}

/**
 * Catches failures one list at a time so a single failing list does not stop ResetGame from
 * killing the others; the number printed is killCount modulo 9.
 */
private void killList(BaseGameObjectList ll) {
	try {
		ll.Kill();
	} catch (Exception ex) {
		System.out.println("Error killing list " + killCount % 9);
		killCount++;
	}
}
	

public void ResetGame() {
	ResetGame(false);
}


/**
 * Returns the game to level 0 with a score of 0. begin calls this once with first=true, before
 * loading; every other call passes false.
 */
public void ResetGame(boolean first) {
	try {
	System.gc();
	Log("ResetGame called" + (first ? " for the first time" : ""));
	if(!first) levelList.RemoveLevelStuff();

	if(!first)
		try {
		// A failing player reset is ignored so the rest of the reset still runs.
		playerObject.Reset();
		} catch(Exception ex) { }

	// Turns the sky model black if it loaded; it is null when CreateStarfield failed.
	if(data.skyModel!=null) {
		data.skyModel.setMaterial(0, 0, 0, 0.0f, 0, 0, 0);
		data.skyModel.setColor(0, 0, 0);
	}

	// Removes prompt lines left over if the reset happens during name entry.
	if(enterScoreText!=null) {
		for(int loop=0; loop<enterScoreText.length; loop++) {
			enterScoreText[loop].cleanup();
		}
		enterScoreText=null;
	}

	killList (asteroidList);
	killList (playerPuffList);
	killList (effectList);
	killList (neutralObjects);
	killList (persistantObjects);
	killList (powerupList);
	killList (laserList);
	killList (enemyProjectiles);
	killList (textEffectList);
	killList (selfPlayerCollide);

	amoeba_count=0;

	gameOver=false;
	 // These static counts live outside the lists, so they are cleared here as well as in
	 // resetStatics.
	 WeaponTriplePlasmaShot.count = 0;
	WeaponSeekingPlasmaShot.count = 0;
	 WeaponPlasmaShot.count = 0;
	 WeaponPlasmaMine.count = 0;

	levelList.loadStage=0;

	// Only the first threshold scales with difficulty; GameLoop adds gc.EXTRA_LIFE_LEVEL unscaled
	// after each life. If that constant were 10000 with speed_comp 1.5, lives would come above
	// 15000, 25000 and 35000.
	nextExtraLifeLevel = (int) (gc.EXTRA_LIFE_LEVEL * speed_comp);

	// These enemy speeds live in gc and are set only here, so a change of difficulty takes effect
	// through a reset, which SetDifficulty requests.
	gc.ENEMY_DEFLECTOR_MOVESPEED=0.008f * speed_comp;
	gc.ENEMY_BULLET_SPEED=0.015f * speed_comp;

	if(!first) UI.setHUDGun(0);

	gameOverObject = null;

	level.set(0);
	showLevel=0;
	points.set(0);

	nextCollisionTime=0;

	Log("Objects Reset");
	} catch (Exception ex) {
		ErrorMessage("Main::ResetGame Error!", ex);
	}
}

/**
 * Gives the left x that centres text on the 640-wide layout at 10 pixels per character, so 13
 * characters give 320 - 65 = 255.
 */
private int center(String text) {
	return(320-(10*text.length()/2));
}


/**
 * Kills all text effects, the game-over text included, then puts a black plane at opacity 160 into
 * topGroup under twelve text lines.
 */
public void ShowHiScores() {
	if(showingHiscores) return;

	textEffectList.Kill();
	gameOverObject=null;

	grayModel=scene.createPlane(0.65f, 0.4f, true);
	grayModel.setColor(0,0,0);
	grayModel.setMaterial(0, 0, 0, 0.0f, 0, 0, 0);
	grayModel.setOpacity(160);
	grayContainer=scene.createContainer();
	grayContainer.setPosition(0.0f, 0.1f, -1.0f);
	grayContainer.attach(grayModel);

	topGroup.addObject(grayContainer);

	hiScores=new MiscTextString[12];

	hiScores[0]=new MiscTextString(this, settings.getScriptSetting("/Text/hiscoretitle"), center(settings.getScriptSetting("/Text/hiscoretitle")), 160, false, true);
	hiScores[1]=new MiscTextString(this, "---------------------------", center("---------------------------"), 170, false, true);

	// Dashes pad the name and points to 32 characters, so with a one-digit rank every row is 37
	// characters long. For example, "nobody" with 48000 gets 21 dashes. If the name and points
	// already pass 32, no dashes are added and the row grows.
	for(int loop=0; loop<8; loop++) {
		String spaceText="";
		String points=""+highscorepoints[loop];
		int spaces=32 - (highscorenames[loop].length() + points.length());

		for(int loop2=0; loop2<spaces; loop2++) {
			spaceText+="-";
		}

		String text=(loop+1)+". "+highscorenames[loop]+" "+spaceText+" "+highscorepoints[loop];

		// The eight rows fall at y 190 to 330, 20 apart.
		hiScores[loop+2]=new MiscTextString(this, text, center(text), 190+loop*20, false, true);
	}

	hiScores[10]=new MiscTextString(this, "---------------------------", center("---------------------------"), 350, false, true);
	hiScores[11]=new MiscTextString(this, settings.getScriptSetting("/Text/hidescoretext"), center(settings.getScriptSetting("/Text/hidescoretext")), 360, false, true);

	showingHiscores=true;
}

/**
 * Undoes ShowHiScores. Because that call killed the text effects, a new game-over text is added if
 * the game has ended.
 */
public void HideHiScores() {
	if(!showingHiscores) return;

	topGroup.removeObject(grayContainer);
	grayContainer=null;
	grayModel=null;

	for(int loop=0; loop<12; loop++)
		hiScores[loop].cleanup();

	hiScores=null;

	showingHiscores=false;
	if(gameOver) {
		gameOverObject=new EffectTextObject(this, settings.getScriptSetting("/Text/gameover"), -1, -1, 1);
		textEffectList.Add(gameOverObject);
	}
}

/**
 * Does nothing unless credits are showing; otherwise removes each line and clears the flag so
 * GameLoop resumes.
 */
public void HideCredits() {
	if(!creditsShowing) return;

	creditsShowing=false;

	for(int loop=0; loop<credits.length; loop++)
		credits[loop].cleanup();

	credits=null;
}


/**
 * Each call does one step. Until finishedLoading is set it only moves loading on. After that, the
 * first matching case runs in this order: UI busy, name entry, score or credit screens, new game,
 * game over, pause, then normal play.
 */
public void GameLoop(WTEvent event) {
	if(isEnding) return;
	try {

	if(!finishedLoading) {

		// Nothing happens until the loading image has arrived, because the progress bar is drawn
		// onto it.
		if(!loadingBitmap.isLoaded()) return;

		if(firstload) {  // firstload
			Log("First render-event called");
			loadingTime=System.currentTimeMillis();
			// Cookies are read before the hardware check, so a saved 3D choice is overridden when
			// no 3D hardware is reported.
			LoadCookies ();
			Log("Finished Loading Cookies, "+((float)(System.currentTimeMillis()-loadingTime)/1000.0f)+" seconds");

			if(scene.getInitStatus(2)) {
				Log("3d hardware not reported");
				use_3d = false;
				MessageBox("No 3d hardware detected, running in 2D mode");
				_3d_hardware = false;
			}
			else {
				Log("3d hardware reported");
				_3d_hardware = true;
			}

			// A cookie can turn sound on, but it stays off without ADPCM support.
			if (use_sound) {
				use_sound = adpcm_support;
			}

			loadingTime=System.currentTimeMillis();

			// Starts loading. Later calls poll data.GetLoadPosition, which is treated as a
			// fraction that means done at 1.
			data.LoadObjects();
			firstload=false;

			viewing=false;
			
		}
		else {  // subsequent loads

			// Polls at most once per 300 ms, the delay set after each draw of the bar.
			if(System.currentTimeMillis()>nextView) {
				float position=data.GetLoadPosition();
				if(position<1.0f) {
					if(viewing==true) viewing=false;

					if(System.currentTimeMillis()>nextView) {
						int red, green, blue;
						viewing=true;

						if(loadingBitmap!=null && loadingBitmap.isLoaded()) {
							// The bar shifts from red to green and grows with progress: at 0.5,
							// red and green are both 127 and the bar is (int)(52*0.5)+1 = 27 of 52
							// pixels wide.
							red=(int)(255.0f*(1.0f-position));
							green=(int)(255.0f*(position));
							blue=0;
							loadingBitmap.setDrawColor(red, green, blue);
							try {
							// A failed draw is ignored so loading continues.
							if(position<=1&&position>0) loadingBitmap.drawFillRect(38, 101, (int)(52.0f*position)+1, 3);
							} catch(Exception ex) { }
						}

						loadingData=true;
						nextView=System.currentTimeMillis()+300;
					}
					return;
				}
				else {
					// On the first poll at full progress after any partial draw, this draws the
					// full green bar and returns, so the finished bar shows until at least the
					// next poll before the drop is removed.
					if(loadingData) {
						if(loadingBitmap!=null) {
							loadingBitmap.setDrawColor(0, 255, 0);
							try {
							if(position<=1&&position>0) loadingBitmap.drawFillRect(38, 101, 52, 3);
							} catch(Exception ex) { Log("fillRectFailed!"); }
						}

						loadingData=false;
						return;					
					}

					Log("Finished loading all static objects, "+((float)(System.currentTimeMillis()-loadingTime)/1000.0f)+" seconds");

					loadingTime=System.currentTimeMillis();

					// Runs only once every static object reports loaded.
					data.PostLoadSetup();

					Log("Finished Post loading setup, "+((float)(System.currentTimeMillis()-loadingTime)/1000.0f)+" seconds");

					finishedLoading=true;
					// Setting the flag sends later calls to the game, and removing the drop hides
					// the loading image.
					viewpoint.removeDrop(loadingDrop);

					if (use_sound) {
						use_sound = adpcm_support;
					}

					// The player and UI are initialised only now, which is why ResetGame(true)
					// skipped their resets.
					playerObject.Init();
					UI.Init();

					Log("Total Loading Time, "+((float)(System.currentTimeMillis()-startcount)/1000.0f)+" seconds");

					// Applies use_3d as possibly changed by cookies or the hardware check.
					Switch3D();
	
					// Without ads the ad is set with -1 instead of gc.AD_TIME.
					if(use_ads) UI.ChangeAd(adsrc, gc.AD_TIME);
					else UI.ChangeAd(adsrc, -1);

					UI.SetID(idsrc);
				}
			}
		}

		return;
	}
	elapsedTime = event.getInterval ();

	UI.UpdateAd((int)elapsedTime);

	// When UI.Update returns true, the rest of the call is skipped and the game clock does not
	// move.
	if(UI.Update()) return;

	// During name entry only effects, puffs and the level's idle action advance, so explosions
	// finish while play stays stopped.
	if(enteringScore) {
		current_running_time += elapsedTime;

		effectList.UpdateList(current_running_time);
		playerPuffList.UpdateList(current_running_time);
		levelList.DoIdleLevelAction();

		return;
	}

	// Score and credit screens stop everything, the clock included.
	if(showingHiscores || creditsShowing)
		return;

	// A pending new game, such as one set by SetDifficulty, is reset before any other game logic
	// in this call.
	if(selNewGame) ResetGame(false);
	selNewGame=false;

	if(gameOver) {
		current_running_time += elapsedTime;
		effectList.UpdateList(current_running_time);
		playerPuffList.UpdateList(current_running_time);
		return;
	}

	// Pause returns before the clock advances, so objects resume from the same time.
	if(pause)
		return;

	current_running_time += elapsedTime;

	try {
	// Collisions run at most once per 20 units of game clock rather than every call; objects still
	// update between checks.
	if(nextCollisionTime<current_running_time) {

		// A hidden player, or one fading in, cannot collide.
		if(!playerObject.hidden && !playerObject.fading_in) {
			BaseGameObject collideObject;
			// Each list yields one object or null, so each list hits the player at most once per
			// check. In god mode the player takes no damage, but the object is still hit.
			collideObject=asteroidList.HitList(playerObject);
			if(collideObject!=null) {
				if(!god_mode)
					playerObject.Hit(collideObject.damage, collideObject);
				collideObject.Hit(playerObject.damage, playerObject);
			}

			collideObject=persistantObjects.HitList(playerObject);
			if(collideObject!=null) {
				if(!god_mode)
					playerObject.Hit(collideObject.damage, collideObject);
				collideObject.Hit(playerObject.damage, playerObject);
			}

			if(!enemyProjectiles.Empty()) {
				collideObject=enemyProjectiles.HitList(playerObject);
				if(collideObject!=null) {
					if(!god_mode)
						playerObject.Hit(collideObject.damage, collideObject);
					collideObject.Hit(playerObject.damage, playerObject);
				}
			}

			collideObject=neutralObjects.HitList(playerObject);
			if(collideObject!=null) {
				if(!god_mode)
					playerObject.Hit(collideObject.damage, collideObject);
				collideObject.Hit(playerObject.damage, playerObject);
			}

			// Power-ups apply to the player even in god mode, and take a fixed 10 damage back.
			collideObject=powerupList.HitList(playerObject);
			if(collideObject!=null) {
				playerObject.Hit(collideObject.damage, collideObject);
				collideObject.Hit(10, playerObject);
			}

			collideObject=selfPlayerCollide.HitList(playerObject);
			if(collideObject!=null) {
				if(!god_mode)
					playerObject.Hit(collideObject.damage, collideObject);
				collideObject.Hit(playerObject.damage, playerObject);
			}			
		}

		// These object-against-object checks run even while the player is hidden.
		laserList.CheckForCollisionList(asteroidList);
		laserList.CheckForCollisionList(persistantObjects);
		laserList.CheckForCollisionList(neutralObjects);
		enemyProjectiles.CheckForCollisionList(asteroidList);
		neutralObjects.CheckForCollisionList(asteroidList);
		// Objects in selfPlayerCollide are checked against each other.
		selfPlayerCollide.CheckForCollisionList(selfPlayerCollide);

		nextCollisionTime=current_running_time+20;
	}
	} catch (Exception ex) { ErrorMessage("Collision list error", ex); }

	try {
		asteroidList.UpdateList(current_running_time);
		persistantObjects.UpdateList(current_running_time);
		laserList.UpdateList(current_running_time);
		enemyProjectiles.UpdateList(current_running_time);
		textEffectList.UpdateList(current_running_time);
		effectList.UpdateList(current_running_time);
		playerPuffList.UpdateList(current_running_time);
		neutralObjects.UpdateList(current_running_time);
		powerupList.UpdateList(current_running_time);
		selfPlayerCollide.UpdateList(current_running_time);

		playerObject.Update(current_running_time);

		// give life 
			if(points.get()<0) points.set(0);
			// With the zero clamp just before it, this keeps points between 0 and 9999999, the
			// largest seven-digit value.
			if(points.get()>9999999) points.set(9999999);
			// No extra lives at hard difficulty. At most one life is given per call, since the
			// threshold moves up one step each time.
			if(points.get()>nextExtraLifeLevel && (speed_comp!=gc.DIFFICULTY_HARD)) {
				if (use_sound) data.shieldSound.start(0);
				playerObject.lives.add(1);
				nextExtraLifeLevel+=gc.EXTRA_LIFE_LEVEL;
				textEffectList.Add(new EffectTextObject(this, settings.getScriptSetting("/Text/lifebonus"), -1, 110, 2000, true));
			}

		UI.SetScore(points.get());
		// Shows whichever is larger, the best stored score or the current one.
		UI.SetHiScore(Math.max(highscorepoints[0], points.get()));
		UI.SetWeaponPower(playerObject.ammo.get());
		UI.SetLifeBoard(playerObject.lives.get());

	} catch(Exception ex) {
		ErrorMessage("GameLoop-update error", ex);
	}

	try {
		// A level ends only once no asteroids or effects remain, so the last explosion plays out
		// first, and the next level waits while the player lacks control.
		if(asteroidList.Empty() && effectList.Empty()) {
		if(playerObject.have_control) { 
				levelList.SpawnNextLevel(settings);
				persistantObjects.Scramble();

				// No bonus is added while level is 1 or less after the spawn.
				if(level.get() > 1)
					points.add(gc.LEVEL_POINTS * speed_comp);

				amoeba_count=0;
				System.gc();
				UI.SetLevel(showLevel);
			}
		}

		levelList.DoIdleLevelAction();

		// This sets gameOver, so later calls return at the gameOver branch and this block runs
		// once per game.
		if(playerObject.lives.get()==0) {
			gameOver=true;
			gameOverObject=new EffectTextObject(this, settings.getScriptSetting("/Text/gameover"), -1, -1, 1);
			textEffectList.Add(gameOverObject);

			UI.SetLifeBoard(0);

			// With score reporting on, the prompt is built and the score is sent at once;
			// score_reportingScore is set first, and provideData returns it for "score".
			if(score_reporting) {
				textEffectList.Kill();

				thisName="";
				thisScorePoints=points.get();
				enterScoreText=new MiscTextString[4];

				String highScore1, highScore2, highScore2a, highScore3;
				String final_hi2;
				score_reportingScore=thisScorePoints;

				//score reporting here

				highScore1=settings.getScriptSetting("/Text/scoretext1");
				highScore2=settings.getScriptSetting("/Text/scoretext2");
				highScore2a=settings.getScriptSetting("/Text/scoretext2a");
				highScore3=settings.getScriptSetting("/Text/scoretext3");

				// getScriptSetting can give null or the text "undefined", and either one falls
				// back to built-in text.
				if(highScore1==null || highScore1.equals("undefined") == true) { highScore1="CONGRATULATIONS!"; }
				if(highScore2a==null || highScore2a.equals("undefined") == true) { highScore2a="points!"; }

				if(highScore2==null || highScore2.equals("undefined") == true) { final_hi2="You got a high score with "+(thisScorePoints)+" points!"; }
				else final_hi2=highScore2+(thisScorePoints)+highScore2a;

				if(highScore3==null || highScore3.equals("undefined") == true) { highScore3="Type your name. Press enter when done."; }

				enterScoreText[0]=new MiscTextString(this, highScore1, center(highScore1), 200, false, true);
				enterScoreText[1]=new MiscTextString(this, final_hi2, center(final_hi2), 220, false, true);
				enterScoreText[2]=new MiscTextString(this, highScore3, center(highScore3), 230, false, true);
				enterScoreText[3]=new MiscTextString(this, " ", center(" "), 250, false, true);

				highScoreLink.report();

				return;
			}

			
			// Check to see if we have a high score
			for(int loop=0; loop<8; loop++) {
				// Only the first slot the score beats matters here; the table is changed later in
				// EnterNameSpecialCharacter when Enter is pressed.
				if(points.get()>highscorepoints[loop]) {
					textEffectList.Kill();

					thisName="";
					thisScorePoints=points.get();
					enterScoreText=new MiscTextString[4];

					String highScore1, highScore2, highScore2a, highScore3;
					String final_hi2;

					highScore1=settings.getScriptSetting("/Text/scoretext1");
					highScore2=settings.getScriptSetting("/Text/scoretext2");
					highScore2a=settings.getScriptSetting("/Text/scoretext2a");
					highScore3=settings.getScriptSetting("/Text/scoretext3");

					if(highScore1==null || highScore1.equals("undefined") == true) { highScore1="CONGRATULATIONS!"; }
					if(highScore2a==null || highScore2a.equals("undefined") == true) { highScore2a="points!"; }

					if(highScore2==null || highScore2.equals("undefined") == true) { final_hi2="You got a high score with "+(thisScorePoints)+" points!"; }
					else final_hi2=highScore2+(thisScorePoints)+highScore2a;

					if(highScore3==null || highScore3.equals("undefined") == true) { highScore3="Type your name. Press enter when done."; }

					enterScoreText[0]=new MiscTextString(this, highScore1, center(highScore1), 200, false, true);
					enterScoreText[1]=new MiscTextString(this, final_hi2, center(final_hi2), 220, false, true);
					enterScoreText[2]=new MiscTextString(this, highScore3, center(highScore3), 230, false, true);
					// An empty name shows as a pair of quotes, and EnterNameCharacter updates this
					// line.
					enterScoreText[3]=new MiscTextString(this, "\""+thisName+"\"", center(thisName), 250, false, true);

					enteringScore=true;
					break;
				}
			}
		}
	} catch (Exception ex) {
		ErrorMessage("GameLoop misc update error", ex);
	}

	} catch (Exception ex) {
		ErrorMessage("Game error", ex);
	}
}


/**
 * Applies one cookie value by key. For the flags, null or "undefined" keeps the current value, and
 * Difficulty falls back to medium. A missing HNi becomes "Unnamed Player" and a missing HPi
 * becomes (10-i)*6000, for example 60000 for slot 0. A bad number throws and is reported.
 */
public void SetSetting(String name, String value) {
	try {
		Log ("Loading cookie [" + name + "] == [" + (value == null ? "NULL" : value) + "]");
		if (name.equals ("EnableLighting")) {
			if (value != null && value.equals ("undefined") == false)
				use_lighting = value.equals ("true");
			else return;
		} else if (name.equals ("Enable3D")) {
			if (value != null && value.equals ("undefined") == false)
				use_3d = value.equals ("true");
			else return;
		} else if (name.equals ("EnableAudio")) {
			if (value != null && value.equals ("undefined") == false)
				use_sound = value.equals ("true");
			else return;
		} else if (name.equals ("EnableStereo")) {
			if (value != null && value.equals ("undefined") == false)
				stereo_effect = value.equals ("true") ? max_stereo : 0;
			else return;
		} else if (name.equals ("Difficulty")) {
			if (value != null && value.equals ("undefined") == false)
				speed_comp = (Float.valueOf (value)).floatValue ();
			else speed_comp = gc.DIFFICULTY_MEDIUM;
		} 
		else {
			// Only HN0 to HN7 and HP0 to HP7 match; any other key is ignored.
			for (int i = 0; i < 8; i++) {
				if (name.equals ("HN" + i)) {
					if (value != null && value.equals ("undefined") == false)
						highscorenames[i] = value;
					else highscorenames[i] = "Unnamed Player";
				}
				if (name.equals ("HP" + i)) {
					if (value != null && value.equals ("undefined") == false)
						highscorepoints[i] = (Integer.valueOf (value)).intValue ();
					else highscorepoints[i] = (10 - i) * 6000;
				}
			}
		}
	}
	catch (Exception ex) {
		ErrorMessage ("Main::SetSetting( " + name + ", " + value + " ) failed!", ex);
	}
	
}
/**
 * Reads each setting cookie through the page's GetCookie and applies it with SetSetting, then
 * reads the combined high-score cookie.
 */
public void LoadCookies() {
	try {
	String []vals;

	vals = new String [1];
    vals[0] = "EnableLighting";
	SetSetting (vals[0], (String) hostPage.call ("GetCookie", vals));

	vals[0] = "Enable3D";
	SetSetting (vals[0], (String) hostPage.call ("GetCookie", vals));

	vals[0] = "EnableAudio";
	SetSetting (vals[0], (String) hostPage.call ("GetCookie", vals));

	vals[0] = "EnableStereo";
	SetSetting (vals[0], (String) hostPage.call ("GetCookie", vals));

	vals[0] = "Difficulty";
	SetSetting (vals[0], (String) hostPage.call ("GetCookie", vals));

	vals[0] = "HighScores";
	String ckiVal = (String) hostPage.call ("GetCookie", vals);

	// With no stored scores, each slot gets "nobody" and (8-i)*6000 points, from 48000 down to
	// 6000.
	if (ckiVal == null || ckiVal.equals ("undefined") == true || ckiVal.equals ("null") == true) {
		Log ("no highscores - creating defaults");
		for (int i = 0; i < 8; i++) {
			SetSetting ("HN" + i, "nobody");
			SetSetting ("HP" + i, "" + ((8 - i) *6000));
		}
	} 
	else {
		// Scans "name|points|" pairs, so for "abc|500|" the name runs to the first bar and the
		// points to the next one. A cookie with fewer than eight pairs runs off the array; the
		// exception is reported and the slots already read keep their values.
		char carray[] = ckiVal.toCharArray();
		int count = 0;
		String tmpPointVal; 

		Log ("Loading highscores from cookie");
		for (int i = 0; i < 8; i++) {
			tmpPointVal = "";
			String nm = "";
			while (carray[count] != '|') {
				nm += carray[count++];
			}
			count++;
			while (carray[count] != '|') {
				tmpPointVal += carray[count++];
			}
			count++;
			SetSetting ("HN" + i, nm);
			SetSetting ("HP" + i, tmpPointVal);
		}
	}
	}
	catch(Exception ex) {
		ErrorMessage("Main::LoadCookies failed", ex);
	}
}

/**
 * Takes effect through the ResetGame that the next GameLoop call runs when selNewGame is set.
 */
public void SetDifficulty(float val) {
	speed_comp=val;
	selNewGame=true;
}


public void RebuildDrops() {
	asteroidList.RebuildDrops();
	effectList.RebuildDrops();
	textEffectList.RebuildDrops();
	playerPuffList.RebuildDrops();
	laserList.RebuildDrops();
	enemyProjectiles.RebuildDrops();
	powerupList.RebuildDrops();
	persistantObjects.RebuildDrops();
	neutralObjects.RebuildDrops();

	playerObject.RefreshDrops();

	UI.refreshDrops();
}

/**
 * Names stop at 20 characters. The line is re-centred from the name length alone, so four
 * characters put it at x = 320 - 20 = 300, y 250.
 */
public void EnterNameCharacter(char curChar) {
	if(thisName.length()<20) {
		if(curChar!='|') { // bar separates the high score cookie fields
			thisName+=curChar;
			enterScoreText[3].SetPosition(320-((thisName.length()*10)/2), 250);
			enterScoreText[3].SetText("\""+thisName+"\"");
		}
	}
}


public void EnterNameSpecialCharacter(int command) {
	switch(command) {
		case 0: // remove last character
			if(thisName.length()>0) thisName=thisName.substring(0, thisName.length()-1);

			enterScoreText[3].SetPosition(320-((thisName.length()*10)/2), 250);
			enterScoreText[3].SetText("\""+thisName+"\"");

			break;
		case 1: // enter was pressed
			for(int loop=0; loop<enterScoreText.length; loop++) {
				enterScoreText[loop].cleanup();
				enterScoreText[loop]=null;
			}

			enterScoreText=null;

			thisName=thisName.trim();

			// Inserts at the first slot the score beats and shifts the lower slots down, dropping
			// the last. Against 48000, 42000, 36000, 30000, 24000 and so on, a score of 30000
			// lands in slot 4, because an equal score does not beat slot 3.
			for(int loop=0; loop<8; loop++) {
				if(points.get()>highscorepoints[loop]) {
					for(int loop2=8-1; loop2>loop; loop2--) {
						highscorenames[loop2]=highscorenames[loop2-1];
						highscorepoints[loop2]=highscorepoints[loop2-1];
					}
					highscorenames[loop]=thisName;
					highscorepoints[loop]=thisScorePoints;
					// With ie false the table is saved now; with ie true, end() saves it.
					if(!ie) SaveCookies();
					break;
				}
			}

			// Shows the table at once, and GameLoop stays stopped until HideHiScores runs.
			ShowHiScores();
			// now show the hi scores
			enteringScore=false;


			break;
	}
}

public void SetFocus() {
}

public boolean isEnteringName() {
	return enteringScore;
}

/**
 * Clears all asteroids and puts the player at the origin with no velocity. Once the effects
 * finish, GameLoop's empty-list check spawns the next level.
 */
public void LevelWarp() {
	asteroidList.Kill();

	playerObject.xPos=0.0f;
	playerObject.yPos=0.0f;
	playerObject.xVel=0.0f;
	playerObject.yVel=0.0f;

	amoeba_count=0;

}

/**
 * The inverse of SetSetting for the same keys. It gives "true" or "false", the difficulty as a
 * float string, or a slot's name or points; unknown keys and errors give null.
 */
public String GetSetting (String name) {
	try {
		if (name.equals ("EnableLighting")) {
			if (use_lighting) 
				return "true";
			else return "false";
		} else if (name.equals ("Enable3D")) {
			if (use_3d) 
				return "true";
			else return "false";
		} else if (name.equals ("EnableAudio")) {
			if (use_sound) 
				return "true";
			else return "false";
		} else if (name.equals ("EnableStereo")) {
			if (stereo_effect == max_stereo) 
				return "true";
			else return "false";
		} else if (name.equals ("Difficulty")) {
			return "" + speed_comp;
		}
		else
			for (int i = 0; i < 8; i++) {
				if (name.equals ("HN" + i))
					return highscorenames[i];
				if (name.equals ("HP" + i))
					return "" + highscorepoints[i];
			}
	} catch (Exception ex) {
		ErrorMessage ("Main::GetSetting( " + name + 
			" error!", ex);
	}
	return (null);
}

/**
 * Returns true when a wt3dLib can be constructed; any exception gives false.
 */
public boolean CanRunJava() {
	try {
		new wt3dLib();
	}
	catch (Exception ex) {
		return(false);
	}
	return(true);
}


/**
 * Any nonzero integer string sets m_confirm true and "0" sets it false; a string that is not a
 * number throws NumberFormatException to the caller.
 */
public void setConfirm(String confirm) {
	int val=Integer.valueOf(confirm).intValue();
	m_confirm=(val!=0)?true:false;
}

/**
 * Clears the static flags and counters that outlive an instance, and begin calls this first.
 */
public void resetStatics() {
	isEnding=false;
	BaseGameObjectList.objectCount = 0;

	 EffectBloodSplat.numberOfSplats = 0;
	 EffectBloodSplatDie.numberOfSplats = 0;

	EffectLargeExplosion.numberOfExplosions = 0;
	EffectMediumExplosion.numberOfExplosions = 0;
	EffectSmallExplosion.numberOfExplosions = 0;
	WeaponPlasmaMine.count = 0;
	WeaponPlasmaShot.count = 0;
	WeaponSeekingPlasmaShot.count = 0;
	WeaponTriplePlasmaShot.count = 0;
}


/**
 * The DataProvider lookup: "score" gives the score recorded at game over and "name" gives the
 * score_reporting parameter, while any other key gives "undefined".
 */
public String provideData(String which) {
	if(which.equals("score"))
		return(""+score_reportingScore);
	else if(which.equals("name"))
		return(""+score_reportingName);

	return("undefined");
}

}
