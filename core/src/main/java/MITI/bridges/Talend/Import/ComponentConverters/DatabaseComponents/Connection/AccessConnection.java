/*
 * Maps Access parameter names onto the fields of AbstractConnectionProperties, filling only
 * Database, User and Table, and gives the base class a system type and name mask.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/**
 * The connection of the Access components: the database file and the user.
 */
public class AccessConnection extends AbstractConnectionProperties {

    /**
     * Used by tAccessInput and tAccessOutput.
     */
    public AccessConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public AccessConnection(INodeType connectionNode, ProjectStructure projectStructure, ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    /**
     * Server, Port and Schema are not set, so they keep PropertyMap's defaults; TABLE alone uses
     * Node scope.
     */
    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();
        propertyMap.Database = new Property("DBFILE");
        propertyMap.User = new Property("USER");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);
        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "MICROSOFT ACCESS";
    }

    /**
     * Bits 1 and 5 are set (decimal 34); unlike AS400Connection's mask, bit 0 is clear.
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b100010;
    }
}
