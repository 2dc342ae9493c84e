package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.InformixConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

/**
 * SCD converter for tInformixSCD components; only the connection type differs from the generic SCD.
 */
public class tInformixSCD extends GenericSCD {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new InformixConnection(converter);
    }
}
