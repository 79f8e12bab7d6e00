	// -------------------------------------------------------------
	// Holds the running applet, reached by every object as pMain.main
	// -------------------------------------------------------------
public class Misc
{
	Main main;

	public Misc(Main main)
	{
		// Objects keep this holder and read main through it when they need the applet.
		this.main = main;
	}
}
