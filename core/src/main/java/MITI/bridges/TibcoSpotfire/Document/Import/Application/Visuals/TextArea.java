/*
 * Reads a text area's RTF content as a plain string, after its base class has read the type id.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A text area written in RTF.
 */
public class TextArea extends VisualContent
{
  private String rtfContent = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // A missing or Null field gives the empty string, not null.
    rtfContent = context.getFieldStringValue(element, "RtfContent");
  }

  public String getRtfContent()
  {
    return rtfContent;
  }
}
