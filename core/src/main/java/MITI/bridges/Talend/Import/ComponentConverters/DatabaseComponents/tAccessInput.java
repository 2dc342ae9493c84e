/*
 * Lets a tAccessInput component go through the generic database reader, taking the DBFILE, USER
 * and TABLE parameters via AccessConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AccessConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tAccessInput components; only the connection type differs from the generic reader.
 */
public class tAccessInput extends GenericDatabaseReader {

    /**
     * Returns a new AccessConnection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new AccessConnection(converter);
    }
}
