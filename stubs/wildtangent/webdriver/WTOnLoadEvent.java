// Stand-in for the WildTangent Web Driver: callback when a file has been loaded.
package wildtangent.webdriver;

public interface WTOnLoadEvent {
	void onLoadComplete(WTObject o);
}
