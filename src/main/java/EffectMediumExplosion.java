/*
 * Medium explosion. Both positioned constructors share one helper, and only the flagged
 * constructor adds a fire ring. The helper sets the animation and plays a pitch-randomized sound,
 * panned by x, while fewer than three are alive. It then adds a dimmer orange light than the large
 * explosion, with stronger attenuation. Each stage is wrapped on its own so that one failure does
 * not stop the rest. Die removes the light, lowers the counter, and removes itself from the scene
 * and the effect list directly instead of calling super.Die.
 */
import wildtangent.webdriver.WTLight;

class EffectMediumExplosion extends BaseGameEffect
{
  WTLight explosionLight;
  static int numberOfExplosions = 0;
  int lightr;
  int lightg;

  /**
   * Shared initialization for both positioned constructors. It runs after super(main).
   */
  public void _EffectMediumExplosion(float x, float y, boolean bCreateFireRing)
  {
    try {
    xPos = x;
    yPos = y;

    framerate = gc.EFFECT_MEDIUMEXPLOSION_FPS;

    numberOfExplosions++;

    SetupGenericEffect(pMain.main.data.smallExplosionFrames.length-1, gc.EFFECT_MEDIUMEXPLOSION_SIZE);
    } catch(Exception e)  {  pMain.main.ErrorMessage( "Medium Explosion constructor-init error"+e.toString(), e );  }
    
    try {
    if ( (pMain.main.use_sound) && (numberOfExplosions<3) )
    {
        // The random offset gives a frequency from 16537 to 27561.
        pMain.main.data.medExplosionSound.setFrequency(16537+(int)(11025*Math.random()) );
        try { pMain.main.data.medExplosionSound.start(0); } catch(Exception e) {  }
        pMain.main.data.medExplosionSound.setPan( (int)(xPos*pMain.main.stereo_effect) );
    }

    } catch(Exception e)  {  pMain.main.ErrorMessage( "Medium Explosion constructor-sound error"+e.toString(), e );  }

    try {
    //create the explosion light
    if (pMain.main.use_lighting)
    {
        explosionLight=null;
        explosionLight = pMain.main.scene.createLight(1);
        lightr = 150;
        lightg = 50;
        explosionLight.setColor(lightr, lightg, 0);

        pMain.main.mainStage.addObject(explosionLight);

        explosionLight.setQuadraticAttenuation(1.5f);
        explosionLight.setPosition(xPos, yPos, 0);
    }
    } catch(Exception e)    {   pMain.main.ErrorMessage( "Medium Explosion constructor-lighting error"+e.toString(), e );    }

    try {
    // A fire ring is added only when the caller asks for one. The two-argument constructor passes
    // false.
    if (bCreateFireRing)
        pMain.main.effectList.Add( new EffectFireRing(pMain.main, xPos, yPos, 1 + (float)Math.random()*0.5f, 0.21f) );

    } catch(Exception e)  {  pMain.main.ErrorMessage( "Medium Explosion constructor-firering error"+e.toString(), e );  }
  }

  public EffectMediumExplosion(Main main)
  {
    super(main);
  }

  public EffectMediumExplosion(Main main, float x, float y)
  {
      super(main);
      _EffectMediumExplosion(x,y,false);
  }

  public EffectMediumExplosion(Main main, float x, float y, boolean bCreateFireRing)
  {
    super(main);
    _EffectMediumExplosion(x,y,bCreateFireRing);
  }

  public void Die()
  {
    if (explosionLight!=null)
    {
        explosionLight.setColor(0,0,0);
        pMain.main.mainStage.removeObject(explosionLight);
        explosionLight=null;
    }

    numberOfExplosions--;

    RemoveSelf();
    // Removing the effect from effectList here stops Update from being called on it again.
    pMain.main.effectList.Del(this);
  }

  public void cleanup()
	{
		if(explosionLight!=null){
		    explosionLight.setColor(0,0,0);
		    pMain.main.mainStage.removeObject(explosionLight);
		    explosionLight = null;}

		super.cleanup();
	}

  public void SetFrame(int frame)
  {
    if (explosionLight!=null)
      explosionLight.setColor(lightr, lightg, 0);

    // With 10 frames, red falls by 15 and green by 5 each frame. This is integer division.
    lightr-=(150/pMain.main.data.smallExplosionFrames.length);
    lightg-=(50/pMain.main.data.smallExplosionFrames.length);


    if (frame < pMain.main.data.smallExplosionFrames.length)
    {
      objectGroup.attach( pMain.main.data.smallExplosionModel[frame] );
      bitmap_2d = pMain.main.data.smallExplosionFrames[frame].GetBitmap(pMain.main.scene);
    }
  }
}
