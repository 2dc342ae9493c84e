/*
 * Converts Snowflake input components through the generic reader, supplying a Snowflake connection
 * and naming MAIN as the connector.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SnowflakeConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tSnowflakeInput extends GenericDatabaseReader {

    /**
     * Each call creates a new connection object tied to the given converter.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new SnowflakeConnection(converter);
    }

    /**
     * Returns the same connector name that the Salesforce reader uses.
     */
    protected String getConnectorName() {
        return "MAIN";
    }
}
