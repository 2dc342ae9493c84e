/*
 * Supplies Oracle connection properties to the database reader, choosing OCI mode from the node's
 * CONNECTION_TYPE parameter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tOracleInput components; only the connection type differs from the generic reader.
 */
public class tOracleInput extends GenericDatabaseReader {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        // The flag is true only when the parameter value is exactly "ORACLE_OCI"; with the
        // constant on the left, a null value yields false instead of throwing, so any other type
        // builds a non-OCI connection.
        return new OracleConnection(converter, "ORACLE_OCI".equals(converter.getNode().getParameter("CONNECTION_TYPE").getValue()));
    }
}
