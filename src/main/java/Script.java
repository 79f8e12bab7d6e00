/*
 * Reads a file through readFile and, once onLoadComplete runs, keeps each line starting with "/"
 * and holding "=" after its first character, splitting it at the first "=". getScriptSetting
 * returns null for an unknown path.
 */
import java.util.Hashtable;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTFile;
import wildtangent.webdriver.WTObject;
import wildtangent.webdriver.WTOnLoadEvent;

	// -------------------------------------------------------------
	// Settings read from a script file, one "/Path/name=value" a line
	// -------------------------------------------------------------
public class Script implements WTOnLoadEvent
{
	private Hashtable settings = new Hashtable();
	private WTFile file;

	public void addScriptFile(WT wt, String fileName)
	{
		file = wt.readFile(fileName);
		file.setOnLoad(this);
	}

	public void onLoadComplete(WTObject o)
	{
		while (!file.eof())
		{
			String line = file.readLine();
			int eq = line.indexOf('=');
			// Keys keep their leading slash, and a later duplicate key overwrites the earlier
			// value.
			if (line.startsWith("/") && eq > 0)
				settings.put(line.substring(0, eq), line.substring(eq + 1));
		}
	}

	public String getScriptSetting(String path)
	{
		return (String) settings.get(path);
	}
}
