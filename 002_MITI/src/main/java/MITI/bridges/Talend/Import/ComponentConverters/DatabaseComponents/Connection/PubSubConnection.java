/*
 * Describes a Pub/Sub topic as the table of a connection reported under the GOOGLE BIGQUERY system
 * type. The connection is named through a custom method rather than the usual property slots.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class PubSubConnection extends AbstractConnectionProperties {

    public PubSubConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);

    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Table = new Property("PUBSUB_TOPIC");

        return propertyMap;
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b1000000;
    }

    @Override
    public String getSystemType() {
        return "GOOGLE BIGQUERY";
    }

    /**
     * Starts from the literal "Google Cloud". When DEFINE_GOOGLECLOUD_CONFIGURATION exists and is
     * true, the node named by GOOGLECLOUD_CONFIGURATION is looked up in the same process, and its
     * GOOGLE_PROJECT_ID becomes the name. The existence check comes first, so a node without the
     * flag never reaches getParameter for it.
     */
    @Override
    protected String customConnectionNameMethod() {
        String server = "Google Cloud";

        if (_connectionNode.isParameterExists("DEFINE_GOOGLECLOUD_CONFIGURATION") &&
            _connectionNode.getParameter("DEFINE_GOOGLECLOUD_CONFIGURATION")
                           .asBool()) {
            String value = _connectionNode.getParameter("GOOGLECLOUD_CONFIGURATION")
                                          .getValue();
            server = getConnectionNode(this._connectionNode.getProcess(), value,
                                       projectStructure
            )
                                                 .getParameter("GOOGLE_PROJECT_ID")
                                                 .getValue();
        }

        return server;
    }
}
