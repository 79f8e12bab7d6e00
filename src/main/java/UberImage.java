import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTBitmap;

	// -------------------------------------------------------------
	// A picture for effects: it can tint itself and use its own
	// brightness as its opacity
	// -------------------------------------------------------------
class UberImage
{
	WTBitmap bitmap;

	public UberImage()
	{
	}

	public UberImage(WT wt, String file)
	{
		bitmap = wt.createBitmap(file);
	}

	public boolean isLoaded(WT wt)
	{
		return bitmap.isLoaded();
	}

	public WTBitmap GetBitmap(WT wt)
	{
		return bitmap;
	}

	// each pixel's brightness times intensity becomes its opacity
	public void MakeSelfOpacityMask(WT wt, float intensity)
	{
		WTBitmap mask = wt.createBlankBitmap(bitmap.getWidth(), bitmap.getHeight());
		for (int y = 0; y < bitmap.getHeight(); y++)
			for (int x = 0; x < bitmap.getWidth(); x++)
			{
				int c = bitmap.getPixel(x, y);
				int a = Math.min(255, (int) ((((c >> 16) & 255) + ((c >> 8) & 255) + (c & 255)) / 3 * intensity));
				mask.setPixel(x, y, a * 0x010101);
			}
		bitmap.enableTextureTranslucency(true);
		bitmap.setTextureOpacityMask(mask);
	}

	// scales the red, green and blue of every pixel
	public void Tint(WT wt, float r, float g, float b)
	{
		for (int y = 0; y < bitmap.getHeight(); y++)
			for (int x = 0; x < bitmap.getWidth(); x++)
			{
				int c = bitmap.getPixel(x, y);
				bitmap.setPixel(x, y, (Scale(c >> 16, r) << 16) | (Scale(c >> 8, g) << 8) | Scale(c, b));
			}
	}

	private static int Scale(int channel, float f)
	{
		return Math.min(255, (int) ((channel & 255) * f));
	}

	public void destroy()
	{
		bitmap = null;
	}
}
