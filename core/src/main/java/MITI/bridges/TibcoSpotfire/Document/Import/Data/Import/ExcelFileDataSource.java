/*
 * Pairs a file data source with its ExcelDataSourceSettings, parsed from the Settings child field
 * after the file source has parsed itself.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An Excel file (earlier reader).
 */
public class ExcelFileDataSource extends FileDataSource
{
  private ExcelDataSourceSettings settings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // If the Settings field is missing, settings stays null, so callers of getSettings must check.
    MIRDOMElement settingsElement = context.getChildFieldObject(element, "Settings");
    if (settingsElement != null)
      settings = (ExcelDataSourceSettings) context.parseObject(settingsElement);
  }

  public ExcelDataSourceSettings getSettings()
  {
    return settings;
  }
}
