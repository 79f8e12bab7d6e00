// SKELETON
import wildtangent.webdriver.*;
class FracMap {
	static void Init(long seed) { }
	static void SetColor1(int r, int g, int b) { }
	static void SetColor2(int r, int g, int b) { }
	static WTBitmap GetRoundFractal(WT wt, int size, float f, boolean b, double d) { return null; }
}
