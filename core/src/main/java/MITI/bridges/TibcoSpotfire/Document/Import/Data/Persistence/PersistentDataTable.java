/*
 * An embedded table known by its table id string and the list of its persistent columns. Parse
 * reads the id from a field and fills the list from the Columns child field after the base object
 * parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * A table embedded in the document.
 */
public class PersistentDataTable extends SystemObject
{
  private String tableId = "";
  /**
   * Never reassigned, so getColumns returns this live list, which is empty without Columns.
   */
  private List<PersistentDataColumn> columns = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    tableId = context.getFieldStringValue(element, "TableId");
    MIRDOMElement columnsElement = context.getChildFieldObject(element, "Columns");
    if (columnsElement != null)
      context.parseArray(columnsElement, columns);
  }

  public String getTableId()
  {
    return tableId;
  }

  public List<PersistentDataColumn> getColumns()
  {
    return columns;
  }
}
