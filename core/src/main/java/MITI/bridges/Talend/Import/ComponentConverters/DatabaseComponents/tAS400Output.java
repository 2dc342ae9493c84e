/*
 * Lets a tAS400Output component go through the generic database writer, taking host, database,
 * user and table from its parameters via AS400Connection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AS400Connection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tAS400Output components; only the connection type differs from the generic writer.
 */
public class tAS400Output extends GenericDatabaseWriter {

    /**
     * Returns a new AS400Connection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new AS400Connection(converter);
    }
}
