/*
 * Lets a tAS400Input component go through the generic database reader, taking host, database, user
 * and table from its parameters via AS400Connection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AS400Connection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tAS400Input components; only the connection type differs from the generic reader.
 */
public class tAS400Input extends GenericDatabaseReader {

    /**
     * Returns a new AS400Connection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new AS400Connection(converter);
    }
}
