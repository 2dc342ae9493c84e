package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.Guid value; its text form is the guid in lower case. Two guids of the same text are
 * equal.
 */
public class SystemGuid extends SystemValue
{
  private String value = "";

  @Override
  protected void setText(String text)
  {
    value = text.toLowerCase();
  }

  @Override
  public String toString()
  {
    return value;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof SystemGuid && ((SystemGuid) other).value.equals(value);
  }

  @Override
  public int hashCode()
  {
    return value.hashCode();
  }
}
