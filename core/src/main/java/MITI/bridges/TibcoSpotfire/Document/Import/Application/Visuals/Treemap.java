/*
 * Reads the three axes a treemap is built from (color, size and hierarchy), after its base classes
 * have read the trellis, data and type id. Each axis is read on its own, so any of them may be
 * null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A treemap.
 */
public class Treemap extends TrellisVisualization
{
  private Axis color;
  private Axis size;
  private Axis hierarchy;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement colorElement = context.getChildFieldObject(element, "Color");
    // Axis instances are shared: if another object has already read this element, parseObject
    // returns that same instance instead of a new one.
    if (colorElement != null)
      color = (Axis) context.parseObject(colorElement);
    MIRDOMElement sizeElement = context.getChildFieldObject(element, "Size");
    if (sizeElement != null)
      size = (Axis) context.parseObject(sizeElement);
    MIRDOMElement hierarchyElement = context.getChildFieldObject(element, "Hierarchy");
    if (hierarchyElement != null)
      hierarchy = (Axis) context.parseObject(hierarchyElement);
  }

  public Axis getColor()
  {
    return color;
  }

  public Axis getSize()
  {
    return size;
  }

  public Axis getHierarchy()
  {
    return hierarchy;
  }
}
