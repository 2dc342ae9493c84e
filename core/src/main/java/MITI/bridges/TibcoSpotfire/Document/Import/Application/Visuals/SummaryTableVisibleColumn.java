/*
 * Reads one summary table column: the DataColumnName text and, when present, a DataColumnReference
 * child built into a DataColumn.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column of a summary table.
 */
public class SummaryTableVisibleColumn extends DocumentNode
{
  /**
   * Parse always overwrites this from the DataColumnName field, so the empty default shows only
   * before parse runs.
   */
  private String dataColumnName = "";
  private DataColumn dataColumnReference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    dataColumnName = context.getFieldStringValue(element, "DataColumnName");
    // The name and the reference are read separately, so the reference may be null while the name
    // still holds text; callers that need the column should check both.
    MIRDOMElement dataColumnReferenceElement = context.getChildFieldObject(element, "DataColumnReference");
    if (dataColumnReferenceElement != null)
      dataColumnReference = (DataColumn) context.parseObject(dataColumnReferenceElement);
  }

  public String getDataColumnName()
  {
    return dataColumnName;
  }

  public DataColumn getDataColumnReference()
  {
    return dataColumnReference;
  }
}
