// Stand-in for the WildTangent Web Driver: a text file read through the engine, served a line at a time.
package wildtangent.webdriver;

import java.util.ArrayList;
import java.util.List;

public class WTFile extends WTObject {
	final List<String> lines = new ArrayList<String>();
	int next;
	WTOnLoadEvent onLoad;

	public String readLine() { return next < lines.size() ? lines.get(next++) : null; }
	public boolean eof() { return next >= lines.size(); }

	public synchronized void setOnLoad(WTOnLoadEvent onLoad) {
		this.onLoad = onLoad;
		if (loaded) onLoad.onLoadComplete(this);
	}

	synchronized void done() {
		loaded = true;
		if (onLoad != null) onLoad.onLoadComplete(this);
	}
}
