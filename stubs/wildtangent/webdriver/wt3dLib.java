// Stand-in for the WildTangent Web Driver: hands the applet the engine object that the page gave it.
package wildtangent.webdriver;

public class wt3dLib {
	public static WT getWT(Object plugin) {
		return (WT) plugin;
	}
}
