/*
 * Reads a heat map's X and Y axes and its measures after TrellisVisualization has parsed its own
 * fields. Each stays null when its field is absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A heat map.
 */
public class HeatMap extends TrellisVisualization
{
  private Axis x;
  private Axis y;
  /**
   * Parsed from the Measures field but stored as an Axis, so it offers the same expression and
   * mapper getters as X and Y.
   */
  private Axis measures;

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
    MIRDOMElement measuresElement = context.getChildFieldObject(element, "Measures");
    if (measuresElement != null)
      measures = (Axis) context.parseObject(measuresElement);
  }

  public Axis getX()
  {
    return x;
  }

  public Axis getY()
  {
    return y;
  }

  public Axis getMeasures()
  {
    return measures;
  }
}
