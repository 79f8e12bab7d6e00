import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTDrop;

/**
 * Draws a non-negative integer as fixed-width digits into a blank bitmap by copying 8×12 cells
 * from the shared numbers texture. The bitmap is shown as a drop on the viewpoint. The positioned
 * constructor sets everything up at once; the one-argument constructor needs Init before SetNumber
 * or the drop methods are used. SetNumber skips the redraw when the value is unchanged, can halve
 * large jumps to smooth them, and draws three special glyphs for negative values. cleanup removes
 * the drop and clears pMain, so no method may be called after it.
 */
class MiscNumberFrame {

	public MiscNumberFrame(Main main) {
		NUMBERWIDTH = 8;
		NUMBERHEIGHT = 12;
		pMain = main.misc;
		// lastScore starts at 1 so the SetNumber(0) during setup differs from it and actually
		// paints the zeros.
		lastScore = 1;
	}

	public MiscNumberFrame(Main main, int x, int y, int digits) {
		NUMBERWIDTH = 8;
		NUMBERHEIGHT = 12;
		pMain = main.misc;
		maxDigits = digits;
		xPos = x;
		yPos = y;
		lastScore = 1;
		bitmap = pMain.main.scene.createBlankBitmap(maxDigits * NUMBERWIDTH, NUMBERHEIGHT);
		bitmap.setColorKey(66, 66, 66);
		SetNumber(0);
		drop = pMain.main.viewpoint.addDrop(bitmap, true);
		drop.setPosition(pMain.main.translate_x(xPos), pMain.main.translate_y(yPos));
	}

	public void SetNumber(int score) {
		SetNumber(score, false);
	}

	public void SetNumber(int score, boolean smooth) {
		if (score >= 0) {
			if (smooth) {
				int diff = score - lastScore;
				// Smoothing moves halfway with integer division. Going from 0 to 100 shows 50,
				// then 75 and so on, until the gap is 10 or less and the target is shown directly.
				if (Math.abs(diff) > 10)
					score = lastScore + diff / 2;
			}
			if (score == lastScore)
				return;
			lastScore = score;
			String text = score + "";
            // Here i counts digit places from the right, and places beyond the text are padded
            // with '0'. For maxDigits 5 and 42 this draws "00042", placing each digit at
            // x=(maxDigits-1-i)×8.
            for (int i = maxDigits - 1; i >= 0; i--) {
                char c;
                if (i >= text.length())
                    c = '0';
                else
                    c = text.charAt(text.length() - 1 - i);
				// A character's texture column is (c-48)×8, so '7' is read from x=56.
				if (c >= '0')
					bitmap.copyRect(pMain.main.data.numbersTex, 0, (c - 48) * NUMBERWIDTH, 0, NUMBERWIDTH, NUMBERHEIGHT, (maxDigits - 1 - i) * NUMBERWIDTH, 0, NUMBERWIDTH, NUMBERHEIGHT);
            }
		} else {
            // Only the three rightmost slots get glyphs: slot i=2 uses cell 10, i=1 uses 11 and
            // i=0 uses 12. Any wider slots keep their earlier pixels.
            for (int i = maxDigits - 1; i >= 0; i--)
                if (i < 3)
                    bitmap.copyRect(pMain.main.data.numbersTex, 0, (12 - i) * NUMBERWIDTH, 0, NUMBERWIDTH, NUMBERHEIGHT, (maxDigits - 1 - i) * NUMBERWIDTH, 0, NUMBERWIDTH, NUMBERHEIGHT);
		}
	}

	public void cleanup() {
		pMain.main.viewpoint.removeDrop(drop);
		drop = null;
		bitmap = null;
		pMain = null;
	}

	/**
	 * The drop is re-added with its current bitmap, size and screen position, so any size or
	 * position set on it survives.
	 */
	public void RefreshDrop() {
		if (drop != null) {
			WTBitmap b = drop.getBitmap();
			int x = drop.getX();
			int y = drop.getY();
			int w = drop.getWidth();
			int h = drop.getHeight();
			pMain.main.viewpoint.removeDrop(drop);
			drop = null;
			drop = pMain.main.viewpoint.addDrop(b, true);
			drop.setSize(w, h);
			drop.setPosition(x, y);
		}
	}

	/**
	 * The drop is re-added from the stored bitmap and translated xPos/yPos, so a size set on the
	 * old drop is not kept.
	 */
	public void UpgradeZOrder() {
		pMain.main.viewpoint.removeDrop(drop);
		drop = pMain.main.viewpoint.addDrop(bitmap, true);
		drop.setPosition(pMain.main.translate_x(xPos), pMain.main.translate_y(yPos));
	}

	/**
	 * This finishes setup for the one-argument constructor. It does not reset lastScore, so
	 * calling it again after the number was nonzero still draws the initial 0.
	 */
	public void Init(int x, int y, int digits) {
		maxDigits = digits;
		xPos = x;
		yPos = y;
		bitmap = pMain.main.scene.createBlankBitmap(maxDigits * NUMBERWIDTH, NUMBERHEIGHT);
		bitmap.setColorKey(66, 66, 66);
		SetNumber(0);
		drop = pMain.main.viewpoint.addDrop(bitmap, true);
		drop.setPosition(pMain.main.translate_x(xPos), pMain.main.translate_y(yPos));
	}

	public static final int key = 153;
	int xPos;
	int yPos;
	int maxDigits;
	WTDrop drop;
	WTBitmap bitmap;
	Misc pMain;
	int NUMBERWIDTH;
	int NUMBERHEIGHT;
	int lastScore;
}
