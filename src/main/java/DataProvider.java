/**
 * Maps an item name to a string value; DataSender calls it to resolve getData(...) fields.
 */
public interface DataProvider
{
  public abstract String provideData(String sItem);

}
