/*
 * Lets a tAccessOutput component go through the generic database writer, taking the DBFILE, USER
 * and TABLE parameters via AccessConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AccessConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tAccessOutput components; only the connection type differs from the generic writer.
 */
public class tAccessOutput extends GenericDatabaseWriter {

    /**
     * Returns a new AccessConnection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new AccessConnection(converter);
    }
}
