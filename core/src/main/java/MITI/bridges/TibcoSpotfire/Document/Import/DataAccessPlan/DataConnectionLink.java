package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

/**
 * How a connection of the data access plan reaches its data source (its DataSource element).
 */
public class DataConnectionLink
{
  private DataSource dataSource;

  public DataConnectionLink(MIRDOMElement element)
  {
    MIRDOMElement sourceElement = element == null ? null : element.getFirstElement("DataSource");
    if (sourceElement != null)
      dataSource = new DataSource(sourceElement);
  }

  /** The data source; null when the link names none. */
  public DataSource getDataSource()
  {
    return dataSource;
  }
}
