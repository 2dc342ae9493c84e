package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MySqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

/**
 * SCD converter for tMysqlSCD components; only the connection type differs from the generic SCD.
 */
public class tMysqlSCD extends GenericSCD {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new MySqlConnection(converter);
    }
}
