/*
 * Supplies SQLite connection properties to the database reader, which builds the reader
 * transformation and its source table.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SQLiteConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tSQLiteInput components; only the connection type differs from the generic reader.
 */
public class tSQLiteInput extends GenericDatabaseReader {

    /**
     * Called once per conversion; the result names the reader's store connection and places the
     * read table in the connection's schema package.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new SQLiteConnection(converter);
    }
}
