/*
 * Keeps the worksheet name used by the earlier Excel reader, taken from the WorksheetName field
 * after the base object parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The worksheet read from an Excel file (earlier reader).
 */
public class ExcelDataSourceSettings extends SystemObject
{
  /**
   * Replaced by whatever parse reads, so the empty default lasts only until then.
   */
  private String worksheetName = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    worksheetName = context.getFieldStringValue(element, "WorksheetName");
  }

  public String getWorksheetName()
  {
    return worksheetName;
  }
}
