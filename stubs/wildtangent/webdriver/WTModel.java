// Stand-in for the WildTangent Web Driver: a 3D model. Keeps the texture and opacity it is given; nothing is drawn.
package wildtangent.webdriver;

public class WTModel extends WTObject {
	WTBitmap texture;
	int opacity = 255;

	public void setTexture(WTBitmap texture) { this.texture = texture; }
	public WTBitmap getTexture() { return texture; }
	public void setTextureRect(String name, float u1, float v1, float u2, float v2) { }
	public void setMaterial(int ar, int ag, int ab, float power, int sr, int sg, int sb) { }
	public void setColor(int r, int g, int b) { }
	public void setOpacity(int opacity) { this.opacity = opacity; }
	public int getOpacity() { return opacity; }
	public void setAbsoluteScale(float x, float y, float z) { }
}
