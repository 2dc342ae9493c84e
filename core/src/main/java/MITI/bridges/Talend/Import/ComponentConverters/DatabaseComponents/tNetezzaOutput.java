/*
 * Supplies Netezza connection properties to the database writer, which builds the writer
 * transformation and its target table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tNetezzaOutput components; only the connection type differs from the generic writer.
 */
public class tNetezzaOutput extends GenericDatabaseWriter {

    /**
     * Called once per conversion from internalConvert; the result sits in _connectionProperties
     * for the later store connection and table lookups.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new NetezzaConnection(converter);
    }
}
