/*
 * Maps SQL Server component parameters onto the shared property slots and reports the MICROSOFT
 * SQL SERVER system type. The base class reads the values and builds the connection name using the
 * returned mask.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class MSSQLConnection extends AbstractConnectionProperties {

    public MSSQLConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public MSSQLConnection(INodeType connectionNode, ProjectStructure projectStructure,
                           ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {

        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        // SQL Server reads its schema from DB_SCHEMA, where InformixConnection and
        // PostgresqlConnection use SCHEMA_DB.
        propertyMap.Schema = new Property("DB_SCHEMA");
        propertyMap.Port = new Property("PORT");
        propertyMap.User = new Property("USER");
        // Only the table is node-scoped; the other slots use the default scope of the one-argument
        // Property constructor.
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);

        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "MICROSOFT SQL SERVER";
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b101111;
    }
}
