/*
 * Supplies the connection properties for an SQLite component to the shared
 * AbstractConnectionProperties logic. It maps the database name to the DBNAME parameter and the
 * table name to the node-scoped TABLE parameter, and it returns the system type and the
 * connection-name mask that the base class asks for.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SQLiteConnection extends AbstractConnectionProperties {

    public SQLiteConnection(AbstractComponentConverter refComponent) {
        super (refComponent);
    }

    public SQLiteConnection(INodeType node, ProjectStructure projectStructure, ContextProcessor processor) {
        super(node, projectStructure, processor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        // Server, port, user and schema are not mapped for this component.
        PropertyMap properties = new PropertyMap();
        properties.Database = new Property("DBNAME");
        properties.Table = new Property("TABLE", Property.Scope.Node);
        return properties;
    }

    @Override
    public String getSystemType() {
        return "ORACLE";
    }

    @Override
    protected int getConnectionNameMask() { return 2; }
}
