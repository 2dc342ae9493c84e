/*
 * Holds the pages of a document in the order parse reads them from the optional Items field.
 * getItems returns the same list instance that parse passes to context.parseArray.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages, in order.
 */
public class PageCollection extends DocumentNode
{
  /**
   * Starts empty and is never replaced, so it stays empty rather than null when the element has no
   * Items field.
   */
  private List<Page> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<Page> getItems()
  {
    return items;
  }
}
