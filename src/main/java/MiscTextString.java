// SKELETON
class MiscTextString {
	public MiscTextString(Main main, String text, int x, int y, boolean a, boolean b) { }
	public void SetPosition(int x, int y) { }
	public void SetText(String s) { }
	public void cleanup() { }
}
