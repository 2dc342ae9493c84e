/*
 * Reads a miniature visualization control of a text area: after the control's base fields, the
 * Visual child is parsed and kept as the visual that the control shows in small form.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A small visual shown in a text area.
 */
public class MiniatureVisualizationControl extends HtmlTextAreaControl
{
  private Visual visual;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement visualElement = context.getChildFieldObject(element, "Visual");
    // A missing Visual child leaves visual null.
    if (visualElement != null)
      visual = (Visual) context.parseObject(visualElement);
  }

  public Visual getVisual()
  {
    return visual;
  }
}
