/*
 * Adds the ColumnType string to a data column, read in parse after the DataColumnImpl fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column read from the data source (or frozen).
 */
public class SourceColumnImpl extends DataColumnImpl
{
  /**
   * Overwritten on every parse with whatever getFieldStringValue returns for ColumnType.
   */
  private String columnType = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    columnType = context.getFieldStringValue(element, "ColumnType");
  }

  public String getColumnType()
  {
    return columnType;
  }
}
