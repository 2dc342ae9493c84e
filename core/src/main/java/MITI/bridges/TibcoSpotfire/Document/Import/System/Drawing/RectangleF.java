/*
 * Reads the X, Y, Width and Height fields of a rectangle element as doubles, after the base parse
 * reads the type name. VisualPositionComparator orders visuals by this Y, then by X.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System.Drawing;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A System.Drawing.RectangleF: its X, Y, Width and Height fields.
 */
public class RectangleF extends SystemObject
{
  private double x;
  private double y;
  private double width;
  private double height;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    x = number(context.getFieldStringValue(element, "X"));
    y = number(context.getFieldStringValue(element, "Y"));
    width = number(context.getFieldStringValue(element, "Width"));
    height = number(context.getFieldStringValue(element, "Height"));
  }

  private static double number(String text)
  {
    try
    {
      // Blank or unreadable text gives 0, so a bad field never stops the parse: " 0.25 " gives
      // 0.25 and "abc" gives 0.
      return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }
}
