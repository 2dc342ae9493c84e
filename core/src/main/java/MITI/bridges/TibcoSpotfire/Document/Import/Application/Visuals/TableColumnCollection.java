/*
 * Holds the data columns a table shows, filled from the Items child by the context's array parser
 * into a list of DataColumn.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns a table shows.
 */
public class TableColumnCollection extends DocumentNode
{
  /**
   * Starts empty, so an element without Items gives an empty list rather than null.
   */
  private List<DataColumn> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // The list handed to parseArray is the one getItems returns, so callers share it.
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public List<DataColumn> getItems()
  {
    return items;
  }
}
