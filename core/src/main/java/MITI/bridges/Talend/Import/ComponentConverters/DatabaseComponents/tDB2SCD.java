package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

/**
 * SCD converter for tDB2SCD components; only the connection type differs from the generic SCD.
 */
public class tDB2SCD extends GenericSCD {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new DB2Connection(converter);
    }
}
