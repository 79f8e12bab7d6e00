/*
 * Large explosion. The constructor sets the position and the animation, and plays a sound with a
 * randomized pitch, panned by x, while fewer than three large explosions are alive. With lighting
 * on, it adds an orange point light, and it always spawns a fire ring. Each stage has its own try,
 * so a failure in one stage does not skip the next. SetFrame dims the light step by step over the
 * animation. Die and cleanup both blacken the light and remove it from the stage.
 */
import wildtangent.webdriver.WTLight;

class EffectLargeExplosion extends BaseGameEffect
{
    //reference to the light
    WTLight explosionLight;

    /**
     * Shared by all instances. It counts explosions constructed and not yet dead, and caps
     * overlapping sounds.
     */
    static int numberOfExplosions = 0;

    int lightr;
    int lightg;


    public EffectLargeExplosion(Main main)
    {
        super(main);
    }

    public EffectLargeExplosion(Main main, float x, float y)
    {
        super(main);

        try {

        xPos = x;
        yPos = y;

        //init the frames
        framerate = gc.EFFECT_LARGEEXPLOSION_FPS;

        numberOfExplosions++;
        SetupGenericEffect(pMain.main.data.bigExplosionFrames.length-1, gc.EFFECT_LARGEEXPLOSION_SIZE);

        } catch(Exception e)  {  pMain.main.ErrorMessage("Large Explosion Constructor - init error", e);  }
        try {

        if ((pMain.main.use_sound) && (numberOfExplosions<3) )
        {
            // The random offset gives a frequency from 8268 to 13779.
            pMain.main.data.bigExplosionSound.setFrequency(8268+(int)(5512*Math.random()));
            try { pMain.main.data.bigExplosionSound.start(0); } catch(Exception e) {  }
            pMain.main.data.bigExplosionSound.setPan( (int)(xPos*pMain.main.stereo_effect) );

        }

        } catch(Exception e)  {   pMain.main.ErrorMessage("Large Explosion Constructor - sound error", e);    }
        try {

        //create the explosion light
        if ( pMain.main.use_lighting )
        {
            explosionLight=null;
            explosionLight = pMain.main.scene.createLight(1);
            lightr = 255;
            lightg = 100;
            explosionLight.setColor(lightr, lightg, 0);

            pMain.main.mainStage.addObject(explosionLight);

            explosionLight.setQuadraticAttenuation(1.1f);
            explosionLight.setPosition(xPos, yPos, 0);
        }

        pMain.main.effectList.Add( new EffectFireRing(pMain.main, xPos, yPos, 2 + (float)Math.random()*0.5f, 0.15f) );

        } catch(Exception e)  { pMain.main.ErrorMessage("Large explosion constructor - lighting/firering error", e); }

    }

    public void Die()
    {
        numberOfExplosions--;
        // Blackens the light and removes it, so it stops lighting the stage after the effect ends.
        if (explosionLight!=null) { explosionLight.setColor(0,0,0);  pMain.main.mainStage.removeObject(explosionLight); }
        explosionLight=null;
        super.Die();
    }

    public void cleanup()
	{
		super.cleanup();

		if(explosionLight!=null){
		    explosionLight.setColor(0,0,0);
		    pMain.main.mainStage.removeObject(explosionLight);
		    explosionLight = null;}
	}

    public void SetFrame(int frame)
    {
        // The colour is applied before it is decremented, so the first frame shows the full
        // 255,100.
        if (explosionLight!=null) explosionLight.setColor(lightr, lightg, 0);

        // Uses integer division. With 10 frames, red falls by 25 and green by 10 each frame.
        lightr-=(255/pMain.main.data.bigExplosionFrames.length);
        lightg-=(100/pMain.main.data.bigExplosionFrames.length);

        if (frame < pMain.main.data.bigExplosionFrames.length)
        {
            objectGroup.attach( pMain.main.data.bigExplosionModel[frame] );
            bitmap_2d = pMain.main.data.bigExplosionFrames[frame].GetBitmap(pMain.main.scene);
        }
    }
}
