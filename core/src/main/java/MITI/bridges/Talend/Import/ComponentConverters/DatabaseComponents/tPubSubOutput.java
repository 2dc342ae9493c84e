/*
 * Supplies Pub/Sub connection properties to the generic database writer, so the component is
 * modelled as a writer to a connection data set.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PubSubConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tPubSubOutput components; only the connection type differs from the generic writer.
 */
public class tPubSubOutput extends GenericDatabaseWriter {

    /**
     * A new instance per call; its table name, if null or empty, makes the writer log a warning
     * and keep the data set's default name.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new PubSubConnection(converter);
    }
}
