/**
 * Animated blood splat. The constructor pushes x,y by offset along the direction, using the main
 * object's sin for x and cos for y. It then sets up frames with boss or normal textures, rotated
 * by direction+135. A static counter tracks live splats: each constructor with a position raises
 * it, and Die lowers it. SetFrame attaches the model for the frame and takes that frame's bitmap
 * for 2D drawing.
 */
class EffectBloodSplat extends BaseGameEffect
{
  static int numberOfSplats = 0;
  private float direction;
  private boolean boss;

  public EffectBloodSplat(Main main)
  {
    super(main);
  }

  public EffectBloodSplat(Main main, float x, float y, float offset, float dir, boolean bossSplat)
  {
    super(main);
    boss = bossSplat;
    xPos = x;
    yPos = y;
    framerate = gc.EFFECT_BLOODSPLAT_FPS;
    numberOfSplats++;

    direction = dir;
    xPos += (pMain.main.sin(direction) * offset);
    yPos += (pMain.main.cos(direction) * offset);

    if (boss)
    	SetupGenericEffect(pMain.main.data.bossBloodSplatTex.length-1, 0.2f, direction+135f);
    else
		SetupGenericEffect(pMain.main.data.bloodSplatTex.length-1, 0.2f, direction+135f);
  }

  public void Die()
  {
    numberOfSplats--;
    super.Die();
  }

  public void SetFrame(int frame)
  {

    if (frame < pMain.main.data.bloodSplatTex.length)
    {
    	if (boss)
    	{
    		objectGroup.attach(pMain.main.data.bossBloodSplatModel[frame]);
        	bitmap_2d = pMain.main.data.bossBloodSplatTex[frame].GetBitmap(pMain.main.scene);
    	}
    	else
    	{
      		objectGroup.attach(pMain.main.data.bloodSplatModel[frame]);
        	bitmap_2d = pMain.main.data.bloodSplatTex[frame].GetBitmap(pMain.main.scene);
		}
    }
  }
}
