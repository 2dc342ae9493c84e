package MITI.bridges.Tableau.Objects;

/**
 * The kinds of data store a Tableau data source connects to: the connection class Tableau names
 * it by (a published data source's type), and the system type of its store.
 */
public enum TableauDataStoreTypes
{
    POSTGRESQL("postgres", "POSTGRESQL"),
    SQL_SERVER("sqlserver", "MICROSOFT SQL SERVER"),
    ORACLE("oracle", "ORACLE"),
    MYSQL("mysql", "MYSQL"),
    EXCEL("excel-direct", "FILE"),
    TEXT("textscan", "FILE");

    private final String tableauId;
    private final String systemType;

    TableauDataStoreTypes(String tableauId, String systemType)
    {
        this.tableauId = tableauId;
        this.systemType = systemType;
    }

    public String getTableauId()
    {
        return tableauId;
    }

    public String getSystemType()
    {
        return systemType;
    }

    /** The kind with the connection class, or null. */
    public static TableauDataStoreTypes fromTableauId(String tableauId)
    {
        for (TableauDataStoreTypes type : values())
        {
            if (type.tableauId.equals(tableauId))
            {
                return type;
            }
        }
        return null;
    }
}
