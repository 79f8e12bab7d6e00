/*
 * Creates the game's bitmaps, models, image effects and audio clips through the WT scene in
 * pMain.main.scene, with every path built from pMain.main.assetURL. It also tracks how far loading
 * has got, builds derived textures once the source images are available, and releases everything
 * again. LoadObjects starts creation of the UI, 3D, 2D and (when adpcm_support is set) sound
 * assets. The Check...LoadPosition methods poll isLoaded on those objects to give a 0..1 fraction
 * per group, and they share the loaded/maxloaded counters. PostLoadSetup then masks images and
 * puts their bitmaps onto planes, and the Cleanup methods drop references and destroy the
 * UberImage wrappers.
 */
import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTAudioClip;
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTModel;
import wildtangent.webdriver.WTObject;

public class MainGameData
{
	public static final int key = 23;
    //      Vars for percentages
    int loaded = 0;
    /**
     * Each Check...LoadPosition method resets both counters and then counts its own group.
     * maxloaded counts every object polled in that pass and loaded counts the ones that report
     * loaded. Because all groups share these two fields, the checks must not run interleaved, and
     * the values left behind belong to whichever check ran last.
     */
    int maxloaded = 0;
    /**
     * Holds the Misc object taken from Main in the constructor; every scene, asset URL and
     * sound-support lookup goes through pMain.main.
     */
    Misc pMain;

    WTBitmap starFieldBitmap;
    WTBitmap letterTex;
    WTBitmap numbersTex;
    /**
     * Frame arrays for the shared effects are filled with UberImages in LoadUICommon. Their
     * matching WTModel arrays are only sized there and get one textured plane per frame in
     * PostUICommon.
     */
    UberImage[] plasmaPuffFrames;
    UberImage[] bigExplosionFrames;
    UberImage[] bloodSplatTex;
    UberImage[] bloodSplatDieTex;
    UberImage[] bossBloodSplatTex;
    UberImage[] bossBloodSplatDieTex;
    /**
     * Until PostUICommon runs, every entry in these model arrays is null, because LoadUICommon
     * only allocates them.
     */
    WTModel[] bigExplosionModel;
    WTModel[] smallExplosionModel;
    WTModel[] bloodSplatDieModel;
    WTModel[] bloodSplatModel;
    WTModel[] bossBloodSplatDieModel;
    WTModel[] bossBloodSplatModel;
    WTModel[] exhaustPuffModel;
    WTModel[] plasmaPuffModel;
    WTModel[] sparkModel;
    UberImage[] smallExplosionFrames;
    UberImage[] sparkFrames;
    /**
     * Three bitmaps created in Load3D. Entry 0 textures both the blob ball plane and, in
     * PostLoad3D, the boss shot plane. CleanupUICommon releases them, not Cleanup3D.
     */
    WTBitmap[] bossBlobBallTex;
    /**
     * Five HUD weapon bitmaps, gun1 to gun5, each with a colour key, created in LoadUICommon.
     */
    WTBitmap[] weapIcons;
    UberImage mineRingTex;
    WTBitmap shieldTex;
    WTBitmap points1k;
    WTBitmap points2k;
    WTBitmap overlay;
    WTBitmap extraLifeTex;
    WTBitmap pulldown_menu;
    WTBitmap pulldown_menu_h;
    WTBitmap selButton;
    WTBitmap unselButton;
    WTBitmap selDiffMenu;
    WTBitmap unselDiffMenu;
    UberImage[] exhaustPuff;
    UberImage shockWaveTex;
    UberImage pickupTex;
    /**
     * Set to true only when every UI asset polled by CheckUICommonLoadPosition reports loaded.
     * After that the method returns 1.0 without polling again.
     */
    boolean finished_ui = false;
    /**
     * The player ship and the enemy ship are separate model objects loaded from the same spaceship
     * mesh, so each can carry its own texture.
     */
    WTModel shipModel;
    WTModel enemyShipModel;
    WTModel largeRoidModel;
    WTModel mediumRoidModel;
    WTModel smallRoidModel;
    WTModel smallLaserModel;
    WTModel tripleLaserModel;
    /**
     * Two entries that share plasmaMineTex: index 0 is loaded from the pmineclose mesh and index 1
     * from the pmine mesh.
     */
    WTModel[] plasmaMineModel;
    WTModel planetRing;
    WTModel chaingunFlame;
    WTModel spikeModel;
    WTModel spikeBallModel;
    WTModel bossBlobBallModel;
    WTModel toughLargeRoidModel;
    WTModel toughMediumRoidModel;
    WTModel toughSmallRoidModel;
    /**
     * The damaged variants load the same tough-roid meshes as their undamaged partners but are
     * separate instances, so each pair can hold two different textures at once.
     */
    WTModel toughLargeRoidModelDamage;
    WTModel toughMediumRoidModelDamage;
    WTModel toughSmallRoidModelDamage;
    WTModel powerUpPart1;
    WTModel powerUpPart2;
    WTModel mineModel;
    /**
     * Three model objects loaded from cent1, cent2 and cent3, all textured with enemyShipTex and
     * coloured white.
     */
    WTModel[] enemyShip;
    /**
     * Two untextured planes created in Load3D. PostLoad3D gives them the masked bitmaps of
     * enemyBulletTex entries 0 and 1.
     */
    WTModel[] enemyBullet;
    WTModel bossShotModel;
    WTModel detonatorBullet;
    WTModel detonatorModel;
    WTModel deflectorModel;
    WTModel enemyTrackingMine;
    WTModel amoebaModel;
    WTModel cordModel;
    WTModel missileFlameModel;
    WTModel skyModel;
    WTModel quasarModel;
    WTModel shieldModel;
    WTBitmap roidTex;
    WTBitmap toughRoidTex;
    WTBitmap toughDamageRoidTex;
    WTBitmap spikeTex;
    WTBitmap shipTex;
    WTBitmap enemyShipTex;
    WTBitmap detonatorTex;
    WTBitmap deflectorTex;
    WTBitmap enemyTrackingMineTex;
    /**
     * UberImages in the 3D group are created in Load3D and masked in PostLoad3D, where their
     * bitmaps are put onto planes. Cleanup3D destroys them before nulling the fields.
     */
    UberImage laserTex;
    UberImage tripleLaserTex;
    UberImage[] enemyBulletTex;
    UberImage detonatorBulletTex;
    UberImage missileFlameTex;
    UberImage fireRing;
    UberImage chaingunTex;
    UberImage planetRingAlphaTex;
    WTBitmap plasmaMineTex;
    WTBitmap mineTex;
    WTBitmap amoebaTex;
    WTBitmap cordTex;
    WTModel stationModel;
    WTBitmap stationTex;
    WTModel planetModel;
    WTModel planetModel2;
    WTModel powerupSingleShotModel;
    WTBitmap powerupSingleShotTex;
    WTModel powerupTripleShotModel;
    WTBitmap powerupTripleShotTex;
    WTModel powerupMachinegunModel;
    WTBitmap powerupMachinegunTex;
    WTModel powerupMissileModel;
    WTBitmap powerupMissileTex;
    WTModel powerup1kPts;
    WTModel powerup2kPts;
    WTModel powerupShield;
    WTModel powerupMine;
    WTBitmap powerupMineTex;
    WTModel powerupExtraLifeModel;
    /**
     * Four open-eye and four closed-eye models, one object per index, all sharing eyeballTex or
     * eyeballClosedTex.
     */
    WTModel[] eyeballModel;
    WTModel[] eyeballModelClosed;
    WTBitmap eyeballTex;
    WTBitmap eyeballClosedTex;
    WTModel bossModelTop;
    WTModel bossModelBottom;
    WTBitmap bossTex;
    UberImage ashieldTex;
    UberImage bshieldTex;
    WTModel shieldSphereModel;
    /**
     * Intensity passed to MakeSelfOpacityMask for most effect images. Explosions and the planet
     * ring use 1.0, the blood splats use 2.5 and the shield images use 1.5 instead.
     */
    private float OPACITYMASK_INTENSITY = 1.1f;
    /**
     * Latched true once every object polled by Check3DLoadPosition is loaded; from then on the
     * method returns 1.0 at once.
     */
    boolean finished_3d = false;
    /**
     * LoadSounds creates these clips, and LoadObjects calls it only when adpcm_support is set;
     * otherwise they stay null. PostSoundLoad and CheckSoundLoadPosition dereference them without
     * a null check.
     */
    WTAudioClip bigExplosionSound;
    WTAudioClip medExplosionSound;
    WTAudioClip buzzerSound;
    WTAudioClip evilLaugh;
    WTAudioClip nextLevelSound;
    WTAudioClip roidHitSound;
    WTAudioClip shieldSound;
    WTAudioClip shootSound;
    WTAudioClip smallExplosionSound;
    WTAudioClip warpinSound;
    WTAudioClip pickupSound;
    WTAudioClip thrusterSound;
    WTAudioClip floopSound;
    WTAudioClip chainGunSound;
    WTAudioClip fleshHitSound;
    WTAudioClip fleshExplodeSound;
    WTAudioClip shoot2Sound;
    WTAudioClip deflectSound;
    /**
     * Latched true when all eighteen clips polled by CheckSoundLoadPosition are loaded.
     */
    boolean finished_snd = false;
    /**
     * A 32x32 blank bitmap created and coloured in Load2D rather than loaded from a file.
     */
    WTBitmap temp_2d;
    WTBitmap large_roid_2d;
    WTBitmap medium_roid_2d;
    WTBitmap small_roid_2d;
    WTBitmap tough_large_roid_2d;
    WTBitmap tough_large_roid_2d_damage;
    WTBitmap tough_medium_roid_2d;
    WTBitmap tough_medium_roid_2d_damage;
    WTBitmap tough_small_roid_2d;
    WTBitmap tough_small_roid_2d_damage;
    WTBitmap mine_2d;
    WTBitmap shot_2d;
    WTBitmap shot_3_2d;
    /**
     * Twenty ship frames, loaded from ship0 to ship19 in Load2D.
     */
    WTBitmap[] ship_2d;
    WTBitmap spike_ball_2d;
    /**
     * Fourteen spike frames, loaded from files 01 to 14 in Load2D.
     */
    WTBitmap[] spike_2d;
    WTBitmap pyramid_2d;
    WTBitmap detonator_2d;
    WTBitmap amoeba_2d;
    WTBitmap player_seeking_2d;
    WTBitmap enemy_ship_head_2d;
    WTBitmap enemy_ship_body_2d;
    WTBitmap enemy_trackingmine_2d;
    WTBitmap boss_2d;
    WTBitmap boss_eyeball_2d;
    WTBitmap boss_eyeball_closed_2d;
    WTBitmap shield_2d;
    WTBitmap machinegun_2d;
    WTBitmap enemyBullet_2d;
    /**
     * Latched true once every 2D bitmap polled by Check2DLoadPosition is loaded.
     */
    boolean finished_2d;

    /**
     * Polls 15 single UI assets and nine arrays, and each array element counts as one item. That
     * makes 78 items: 15 + 5 + 6 + 4 + 10 + 8 + 8 + 7 + 8 + 7. LoadUICommon must have run first,
     * because LoadTest dereferences every field and element.
     */
    public float CheckUICommonLoadPosition(){
        if( finished_ui ) return 1.0f;

        // The counters are shared with the other groups' checks, so they are cleared before this
        // group is counted.
        maxloaded = 0;
        loaded = 0;

        LoadTest( letterTex );
        LoadTest( shieldTex );
        LoadTest( overlay );
        LoadTest( points1k );
        LoadTest( points2k );
        LoadTest( extraLifeTex );
        LoadTest( numbersTex );
        LoadTest( mineRingTex );
        LoadTest( selButton );
        LoadTest( unselButton );
        LoadTest( pulldown_menu );
        LoadTest( pulldown_menu_h );
        LoadTest( selDiffMenu );
        LoadTest( unselDiffMenu );
        LoadTest( pickupTex );
        LoadTest( weapIcons );
        LoadTest( sparkFrames );
        LoadTest( plasmaPuffFrames );
        LoadTest( bigExplosionFrames );
        LoadTest( smallExplosionFrames );
        LoadTest( bloodSplatTex );
        LoadTest( bloodSplatDieTex );
        LoadTest( bossBloodSplatTex );
        LoadTest( bossBloodSplatDieTex );

        // Latching only when the counts match means a single unloaded frame keeps the method
        // polling on every call.
        if( loaded==maxloaded ){
            finished_ui = true;
        };

        // The cast keeps the division in floating point; otherwise a partial load would truncate
        // to 0. With 39 of 78 items loaded, the result is 0.5.
        return ((float)loaded)/maxloaded;
    };
    /**
     * Polls 64 single objects and six arrays (2 + 3 + 2 + 2 + 5 + 3 elements), giving 81 items in
     * all. The exhaustPuff frames come from LoadUICommon, so both LoadUICommon and Load3D must
     * have run before this is called.
     */
    public float Check3DLoadPosition(){
        if( finished_3d ) return 1.0f;

        loaded = 0;
        maxloaded = 0;

        LoadTest( shipModel );
        LoadTest( enemyShipModel );
        LoadTest( largeRoidModel );
        LoadTest( mediumRoidModel );
        LoadTest( smallRoidModel );
        LoadTest( plasmaMineModel );
        LoadTest( planetModel );
        LoadTest( planetRing );
        LoadTest( bossBlobBallModel );
        LoadTest( spikeModel );
        LoadTest( spikeBallModel );
        LoadTest( toughLargeRoidModel );
        LoadTest( toughMediumRoidModel );
        LoadTest( toughSmallRoidModel );
        LoadTest( toughLargeRoidModelDamage );
        LoadTest( toughMediumRoidModelDamage );
        LoadTest( toughSmallRoidModelDamage );
        LoadTest( shieldSphereModel );
        LoadTest( stationModel );
        LoadTest( stationTex );
        LoadTest( enemyShipTex );
        LoadTest( detonatorModel );
        LoadTest( deflectorModel );
        LoadTest( enemyTrackingMine );
        LoadTest( shieldModel );
        LoadTest( cordTex );
        LoadTest( spikeTex );
        LoadTest( shipTex );
        LoadTest( chaingunTex );
        LoadTest( laserTex );
        LoadTest( tripleLaserTex );
        LoadTest( fireRing );
        LoadTest( planetRingAlphaTex );
        LoadTest( bossBlobBallTex );
        LoadTest( roidTex );
        LoadTest( toughRoidTex );
        LoadTest( toughDamageRoidTex );
        LoadTest( detonatorBulletTex );
        LoadTest( detonatorTex );
        LoadTest( deflectorTex );
        LoadTest( enemyTrackingMineTex );
        LoadTest( amoebaTex );
        LoadTest( plasmaMineTex );
        LoadTest( missileFlameTex );
        LoadTest( mineTex );
        LoadTest( powerUpPart1 );
        LoadTest( powerUpPart2 );
        LoadTest( enemyBulletTex );
        LoadTest( enemyBullet );
        LoadTest( amoebaModel );
        LoadTest( mineModel );
        LoadTest( exhaustPuff );
        LoadTest( enemyShip );
        LoadTest( powerupSingleShotModel );
        LoadTest( powerupSingleShotTex );
        LoadTest( powerupTripleShotModel );
        LoadTest( powerupTripleShotTex );
        LoadTest( powerupMachinegunModel );
        LoadTest( powerupMachinegunTex );
        LoadTest( powerupMissileModel );
        LoadTest( powerupMissileTex );
        LoadTest( powerup1kPts );
        LoadTest( powerup2kPts );
        LoadTest( powerupShield );
        LoadTest( powerupMine );
        LoadTest( powerupMineTex );
        LoadTest( powerupExtraLifeModel );
        LoadTest( quasarModel );
        LoadTest( ashieldTex );
        LoadTest( bshieldTex );

        if( loaded==maxloaded ){
            finished_3d = true;
        }

        return ((float)loaded)/maxloaded;
    }
    /**
     * Creates every 3D model, bitmap and UberImage used by the game objects, and sets colours,
     * materials, opacities and shared textures straight away where the source is a plain bitmap.
     * Planes meant to show an UberImage are left untextured here, because PostLoad3D first builds
     * the image's opacity mask and then assigns the resulting bitmap.
     */
    public void Load3D(){
        WT wtx=pMain.main.scene;


        shipModel = wtx.createModel(pMain.main.assetURL+"model/spaceship.wt");
        shipTex = wtx.createBitmap(pMain.main.assetURL+"model/spaceship.wpg");
        enemyShipModel = wtx.createModel(pMain.main.assetURL+"model/spaceship.wt");
        // The enemy ship's bitmap is created inline and kept in no field, so no load check polls
        // it.
        enemyShipModel.setTexture(wtx.createBitmap(pMain.main.assetURL+"model/eviltwin.wpg"));
        shipModel.setTexture(shipTex);
        shipModel.setMaterial(0,0,0,20f,200,200,200);
        shipModel.setColor(255,255,255);
        // One bitmap serves the large, medium and small regular roid models.
        roidTex = wtx.createBitmap(pMain.main.assetURL+"model/regularroid.wpg");
        largeRoidModel = wtx.createModel(pMain.main.assetURL+"model/bigroid.wt");
        largeRoidModel.setTexture(roidTex);
        mediumRoidModel = wtx.createModel(pMain.main.assetURL+"model/medroid.wt");
        mediumRoidModel.setTexture(roidTex);
        smallRoidModel = wtx.createModel(pMain.main.assetURL+"model/smallroid.wt");
        smallRoidModel.setTexture(roidTex);
        toughRoidTex = wtx.createBitmap(pMain.main.assetURL+"model/toughroid.wpg");
        toughDamageRoidTex = wtx.createBitmap(pMain.main.assetURL+"model/damagedroid.wpg");
        toughLargeRoidModel = wtx.createModel(pMain.main.assetURL+"model/tbigroid.wt");
        // A second instance of the same mesh, so that the damaged texture set below does not
        // replace the undamaged one.
        toughLargeRoidModelDamage = wtx.createModel(pMain.main.assetURL+"model/tbigroid.wt");
        toughLargeRoidModel.setTexture(toughRoidTex);
        toughLargeRoidModelDamage.setTexture(toughDamageRoidTex);
        toughMediumRoidModel = wtx.createModel(pMain.main.assetURL+"model/tmedroid.wt");
        toughMediumRoidModelDamage = wtx.createModel(pMain.main.assetURL+"model/tmedroid.wt");
        toughMediumRoidModel.setTexture(toughRoidTex);
        toughMediumRoidModelDamage.setTexture(toughDamageRoidTex);
        toughSmallRoidModel = wtx.createModel(pMain.main.assetURL+"model/tsmallroid.wt");
        toughSmallRoidModelDamage = wtx.createModel(pMain.main.assetURL+"model/tsmallroid.wt");
        toughSmallRoidModel.setTexture(toughRoidTex);
        toughSmallRoidModelDamage.setTexture(toughDamageRoidTex);
        // The laser planes are created without a texture; PostLoad3D masks laserTex and
        // tripleLaserTex and then assigns their bitmaps.
        laserTex = new UberImage( wtx,pMain.main.assetURL+"images/shot1.png");
        smallLaserModel = wtx.createPlane(0.06f,0.09f, true, 0.0f, 0f, 1 );
        smallLaserModel.setMaterial(255,255,255,0f,0,0,0);
        tripleLaserTex = new UberImage( wtx, pMain.main.assetURL+"images/shot2.png");
        tripleLaserModel = wtx.createPlane(0.04f,0.07f,true,0f,0f,1);
        tripleLaserModel.setMaterial(255,255,255,0f,0,0,0);
        planetRingAlphaTex = new UberImage(wtx, pMain.main.assetURL+"images/planetringmask.png"  );
        planetModel = wtx.createModel(pMain.main.assetURL+"model/sphere.wt");
        planetModel.setColor(255,255,255);
        planetModel2 = wtx.createModel(pMain.main.assetURL+"model/sphere.wt");
        planetModel2.setColor(255,255,255);
        // The shield sphere, planet models and shield power-up each load sphere.wt separately, so
        // their opacity, colour and scale settings stay independent.
        shieldSphereModel =  wtx.createModel(pMain.main.assetURL+"model/sphere.wt");
        shieldSphereModel.setOpacity(80);
        shieldSphereModel.setMaterial(30,30,30,5.0f,100,100,100);
        shieldSphereModel.setColor(0,0,255);
        planetRing = wtx.createPlane(1f,1f,true);
        shieldModel = wtx.createModel( pMain.main.assetURL+"model/shield.wt" );
        shieldModel.setMaterial(255,255,255,0.0f,0,0,0);
        shieldModel.setOpacity(200);
        plasmaMineModel = new WTModel[2];
        plasmaMineModel[0] = wtx.createModel( pMain.main.assetURL+"model/pmineclose.wt");
        plasmaMineTex =  wtx.createBitmap(pMain.main.assetURL+"model/pmine.wpg");
        plasmaMineModel[0].setTexture( plasmaMineTex );
        plasmaMineModel[1] = wtx.createModel( pMain.main.assetURL+"model/pmine.wt");
        plasmaMineModel[1].setTexture( plasmaMineTex );
        spikeTex =  wtx.createBitmap(pMain.main.assetURL+"model/spike.wpg");
        spikeBallModel = wtx.createModel( pMain.main.assetURL+"model/spikeball.wt");
        spikeBallModel.setTexture( spikeTex );
        spikeModel = wtx.createModel( pMain.main.assetURL+"model/spike.wt");
        spikeModel.setTexture( spikeTex );
        // Each of the three grub bitmaps gets the same colour key. The blob plane starts on entry
        // 0, and PostLoad3D gives the boss shot that same entry.
        bossBlobBallTex = new WTBitmap[3];
        bossBlobBallModel = wtx.createPlane( 0.8f,0.8f,true, 0.0f, 0f, 1);
        bossBlobBallTex[0] = wtx.createBitmap(pMain.main.assetURL+"images/grub1.wpg");
        bossBlobBallTex[0].setColorKey(32,32,32);
        bossBlobBallTex[1] = wtx.createBitmap(pMain.main.assetURL+"images/grub2.wpg");
        bossBlobBallTex[1].setColorKey(32,32,32);
        bossBlobBallTex[2] = wtx.createBitmap(pMain.main.assetURL+"images/grub3.wpg");
        bossBlobBallTex[2].setColorKey(32,32,32);
        bossBlobBallModel.setMaterial(255,255,255,0f,0,0,0);
        bossBlobBallModel.setTexture(bossBlobBallTex[0]);
        bossBlobBallModel.setTextureRect("", 0f, 1f, 1f, 0f);
        chaingunTex = new UberImage( wtx, pMain.main.assetURL+"images/chaingunflame.png");
        chaingunFlame = wtx.createPlane(0.15f,0.3f,true,0f,0f,1);
        chaingunFlame.setMaterial(255,255,255,0f,0,0,0);
        fireRing = new UberImage( wtx, pMain.main.assetURL+"images/firering.png");
        enemyShipTex = wtx.createBitmap(pMain.main.assetURL+"model/cent.wpg");
        enemyShip = new WTModel[3];
        // The file index is one-based: i = 0 loads cent1.wt and i = 2 loads cent3.wt.
        for(int i=0;i<3;i++){
            enemyShip[i] = wtx.createModel(pMain.main.assetURL+"model/cent"+(i+1)+".wt");
            enemyShip[i].setTexture(enemyShipTex);
            enemyShip[i].setColor(255,255,255);
        };

        mineModel = wtx.createModel(pMain.main.assetURL+"model/mine.wt");
        mineTex =  wtx.createBitmap(pMain.main.assetURL+"model/mine.wpg");
        mineModel.setTexture(mineTex);
        // Bullet planes and their images are paired by index: red.png goes with plane 0 and
        // yellow.png with plane 1. PostLoad3D depends on this pairing when it textures them.
        enemyBullet = new WTModel[2];
        enemyBulletTex = new UberImage[2];
        enemyBullet[0] = wtx.createPlane(0.1f,0.1f, true, 0.0f, 0f, 1 );
        enemyBullet[1] = wtx.createPlane(0.1f,0.1f, true, 0.0f, 0f, 1 );
        enemyBullet[0].setMaterial(255,255,255,0f,0,0,0);
        enemyBullet[1].setMaterial(255,255,255,0f,0,0,0);
        enemyBulletTex[0] = new UberImage( wtx, pMain.main.assetURL+"images/enemybullet/red.png" );
        enemyBulletTex[1] = new UberImage( wtx, pMain.main.assetURL+"images/enemybullet/yellow.png" );
        bossShotModel = wtx.createPlane(0.15f,0.15f,true,0f,0f,1);
        detonatorBullet = wtx.createPlane(0.1f,0.2f,true,0f,0f,1);
        detonatorBullet.setMaterial(255,255,255,0f,0,0,0);
        detonatorBulletTex = new UberImage( wtx,pMain.main.assetURL+"images/enemybullet/detonator.png" );
        detonatorModel = wtx.createModel( pMain.main.assetURL+"model/detonator.wt" );
        detonatorTex = wtx.createBitmap( pMain.main.assetURL+"model/detonate.wpg" );
        detonatorModel.setTexture( detonatorTex );
        deflectorModel = wtx.createModel( pMain.main.assetURL+"model/deflector.wt" );
        deflectorTex = wtx.createBitmap(pMain.main.assetURL+"model/deflector.wpg");
        deflectorModel.setTexture( deflectorTex );
        enemyTrackingMine = wtx.createModel( pMain.main.assetURL+"model/tracking.wt" );
        enemyTrackingMineTex = wtx.createBitmap( pMain.main.assetURL+"model/tracking.wpg" );
        enemyTrackingMine.setTexture( enemyTrackingMineTex );
        amoebaModel = wtx.createModel( pMain.main.assetURL+"model/amoeba.wt" );
        amoebaTex = wtx.createBitmap( pMain.main.assetURL+"model/amoeba.wpg" );
        // The cord plane gets its texture in PostLoad3D, after cordTex has an opacity mask built
        // from a fractal.
        cordModel = wtx.createPlane(0.2f,0.2f,true,0f,0f,1);
        cordTex = wtx.createBitmap( pMain.main.assetURL+"model/bosscord.wpg" );
        cordTex.setColorKey(66,65,66);

        missileFlameModel = wtx.createPlane(0.1f,0.1f,true, 0.0f, 0f, 1);
        missileFlameModel.setMaterial(255,255,255,0f,0,0,0);
        missileFlameTex = new UberImage( wtx, pMain.main.assetURL+"images/missileflame/missileflame.png" );
        stationModel = wtx.createModel( pMain.main.assetURL+"model/station.wt");
        stationModel.setColor(255,255,255);
        stationTex = wtx.createBitmap( pMain.main.assetURL+"images/backgrounds/station5.wpg");
        stationModel.setTexture(stationTex);
        // The four weapon power-ups use the same pattern: load the mesh, load its own bitmap,
        // apply it, then set one shared material.
        powerupSingleShotModel = wtx.createModel( pMain.main.assetURL+"model/powerups/single.wt" );
        powerupSingleShotTex = wtx.createBitmap( pMain.main.assetURL+"model/powerups/single.wpg" );
        powerupSingleShotModel.setTexture(powerupSingleShotTex);
        powerupSingleShotModel.setMaterial(127,127,127,5f,255,255,255);
        powerupTripleShotModel =  wtx.createModel( pMain.main.assetURL+"model/powerups/triple.wt" );
        powerupTripleShotTex = wtx.createBitmap( pMain.main.assetURL+"model/powerups/triple.wpg" );
        powerupTripleShotModel.setTexture( powerupTripleShotTex );
        powerupTripleShotModel.setMaterial(127,127,127,5f,255,255,255);
        powerupMissileModel =  wtx.createModel( pMain.main.assetURL+"model/powerups/missile.wt" );
        powerupMissileTex = wtx.createBitmap( pMain.main.assetURL+"model/powerups/missile.wpg" );
        powerupMissileModel.setTexture( powerupMissileTex );
        powerupMissileModel.setMaterial(127,127,127,5f,255,255,255);
        powerupMachinegunModel =  wtx.createModel( pMain.main.assetURL+"model/powerups/machinegun.wt" );
        powerupMachinegunTex = wtx.createBitmap( pMain.main.assetURL+"model/powerups/machinegun.wpg" );
        powerupMachinegunModel.setTexture( powerupMachinegunTex );
        powerupMachinegunModel.setMaterial(127,127,127,5f,255,255,255);
        powerup1kPts = wtx.createModel( pMain.main.assetURL+"model/powerups/1k.wt" );
        powerup2kPts = wtx.createModel( pMain.main.assetURL+"model/powerups/2k.wt" );
        powerup1kPts.setColor(255,0,0);
        powerup2kPts.setColor(255,255,0);
        // Reuses the sphere mesh scaled to 0.75 on every axis, with no texture.
        powerupShield = wtx.createModel( pMain.main.assetURL+"model/sphere.wt"  );
        powerupShield.setAbsoluteScale( 0.75f, 0.75f, 0.75f );
        powerupShield.setMaterial(100,100,100,2.0f,255,255,255);
        powerupMine = wtx.createModel( pMain.main.assetURL+"model/powerups/mine.wt" );
        powerupMineTex = wtx.createBitmap( pMain.main.assetURL+"model/powerups/mine.wpg" );
        powerupMine.setTexture( powerupMineTex );
        powerupExtraLifeModel = wtx.createModel( pMain.main.assetURL+"model/powerups/extralife.wt" );
        powerUpPart1 = wtx.createModel( pMain.main.assetURL+"model/powerups/glassball.wt" );
        powerUpPart2 = wtx.createModel( pMain.main.assetURL+"model/powerups/glassring.wt" );
        powerUpPart1.setMaterial(63,63,63,5.0f,255,255,255);
        powerUpPart1.setOpacity(63);
        quasarModel = wtx.createModel( pMain.main.assetURL+"model/quasar.wt");
        quasarModel.setMaterial(255,255,255,0f,0,0,0);
        eyeballTex = wtx.createBitmap( pMain.main.assetURL+"model/eyeball.wpg");
        eyeballClosedTex = wtx.createBitmap( pMain.main.assetURL+"model/eyeballclosed.wjp");
        eyeballModel = new WTModel[4];
        eyeballModelClosed = new WTModel[4];
        // Each of the four indices gets its own open and closed model object. Only the two
        // textures are shared.
        for(int i=0;i<4;i++){
            eyeballModel[i] = wtx.createModel( pMain.main.assetURL+"model/eyeball.wt");
            eyeballModelClosed[i] = wtx.createModel( pMain.main.assetURL+"model/eyeball.wt");
            eyeballModel[i].setTexture(eyeballTex);
            eyeballModelClosed[i].setTexture(eyeballClosedTex);
        };
        // The top and bottom boss models share one bitmap.
        bossModelTop =  wtx.createModel( pMain.main.assetURL+"model/boss-top.wt");
        bossModelBottom =  wtx.createModel( pMain.main.assetURL+"model/boss-bottom.wt");
        bossTex =  wtx.createBitmap( pMain.main.assetURL+"model/boss.wjp");
        bossModelTop.setTexture(bossTex);
        bossModelBottom.setTexture(bossTex);
        ashieldTex = new UberImage( wtx, pMain.main.assetURL+"images/shield/shield1.png");
        bshieldTex = new UberImage( wtx, pMain.main.assetURL+"images/shield/shield2.png");
    }

    /**
     * Drops references to the 3D group and destroys its UberImages. Array fields go through clean,
     * which empties their elements but leaves the arrays in place. Every UberImage field must be
     * non-null, so this expects Load3D to have run and can be called only once before the next
     * Load3D.
     */
    public void Cleanup3D() {

        shieldSphereModel = null;
        bossModelBottom = null;
        bossModelTop = null;
        powerupMine = null;
        powerupShield = null;
        powerup2kPts = null;
        powerup1kPts = null;
        powerupExtraLifeModel = null;
        powerupMissileModel = null;
        powerupMachinegunModel = null;
        powerupTripleShotModel = null;
        powerupSingleShotModel = null;
        planetModel2 = null;
        planetModel = null;
        stationModel = null;
        shieldModel = null;
        quasarModel = null;
        skyModel = null;
        missileFlameModel = null;
        cordModel = null;
        amoebaModel = null;
        enemyTrackingMine = null;
        deflectorModel = null;
        detonatorModel = null;
        detonatorBullet= null;
        bossShotModel = null;
        mineModel = null;
        powerUpPart2 = null;
        powerUpPart1 = null;
        toughSmallRoidModelDamage = null;
        toughMediumRoidModelDamage = null;
        toughLargeRoidModelDamage = null;
        toughSmallRoidModel = null;
        toughMediumRoidModel = null;
        toughLargeRoidModel = null;
        bossBlobBallModel = null;
        spikeBallModel = null;
        spikeModel = null;
        chaingunFlame = null;
        planetRing = null;
        tripleLaserModel = null;
        smallLaserModel = null;
        smallRoidModel = null;
        mediumRoidModel = null;
        largeRoidModel = null;
        shipModel = null;

        // The WTObject overload of clean only nulls elements; these array fields still hold their
        // emptied arrays afterwards.
        clean( plasmaMineModel );
        clean( eyeballModel );
        clean( eyeballModelClosed );
        clean( enemyShip );
        clean( enemyBullet );

        bossTex = null;
        eyeballClosedTex = null;
        eyeballTex = null;
        powerupMineTex = null;
        powerupMissileTex = null;
        powerupMachinegunTex = null;
        powerupTripleShotTex = null;
        powerupSingleShotTex = null;
        stationTex = null;
        cordTex = null;
        amoebaTex = null;
        mineTex = null;
        plasmaMineTex = null;
        enemyTrackingMineTex = null;
        deflectorTex = null;
        detonatorTex = null;
        enemyShipTex = null;
        shipTex = null;
        spikeTex = null;
        toughDamageRoidTex = null;
        toughRoidTex = null;
        roidTex = null;

        // destroy is called while the fields still point at the images; the nulling below would
        // otherwise leave nothing to destroy.
        laserTex.destroy();
        tripleLaserTex.destroy();
        detonatorBulletTex.destroy();
        missileFlameTex.destroy();
        fireRing.destroy();
        chaingunTex.destroy();
        planetRingAlphaTex.destroy();
        ashieldTex.destroy();
        bshieldTex.destroy();
        laserTex = null;
        tripleLaserTex = null;
        detonatorBulletTex = null;
        missileFlameTex = null;
        fireRing = null;
        chaingunTex = null;
        planetRingAlphaTex = null;
        ashieldTex = null;
        bshieldTex = null;

        // The UberImage overload of clean calls destroy on each bullet image, so both entries must
        // still be present.
        clean( enemyBulletTex );
    }

    /**
     * Sets fixed volumes of 127, 90 and 70 on the three explosion clips, which LoadSounds loads
     * from the same file, and 100 on the shoot clip. It needs LoadSounds to have run, which
     * PostLoadSetup ensures by checking the same adpcm_support flag.
     */
    public void PostSoundLoad() {
        bigExplosionSound.setVolume( 127 );
        medExplosionSound.setVolume( 90 );
        smallExplosionSound.setVolume( 70 );
        shootSound.setVolume( 100 );
    }

	
	
	/**
	 * Stores Main's misc object rather than Main itself, and every other method reaches the scene
	 * through pMain.main.
	 */
	public MainGameData( Main pMain ) {
		this.pMain = pMain.misc;
	}

    /**
     * Sets each element to null; on an empty array it does nothing, and a null array throws. The
     * caller's array reference is left as it was.
     */
    public void clean( WTObject[] P ){
        for(int si=0;si<P.length;si++){
            P[si]=null;
        };
        P=null;
    }

    /**
     * Destroys and then clears each image. Every element must be non-null, so a second call on the
     * same array throws at its first entry.
     */
    public void clean( UberImage[] P ){
        for(int si=0;si<P.length;si++){
            P[si].destroy();
            P[si]=null;
        };
    }

    /**
     * Clears all eighteen clip references; nothing here checks whether LoadSounds ran.
     */
    public void CleanupSound() {
        deflectSound = null;
        shoot2Sound = null;
        fleshExplodeSound = null;
        fleshHitSound = null;
        chainGunSound = null;
        floopSound = null;
        thrusterSound = null;
        pickupSound = null;
        warpinSound = null;
        smallExplosionSound = null;
        shootSound = null;
        shieldSound = null;
        roidHitSound = null;
        nextLevelSound = null;
        evilLaugh = null;
        buzzerSound = null;
        medExplosionSound = null;
        bigExplosionSound = null;
    }

    /**
     * Clears the single 2D bitmaps and empties the ship and spike frame arrays through clean.
     */
    public void Clean2D() {
        machinegun_2d = null;
        shield_2d = null;
        boss_eyeball_closed_2d = null;
        boss_eyeball_2d = null;
        boss_2d = null;
        enemy_trackingmine_2d = null;
        enemy_ship_body_2d = null;
        enemy_ship_head_2d = null;
        player_seeking_2d = null;
        amoeba_2d = null;
        detonator_2d = null;
        pyramid_2d = null;
        spike_ball_2d = null;
        shot_3_2d = null;
        shot_2d = null;
        mine_2d = null;
        tough_small_roid_2d_damage = null;
        tough_small_roid_2d = null;
        tough_medium_roid_2d_damage = null;
        tough_medium_roid_2d = null;
        tough_large_roid_2d_damage = null;
        tough_large_roid_2d = null;
        small_roid_2d = null;
        medium_roid_2d = null;
        large_roid_2d = null;
        temp_2d = null;

        clean( ship_2d );
        clean( spike_2d );
    }

    /**
     * Starts creating every asset group in order: UI effects, then 3D, then 2D. Sounds come last
     * and only when the platform reports ADPCM support. The Check methods then report progress and
     * PostLoadSetup finishes the setup.
     */
    public void LoadObjects(){

        LoadUICommon();
        Load3D();
        Load2D();

        if( pMain.main.adpcm_support ){
            LoadSounds();
        }

    }

	
    /**
     * Creates the menu and HUD bitmaps and the effect frame images. Most HUD bitmaps get a colour
     * key as soon as they are created. Each frame array is paired with a model array of the same
     * length that PostUICommon fills later.
     */
    public void LoadUICommon(){
        WT wtx=pMain.main.scene;

        letterTex =  wtx.createBitmap(pMain.main.assetURL+"images/ui/font.wpg");
        numbersTex =  wtx.createBitmap(pMain.main.assetURL+"images/ui/numbers.wpg");
        overlay = wtx.createBitmap(pMain.main.assetURL+"images/ui/topframe.wpg");
        overlay.setColorKey(64,64,64);
        selButton = wtx.createBitmap(pMain.main.assetURL+"images/ui/menu-h.wpg");
        unselButton = wtx.createBitmap(pMain.main.assetURL+"images/ui/menu.wpg");
        selDiffMenu = wtx.createBitmap(pMain.main.assetURL+"images/ui/difficulty-h.wpg");
        unselDiffMenu = wtx.createBitmap(pMain.main.assetURL+"images/ui/difficulty.wpg");
        pulldown_menu = wtx.createBitmap( pMain.main.assetURL+"images/ui/pulldown.wpg" );
        pulldown_menu_h = wtx.createBitmap( pMain.main.assetURL+"images/ui/pulldown-h.wpg" );

        shieldTex = wtx.createBitmap( pMain.main.assetURL+"images/2d/hud/shield.wpg" );
        shieldTex.setColorKey(64,64,64);
        points1k = wtx.createBitmap( pMain.main.assetURL+"images/2d/hud/1k.wpg" );
        points1k.setColorKey(64,64,64);
        points2k = wtx.createBitmap( pMain.main.assetURL+"images/2d/hud/2k.wpg" );
        points2k.setColorKey(64,64,64);
        extraLifeTex = wtx.createBitmap( pMain.main.assetURL+"images/2d/hud/extralife.wpg" );
        extraLifeTex.setColorKey(64,64,64);

        weapIcons = new WTBitmap[ 5 ];
        // Names are one-based: i = 0 loads gun1.wpg and i = 4 loads gun5.wpg.
        for(int i=0;i<weapIcons.length;i++){
            weapIcons[i] = wtx.createBitmap( pMain.main.assetURL+"images/2d/hud/gun"+(i+1)+".wpg" );
            weapIcons[i].setColorKey(64,64,64);
        };
        plasmaPuffFrames = new UberImage[4];
        plasmaPuffModel = new WTModel[4];
        for(int i=0;i<plasmaPuffFrames.length;i++){
            plasmaPuffFrames[i] = new UberImage( wtx, pMain.main.assetURL+"images/puff/puff"+(i+1)+".png" );
        };

        bigExplosionFrames = new UberImage[ 10 ];
        bigExplosionModel = new WTModel[ 10 ];
        for(int i=0;i<bigExplosionFrames.length;i++){
            bigExplosionFrames[i] = new UberImage( wtx, pMain.main.assetURL+"images/medium_exp/exp"+(i+1)+".png" );
        };
        pickupTex = new UberImage( wtx, pMain.main.assetURL+"images/powerup.png" );

        smallExplosionFrames = new UberImage[ 8 ];
        smallExplosionModel = new WTModel[ 8 ];
        for(int i=0;i<smallExplosionFrames.length;i++){
            smallExplosionFrames[i] = new UberImage( wtx, pMain.main.assetURL+"images/small_exp/exp"+(i+1)+".png" );
        };

        sparkFrames = new UberImage[ 6 ];
        sparkModel = new WTModel[ 6 ];
        for(int i=0;i<sparkFrames.length;i++){
            sparkFrames[i] = new UberImage( wtx, pMain.main.assetURL+"images/spark/spark"+(i+1)+".png" );
        };

        mineRingTex = new UberImage( wtx, pMain.main.assetURL+"images/minering.png" );

        exhaustPuff = new UberImage[5];
        exhaustPuffModel = new WTModel[5];
        for(int i=0;i<exhaustPuff.length;i++){
            exhaustPuff[i] = new UberImage( wtx, pMain.main.assetURL+"images/exhaust/ex"+(i+1)+".png" );
        };

        // The side splat frames side1 to side8 are loaded here, and the die frames die1 to die7
        // below.
        bloodSplatTex = new UberImage[8];
        bloodSplatModel = new WTModel[8];
        for(int i=0;i<bloodSplatTex.length;i++){
            bloodSplatTex[i] = new UberImage( wtx, pMain.main.assetURL+"images/bloodsplat/side/side"+(i+1)+".png" );
        };
        bloodSplatDieTex = new UberImage[7];
        bloodSplatDieModel = new WTModel[8];
        for(int i=0;i<bloodSplatDieTex.length;i++){
            bloodSplatDieTex[i] = new UberImage( wtx, pMain.main.assetURL+"images/bloodsplat/die/die"+(i+1)+".png" );
        };

        // The boss splats load the very same side and die files as the regular splats. The only
        // difference comes from the tint PostUICommon applies to each set.
        bossBloodSplatTex = new UberImage[8];
        bossBloodSplatModel = new WTModel[8];
        for(int i=0;i<bossBloodSplatTex.length;i++){
            bossBloodSplatTex[i] = new UberImage( wtx, pMain.main.assetURL+"images/bloodsplat/side/side"+(i+1)+".png" );
        };
        bossBloodSplatDieTex = new UberImage[7];
        bossBloodSplatDieModel = new WTModel[7];
        for(int i=0;i<bossBloodSplatDieTex.length;i++){
            bossBloodSplatDieTex[i] = new UberImage( wtx, pMain.main.assetURL+"images/bloodsplat/die/die"+(i+1)+".png" );
        };
    }

    /**
     * For every effect frame, makes an opacity mask from the image's own pixels and creates a 1x1
     * plane textured with the frame's resulting bitmap. The frames must already exist from
     * LoadUICommon, and the model arrays it sized must be at least as long as the frame arrays.
     */
    public void PostUICommon() {
        WT wtx=pMain.main.scene;

        mineRingTex.MakeSelfOpacityMask( wtx, OPACITYMASK_INTENSITY );
        for(int i=0;i<exhaustPuff.length;i++){
            exhaustPuff[i].MakeSelfOpacityMask( wtx, OPACITYMASK_INTENSITY );
            // The same four steps repeat for every effect that follows: build the mask, create a
            // plane, set the texture from GetBitmap, and set a white material.
            exhaustPuffModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            exhaustPuffModel[i].setMaterial(255,255,255,0f,0,0,0);
            exhaustPuffModel[i].setTexture( exhaustPuff[i].GetBitmap(wtx) );
        };
        pickupTex.MakeSelfOpacityMask( wtx, OPACITYMASK_INTENSITY );
        for(int i=0;i<bigExplosionFrames.length;i++){
            bigExplosionFrames[i].MakeSelfOpacityMask( wtx, 1.0f );
            bigExplosionModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            bigExplosionModel[i].setTexture( bigExplosionFrames[i].GetBitmap(wtx) );
            bigExplosionModel[i].setMaterial(255,255,255,0f,0,0,0);
        };

        for(int i=0;i<smallExplosionFrames.length;i++){
            smallExplosionFrames[i].MakeSelfOpacityMask( wtx, 1.0f );
            smallExplosionModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            smallExplosionModel[i].setTexture( smallExplosionFrames[i].GetBitmap(wtx) );
            smallExplosionModel[i].setMaterial(255,255,255,0f,0,0,0);
        };

        // The bounds 4 and 6 are written out rather than taken from length, so they must match the
        // array sizes allocated in LoadUICommon.
        for(int i=0;i<4;i++){
            plasmaPuffFrames[i].MakeSelfOpacityMask( wtx, OPACITYMASK_INTENSITY );
            plasmaPuffModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            plasmaPuffModel[i].setTexture( plasmaPuffFrames[i].GetBitmap(wtx) );
            plasmaPuffModel[i].setMaterial(255,255,255,0f,0,0,0);
        };

        for(int i=0;i<6;i++){
            sparkFrames[i].MakeSelfOpacityMask( wtx, OPACITYMASK_INTENSITY );
            sparkModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            sparkModel[i].setTexture( sparkFrames[i].GetBitmap(wtx) );
            sparkModel[i].setMaterial(255,255,255,0f,0,0,0);
        };

        // Regular splat frames are tinted with factors 0.0, 0.5 and 1.2, and boss frames with 1.0,
        // 0.0 and 0.0. All are then masked at intensity 2.5.
        for(int i=0;i<bloodSplatTex.length;i++){
            bloodSplatTex[i].Tint(wtx,0.0f,0.5f,1.2f);
            bloodSplatTex[i].MakeSelfOpacityMask( wtx, 2.5f );
            bloodSplatModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            bloodSplatModel[i].setTexture( bloodSplatTex[i].GetBitmap(wtx) );
            bloodSplatModel[i].setMaterial(255,255,255,0f,0,0,0);
        };
        for(int i=0;i<bloodSplatDieTex.length;i++){
            bloodSplatDieTex[i].Tint(wtx,0.0f,0.5f,1.2f);
            bloodSplatDieTex[i].MakeSelfOpacityMask( wtx, 2.5f );
            bloodSplatDieModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            bloodSplatDieModel[i].setTexture( bloodSplatDieTex[i].GetBitmap(wtx) );
            bloodSplatDieModel[i].setMaterial(255,255,255,0f,0,0,0);
        };
        for(int i=0;i<bossBloodSplatTex.length;i++){
            bossBloodSplatTex[i].Tint(wtx,1.0f,0.0f,0.0f);
            bossBloodSplatTex[i].MakeSelfOpacityMask( wtx, 2.5f );
            bossBloodSplatModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            bossBloodSplatModel[i].setTexture( bossBloodSplatTex[i].GetBitmap(wtx) );
            bossBloodSplatModel[i].setMaterial(255,255,255,0f,0,0,0);
        };
        for(int i=0;i<bossBloodSplatDieTex.length;i++){
            bossBloodSplatDieTex[i].Tint(wtx,1.0f,0.0f,0.0f);
            bossBloodSplatDieTex[i].MakeSelfOpacityMask( wtx, 2.5f );
            bossBloodSplatDieModel[i] = wtx.createPlane(1f,1f,false,0,0,1);
            bossBloodSplatDieModel[i].setTexture( bossBloodSplatDieTex[i].GetBitmap(wtx) );
            bossBloodSplatDieModel[i].setMaterial(255,255,255,0f,0,0,0);
        };
    }

    /**
     * Releases the UI group. Plain bitmaps are nulled and UberImages are destroyed and then
     * nulled. bossBlobBallTex is created in Load3D but is released here through the WTObject
     * overload of clean.
     */
    public void CleanupUICommon() {
        unselDiffMenu = null;
        selDiffMenu = null;
        unselButton = null;
        selButton = null;
        pulldown_menu_h = null;
        pulldown_menu = null;
        extraLifeTex = null;
        overlay = null;
        points2k = null;
        points1k = null;
        shieldTex = null;
        numbersTex = null;
        letterTex = null;
        starFieldBitmap = null;
        mineRingTex.destroy();
        mineRingTex = null;
        pickupTex.destroy();
        pickupTex = null;

        clean( bossBlobBallTex );
        clean( weapIcons );
        clean( plasmaPuffFrames );
        clean( bigExplosionFrames );
        clean( bloodSplatTex );
        clean( bloodSplatDieTex );
        clean( bossBloodSplatTex );
        clean( bossBloodSplatDieTex );
        clean( smallExplosionFrames );
        clean( sparkFrames );
        clean( exhaustPuff );
    }

	
	/**
	 * Drops the Misc reference; after this, any method that reaches pMain.main will throw.
	 */
	public void cleanup() {
        pMain = null;
	}

    /**
     * Polls 23 single bitmaps plus the 20 ship frames and 14 spike frames, giving 57 items. With
     * 57 loaded the fraction is 1.0 and the latch is set. Load2D must have run first.
     */
    public float Check2DLoadPosition(){
        if( finished_2d )return 1.0f;

        maxloaded = 0;
        loaded = 0;


        LoadTest( large_roid_2d );
        LoadTest( medium_roid_2d );
        LoadTest( small_roid_2d );
        LoadTest( tough_large_roid_2d );
        LoadTest( tough_large_roid_2d_damage );
        LoadTest( tough_medium_roid_2d );
        LoadTest( tough_medium_roid_2d_damage );
        LoadTest( tough_small_roid_2d );
        LoadTest( tough_small_roid_2d_damage );
        LoadTest( enemy_ship_body_2d );
        LoadTest( enemy_ship_head_2d );
        LoadTest( enemyBullet_2d );
        LoadTest( mine_2d );
        LoadTest( shot_2d );
        LoadTest( shot_3_2d );
        LoadTest( enemy_trackingmine_2d );
        LoadTest( ship_2d );
        LoadTest( spike_ball_2d );
        LoadTest( spike_2d );
        LoadTest( pyramid_2d );
        LoadTest( detonator_2d );
        LoadTest( player_seeking_2d );
        LoadTest( amoeba_2d );
        LoadTest( machinegun_2d );
        LoadTest( shield_2d );

        if( loaded==maxloaded ){
            finished_2d = true;
        }

        // The float cast avoids integer division: 19 of 57 gives about 0.333 rather than 0.
        return ((float)loaded)/maxloaded;
    }

    /**
     * Polls the eighteen clips created by LoadSounds, so it may be called only after sounds were
     * loaded. Otherwise the first LoadTest dereferences a null field.
     */
    public float CheckSoundLoadPosition(){
        if( finished_snd )return 1.0f;
        loaded = 0;
        maxloaded = 0;
        LoadTest( bigExplosionSound );
        LoadTest( medExplosionSound );
        LoadTest( buzzerSound );
        LoadTest( nextLevelSound );
        LoadTest( roidHitSound );
        LoadTest( shieldSound );
        LoadTest( shootSound );
        LoadTest( smallExplosionSound );
        LoadTest( warpinSound );
        LoadTest( pickupSound );
        LoadTest( thrusterSound );
        LoadTest( floopSound );
        LoadTest( chainGunSound );
        LoadTest( evilLaugh );
        LoadTest( deflectSound );
        LoadTest( shoot2Sound );
        LoadTest( fleshExplodeSound );
        LoadTest( fleshHitSound );

        if( loaded==maxloaded ){
            finished_snd = true;
        }
        return ((float)loaded)/maxloaded;
    }

    // Average of the 3D, 2D and UI load progress; sounds are not counted
    public float GetLoadPosition(){
        // Each check returns a value from 0 to 1, so the sum lies between 0 and 3 before dividing.
        // With 3D at 1.0, 2D at 0.5 and UI at 0.75, the sum is 2.25 and the result is 0.75. Each
        // call reruns all three checks, and any group not yet latched is polled again.
        float globalPercent = 0f;
        globalPercent += Check3DLoadPosition();
        globalPercent += Check2DLoadPosition();

        globalPercent += CheckUICommonLoadPosition();

        globalPercent = globalPercent/3;

        return globalPercent;
    }

    /**
     * Counts one object into the current pass: maxloaded always goes up and loaded goes up only
     * when the object reports loaded. A null argument throws.
     */
    private void LoadTest( WTObject pO ){
        if( pO.isLoaded() ){
            loaded++;
        }
        maxloaded++;
    }
    /**
     * UberImage's load check needs the scene passed in, unlike WTObject's isLoaded.
     */
    private void LoadTest( UberImage pO ){
        if( pO.isLoaded( pMain.main.scene ) ){
            loaded++;
        }
        maxloaded++;
    }
    /**
     * Counts every element on its own, so a 20-frame array weighs twenty times as much as a single
     * bitmap in the fraction.
     */
    private void LoadTest( WTObject[] pO ){
        for(int i=0;i<pO.length;i++){
        if( pO[i].isLoaded() ){
            loaded++;
        }
        maxloaded++;
        };
    }
    private void LoadTest( UberImage[] pO ){
        for(int i=0;i<pO.length;i++){
        if( pO[i].isLoaded( pMain.main.scene ) ){
            loaded++;
        }
        maxloaded++;
        }
    }

    /**
     * Runs the setup that needs loaded images: UI effects first, then the 3D textures, then sound
     * volumes. Volumes are set only under the same adpcm_support flag that decided whether
     * LoadSounds ran.
     */
    public void PostLoadSetup() {

        PostUICommon();
        PostLoad3D();
        if(pMain.main.adpcm_support ) PostSoundLoad();

    }

    /**
     * Completes the 3D group. The boss shot gets the first blob bitmap, and the cord bitmap gets a
     * fractal opacity mask. Each UberImage is then masked and its bitmap assigned to its plane or
     * model. fireRing and ashieldTex are masked here but assigned to nothing in this method.
     */
    public void PostLoad3D() {
        bossShotModel.setTexture(bossBlobBallTex[0]);
        WT wtx=pMain.main.scene;

        cordTex.enableTextureTranslucency(true);
        // FracMap's colours are set through static calls, so they must be in place before
        // GetRoundFractal builds the mask. The mask is sized to the cord bitmap's width.
        FracMap.SetColor1(255,255,255);
        FracMap.SetColor2(255,255,255);
        cordTex.setTextureOpacityMask( FracMap.GetRoundFractal( wtx, cordTex.getWidth(), 1.5f, false, 0.85 ) );
        // The colour key is set again after the opacity mask, repeating the value Load3D gave it.
        cordTex.setColorKey(66,65,66);
        cordModel.setTexture( cordTex );

        ashieldTex.MakeSelfOpacityMask( wtx, 1.5f );
        bshieldTex.MakeSelfOpacityMask( wtx, 1.5f );
        // Both shield images are masked, but only bshieldTex's bitmap goes onto the shield model.
        shieldModel.setTexture( bshieldTex.GetBitmap(wtx) );

        fireRing.MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);

        planetRingAlphaTex.MakeSelfOpacityMask(wtx, 1.0f);
        planetRing.setTexture( planetRingAlphaTex.GetBitmap(wtx) );

        laserTex.MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        smallLaserModel.setTexture( laserTex.GetBitmap(wtx) );

        tripleLaserTex.MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        tripleLaserModel.setTexture( tripleLaserTex.GetBitmap(wtx) );

        chaingunTex.MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        chaingunFlame.setTexture( chaingunTex.GetBitmap(wtx) );

        enemyBulletTex[0].MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        enemyBulletTex[1].MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        enemyBullet[0].setTexture( enemyBulletTex[0].GetBitmap(wtx) );
        enemyBullet[1].setTexture( enemyBulletTex[1].GetBitmap(wtx) );

        detonatorBulletTex.MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        detonatorBullet.setTexture( detonatorBulletTex.GetBitmap(wtx) );

        // The amoeba texture is assigned here rather than in Load3D, where the bitmap was created.
        amoebaModel.setTexture( amoebaTex );

        missileFlameTex.MakeSelfOpacityMask(wtx, OPACITYMASK_INTENSITY);
        missileFlameModel.setTexture( missileFlameTex.GetBitmap(wtx) );
    }

    /**
     * Creates the eighteen clips polled by CheckSoundLoadPosition. The big, medium and small
     * explosion clips all load bigexplosion.wwv and differ only in the volumes PostSoundLoad sets.
     */
    public void LoadSounds(){

        WT wtx=pMain.main.scene;

        bigExplosionSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/bigexplosion.wwv");
        shootSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/shoot.wwv");
        roidHitSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/roidhit.wwv");
        shieldSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/shield.wwv");
        buzzerSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/buzzer.wwv");
        nextLevelSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/nextlevel.wwv");
        warpinSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/warpin.wwv");
        floopSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/floop.wwv");
        evilLaugh = wtx.createAudioClip(pMain.main.assetURL+"sounds/die.wwv");
        pickupSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/pickup.wwv");
        thrusterSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/thruster.wwv");
        chainGunSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/chaingun.wwv");
        fleshHitSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/fleshhit.wwv");
        fleshExplodeSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/fleshexplode.wwv");
        deflectSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/deflect.wwv");
        shoot2Sound = wtx.createAudioClip(pMain.main.assetURL+"sounds/shoot2.wwv");
        medExplosionSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/bigexplosion.wwv");
        smallExplosionSound = wtx.createAudioClip(pMain.main.assetURL+"sounds/bigexplosion.wwv");

    }

    /**
     * Creates the 2D sprite bitmaps and colour-keys each one. Regular sprites mostly use 64,64,64,
     * the tough roids and a few others use 255,0,255, shots use black, and spikes and enemy parts
     * use 66,66,66.
     */
    public void Load2D(){
        WT wtx=pMain.main.scene;

        // Built in memory instead of loaded, so it needs no load polling and is not counted by
        // Check2DLoadPosition.
        temp_2d = wtx.createBlankBitmap(32,32);
        temp_2d.setColor(50,255,50);
        temp_2d.setColorKey(64,64,64);

        large_roid_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/large_roid.wpg");
        large_roid_2d.setColorKey(64,64,64);
        medium_roid_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/medium_roid.wpg");
        medium_roid_2d.setColorKey(64,64,64);
        small_roid_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/small_roid.wpg");
        small_roid_2d.setColorKey(64,64,64);
        enemy_trackingmine_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/trackingmine.wpg");
        enemy_trackingmine_2d.setColorKey(64,64,64);
        tough_large_roid_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/tough_large_roid.wpg");
        tough_large_roid_2d.setColorKey( 255,0,255 );
        tough_large_roid_2d_damage = wtx.createBitmap(pMain.main.assetURL+"images/2d/tough_large_roid_damage.wpg");
        tough_large_roid_2d_damage.setColorKey( 255,0,255 );
        tough_medium_roid_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/tough_medium_roid.wpg");
        tough_medium_roid_2d.setColorKey( 255,0,255 );
        tough_medium_roid_2d_damage = wtx.createBitmap(pMain.main.assetURL+"images/2d/tough_medium_roid_damage.wpg");
        tough_medium_roid_2d_damage.setColorKey( 255,0,255 );
        tough_small_roid_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/tough_small_roid.wpg");
        tough_small_roid_2d.setColorKey( 255,0,255 );
        tough_small_roid_2d_damage = wtx.createBitmap(pMain.main.assetURL+"images/2d/tough_small_roid_damage.wpg");
        tough_small_roid_2d_damage.setColorKey( 255,0,255 );
        mine_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/mine.wpg");
        mine_2d.setColorKey(64,64,64);
        shot_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/shot.wpg");
        shot_2d.setColorKey(0,0,0);
        enemyBullet_2d = wtx.createBitmap( pMain.main.assetURL+"images/detbullet.wpg" );
        enemyBullet_2d.setColorKey( 255,0,255 );
        player_seeking_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/pmine.wpg");
        player_seeking_2d.setColorKey(64,64,64);
        shot_3_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/3shot.wpg");
        shot_3_2d.setColorKey(0,0,0);

        ship_2d = new WTBitmap[20];
        // Ship frames are zero-based, unlike the other one-based series: i = 0 loads ship0.wpg and
        // i = 19 loads ship19.wpg.
        for(int i=0;i<ship_2d.length;i++){
            ship_2d[i] = wtx.createBitmap(pMain.main.assetURL+"images/2d/ship/ship"+i+".wpg");
            ship_2d[i].setColorKey(64,64,64);
        };

        spike_ball_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/spikeball.wpg");
        spike_ball_2d.setColorKey(64,64,64);
        spike_2d = new WTBitmap[14];
        for(int i=0;i<spike_2d.length;i++){
            spike_2d[i] = wtx.createBitmap(
            pMain.main.assetURL+"images/2d/spikes/"+((i+1)<10?"0":"")+(i+1)+".wpg" );
            spike_2d[i].setColorKey(66,66,66);
        };

        pyramid_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/pyramid.wpg" );
        pyramid_2d.setColorKey(64,64,64);
        detonator_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/detonator.wpg" );
        detonator_2d.setColorKey(64,64,64);
        amoeba_2d = wtx.createBitmap(pMain.main.assetURL+"images/2d/amoeba/amoeba-l.wpg");
        amoeba_2d.setColorKey(64,64,64);
        enemy_ship_head_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/enemyhead.wpg" );
        enemy_ship_head_2d.setColorKey(66,66,66);
        enemy_ship_body_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/enemysection.wpg" );
        enemy_ship_body_2d.setColorKey(66,66,66);
        boss_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/boss/boss.wpg" );
        boss_2d.setColorKey(64,64,64);
        boss_eyeball_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/boss/eye-open.wpg" );
        boss_eyeball_2d.setColorKey(64,64,64);
        boss_eyeball_closed_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/boss/eye-closed.wpg" );
        boss_eyeball_closed_2d.setColorKey(64,64,64);
        machinegun_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/machinegun.wpg" );
        machinegun_2d.setColorKey(255,0,255);
        shield_2d = wtx.createBitmap( pMain.main.assetURL+"images/2d/shield.wpg" );
        shield_2d.setColorKey(255,0,255);
    
    }
	
	
}
