/*
 * Reads through SystemDouble.parseDouble, so "NaN" and the infinities are accepted. Narrowing to
 * float turns "1e39" into infinity.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.Single value.
 */
public class SystemSingle extends SystemValue
{
  private float value;

  @Override
  protected void setText(String text)
  {
    value = (float) SystemDouble.parseDouble(text);
  }

  public float getValue()
  {
    return value;
  }
}
