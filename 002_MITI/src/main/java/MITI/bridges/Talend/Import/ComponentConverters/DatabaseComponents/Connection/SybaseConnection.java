/*
 * Describes a Sybase component's connection by naming the parameters that the base class reads for
 * server, database, schema, port, user and table. It also returns the system type and the
 * connection-name mask.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SybaseConnection extends AbstractConnectionProperties {

    public SybaseConnection(AbstractComponentConverter refComponent) {
        super(refComponent);
    }

    public SybaseConnection(INodeType node, ProjectStructure projectStructure, ContextProcessor processor) {
        super(node, projectStructure, processor);
    }

    @Override
    protected PropertyMap getPropertyMap () {
        // Every field except Table uses the single-argument Property form, while Table is read
        // with Node scope, so it comes from the component itself rather than from the connection
        // node.
        PropertyMap properties = new PropertyMap ( );
        properties.Server = new Property ( "SERVER" );
        properties.Database = new Property( "DBNAME" );
        properties.Schema = new Property ( "DB_SCHEMA" );
        properties.Port = new Property ( "PORT" );
        properties.User = new Property ( "USER" );
        properties.Table = new Property ( "TABLE", Property.Scope.Node );
        return properties;
    }

    @Override
    public String getSystemType() {
        return "SYBASE AS ENTERPRISE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 47;
    }
}
