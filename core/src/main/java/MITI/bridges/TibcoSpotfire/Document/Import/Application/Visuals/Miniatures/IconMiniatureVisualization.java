/*
 * Reads an icon miniature, which adds one optional IconAxis child, parsed as an Axis, to the row
 * axis handled by the MiniatureVisualization base.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Icons.
 */
public class IconMiniatureVisualization extends MiniatureVisualization
{
  private Axis iconAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // When the IconAxis child is missing, iconAxis stays null.
    MIRDOMElement iconAxisElement = context.getChildFieldObject(element, "IconAxis");
    if (iconAxisElement != null)
      iconAxis = (Axis) context.parseObject(iconAxisElement);
  }

  public Axis getIconAxis()
  {
    return iconAxis;
  }
}
