/*
 * Lets the generic writer conversion handle Snowflake output components by supplying a Snowflake
 * connection for the converter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SnowflakeConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

public class tSnowflakeOutput extends GenericDatabaseWriter {

    /**
     * Each call creates a new connection object from the given converter and does not reuse it.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new SnowflakeConnection(converter);
    }
}
