class EffectBloodSplatDie extends BaseGameEffect
{
    /**
     * Counts live splats; the full constructor adds one and Die takes one away.
     */
    static int numberOfSplats = 0;
    private float direction;
    private boolean boss;

    /**
     * Overrides the base update so the splat grows on every frame.
     */
    public void Update(long current_time)
    {
        //only update once the frame time has passed
        if (nextUpdateTime < current_time)
        {
            //if the current frame has reached the total number of frames this effect
            //has die
            if (currentFrame >= maxFrames)
            {
                Die();
                return;
            }

            //check the velocities, if needed move in those directions and update the position
            if ( (xVel != 0.0f) || (yVel != 0.0f))
            {
                xPos += xVel;
                yPos += yVel;
                SetPosition();
            }

            //grow the splat a little each frame
            objectGroup.setScale(1.1f,1.1f,1.1f);

            //next time to update
            nextUpdateTime = current_time + framerate;

            //set current frame
            try {SetFrame(currentFrame); if (drop_2d!=null) drop_2d.attach(bitmap_2d); }catch(Exception e) { pMain.main.ErrorMessage("GameEffect::Update-SetFrame error... framelength may be set longer than animation", e); }

            //update the current frame for the next update
            currentFrame++;
        }
    }

    public EffectBloodSplatDie(Main main)
    {
        super(main);
    }

    /**
     * size is doubled before it is passed to the setup.
     */
    public EffectBloodSplatDie(Main main, float x, float y, float size, boolean bossSplat)
    {
        super(main);
        xPos = x;
        yPos = y;
        boss = bossSplat;
        framerate = gc.EFFECT_BLOODSPLATDIE_FPS;
        numberOfSplats++;

        if(boss)
        	SetupGenericEffect(pMain.main.data.bossBloodSplatDieTex.length-1, size*2.0f);
		else
			SetupGenericEffect(pMain.main.data.bloodSplatDieTex.length-1, size*2.0f);
    }

    public void Die()
    {
        numberOfSplats--;
        super.Die();
    }

    public void SetFrame(int frame)
    {

        if (frame < pMain.main.data.bloodSplatDieTex.length)
        {
        	if (boss)
        	{
        		objectGroup.attach(pMain.main.data.bossBloodSplatDieModel[frame]);
        	    bitmap_2d = pMain.main.data.bossBloodSplatDieTex[frame].GetBitmap(pMain.main.scene);
        	}
        	else
        	{
	      		objectGroup.attach(pMain.main.data.bloodSplatDieModel[frame]);
        	    bitmap_2d = pMain.main.data.bloodSplatDieTex[frame].GetBitmap(pMain.main.scene);
			}
        }
    }
}
