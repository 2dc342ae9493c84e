package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The data access plan of the archive (DataArchive/DataAccessPlan.xml): its connections
 * (DataConnection elements).
 */
public class DataAccessPlan
{
  private final List<DataConnection> connections = new ArrayList<>();

  public DataAccessPlan(MIRDOMElement element)
  {
    for (MIRDOMElement connection : element.getElements("DataConnection"))
      connections.add(new DataConnection(connection));
  }

  /** The connection of the id (compared in any case); null when there is none. */
  public DataConnection getDataConnection(String id)
  {
    for (DataConnection connection : connections)
      if (connection.getId().equalsIgnoreCase(id.trim()))
        return connection;
    return null;
  }
}
