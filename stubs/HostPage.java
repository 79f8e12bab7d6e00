// Stand-in for the web page that embedded the applet beside the WildTangent Web Driver: it holds the <applet>
// parameters (defaults below, overridden by name=value arguments, left out by !name), serves them through AppletStub and
// AppletContext, answers the applet's JavaScript calls (GetCookie/SetCookie kept in a file, error, jConfirm),
// puts the applet in a 640x480 window with the engine stand-in listening on it, calls begin, and end on close.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import netscape.javascript.JSObject;
import wildtangent.webdriver.WT;

public class HostPage extends JSObject implements AppletStub, AppletContext {
	final Map<String, String> params = new HashMap<String, String>();
	final Properties cookies = new Properties();
	final File cookieFile;
	final Main applet = new Main();
	String confirmAnswer = "1";
	String shown;

	public HostPage(File cookieFile, String... args) {
		this.cookieFile = cookieFile;
		String[] defaults = {"adsource=http://localhost/ads/banner.wpg", "adtarget=http://localhost/ads/click",
			"idsource=http://localhost/ads/id.wpg", "idtarget=http://localhost/", "version=web", "asset_url=",
			"help_url=help/help.html", "product=Space Rocks 2.03", "ie=true"};
		for (String[] list : new String[][] {defaults, args})
			for (String param : list) {
				int eq = param.indexOf('=');
				if (param.startsWith("!")) params.remove(param.substring(1)); // "!name" leaves a parameter out
				else if (eq < 0) params.put(param, "");
				else params.put(param.substring(0, eq), param.substring(eq + 1));
			}
		try (FileReader r = new FileReader(cookieFile)) {
			cookies.load(r);
		} catch (Exception ex) { }
	}

	// the page's script: begin with the engine given a window (or none: then the caller delivers frames)
	public WT open(java.awt.Component window, int... raised) {
		applet.setStub(this);
		JSObject.register(applet, this);
		WT wt = new WT(window, raised);
		applet.begin(wt, "640", "480", params.get("ie"));
		return wt;
	}

	public Object call(String function, Object[] args) {
		if (function.equals("GetCookie")) return cookies.getProperty((String) args[0]);
		if (function.equals("SetCookie")) {
			cookies.setProperty((String) args[0], (String) args[1]);
			try (FileWriter w = new FileWriter(cookieFile)) {
				cookies.store(w, "Space Rocks cookies");
			} catch (Exception ex) {
				System.out.println("cookies not saved: " + ex);
			}
		}
		if (function.equals("error")) System.out.println("alert: " + args[0]);
		if (function.equals("jConfirm")) {
			System.out.println("confirm: " + args[0] + " -> " + (confirmAnswer.equals("0") ? "no" : "yes"));
			applet.setConfirm(confirmAnswer);
		}
		return null;
	}

	public String getParameter(String name) { return params.get(name); }
	public URL getDocumentBase() { return HostPage.class.getResource("/"); }
	public URL getCodeBase() { return getDocumentBase(); }
	public AppletContext getAppletContext() { return this; }
	public boolean isActive() { return true; }
	public void appletResize(int w, int h) { }

	public void showDocument(URL url) { showDocument(url, "_self"); }
	/**
	 * This stub only records and prints the address, where a browser's applet context would load
	 * the page in the named target.
	 */
	public void showDocument(URL url, String target) {
		shown = url + " (" + target + ")";
		System.out.println("open " + shown);
	}
	public void showStatus(String status) { System.out.println(status); }
	/**
	 * This stub gives null, where a browser's applet context returns the clip or image for the
	 * URL.
	 */
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }

	public static void main(String[] args) {
		HostPage page = new HostPage(new File("spacerocks-cookies.properties"), args);
		Frame frame = new Frame("Space Rocks");
		frame.add(page.applet);
		frame.setSize(640, 480);
		frame.setVisible(true);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				page.applet.end();
				frame.dispose();
				System.exit(0);
			}
		});
		page.open(page.applet);
	}
}
