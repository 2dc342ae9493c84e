package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection of the data access plan (a DataConnection element): its Id and Name attributes,
 * its library item, the link to its data source, its views and the schemas of its tables.
 * Connections order by id, then name.
 */
public class DataConnection implements Comparable<DataConnection>
{
  private final String                id;
  private final String                name;
  private LibraryItem                 libraryItem;
  private final DataConnectionLink    dataConnectionLink;
  private final List<VirtualJoinView> views  = new ArrayList<>();
  private final List<DataTableSchema> tables = new ArrayList<>();

  public DataConnection(MIRDOMElement element)
  {
    id = element.getAttribute("Id");
    name = element.getAttribute("Name");
    MIRDOMElement libraryItemElement = element.getFirstElement("LibraryItem");
    if (libraryItemElement != null)
    {
      libraryItem = new LibraryItem();
      libraryItem.parse(libraryItemElement);
    }
    dataConnectionLink = new DataConnectionLink(element.getFirstElement("DataConnectionLink"));
    for (MIRDOMElement view : element.getElements("VirtualJoinView"))
      views.add(new VirtualJoinView(view));
    for (MIRDOMElement table : element.getElements("DataTableSchema"))
      tables.add(new DataTableSchema(table));
  }

  public String getId()
  {
    return id;
  }

  public String getName()
  {
    return name;
  }

  /** The library item of the connection; null when it names none. */
  public LibraryItem getLibraryItem()
  {
    return libraryItem;
  }

  public DataConnectionLink getDataConnectionLink()
  {
    return dataConnectionLink;
  }

  /** The view of the id (compared in any case); null when there is none. */
  public VirtualJoinView getVirtualJoinView(String viewId)
  {
    if (viewId == null)
      return null;
    for (VirtualJoinView view : views)
      if (view.getId().equalsIgnoreCase(viewId.trim()))
        return view;
    return null;
  }

  public VirtualJoinView getVirtualJoinView(SystemGuid viewId)
  {
    return viewId == null ? null : getVirtualJoinView(viewId.toString());
  }

  /** The schema of the named table; null when the connection has none. */
  public DataTableSchema getTable(String tableName)
  {
    for (DataTableSchema table : tables)
      if (table.getName().equals(tableName))
        return table;
    return null;
  }

  @Override
  public int compareTo(DataConnection other)
  {
    int byId = id.compareTo(other.id);
    return byId != 0 ? byId : name.compareTo(other.name);
  }
}
