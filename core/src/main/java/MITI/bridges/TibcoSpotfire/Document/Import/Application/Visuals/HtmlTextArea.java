/*
 * Reads a text area's HTML markup and its control collection after VisualContent has parsed its
 * own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.HtmlTextAreaControlCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A text area written in HTML, with its controls.
 */
public class HtmlTextArea extends VisualContent
{
  private String htmlContent = "";
  private HtmlTextAreaControlCollection controls;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // Read without a presence check, so whatever getFieldStringValue gives for an absent field
    // replaces the empty default.
    htmlContent = context.getFieldStringValue(element, "HtmlContent");
    MIRDOMElement controlsElement = context.getChildFieldObject(element, "Controls");
    // Controls stay null when the field is absent; no empty default is kept here, unlike KpiChart.
    if (controlsElement != null)
      controls = (HtmlTextAreaControlCollection) context.parseObject(controlsElement);
  }

  public String getHtmlContent()
  {
    return htmlContent;
  }

  public HtmlTextAreaControlCollection getControls()
  {
    return controls;
  }
}
