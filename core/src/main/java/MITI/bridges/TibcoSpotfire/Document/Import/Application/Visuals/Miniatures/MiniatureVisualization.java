/*
 * Base for the miniature kinds. After the visual content data, it parses an optional RowAxis child
 * that each subclass inherits through super.parse.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A miniature visualization (in a graphical table or a text area).
 */
public abstract class MiniatureVisualization extends VisualContent
{
  private Axis rowAxis;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    // Subclasses call this parse before reading their own children, so rowAxis is set first; a
    // missing RowAxis leaves it null.
    super.parse(element, context);
    MIRDOMElement rowAxisElement = context.getChildFieldObject(element, "RowAxis");
    if (rowAxisElement != null)
      rowAxis = (Axis) context.parseObject(rowAxisElement);
  }

  public Axis getRowAxis()
  {
    return rowAxis;
  }
}
