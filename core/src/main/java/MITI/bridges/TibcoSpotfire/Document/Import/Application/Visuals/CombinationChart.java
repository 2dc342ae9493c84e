/*
 * Reads a combination chart's X, Y and color axes from optional fields after TrellisVisualization
 * has parsed its own. Each axis stays null when its field is absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A combination chart.
 */
public class CombinationChart extends TrellisVisualization
{
  /**
   * Each role is a plain Axis; nothing here tells apart the series kinds the chart combines.
   */
  private Axis x;
  private Axis y;
  private Axis color;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement xElement = context.getChildFieldObject(element, "X");
    if (xElement != null)
      x = (Axis) context.parseObject(xElement);
    MIRDOMElement yElement = context.getChildFieldObject(element, "Y");
    if (yElement != null)
      y = (Axis) context.parseObject(yElement);
    MIRDOMElement colorElement = context.getChildFieldObject(element, "Color");
    if (colorElement != null)
      color = (Axis) context.parseObject(colorElement);
  }

  public Axis getX()
  {
    return x;
  }

  public Axis getY()
  {
    return y;
  }

  public Axis getColor()
  {
    return color;
  }
}
