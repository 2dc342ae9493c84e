/*
 * Records whether a side panel is visible, read from its Visible field after the base node has
 * parsed its own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A side panel of a page.
 */
public class Panel extends DocumentNode
{
  private boolean visible;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    visible = context.getFieldBooleanValue(element, "Visible");
  }

  public boolean isVisible()
  {
    return visible;
  }
}
