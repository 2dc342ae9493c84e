/*
 * Maps a Teradata component's connection settings onto parameter names for the shared connection
 * logic. The server comes from HOST, the database from DBNAME, the user from USER and the table
 * from the node-scoped TABLE parameter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class TeradataConnection extends AbstractConnectionProperties {

    public TeradataConnection(AbstractComponentConverter refComponent) {
        super(refComponent);
    }

    public TeradataConnection(INodeType node, ProjectStructure projectStructure, ContextProcessor processor) {
        super(node, projectStructure, processor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        // No schema or port parameter is mapped for this system type, so neither is assigned in
        // the returned map.
        PropertyMap properties = new PropertyMap();
        properties.Server = new Property("HOST");
        properties.Database = new Property("DBNAME");
        properties.User = new Property("USER");
        properties.Table = new Property("TABLE", Property.Scope.Node);
        return properties;
    }

    @Override
    public String getSystemType() {
        return "TERADATA";
    }

    @Override
    protected int getConnectionNameMask() {
        return 35;
    }
}
