/*
 * Describes an SBDF file kept in the library by its name, path and library identifier. The two
 * strings are read from fields, and the identifier from a child field, after the base source
 * parses.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An SBDF file of the library.
 */
public class SbdfLibraryDataSource extends DataSource
{
  private String name = "";
  private String path = "";
  /**
   * Null until parse finds a LibraryId field, whereas name and path are reassigned on every parse.
   */
  private SystemGuid libraryId;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    name = context.getFieldStringValue(element, "Name");
    path = context.getFieldStringValue(element, "Path");
    MIRDOMElement libraryIdElement = context.getChildFieldObject(element, "LibraryId");
    if (libraryIdElement != null)
      libraryId = (SystemGuid) context.parseObject(libraryIdElement);
  }

  public String getName()
  {
    return name;
  }

  public String getPath()
  {
    return path;
  }

  public SystemGuid getLibraryId()
  {
    return libraryId;
  }
}
