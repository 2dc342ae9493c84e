/*
 * Reads a go-to-visual operation: after the base operation fields are parsed, the element under
 * the Visual field is parsed and kept as the target visual, which getVisual returns.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Shows a visual.
 */
public class GotoVisualDocumentOperation extends DocumentOperation
{
  private Visual visual;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement visualElement = context.getChildFieldObject(element, "Visual");
    // With no Visual child the visual stays null; a parsed object of another type fails the cast
    // with a ClassCastException.
    if (visualElement != null)
      visual = (Visual) context.parseObject(visualElement);
  }

  public Visual getVisual()
  {
    return visual;
  }
}
