/*
 * Reads a table visual's column collection from its serialized object, on top of the fields that
 * the inherited parse has already read.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables.TableBase;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A table of the columns of a data table.
 */
public abstract class TablePlotBase extends TableBase
{
  private TableColumnCollection tableColumns;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement tableColumnsElement = context.getChildFieldObject(element, "TableColumns");
    // A missing field leaves the columns null. So does a Null value, a dangling reference or an
    // unsupported type, since parseObject returns null for each of them.
    if (tableColumnsElement != null)
      tableColumns = (TableColumnCollection) context.parseObject(tableColumnsElement);
  }

  public TableColumnCollection getTableColumns()
  {
    return tableColumns;
  }
}
