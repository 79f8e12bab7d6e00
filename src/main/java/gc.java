/**
 * Game-wide tuning values read as static fields: effect frame rates and sizes, screen and field
 * size, enemy sizes, speeds and point values, level scoring, timings, difficulty factors, and the
 * debug and cheat switches. Most are final constants. The screen size, enemy bullet and movement
 * speeds, level points and extra life threshold are plain statics, so they can be changed at run
 * time.
 */
public class gc
{
	public static final	int	key	= 0;

	// Special effects
	// FPS stands for Frames Per Second
	
	static final int EFFECT_BLOODSPLAT_FPS = 30;
	
	static final int EFFECT_BLOODSPLATDIE_FPS = 30;
	
	static final int EFFECT_LARGEEXPLOSION_FPS = 60;		
	static final float EFFECT_LARGEEXPLOSION_SIZE = 0.4f;
	
	static final int EFFECT_MEDIUMEXPLOSION_FPS = 60;		
	static final float EFFECT_MEDIUMEXPLOSION_SIZE = 0.23f;
	
	static final int EFFECT_SMALLEXPLOSION_FPS = 60;		
	static final float EFFECT_SMALLEXPLOSION_SIZE = 0.1f;
	
	static final int EFFECT_PLASMAPUFF_FPS = 80;		
	static final float EFFECT_PLASMAPUFF_SIZE = 0.06f;
	
	static final int EFFECT_SPARK_FPS = 150;		
	static final float EFFECT_SPARK_SIZE = 0.09f;
	
	// Screen and Playing field values
	static int SCREEN_X = 640;
	/**
	 * SCREEN_X and SCREEN_Y are not final, so other code may reassign the 640 by 480 default.
	 */
	static int SCREEN_Y = 480;
	
	
	static final float FIELD_HEIGHT = 0.65f;
	static final float FIELD_WIDTH = 1.0f;

	static final float OFFSCREEN_PAUSE_CHECK = 0.95F;
	
	static final float OBJECT_MINIMUM_SPEED = 0.003f;
	
	// Enemies ---------------------
	static final float	ENEMY_AMOEBA_MAXSIZE 	= 2.5f;
	static final float	ENEMY_AMOEBA_SPLITPOINT 	= 0.10f;
	static final float	ENEMY_AMOEBA_ROTATIONSPEED = 5.0f;
	static final float	ENEMY_AMOEBA_MAXAMOEBAS = 10.0f;
	
	static final float	ENEMY_EYEBALL_RADIUS = 0.12f;
	
	/**
	 * These three speeds are not final, unlike the enemy constants around them.
	 */
	static float ENEMY_BULLET_SPEED = 0.02f;
	static float ENEMY_DEFLECTOR_MOVESPEED = 0.008f;
	static float ENEMY_DETONATOR_MOVESPEED = 0.02f;
	static final int ENEMY_DEFLECTOR_BULLETNUM = 8;
	
	static final float ENEMY_LARGEROID_RADIUS = 0.12f;
	static final float ENEMY_MEDROID_RADIUS = 0.07f;
	static final float ENEMY_SMALLROID_RADIUS = 0.04f;
	static final float ENEMY_TOUGHLARGEROID_RADIUS = 0.12f;
	static final float ENEMY_TOUGHMEDROID_RADIUS = 0.08f;
	static final float ENEMY_TOUGHSMALLROID_RADIUS = 0.04f;
	
	static final float SHIP_THRUSTER = 0.002f;
	// Points and levels ---------------------
	static final float ENEMY_AMOEBA_POINTS = 200;
	static final int ENEMY_DETONATOR_POINTS = 100;
	static final int ENEMY_LARGEROID_POINTS = 200;
	static final int ENEMY_MEDROID_POINTS = 150;
	static final int ENEMY_SMALLROID_POINTS = 100;
	static final int ENEMY_TOUGHLARGEROID_POINTS = 250;
	static final int ENEMY_TOUGHMEDROID_POINTS = 200;
	static final int ENEMY_TOUGHSMALLROID_POINTS = 150;
	static final int ENEMY_SHIP_POINTS = 200;
	static final int ENEMY_SPIKE_POINTS = 100;
	static final int ENEMY_SPIKEBALL_POINTS = 100;
	static final int ENEMY_EYEBALL_POINTS = 1500;
	static final int ENEMY_EYEBALL_CLOSETIME = 2000;
	
	/**
	 * LEVEL_POINTS and EXTRA_LIFE_LEVEL are not final, so other code may change scoring while the
	 * game runs.
	 */
	static int LEVEL_POINTS = 1000;
	static int EXTRA_LIFE_LEVEL = 50000;
	
	static final int DETONATOR_PAUSE = 30000;
	
	/**
	 * Base playback frequency for sounds; PlayerBeretta varies its shot sound by up to 2000 either
	 * side of it.
	 */
	static final int SOUND_FREQUENCY = 11025;
	
	static final float	CORD_TIGHTNESS = 0.02f;
	
	static final int CROSSHAIR_CANNON_POINTS = 400;
	
	// Difficulty stuff
	static final float DIFFICULTY_EASY = 0.4f;
	/**
	 * The difficulty factors rise from 0.4 for easy to 0.95 for hard.
	 */
	static final float DIFFICULTY_MEDIUM = 0.65f;
	static final float DIFFICULTY_HARD = 0.95f;

	
	static final int SHIELD_LAST_TIME = 80;
	static final int AD_TIME = 15000;

	
	/**
	 * Both flags are final, so their values are fixed at compile time: debug off and cheats on.
	 */
	static final boolean DEBUG					= false;
	static final boolean CHEATS_ENABLED			= true;
}
