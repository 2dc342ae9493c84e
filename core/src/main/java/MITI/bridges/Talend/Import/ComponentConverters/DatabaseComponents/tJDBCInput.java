/*
 * Supplies generic JDBC connection properties to the database reader, which builds the reader
 * transformation and its source table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tJDBCInput components; only the connection type differs from the generic reader.
 */
public class tJDBCInput extends GenericDatabaseReader {

    /**
     * The returned instance is stored in _connectionProperties; createConnectionDataSet later
     * takes the table name and schema package from it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new JDBCConnection(converter);
    }
}
