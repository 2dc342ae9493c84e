/*
 * Maps SAP HANA component parameters onto server, port, schema and node-scoped table slots. It
 * reports the SAP_BW system type, the same value SAPConnection returns.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SAPHanaConnection extends AbstractConnectionProperties {

    public SAPHanaConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public SAPHanaConnection(INodeType connectionNode, ProjectStructure projectStructure,
                            ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        final PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Port = new Property("PORT");
        // HANA reads its schema from TABLESCHEMA and sets no Database or User property.
        propertyMap.Schema = new Property("TABLESCHEMA");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);

        return propertyMap;
    }

    @Override
    protected int getConnectionNameMask() {
        // Passed to the base class when it builds the connection name.
        return 0b101;
    }

    @Override
    public String getSystemType() {
        return "SAP_BW";
    }

}
