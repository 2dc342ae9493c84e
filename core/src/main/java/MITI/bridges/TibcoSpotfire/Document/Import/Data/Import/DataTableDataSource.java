/*
 * Records which other table of the document a data source reads from, as the identifier parsed
 * from the DataTableId child field after the base source parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data read from another table of the document.
 */
public class DataTableDataSource extends DataSource
{
  /**
   * Null until parse finds a DataTableId field, and stays null if there is none.
   */
  private SystemGuid dataTableId;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataTableIdElement = context.getChildFieldObject(element, "DataTableId");
    if (dataTableIdElement != null)
      dataTableId = (SystemGuid) context.parseObject(dataTableIdElement);
  }

  public SystemGuid getDataTableId()
  {
    return dataTableId;
  }
}
