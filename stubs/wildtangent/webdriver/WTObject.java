// Stand-in for the WildTangent Web Driver (a 3D engine plug-in): base of the engine's objects.
// Nothing is drawn and no art file is read; an object is loaded as soon as it is made.
package wildtangent.webdriver;

public class WTObject {
	boolean loaded = true;

	public boolean isLoaded() {
		return loaded;
	}
}
