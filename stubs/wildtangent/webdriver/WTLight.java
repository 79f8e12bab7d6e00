// Stand-in for the WildTangent Web Driver: a light in the scene; keeps its colour.
package wildtangent.webdriver;

public class WTLight extends WTContainer {
	int type, red, green, blue;

	WTLight(int type) { this.type = type; }

	public void setColor(int r, int g, int b) { red = r; green = g; blue = b; }
	public void setQuadraticAttenuation(float a) { }
}
