/*
 * Pairs a column signature with an aggregation string for one value column of a pivot: parse reads
 * the optional Column child as a DataColumnSignature and then the Aggregation field.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column aggregated by a pivot.
 */
public class ColumnAggregation extends SystemObject
{
  /**
   * Null when no Column child exists.
   */
  private DataColumnSignature column;
  /**
   * Kept as the raw string from the element; it is not checked against any set of aggregation
   * names.
   */
  private String aggregation = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnElement = context.getChildFieldObject(element, "Column");
    if (columnElement != null)
      column = (DataColumnSignature) context.parseObject(columnElement);
    aggregation = context.getFieldStringValue(element, "Aggregation");
  }

  public DataColumnSignature getColumn()
  {
    return column;
  }

  public String getAggregation()
  {
    return aggregation;
  }
}
