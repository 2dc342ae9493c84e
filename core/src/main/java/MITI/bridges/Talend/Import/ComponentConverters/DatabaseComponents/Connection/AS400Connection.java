/*
 * Maps AS/400 parameter names onto the connection fields that AbstractConnectionProperties fills,
 * and hands that base class a system type and a name mask; both constructors only pass their
 * arguments up.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/**
 * The connection of the AS/400 components: host, database and user.
 */
public class AS400Connection extends AbstractConnectionProperties {

    /**
     * Used by tAS400Input and tAS400Output, which pass their converter.
     */
    public AS400Connection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public AS400Connection(INodeType connectionNode, ProjectStructure projectStructure, ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    /**
     * Port and Schema stay as PropertyMap leaves them; only TABLE gets Node scope, and the others
     * keep the one-argument default.
     */
    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();
        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        propertyMap.User = new Property("USER");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);
        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "AS/400";
    }

    /**
     * Bits 0, 1 and 5 are set (decimal 35).
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b100011;
    }
}
