/*
 * Holds the side panels of a page in the order parse reads them from the optional Panels field.
 * getPanels returns the same list instance that parse passes to context.parseArray.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The side panels of a page.
 */
public class PanelCollection extends DocumentNode
{
  /**
   * Starts empty and is never replaced, so a missing Panels field leaves an empty list rather than
   * null.
   */
  private List<Panel> panels = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement panelsElement = context.getChildFieldObject(element, "Panels");
    if (panelsElement != null)
      context.parseArray(panelsElement, panels);
  }

  public List<Panel> getPanels()
  {
    return panels;
  }
}
