// Stand-in for the WildTangent Web Driver: one frame, key or mouse event.
// Keys are Windows virtual-key codes, key state 1 down and 0 up; mouse x, y in the 640x480 area, button bits (1 = left).
package wildtangent.webdriver;

public class WTEvent {
	long interval;
	int key, keyState, x, y, buttons;

	WTEvent(long interval, int key, int keyState, int x, int y, int buttons) {
		this.interval = interval;
		this.key = key;
		this.keyState = keyState;
		this.x = x;
		this.y = y;
		this.buttons = buttons;
	}

	public long getInterval() { return interval; }
	public int getKey() { return key; }
	public int getKeyState() { return keyState; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getButtonState() { return buttons; }
}
