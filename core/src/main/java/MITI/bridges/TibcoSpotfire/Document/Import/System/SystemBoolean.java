/*
 * Reads a boolean from the trimmed text: only "true", in any case, gives true, while empty or
 * other text gives false.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.Boolean value.
 */
public class SystemBoolean extends SystemValue
{
  private boolean value;

  @Override
  protected void setText(String text)
  {
    value = Boolean.parseBoolean(text);
  }

  public boolean getValue()
  {
    return value;
  }
}
