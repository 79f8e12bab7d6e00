/**
 * Brief flash shown on pickup. The constructor sets a die time 1000 past the current running time.
 * It builds a textured plane and gives its group a constant spin about the z axis. Update runs at
 * most once every 60: it applies a 0.9 scale and sets the opacity, which starts at 255 and falls
 * by 20 each time. Once the current time passes the die time, Update calls Die.
 */
class EffectPowerupPickup  extends  BaseGameEffect
{
    public static final int key = 52;

    long dieTime;
    float z;
    int opacity;
    int frame;

    public void Update(long current_time)
    {
        if ((nextUpdateTime < current_time) && (current_time<dieTime))
        {
            objectGroup.setScale(0.9f,0.9f,0.9f);
            
            effectModel.setOpacity(opacity);
            opacity -= 20;

            nextUpdateTime = current_time + 60;
        }
        else
        if (current_time > dieTime)
        {
            Die();
        }
    }


    public EffectPowerupPickup(Main main)
    {
        super(main);
    }

    public EffectPowerupPickup(Main main, float x, float y)
    {
        super(main);
        xPos = x;
        yPos = y;

        //init the frames
        framerate = 50;

        dieTime = pMain.main.current_running_time + 1000;

        bitmap_2d = pMain.main.data.pickupTex.GetBitmap(pMain.main.scene);

        SetupGenericEffect(3,  0.30f);

        effectModel  = pMain.main.scene.createPlane(1f, 1f, false, 0.0f, 0.0f, 1);
        effectModel.setMaterial(255,255,255,0.0f, 0,0,0);
   		effectModel.setTexture(pMain.main.data.pickupTex.GetBitmap(pMain.main.scene));
	    objectGroup.attach(effectModel);

	    objectGroup.setConstantRotation(0,0,1, 400);

	    SetPosition();
	    frame = 0;
	    opacity = 255;
    }
}
