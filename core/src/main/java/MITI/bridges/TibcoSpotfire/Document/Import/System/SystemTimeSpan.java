package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.TimeSpan value, shown as written ([-][d.]hh:mm:ss[.fffffff]).
 */
public class SystemTimeSpan extends SystemValue
{
  @Override
  protected void setText(String text)
  {
  }
}
