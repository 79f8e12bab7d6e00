// Stand-in for the WildTangent Web Driver: the stage that holds the scene's groups, lights and camera.
package wildtangent.webdriver;

public class WTStage extends WTGroup {
	public void setBGColor(int r, int g, int b) { }

	public WTCamera createCamera() {
		return new WTCamera();
	}
}
