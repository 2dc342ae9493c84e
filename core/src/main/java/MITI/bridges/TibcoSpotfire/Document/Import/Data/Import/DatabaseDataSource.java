/*
 * Links a database data source to its settings object, parsed from the Settings child field once
 * the base source has read its own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data read from a database.
 */
public class DatabaseDataSource extends DataSource
{
  private DatabaseDataSourceSettings settings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement settingsElement = context.getChildFieldObject(element, "Settings");
    // The parsed object must be a DatabaseDataSourceSettings, or the cast throws
    // ClassCastException.
    if (settingsElement != null)
      settings = (DatabaseDataSourceSettings) context.parseObject(settingsElement);
  }

  public DatabaseDataSourceSettings getSettings()
  {
    return settings;
  }
}
