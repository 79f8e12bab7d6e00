// Stand-in for the WildTangent Web Driver: a 2D drop showing a bitmap at a screen place; drops may hold drops.
package wildtangent.webdriver;

import java.util.ArrayList;
import java.util.List;

public class WTDrop {
	WTBitmap bitmap;
	int x, y, width, height;
	boolean visible = true;
	final List<WTDrop> drops = new ArrayList<WTDrop>();

	WTDrop(WTBitmap bitmap) { attach(bitmap); }

	public void attach(WTBitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null) { width = bitmap.width; height = bitmap.height; }
	}
	public WTDrop addDrop(WTBitmap bitmap) {
		WTDrop d = new WTDrop(bitmap);
		drops.add(d);
		return d;
	}
	public void removeDrop(WTDrop drop) { drops.remove(drop); }
	public List<WTDrop> getDrops() { return drops; }
	public WTBitmap getBitmap() { return bitmap; }
	public int getBitmapWidth() { return bitmap.width; }
	public int getBitmapHeight() { return bitmap.height; }
	public void setPosition(int x, int y) { this.x = x; this.y = y; }
	public void setSize(int w, int h) { width = w; height = h; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isVisible() { return visible; }
}
