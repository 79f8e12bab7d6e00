/**
 * Small explosion. The constructor places it and sets up the animation, then increments a shared
 * counter. It plays a sound only while fewer than three small explosions are alive, with a pitch
 * between 24806 and 35830, panned by x. Every step is in one try, so a failure skips all the steps
 * after it. Die calls super.Die and then lowers the counter. SetFrame attaches the model and
 * bitmap for frames inside the smallExplosionFrames range.
 */
class EffectSmallExplosion extends BaseGameEffect
{
    static int numberOfExplosions = 0;


    public EffectSmallExplosion(Main main)
    {
        super(main);
    }

    public EffectSmallExplosion(Main main, float x, float y)
    {
        super(main);
        try {

            xPos = x;
            yPos = y;
            //init the frames
            framerate = gc.EFFECT_SMALLEXPLOSION_FPS;
            SetupGenericEffect(pMain.main.data.smallExplosionFrames.length-1, gc.EFFECT_SMALLEXPLOSION_SIZE);

            numberOfExplosions++;
            
            if ( (pMain.main.use_sound) && (numberOfExplosions<3) )
            {
                pMain.main.data.smallExplosionSound.setFrequency(24806+(int)(11025*Math.random()) );
                try { pMain.main.data.smallExplosionSound.start(0); } catch(Exception e) {  }
                pMain.main.data.smallExplosionSound.setPan( (int)(xPos*pMain.main.stereo_effect) );
            }


        } catch(Exception e)  { pMain.main.ErrorMessage("Small explosion constructor error"); }
    }

    public void Die()
    {
        super.Die();
        numberOfExplosions--;
    }

    public void SetFrame(int frame)
    {        
        if (frame < pMain.main.data.smallExplosionFrames.length)
        {
            objectGroup.attach( pMain.main.data.smallExplosionModel[frame] );
            bitmap_2d = pMain.main.data.smallExplosionFrames[frame].GetBitmap(pMain.main.scene);
        }
    }
}
