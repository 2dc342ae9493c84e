/*
 * Converts Teradata output components through the generic writer, which receives a Teradata
 * connection from this class.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.TeradataConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

public class tTeradataOutput extends GenericDatabaseWriter {

    /**
     * Each call creates a new connection object from the given converter and keeps no reference to
     * it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new  TeradataConnection(converter);
    }
}
