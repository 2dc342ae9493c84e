/*
 * Reads a calculated-value miniature, which adds one optional ValueAxis child to the row axis
 * parsed by the MiniatureVisualization base.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A calculated value.
 */
public class CalculatedValueMiniatureVisualization extends MiniatureVisualization
{
  private Axis valueAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Without a ValueAxis child, valueAxis stays null and getValueAxis returns null.
    MIRDOMElement valueAxisElement = context.getChildFieldObject(element, "ValueAxis");
    if (valueAxisElement != null)
      valueAxis = (Axis) context.parseObject(valueAxisElement);
  }

  public Axis getValueAxis()
  {
    return valueAxis;
  }
}
