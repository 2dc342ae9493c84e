/*
 * Maps Netezza component parameters to server, port, database, user and node-scoped table slots.
 * It reports the NETEZZA system type, the same value JDBCConnection derives for a URL whose driver
 * segment contains NETEZZA.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class NetezzaConnection extends AbstractConnectionProperties {

    public NetezzaConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public NetezzaConnection(INodeType connectionNode, ProjectStructure projectStructure,
                             ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Port = new Property("PORT");
        // No Schema property is set, so the schema is whatever the base class yields for an unset
        // slot.
        propertyMap.Database = new Property("DBNAME");
        propertyMap.User = new Property("USER");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);


        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "NETEZZA";
    }


    /**
     * Mask 0b100111 is passed to the base class when it builds the connection name.
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b100111;
    }
}
