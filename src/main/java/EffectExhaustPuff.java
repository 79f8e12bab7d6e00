/**
 * Exhaust puff that drifts by the given x and y velocity, with framerate 50. Die removes it from
 * the scene and from the player's puff list, not from the effect list.
 */
class EffectExhaustPuff extends BaseGameEffect
{
  public static final int key = 173;

  public EffectExhaustPuff(Main main)
  {
    super(main);
  }

  public EffectExhaustPuff(Main main, float x, float y, float ixV, float iyV)
  {
    super(main);

    xPos = x;
    yPos = y;
    xVel = ixV;
    yVel = iyV;

    framerate = 50;

    SetupGenericEffect(4,  0.1f);
  }

  public void Die()
  {
    RemoveSelf();
    pMain.main.playerPuffList.Del(this);
  }

  public void SetFrame(int frame)
  {
    if (frame < pMain.main.data.exhaustPuff.length)
    {
      objectGroup.attach( pMain.main.data.exhaustPuffModel[frame] );
      bitmap_2d = pMain.main.data.exhaustPuff[frame].GetBitmap(pMain.main.scene);
    }
  }
}
