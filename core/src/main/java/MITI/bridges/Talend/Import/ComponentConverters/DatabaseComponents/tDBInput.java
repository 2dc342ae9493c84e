/*
 * Lets a tDBInput component go through the generic database reader, described by DBConnection as
 * an ODBC system.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DBConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tDBInput components; only the connection type differs from the generic reader.
 */
public class tDBInput extends GenericDatabaseReader {

    /**
     * Returns a new DBConnection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new DBConnection(converter);
    }
}
