/*
 * Converts VectorWise input components through the generic reader, which receives a VectorWise
 * connection from this class.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.VectorWiseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tVectorWiseInput extends GenericDatabaseReader {
    /**
     * Each call creates a new connection object from the given converter and keeps no reference to
     * it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new VectorWiseConnection(converter);
    }
}
