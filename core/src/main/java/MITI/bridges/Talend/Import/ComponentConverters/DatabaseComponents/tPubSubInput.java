/*
 * Supplies Pub/Sub connection properties to the generic database reader, so the component is
 * modelled as a reader of a connection data set.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PubSubConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tPubSubInput components; only the connection type differs from the generic reader.
 */
public class tPubSubInput extends GenericDatabaseReader {

    /**
     * A new instance per call; its table name, if null or empty, makes the reader log a warning
     * and keep the data set's default name.
     */
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new PubSubConnection(converter);
    }
}
