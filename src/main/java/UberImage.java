// SKELETON
import wildtangent.webdriver.*;
class UberImage {
	public UberImage() { }
	public UberImage(WT wt, String file) { }
	public boolean isLoaded(WT wt) { return true; }
	public WTBitmap GetBitmap(WT wt) { return null; }
	public void MakeSelfOpacityMask(WT wt, float i) { }
	public void Tint(WT wt, float r, float g, float b) { }
	public void destroy() { }
}
