// Stand-in for the WildTangent Web Driver, the 3D engine plug-in that the web page handed to the applet.
// It makes the engine's objects (nothing is rendered), reads files (a plain name from the classpath root,
// an http: address with a GET) and delivers frame, key and mouse events: given a window component, start()
// sends a frame about every 30 ms and that component's input, on the AWT event thread; built without one,
// the caller delivers them itself with render, key and mouse.
package wildtangent.webdriver;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;

public class WT extends WTObject {
	static final String VERSION = "3.0.0.0";
	final Component window;
	final int[] raised;
	WTEventCallback onKey, onMouse, onRender;
	boolean notifyKey, notifyRender;
	int notifyMouse;
	javax.swing.Timer timer;
	boolean running;

	// raised: the init statuses this machine reports (2 no 3D hardware, 3 no ADPCM; 6, 16-bit colour, is always reported)
	public WT(Component window, int... raised) {
		this.window = window;
		this.raised = raised;
	}

	public boolean getInitStatus(int status) {
		return status == 6 || Arrays.stream(raised).anyMatch(s -> s == status);
	}

	public int checkVersion(String version) { return VERSION.compareTo(version); }

	public WTStage createStage() { return new WTStage(); }
	public WTGroup createGroup() { return new WTGroup(); }
	public WTContainer createContainer() { return new WTContainer(); }
	public WTLight createLight(int type) { return new WTLight(type); }
	public WTModel createModel(String file) { return new WTModel(); }
	public WTModel createPlane(float w, float h, boolean twoSided) { return new WTModel(); }
	public WTModel createPlane(float w, float h, boolean twoSided, float u, float v, int tiles) { return new WTModel(); }
	public WTBitmap createBitmap(String file) { return new WTBitmap(128, 128); }
	public WTBitmap createBlankBitmap(int w, int h) { return new WTBitmap(w, h); }
	public WTAudioClip createAudioClip(String file) { return new WTAudioClip(); }

	public WTFile readFile(String name) {
		WTFile f = new WTFile();
		f.loaded = false;
		if (name.startsWith("http:")) new Thread(() -> read(f, name)).start();
		else read(f, name);
		return f;
	}

	void read(WTFile f, String name) {
		try (InputStream in = name.startsWith("http:") ? new URL(name).openStream() : WT.class.getResourceAsStream("/" + name)) {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			for (String l = r.readLine(); l != null; l = r.readLine()) f.lines.add(l);
		} catch (Exception ex) {
			System.out.println("WT: cannot read " + name + ": " + ex);
		}
		f.done();
	}

	public void setOnKeyboardEvent(WTEventCallback c) { onKey = c; }
	public void setNotifyKeyboardEvent(boolean on) { notifyKey = on; }
	public void setOnMouseEvent(WTEventCallback c) { onMouse = c; }
	public void setNotifyMouseEvent(int on) { notifyMouse = on; }
	public void setOnRenderEvent(WTEventCallback c) { onRender = c; }
	public void setNotifyRenderEvent(boolean on) { notifyRender = on; }

	// one frame, interval ms after the last
	public void render(long interval) {
		if (running && notifyRender && onRender != null) onRender.onRenderEvent(new WTEvent(interval, 0, 0, 0, 0, 0));
	}

	// a key going down or up (Windows virtual-key code)
	public void key(int key, boolean down) {
		if (running && notifyKey && onKey != null) onKey.onKeyboardEvent(new WTEvent(0, key, down ? 1 : 0, 0, 0, 0));
	}

	// the mouse at x, y (640x480 area) with its buttons (1 = left)
	public void mouse(int x, int y, int buttons) {
		if (running && notifyMouse != 0 && onMouse != null) onMouse.onMouseEvent(new WTEvent(0, 0, 0, x, y, buttons));
	}

	public void start() {
		running = true;
		if (window == null) return;
		long[] last = {System.currentTimeMillis()};
		timer = new javax.swing.Timer(30, e -> {
			long now = System.currentTimeMillis();
			render(now - last[0]);
			last[0] = now;
		});
		timer.start();
		window.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) { key(vk(e), true); }
			public void keyReleased(KeyEvent e) { key(vk(e), false); }
		});
		MouseAdapter m = new MouseAdapter() {
			public void mousePressed(MouseEvent e) { mouse(e, 1); }
			public void mouseReleased(MouseEvent e) { mouse(e, 0); }
			public void mouseMoved(MouseEvent e) { mouse(e, 0); }
			public void mouseDragged(MouseEvent e) { mouse(e, 1); }
		};
		window.addMouseListener(m);
		window.addMouseMotionListener(m);
	}

	void mouse(MouseEvent e, int buttons) {
		mouse(e.getX() * 640 / Math.max(1, window.getWidth()), e.getY() * 480 / Math.max(1, window.getHeight()), buttons);
	}

	static int vk(KeyEvent e) {
		return e.getKeyCode() == KeyEvent.VK_ENTER ? 13 : e.getKeyCode();
	}

	public void focus() {
		if (window != null) window.requestFocus();
	}

	public void shutdown() {
		running = false;
		if (timer != null) timer.stop();
	}
}
