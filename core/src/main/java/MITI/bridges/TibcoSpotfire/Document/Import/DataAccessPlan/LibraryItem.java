package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

/**
 * An item of the Spotfire library a data source or connection comes from (its Id attribute).
 */
public class LibraryItem
{
  private String id = "";

  public void parse(MIRDOMElement element)
  {
    id = element.getAttribute("Id");
  }

  public String getId()
  {
    return id;
  }
}
