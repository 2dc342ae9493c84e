package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

/**
 * SCD converter for tNetezzaSCD components; only the connection type differs from the generic SCD.
 */
public class tNetezzaSCD extends GenericSCD {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new NetezzaConnection(converter);
    }
}
