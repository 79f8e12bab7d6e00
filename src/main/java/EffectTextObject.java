	// -------------------------------------------------------------
	// Text in textEffectList; an x or y of -1 centres it on the screen.
	// Timed text goes after its time, blinking if asked; the other
	// stays until the list is killed.
	// -------------------------------------------------------------
class EffectTextObject extends BaseGameObject
{
	MiscTextString text;
	long dieTime;
	boolean blink;

	public EffectTextObject(Main main)
	{
		super(main);
	}

	// text that stays, drawn size times the font's size
	public EffectTextObject(Main main, String message, int x, int y, int size)
	{
		super(main);
		text = new MiscTextString(main, message, x == -1 ? 320 : x, y == -1 ? 234 : y, x == -1, true);
		text.drop.setSize(text.drop.getWidth() * size, text.drop.getHeight() * size);
		// Widening by size grows the text to the right only, so a centred text is moved left by
		// half the added width to keep its middle at 320. With size 2 and a 100 px text: 200 wide,
		// moved 50 left.
		if (x == -1) text.drop.setPosition(text.drop.getX() - text.drop.getWidth() / size * (size - 1) / 2, text.drop.getY());
		// Never reached by a running time, so this text stays until the list is killed.
		dieTime = Long.MAX_VALUE;
	}

	// text that goes after time ms
	public EffectTextObject(Main main, String message, int x, int y, int time, boolean blink)
	{
		super(main);
		text = new MiscTextString(main, message, x == -1 ? 320 : x, y == -1 ? 234 : y, x == -1, true);
		dieTime = pMain.main.current_running_time + time;
		this.blink = blink;
	}

	public void Update(long time)
	{
		// Shown for 250 ms, hidden for 250 ms, starting shown at a whole half-second.
		if (blink) text.Show(time / 250 % 2 == 0);
		// Goes only once time is strictly past dieTime.
		if (time > dieTime) Die();
	}

	public void Die()
	{
		cleanup();
		pMain.main.textEffectList.Del(this);
	}

	public void cleanup()
	{
		text.cleanup();
	}
}
