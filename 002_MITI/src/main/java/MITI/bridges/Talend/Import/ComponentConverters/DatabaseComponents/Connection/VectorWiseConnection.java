/*
 * Gives the connection parameter names for a VectorWise component and reports its system type and
 * connection-name mask. It picks the server parameter according to what the connection node
 * actually contains.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class VectorWiseConnection extends AbstractConnectionProperties {

    public VectorWiseConnection(AbstractComponentConverter refComponent) {
        super(refComponent);
    }

    public VectorWiseConnection(INodeType node, ProjectStructure projectStructure, ContextProcessor processor) {
        super(node, projectStructure, processor);
    }

    @Override
    protected PropertyMap getPropertyMap()
    {
        PropertyMap properties = new PropertyMap();
        // The server may be stored as SERVER or as HOST. The check is made on _connectionNode,
        // which may differ from _node. If SERVER is missing, HOST is used even when it is also
        // absent.
        if (_connectionNode.isParameterExists("SERVER"))
            properties.Server = new Property("SERVER");
        else
            properties.Server = new Property("HOST");
        properties.Database = new Property("DBNAME");
        properties.Port = new Property("PORT");
        properties.User = new Property("USER");
        properties.Table = new Property("TABLE", Property.Scope.Node);
        return properties;
    }

    @Override
    public String getSystemType() {
        return "TALEND.VECTORWISE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 7;
    }
}
