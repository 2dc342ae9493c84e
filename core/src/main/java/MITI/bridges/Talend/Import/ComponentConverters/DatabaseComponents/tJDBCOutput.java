/*
 * Supplies generic JDBC connection properties to the database writer, which builds the writer
 * transformation and its target table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tJDBCOutput components; only the connection type differs from the generic writer.
 */
public class tJDBCOutput extends GenericDatabaseWriter {

    /**
     * The returned instance is stored in _connectionProperties; createConnectionDataSet later
     * takes the table name and schema package from it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new JDBCConnection(converter);
    }
}
