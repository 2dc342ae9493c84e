/*
 * Converts Vertica input components through the generic reader, which receives a Vertica
 * connection from this class.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.VerticaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tVerticaInput extends GenericDatabaseReader {

    /**
     * Each call creates a new connection object from the given converter and keeps no reference to
     * it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new VerticaConnection(converter);
    }
}
