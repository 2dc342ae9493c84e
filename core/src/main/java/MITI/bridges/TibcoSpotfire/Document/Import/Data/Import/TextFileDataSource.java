/*
 * Attaches a settings object to a file data source, parsed from the Settings child field after the
 * file source reads its own fields.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A text file.
 */
public class TextFileDataSource extends FileDataSource
{
  /**
   * Kept as a plain SystemObject, with no narrower cast, and null when Settings is absent.
   */
  private SystemObject settings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement settingsElement = context.getChildFieldObject(element, "Settings");
    if (settingsElement != null)
      settings = (SystemObject) context.parseObject(settingsElement);
  }

  public SystemObject getSettings()
  {
    return settings;
  }
}
