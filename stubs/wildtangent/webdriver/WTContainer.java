// Stand-in for the WildTangent Web Driver: a positioned object in the 3D scene that holds one attached model.
// Keeps position, scale, turn, visibility and the attached model; nothing is drawn.
package wildtangent.webdriver;

public class WTContainer extends WTObject {
	float x, y, z, scale = 1f, angle, spin;
	boolean visible = true;
	WTObject attached;

	public void attach(WTObject model) { attached = model; }
	public WTObject getAttached() { return attached; }
	public void setPosition(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
	public void setAbsolutePosition(float x, float y, float z) { setPosition(x, y, z); }
	public float getX() { return x; }
	public float getY() { return y; }
	public void setRotation(float ax, float ay, float az, float degrees) { angle = degrees; }
	public void setOrientation(float ax, float ay, float az, float degrees) { angle = degrees; }
	public float getAngle() { return angle; }
	public void setConstantRotation(float ax, float ay, float az, float degreesPerSecond) { spin = degreesPerSecond; }
	public void setScale(float sx, float sy, float sz) { scale *= sx; }
	public void setAbsoluteScale(float sx, float sy, float sz) { scale = sx; }
	public float getScale() { return scale; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isVisible() { return visible; }
}
