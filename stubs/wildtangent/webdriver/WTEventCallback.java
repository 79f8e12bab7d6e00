// Stand-in for the WildTangent Web Driver: the frame, key and mouse callbacks.
package wildtangent.webdriver;

public interface WTEventCallback {
	void onRenderEvent(WTEvent event);
	void onMouseEvent(WTEvent event);
	void onKeyboardEvent(WTEvent event);
	void onExceptionEvent(WTEvent event);
}
