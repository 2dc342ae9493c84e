/*
 * Reads a long: empty text gives 0, while out-of-range or non-integer text throws
 * NumberFormatException.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.Int64 value.
 */
public class SystemInt64 extends SystemValue
{
  private long value;

  @Override
  protected void setText(String text)
  {
    value = text.isEmpty() ? 0L : Long.parseLong(text);
  }

  public long getValue()
  {
    return value;
  }
}
