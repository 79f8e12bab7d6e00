/**
 * Throwable that carries a message and a fatal flag. The Main constructor stores main.misc in a
 * static field that every instance's Show uses, so one instance must be built that way before any
 * Show call.
 */
public class BaseException extends Throwable
{
    public static final int key = 168;
    static Misc pMain;
    String str;
    public boolean fatal;

    public BaseException(Main main)
    {
        pMain = main.misc;
    }

    public BaseException(String str, boolean fatal)
    {
        this.fatal = fatal;
        this.str = str;
    }

    public BaseException(String str)
    {
        this.str = str;
        fatal = false;
    }

    public void Show()
    {
        pMain.main.MessageBox(str);
    }
}
