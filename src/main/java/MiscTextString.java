import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTDrop;

	// -------------------------------------------------------------
	// A line of text over the game, drawn with the font bitmap
	// letterTex: 10x12 pixels a character, printable ASCII from the
	// space on, 12 characters a row
	// -------------------------------------------------------------
class MiscTextString
{
	Misc pMain;
	WTBitmap bitmap;
	WTDrop drop;
	int xPos, yPos;
	boolean centred;

	// centred: x is the middle of the text rather than its left edge
	public MiscTextString(Main main, String text, int x, int y, boolean centred, boolean visible)
	{
		pMain = main.misc;
		this.centred = centred;
		SetText(text);
		SetPosition(x, y);
		drop.setVisible(visible);
	}

	public void SetText(String text)
	{
		if (text == null) text = "";
		bitmap = pMain.main.scene.createBlankBitmap(Math.max(1, text.length()) * 10, 12);
		bitmap.setColor(66, 66, 66);
		bitmap.setColorKey(66, 66, 66);
		for (int i = 0; i < text.length(); i++)
		{
			int c = text.charAt(i) - 32;
			if (c > 0 && c < 96) bitmap.copyRect(pMain.main.data.letterTex, 0, (c % 12) * 10, (c / 12) * 12, 10, 12, i * 10, 0, 10, 12);
		}
		if (drop == null) drop = pMain.main.viewpoint.addDrop(bitmap, true);
		else drop.attach(bitmap);
		pMain.main.resize_drop(drop);
		SetPosition(xPos, yPos);
	}

	public void SetPosition(int x, int y)
	{
		xPos = x;
		yPos = y;
		drop.setPosition(pMain.main.translate_x(centred ? x - bitmap.getWidth() / 2 : x), pMain.main.translate_y(y));
	}

	public void Show(boolean visible)
	{
		drop.setVisible(visible);
	}

	public void cleanup()
	{
		pMain.main.viewpoint.removeDrop(drop);
	}
}
