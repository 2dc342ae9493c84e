package MITI.bridges.TibcoSpotfire.Document.Import.Application.Layout;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Drawing.RectangleF;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The place of a visual on its page, relative to the page (0 to 1).
 */
public class VisualPanel extends DocumentNode
{
  private Visual     visual;
  private RectangleF relativeBounds;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement visualElement = context.getChildFieldObject(element, "Visual");
    if (visualElement != null)
      visual = (Visual) context.parseObject(visualElement);
    MIRDOMElement boundsElement = context.getChildFieldObject(element, "RelativeBounds");
    if (boundsElement != null)
      relativeBounds = (RectangleF) context.parseObject(boundsElement);
  }

  public Visual getVisual()
  {
    return visual;
  }

  /** The bounds of the visual; null when the document gives none. */
  public RectangleF getRelativeBounds()
  {
    return relativeBounds;
  }
}
