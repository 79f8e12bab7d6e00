// Stand-in for the browser's JavaScript window (netscape.javascript.JSObject). The page that embeds an applet
// registers its window here; getWindow(applet) returns it, and call runs the page's script function.
package netscape.javascript;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;

public abstract class JSObject {
	static final Map<Applet, JSObject> windows = new HashMap<Applet, JSObject>();

	public abstract Object call(String function, Object[] args);

	public static void register(Applet applet, JSObject window) {
		windows.put(applet, window);
	}

	public static JSObject getWindow(Applet applet) {
		return windows.get(applet);
	}
}
