// Stand-in for the WildTangent Web Driver: a bitmap. Its pixels (0xRRGGBB) really change when drawn on,
// clipped to the bitmap; a bitmap made from a file name is blank (no art file is read).
package wildtangent.webdriver;

public class WTBitmap extends WTObject {
	int width, height, drawColor, colorKey = -1;
	int[] pixels;
	WTBitmap opacityMask;
	boolean translucent;

	WTBitmap(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }

	public void setColor(int r, int g, int b) {
		java.util.Arrays.fill(pixels, rgb(r, g, b));
	}
	public void setColorKey(int r, int g, int b) { colorKey = rgb(r, g, b); }
	public void setDrawColor(int r, int g, int b) { drawColor = rgb(r, g, b); }

	public void drawFillRect(int x, int y, int w, int h) {
		for (int j = Math.max(0, y); j < Math.min(height, y + h); j++)
			for (int i = Math.max(0, x); i < Math.min(width, x + w); i++)
				pixels[j * width + i] = drawColor;
	}

	// copies (and scales) a part of src; with mode 1 the source's colour-keyed pixels are left out
	public void copyRect(WTBitmap src, int mode, int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
		for (int j = 0; j < dh; j++)
			for (int i = 0; i < dw; i++) {
				int c = src.getPixel(sx + i * sw / dw, sy + j * sh / dh);
				if (c >= 0 && !(mode == 1 && c == src.colorKey)) setPixel(dx + i, dy + j, c);
			}
	}

	// the colour at x, y, or -1 outside the bitmap
	public int getPixel(int x, int y) {
		return (x < 0 || y < 0 || x >= width || y >= height) ? -1 : pixels[y * width + x];
	}

	public void setPixel(int x, int y, int rgb) {
		if (x >= 0 && y >= 0 && x < width && y < height) pixels[y * width + x] = rgb & 0xffffff;
	}

	public void setTextureOpacityMask(WTBitmap mask) { opacityMask = mask; }
	public WTBitmap getTextureOpacityMask() { return opacityMask; }
	public void enableTextureTranslucency(boolean on) { translucent = on; }

	static int rgb(int r, int g, int b) {
		return ((r & 255) << 16) | ((g & 255) << 8) | (b & 255);
	}
}
