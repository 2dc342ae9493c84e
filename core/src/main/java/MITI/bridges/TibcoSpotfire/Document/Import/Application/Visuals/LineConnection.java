/*
 * Reads the line drawn between scatter markers from a DOM element: after the base node is parsed,
 * the optional Line and Order children are each built into an Axis by the shared DOMUtil context.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The lines joining the markers of a scatter layer.
 */
public class LineConnection extends DocumentNode
{
  private Axis line;
  private Axis order;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // A missing child leaves its field null, so either getter may return null.
    MIRDOMElement lineElement = context.getChildFieldObject(element, "Line");
    if (lineElement != null)
      line = (Axis) context.parseObject(lineElement);
    MIRDOMElement orderElement = context.getChildFieldObject(element, "Order");
    if (orderElement != null)
      order = (Axis) context.parseObject(orderElement);
  }

  public Axis getLine()
  {
    return line;
  }

  public Axis getOrder()
  {
    return order;
  }
}
