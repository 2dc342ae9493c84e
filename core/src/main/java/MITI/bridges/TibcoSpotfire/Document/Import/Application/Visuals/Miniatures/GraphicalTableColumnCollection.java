/*
 * Collects the columns of a graphical table by handing its own list to the context's array parser
 * for the Items child.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a graphical table.
 */
public class GraphicalTableColumnCollection extends DocumentNode
{
  /**
   * Initialized here, so an element without Items yields an empty list, not null.
   */
  private List<GraphicalTableColumn> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // getItems returns this same list object, so callers share it with the node.
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<GraphicalTableColumn> getItems()
  {
    return items;
  }
}
