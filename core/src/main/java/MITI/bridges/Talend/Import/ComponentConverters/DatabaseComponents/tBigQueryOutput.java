/*
 * Lets a tBigQueryOutput component go through the generic database writer, with
 * GoogleBigQueryConnection deciding how its connection parameters are read.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GoogleBigQueryConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tBigQueryOutput components; only the connection type differs from the generic writer.
 */
public class tBigQueryOutput extends GenericDatabaseWriter {

    /**
     * Builds a new connection on each call from the converter given; no connection is cached here.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new GoogleBigQueryConnection(converter);
    }
}
