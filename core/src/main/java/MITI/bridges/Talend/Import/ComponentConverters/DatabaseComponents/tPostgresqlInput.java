/*
 * Supplies PostgreSQL connection properties to the database reader, which builds the reader
 * transformation and its source table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PostgresqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tPostgresqlInput components; only the connection type differs from the generic reader.
 */
public class tPostgresqlInput extends GenericDatabaseReader {

    /**
     * The reader stores this new instance in _connectionProperties and takes the store connection,
     * description, table name and schema from it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new PostgresqlConnection(converter);
    }
}
