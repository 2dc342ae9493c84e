/*
 * Reads a value provider that offers the values of one column: the DataColumnReference child is
 * parsed and kept as the DataColumn a property control takes its values from.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The values of a column.
 */
public class ColumnValuesProvider extends ValueProvider
{
  private DataColumn dataColumnReference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataColumnReferenceElement = context.getChildFieldObject(element, "DataColumnReference");
    // Without that child, getDataColumnReference returns null.
    if (dataColumnReferenceElement != null)
      dataColumnReference = (DataColumn) context.parseObject(dataColumnReferenceElement);
  }

  public DataColumn getDataColumnReference()
  {
    return dataColumnReference;
  }
}
