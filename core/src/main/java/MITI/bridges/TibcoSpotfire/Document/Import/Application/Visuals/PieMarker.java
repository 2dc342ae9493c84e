/*
 * Reads the pie markers of a scatter layer: after the base node is parsed, the optional Color and
 * SectorSize children are each built as an Axis.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Markers drawn as pies.
 */
public class PieMarker extends DocumentNode
{
  private Axis color;
  private Axis sectorSize;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement colorElement = context.getChildFieldObject(element, "Color");
    if (colorElement != null)
      color = (Axis) context.parseObject(colorElement);
    // The two lookups are independent, so either axis may be null when its child is missing.
    MIRDOMElement sectorSizeElement = context.getChildFieldObject(element, "SectorSize");
    if (sectorSizeElement != null)
      sectorSize = (Axis) context.parseObject(sectorSizeElement);
  }

  public Axis getColor()
  {
    return color;
  }

  public Axis getSectorSize()
  {
    return sectorSize;
  }
}
