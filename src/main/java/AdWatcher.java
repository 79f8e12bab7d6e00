import wildtangent.webdriver.WTBitmap;

	// -------------------------------------------------------------
	// Watches a banner picture fetched from the ad server: the one
	// shown stays up until the next one has loaded
	// -------------------------------------------------------------
public class AdWatcher
{
	WTBitmap coming, shown;

	// true once the picture asked for has loaded; it is then the one shown
	public boolean Loaded()
	{
		if (coming == null || !coming.isLoaded())
			return false;
		shown = coming;
		coming = null;
		return true;
	}
}
