/*
 * Lets a tDB2Input component go through the generic database reader, using DB2Connection's map of
 * host, port, database, schema, user and table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tDB2Input components; only the connection type differs from the generic reader.
 */
public class tDB2Input extends GenericDatabaseReader {

    /**
     * Returns a new DB2Connection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new DB2Connection(converter);
    }
}
