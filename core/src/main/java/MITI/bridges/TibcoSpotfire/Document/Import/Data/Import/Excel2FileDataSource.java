/*
 * Adds the worksheet settings to a file data source, parsed from the Settings child field after
 * the file source reads its own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An Excel file.
 */
public class Excel2FileDataSource extends FileDataSource
{
  /**
   * Null when the element has no Settings field.
   */
  private Excel2DataSourceSettings settings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement settingsElement = context.getChildFieldObject(element, "Settings");
    if (settingsElement != null)
      settings = (Excel2DataSourceSettings) context.parseObject(settingsElement);
  }

  public Excel2DataSourceSettings getSettings()
  {
    return settings;
  }
}
