/*
 * Supplies Greenplum connection properties to the generic database reader, which does all of the
 * rest of the work of converting the input component.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tGreenplumInput components; only the connection type differs from the generic reader.
 */
public class tGreenplumInput extends GenericDatabaseReader {

    /**
     * Reader's internalConvert calls this once per conversion and keeps the new instance in
     * _connectionProperties, which then supplies the store connection, description, table name and
     * schema.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new GreenplumConnection(converter);
    }
}
