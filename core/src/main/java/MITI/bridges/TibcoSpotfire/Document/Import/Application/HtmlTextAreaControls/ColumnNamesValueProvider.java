/*
 * Reads a value provider that offers the column names of one table: the ColumnDataTableReference
 * child is parsed and kept as the DataTable whose columns a property control takes its values
 * from.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The names of the columns of a table.
 */
public class ColumnNamesValueProvider extends ValueProvider
{
  private DataTable columnDataTableReference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnDataTableReferenceElement = context.getChildFieldObject(element, "ColumnDataTableReference");
    // When there is no such child, the table reference stays null.
    if (columnDataTableReferenceElement != null)
      columnDataTableReference = (DataTable) context.parseObject(columnDataTableReferenceElement);
  }

  public DataTable getColumnDataTableReference()
  {
    return columnDataTableReference;
  }
}
