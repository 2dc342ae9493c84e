/*
 * Supplies SQL Server connection properties to the database reader, which builds the reader
 * transformation and its source table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MSSQLConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tMSSqlInput components; only the connection type differs from the generic reader.
 */
public class tMSSqlInput extends GenericDatabaseReader {

    /**
     * Called once per conversion; a new instance is made each time, so properties from one node
     * never carry over to another.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new MSSQLConnection(converter);
    }
}
