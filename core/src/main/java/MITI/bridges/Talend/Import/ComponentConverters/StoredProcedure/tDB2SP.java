package MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;

/**
 * DB2 stored procedure converter; only the connection type differs from the generic one.
 */
public class tDB2SP extends GenericSP {

    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new DB2Connection(converter);
    }
}
