/*
 * Reads an int: empty text gives 0, while text such as "2147483648" or "1.5" throws
 * NumberFormatException.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.Int32 value.
 */
public class SystemInt32 extends SystemValue
{
  private int value;

  @Override
  protected void setText(String text)
  {
    value = text.isEmpty() ? 0 : Integer.parseInt(text);
  }

  public int getValue()
  {
    return value;
  }
}
