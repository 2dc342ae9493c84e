/*
 * Reads the filters of one table within a filtering scheme. The DataTable child gives the table
 * they apply to, and the Items array, handed to context.parseArray with the items list, gives the
 * Filter entries.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The filters of a table in a filtering scheme.
 */
public class FilterCollection extends DocumentNode
{
  private DataTable dataTable;
  /**
   * Starts empty, so a missing Items child yields an empty list, while a missing DataTable child
   * leaves dataTable null.
   */
  private List<Filter> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataTableElement = context.getChildFieldObject(element, "DataTable");
    if (dataTableElement != null)
      dataTable = (DataTable) context.parseObject(dataTableElement);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
  }

  public DataTable getDataTable()
  {
    return dataTable;
  }

  public List<Filter> getItems()
  {
    return items;
  }
}
