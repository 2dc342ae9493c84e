/*
 * Gathers every DataOnDemand of the document into one list, filled from the Items child field
 * after the base node parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The data on demand of the document.
 */
public class DataOnDemandCollection extends DocumentNode
{
  /**
   * Created once and never replaced, so it stays empty when the element has no Items field.
   */
  private List<DataOnDemand> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<DataOnDemand> getItems()
  {
    return items;
  }
}
