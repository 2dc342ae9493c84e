/*
 * Lets a tAmazonAuroraOutput component go through the generic database writer, described by
 * AuroraConnection as a MySQL system whose DBNAME is the schema.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AuroraConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tAmazonAuroraOutput components; only the connection type differs from the generic writer.
 */
public class tAmazonAuroraOutput extends GenericDatabaseWriter {

    /**
     * Returns a new AuroraConnection on each call, built from the converter given.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new AuroraConnection(converter);
    }
}
