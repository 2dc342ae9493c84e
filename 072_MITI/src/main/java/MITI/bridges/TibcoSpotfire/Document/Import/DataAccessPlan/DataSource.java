package MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan;

import MITI.bridges.dom.MIRDOMElement;

/**
 * represents the information of a data source/adapter
 */
public class DataSource {
    private String description;
    private LibraryItem libraryItem;
    private String adapterType;
    /**
     * Starts empty so the "+=" below appends to text rather than to null when no DataSource value
     * was set.
     */
    private String connectionString = "";
    
    /**
     * <p>Constructor for DataSource.</p>
     *
     * @param source a {@link MIRDOMElement} object describing the data source
     */
    public DataSource(MIRDOMElement source) {
        // Description comes from an attribute, not a child element.
        description = source.getAttribute("Description");

        MIRDOMElement libItemElem = source.getFirstElement("LibraryItem");
        if(libItemElem != null) {
            libraryItem = new LibraryItem();
            libraryItem.parse(libItemElem);
        }

        MIRDOMElement linkElem = source.getFirstElement("DataSourceLink");
        if(linkElem != null) {
            // adapterType stays null when there is no DataSourceLink.
            adapterType = linkElem.getAttribute("AdapterTypeId");

            MIRDOMElement adapterSettings = linkElem.getFirstElement("DataAdapter");
            if(adapterSettings != null) {
                String adapterDatabase = adapterSettings.getFirstElementValue("Database");
                String adapterSource = adapterSettings.getFirstElementValue("DataSource");
                // The sources are applied in order, and each later one can overwrite the earlier
                // result. DataSource "db1" with Database "sales" gives "db1/sales".
                if(adapterSource != null && !adapterSource.isEmpty())
                {
                    connectionString = adapterSource;
                }
                if(adapterDatabase != null && !adapterDatabase.isEmpty())
                {
                    // With an empty DataSource and Database "sales", the result is "/sales".
                    connectionString += "/" + adapterDatabase;
                }
                MIRDOMElement connectionsettings = adapterSettings.getFirstElement("ConnectionSettings");
                if(connectionsettings != null)
                {
                    String conSrv = connectionsettings.getFirstElementValue("Server");
                    String conSrvc = connectionsettings.getFirstElementValue("Service");
                    String conPort = connectionsettings.getFirstElementValue("Port");

                    // ConnectionSettings discards the DataSource/Database value entirely. Server
                    // "h", Port "1521", Service "orcl" give "h:1521/orcl".
                    connectionString = conSrv;
                    if(conPort != null && !conPort.isEmpty())
                    {
                        connectionString += ":"+conPort;
                    }
                    if(conSrvc != null && !conSrvc.isEmpty())
                    {
                        connectionString += "/" + conSrvc;
                    }
                }
                // A direct Server on the adapter takes precedence over everything above. For
                // example, Server "s2" gives "s2".
                String directServer = adapterSettings.getFirstElementValue("Server");
                if(directServer != null && !directServer.isEmpty())
                {
                    connectionString = directServer;
                }
            }
        }
    }

    /**
     * <li>
     * <p>Getter for the field <code>Description</code>.</p>
     * </li>
     * 
     * @return a {@link String} object. <li>
     *         <p>Getter for the field <code>Description</code>.</p>
     *         </li>
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * <li>
     * <p>Getter for the field <code>LibraryItem</code>.</p>
     * </li>
     * 
     * @return a {@link LibraryItem} object. <li>
     *         <p>Getter for the field <code>LibraryItem</code>.</p>
     *         </li>
     */
    public LibraryItem getLibraryItem()
    {
        return libraryItem;
    }

    /**
     * <li>
     * <p>Getter for the field <code>AdapterType</code>.</p>
     * </li>
     *
     * @return a {@link String} object. <li>
     *         <p>Getter for the field <code>AdapterType</code>.</p>
     *         </li>
     */
    public String getAdapterType()
    {
        return adapterType;
    }

    /**
     * <li>
     * <p>Getter for the field <code>ConnectionString</code>.</p>
     * </li>
     * 
     * @return a {@link String} object. <li>
     *         <p>Getter for the field <code>ConnectionString</code>.</p>
     *         </li>
     */
    public String getConnectionString()
    {
        return connectionString;
    }
}
