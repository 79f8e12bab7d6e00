// Stand-in for the WildTangent Web Driver: the camera; holds the 2D drops laid over the view, last added on top.
package wildtangent.webdriver;

public class WTCamera extends WTContainer {
	final WTDrop screen = new WTDrop(null);

	public WTDrop addDrop(WTBitmap bitmap, boolean transparent) { return screen.addDrop(bitmap); }
	public void removeDrop(WTDrop drop) { screen.removeDrop(drop); }
	public java.util.List<WTDrop> getDrops() { return screen.drops; }
}
