/*
 * Parses an action's Items field object into the operations it holds, after the base node has
 * parsed its own fields; the items keep their parse order.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The operations an action runs, in order.
 */
public class ActionCollection extends DocumentNode
{
  /**
   * Filled in place by parse and returned as is by the getter; it stays empty when there is no
   * Items field.
   */
  private List<DocumentOperation> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<DocumentOperation> getItems()
  {
    return items;
  }
}
