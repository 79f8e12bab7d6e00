// Stand-in for the WildTangent Web Driver: a group of scene objects, shown or hidden together.
package wildtangent.webdriver;

import java.util.ArrayList;
import java.util.List;

public class WTGroup extends WTContainer {
	final List<WTObject> objects = new ArrayList<WTObject>();

	public void addObject(WTObject o) { objects.add(o); }
	public void removeObject(WTObject o) { objects.remove(o); }
	public boolean contains(WTObject o) { return objects.contains(o); }
}
