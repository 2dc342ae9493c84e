/*
 * Supplies Oracle connection properties to the generic SCD converter, choosing OCI mode from the
 * node's CONNECTION_TYPE parameter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

/**
 * SCD converter for tOracleSCD components; only the connection type differs from the generic SCD.
 */
public class tOracleSCD extends GenericSCD {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        // The OCI flag is true only for the exact value "ORACLE_OCI"; a null or different value
        // gives false, and the CONNECTION_TYPE parameter is read from the converter's own node.
        return new OracleConnection(converter, "ORACLE_OCI".equals(converter.getNode().getParameter("CONNECTION_TYPE").getValue()));
    }
}
