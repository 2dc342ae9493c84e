/*
 * Maps Informix component parameters onto the shared connection-property slots and reports the
 * INFORMIX system type, leaving value lookup and name building to the base class. One constructor
 * takes a component converter; the other takes a node with its project structure and context
 * processor.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class InformixConnection extends AbstractConnectionProperties {

    public InformixConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public InformixConnection(INodeType connectionNode, ProjectStructure projectStructure,
                              ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    /**
     * A new map is built on each call. The table is read with node scope, while host, database,
     * port, schema and user use the default scope of the one-argument constructor. Informix takes
     * its schema from SCHEMA_DB.
     */
    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        propertyMap.Port = new Property("PORT");
        propertyMap.Schema = new Property("SCHEMA_DB");
        propertyMap.User = new Property("USER");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);

        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "INFORMIX";
    }

    /**
     * Bit mask passed to the base class when it builds the connection name; MSSQLConnection
     * returns the same 0b101111.
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b101111;
    }
}
