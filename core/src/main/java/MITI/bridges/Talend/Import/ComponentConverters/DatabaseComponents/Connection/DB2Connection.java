/*
 * Maps DB2 parameter names onto the fields of AbstractConnectionProperties, setting Server,
 * Database, Schema, Port, User and Table, and gives the base class its system type and name mask.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/**
 * The connection of the DB2 components: host, port, database, schema and user.
 */
public class DB2Connection extends AbstractConnectionProperties {

    /**
     * Used by tDB2Input, tDB2Output and tDB2SCD with their converter.
     */
    public DB2Connection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public DB2Connection(INodeType connectionNode, ProjectStructure projectStructure, ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    /**
     * Unlike AuroraConnection, DBNAME goes to Database and the schema has its own SCHEMA_DB
     * parameter; TABLE alone uses Node scope.
     */
    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();
        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        propertyMap.Schema = new Property("SCHEMA_DB");
        propertyMap.Port = new Property("PORT");
        propertyMap.User = new Property("USER");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);
        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "DB2 UDB";
    }

    /**
     * Bits 0, 1, 2, 3 and 5 are set (decimal 47).
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b101111;
    }
}
