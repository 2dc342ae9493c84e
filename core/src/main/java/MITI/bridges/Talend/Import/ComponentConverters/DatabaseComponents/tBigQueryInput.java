/*
 * Lets a tBigQueryInput component go through the generic database reader, with
 * GoogleBigQueryConnection deciding how its connection parameters are read.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GoogleBigQueryConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tBigQueryInput components; only the connection type differs from the generic reader.
 */
public class tBigQueryInput extends GenericDatabaseReader {

    /**
     * Builds a new connection on each call from the converter given; no connection is cached here.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new GoogleBigQueryConnection(converter);
    }
}
