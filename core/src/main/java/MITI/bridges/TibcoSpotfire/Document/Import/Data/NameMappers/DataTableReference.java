/*
 * Resolves a name in an expression to a data table, parsed from the DataTable child field after
 * the base reference reads its own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.MapperReference;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A table an expression names.
 */
public class DataTableReference extends MapperReference
{
  private DataTable dataTable;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataTableElement = context.getChildFieldObject(element, "DataTable");
    // The parsed object must be a DataTable, or the cast throws; with no such field the reference
    // stays null.
    if (dataTableElement != null)
      dataTable = (DataTable) context.parseObject(dataTableElement);
  }

  public DataTable getDataTable()
  {
    return dataTable;
  }
}
