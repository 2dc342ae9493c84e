package MITI.bridges.TibcoSpotfire.Document.Import.System;

/**
 * A System.Double value.
 */
public class SystemDouble extends SystemValue
{
  private double value;

  @Override
  protected void setText(String text)
  {
    value = parseDouble(text);
  }

  public double getValue()
  {
    return value;
  }

  /** Reads the number, with the names .NET gives to the infinities and NaN. */
  static double parseDouble(String text)
  {
    switch (text)
    {
      case "": return 0;
      case "NaN": return Double.NaN;
      case "Infinity": return Double.POSITIVE_INFINITY;
      case "-Infinity": return Double.NEGATIVE_INFINITY;
      default: return Double.parseDouble(text);
    }
  }
}
