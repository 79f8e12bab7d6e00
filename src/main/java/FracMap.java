import java.util.Random;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTBitmap;

	// -------------------------------------------------------------
	// Fractal cloud maps, faded out to a round edge, coloured from
	// colour 1 (low) to colour 2 (high)
	// -------------------------------------------------------------
class FracMap
{
	static Random random = new Random();
	static int[] color1 = new int[3], color2 = new int[3];

	static void Init(long seed)
	{
		random = new Random(seed);
	}

	static void SetColor1(int r, int g, int b)
	{
		color1 = new int[] {r, g, b};
	}

	static void SetColor2(int r, int g, int b)
	{
		color2 = new int[] {r, g, b};
	}

	// roughness: how much each finer octave is weaker; invert turns the cloud over;
	// edge: the share of the radius that stays whole before fading to nothing
	static WTBitmap GetRoundFractal(WT wt, int size, float roughness, boolean invert, double edge)
	{
		float[] v = new float[size * size];
		float amp = 1.0f, total = 0.0f;
		for (int step = Math.max(1, size / 2); step >= 1; step /= 2, amp /= roughness)
		{
			int n = size / step + 2;
			float[] grid = new float[n * n];
			for (int i = 0; i < grid.length; i++) grid[i] = random.nextFloat();
			for (int y = 0; y < size; y++)
				for (int x = 0; x < size; x++)
				{
					int g = (y / step) * n + x / step;
					float fx = (x % step) / (float) step, fy = (y % step) / (float) step;
					float top = grid[g] * (1 - fx) + grid[g + 1] * fx, bottom = grid[g + n] * (1 - fx) + grid[g + n + 1] * fx;
					v[y * size + x] += amp * (top * (1 - fy) + bottom * fy);
				}
			total += amp;
		}
		WTBitmap map = wt.createBlankBitmap(size, size);
		for (int y = 0; y < size; y++)
			for (int x = 0; x < size; x++)
			{
				float f = v[y * size + x] / total;
				if (invert) f = 1.0f - f;
				double d = Math.hypot(x - size / 2.0, y - size / 2.0) / (size / 2.0);
				float shade = f * (float) Math.max(0.0, Math.min(1.0, (1.0 - d) / (1.0 - edge)));
				int c = 0;
				for (int i = 0; i < 3; i++) c = (c << 8) | (int) ((color1[i] * (1 - f) + color2[i] * f) * shade);
				map.setPixel(x, y, c);
			}
		return map;
	}
}
