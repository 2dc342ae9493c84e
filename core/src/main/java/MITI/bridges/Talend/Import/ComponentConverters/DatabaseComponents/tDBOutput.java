/*
 * Lets a tDBOutput component go through the generic database writer, described by DBConnection as
 * an ODBC system.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DBConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tDBOutput components; only the connection type differs from the generic writer.
 */
public class tDBOutput extends GenericDatabaseWriter {

    /**
     * Returns a new DBConnection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new DBConnection(converter);
    }
}
