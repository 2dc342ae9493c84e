/*
 * Reads a filter bound to one column: the FilterBase fields first, then the DataColumn child,
 * parsed and kept as the filtered column. The check box, list box, range and text filter classes
 * inherit this parsing unchanged.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A filter on a column.
 */
public class ColumnFilter extends FilterBase
{
  private DataColumn dataColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataColumnElement = context.getChildFieldObject(element, "DataColumn");
    if (dataColumnElement != null)
      dataColumn = (DataColumn) context.parseObject(dataColumnElement);
  }

  public DataColumn getDataColumn()
  {
    return dataColumn;
  }
}
