// SKELETON
class Util {
	static char getKeyPressValue(int key, boolean shift) { return ' '; }
}
