package MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A resource embedded in the archive, as EmbeddedResources.xml lists it: its name, id and path in
 * the archive (attributes, or child elements, of the EmbeddedResource element).
 */
public class EmbeddedResource extends SystemObject
{
  private String name               = "";
  private String resourceId         = "";
  private String archiveElementPath = "";

  /** Reads the resource from its element; the context is not used (the element is not an object of the document). */
  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    name = value(element, "Name");
    resourceId = value(element, "Id").toLowerCase();
    archiveElementPath = value(element, "ArchiveElementPath");
  }

  private static String value(MIRDOMElement element, String name)
  {
    String value = element.getAttribute(name);
    return !value.isEmpty() ? value : element.getFirstElementValue(name).trim();
  }

  public String getName()
  {
    return name;
  }

  /** The id of the resource, in lower case as the guids of the document are. */
  public String getResourceId()
  {
    return resourceId;
  }

  public String getArchiveElementPath()
  {
    return archiveElementPath;
  }
}
