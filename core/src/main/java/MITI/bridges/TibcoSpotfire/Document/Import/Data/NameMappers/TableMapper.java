/*
 * Collects the table references an expression names into one list, filled from the Items child
 * field after the base node parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The tables an expression names.
 */
public class TableMapper extends DocumentNode
{
  /**
   * Never reassigned, so getItems returns this same list, which is empty when Items is absent;
   * changes made by callers show up here.
   */
  private List<DataTableReference> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<DataTableReference> getItems()
  {
    return items;
  }
}
