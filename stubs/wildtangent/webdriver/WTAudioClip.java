// Stand-in for the WildTangent Web Driver: a sound. There is no sound device, so playing does nothing.
package wildtangent.webdriver;

public class WTAudioClip extends WTObject {
	public void start(int loops) { }
	public void stop() { }
	public void setPan(int pan) { }
	public void setFrequency(int hz) { }
	public void setVolume(int volume) { }
}
