/*
 * Loads a data file through WT and sends its fields to a URL. Loading is asynchronous:
 * onLoadComplete reads the first line as the report URL and parses each later name=value line into
 * a table. report builds a query string from that table, replacing getData(...) values with the
 * provider's answer, and requests it with readFile. A report call made before the file loads is
 * deferred; onLoadComplete then runs it once parsing is done.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTFile;
import wildtangent.webdriver.WTObject;
import wildtangent.webdriver.WTOnLoadEvent;

public class DataSender implements WTOnLoadEvent
{
	private boolean                 m_bReport         = false;
	private boolean		m_bPrintReport;
	private WT                      m_oWT;
	private WTFile                  m_oDataFile;
	private String                  m_oReportURL;
	private Hashtable               m_oFields         = new Hashtable();
	private DataProvider            m_oProvider;


  public void onLoadComplete( WTObject oObj )
  {
		m_oReportURL     = m_oDataFile.readLine();
    
    while ( !m_oDataFile.eof() )
    {
      String sLine = m_oDataFile.readLine();
      // Blank lines and lines without '=' are skipped.
      if (sLine.length() != 0 && sLine.indexOf("=") != -1  ) {
        StringTokenizer sTok = new StringTokenizer(sLine, "=");
        String sName = sTok.nextToken();
        sName = sName.trim();
        // The value is everything after the first '=', so it may itself contain '='. For example,
        // ` id = "abc";` gives name "id" and value "abc".
        String sValue = sLine.substring(sLine.indexOf("=") + 1);
				sValue = sValue.trim();
				// Check for and remove semi-colons if present
				if (sValue.length() != 0 && sValue.charAt(sValue.length()-1) == ';')
				{
				  sValue = sValue.substring(0, sValue.length()-1);
				}
        // Check for and remove double quotes if present
        if (sValue.length() > 1 && sValue.charAt(0) == '\"' && sValue.charAt(sValue.length()-1) == '\"')
        {
          sValue = sValue.substring(1, sValue.length()-1);
        }
        m_oFields.put(sName, sValue);
      }
      
    }    
    
		if ( m_bReport )
			report(m_bPrintReport);
  }
  
	public DataSender( WT wt, DataProvider oProvider, String sDataFile )
	{
		m_oWT            = wt;
		m_oProvider      = oProvider;

		m_oDataFile      = m_oWT.readFile( sDataFile );    
		// Registers this object to be called back when the read completes. That callback is where
		// the URL and fields are filled in.
		m_oDataFile.setOnLoad(this);
	}


	public void report()
	{
    report(false);
	}


	public void report(boolean bPrintReport)
	{
		// Defer the report until the data file has been loaded
		if ( !m_oDataFile.isLoaded() )
		{
			m_bReport = true;
			if ( true )
			{
        m_bPrintReport = bPrintReport;
				return;
			}
		}


		String sURL = m_oReportURL + "?";

		Enumeration oEnum = m_oFields.keys();
		String      sValue;
		int         nBegin;
		int         nEnd;

    while ( oEnum.hasMoreElements() )
    {
      String sName = (String) oEnum.nextElement();
      sValue = (String) m_oFields.get( sName );
			nBegin = sValue.indexOf("getData(");
			if ( nBegin > -1 )
				nEnd     = sValue.indexOf( ")", nBegin );
			else
				nEnd = -1;
      // A value written as getData("score") is passed to the provider as score. A value that
      // starts with a quote is left as it is.
      if ( sValue.length() > 0 && sValue.charAt( 0 ) != '\"' && nBegin > -1 && nEnd > -1 )
      {
				// Adds 8 to skip the characters of "getData(".
				sValue = sValue.substring( nBegin + 8, nEnd );
				sValue  = sValue.trim();
				if ( sValue.length() > 0 && sValue.charAt( 0 ) == '\"' )
				  sValue = sValue.substring( 1, sValue.length() - 1 );
				sValue = m_oProvider.provideData( sValue );
      }
      sURL = sURL + sName + "=" + sValue + "&";
    }

		// Drops the trailing '&'. If there are no fields, it drops the '?'. The order of the
		// parameters follows Hashtable enumeration, which is unspecified.
		sURL = sURL.substring(0, sURL.length()-1);

		if (bPrintReport)
			System.out.println("DataSender requesting a call to the following URL: " + sURL);
		m_oWT.readFile(sURL);
	}
}
