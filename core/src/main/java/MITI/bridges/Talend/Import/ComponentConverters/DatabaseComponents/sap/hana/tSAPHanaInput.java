/*
 * Lets a tSAPHanaInput component go through the generic database reader, with SAPHanaConnection
 * deciding how its connection parameters are read.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.hana;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPHanaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tSAPHanaInput components; only the connection type differs from the generic reader.
 */
public class tSAPHanaInput extends GenericDatabaseReader {

    /**
     * Builds a new connection on each call from the converter given; no connection is cached here.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new SAPHanaConnection(converter);
    }
}
