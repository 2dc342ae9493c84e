/*
 * Supplies MySQL connection properties to the database reader, which builds the reader
 * transformation and its source table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MySqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tMysqlInput components; only the connection type differs from the generic reader.
 */
public class tMySqlInput extends GenericDatabaseReader {

    /**
     * The reader uses the result for the store connection name, the description (its native type),
     * and the table's name and schema.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new MySqlConnection(converter);
    }
}
