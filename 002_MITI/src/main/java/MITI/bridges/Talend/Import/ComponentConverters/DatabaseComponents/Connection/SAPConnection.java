/*
 * Maps SAP component parameters onto the shared property slots and reports the SAP_BW system type.
 * Its native type comes from the Sap folder type of DirectoryProcessor.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SAPConnection extends AbstractConnectionProperties {

    public SAPConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public SAPConnection(INodeType connectionNode, ProjectStructure projectStructure,
                         ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        final PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOSTNAME");
        // The SAP CLIENT value fills the Database slot, HOSTNAME the server and USERID the user;
        // no port or schema property is set.
        propertyMap.Database = new Property("CLIENT");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);
        propertyMap.User = new Property("USERID");

        return propertyMap;
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b100011;
    }

    @Override
    public String getSystemType() {
        return "SAP_BW";
    }

    /**
     * SAPHanaConnection reports the same SAP_BW system type but does not override the native type.
     */
    @Override
    public String getNativeType() {
        return DirectoryProcessor.TalendFolderType.Sap.toString();
    }
}
