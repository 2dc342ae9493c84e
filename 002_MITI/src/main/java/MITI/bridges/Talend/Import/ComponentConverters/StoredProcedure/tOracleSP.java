/*
 * Binds the stored-procedure conversion to Oracle: each conversion gets a new OracleConnection
 * built from this converter, with the flag argument set to false.
 */
package MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;

public class tOracleSP extends GenericSP {

    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new OracleConnection(converter, false);
    }
}
