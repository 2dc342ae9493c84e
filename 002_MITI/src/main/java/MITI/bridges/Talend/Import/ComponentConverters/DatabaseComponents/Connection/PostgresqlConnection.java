/*
 * Maps PostgreSQL component parameters onto the shared property slots and reports the POSTGRESQL
 * system type. It also overrides the lineage option given to callers.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class PostgresqlConnection extends AbstractConnectionProperties {

    public PostgresqlConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public PostgresqlConnection(INodeType connectionNode, ProjectStructure projectStructure,
                                ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        // Schema comes from SCHEMA_DB, as for Informix and Redshift, and only the table uses node
        // scope.
        propertyMap.Schema = new Property("SCHEMA_DB");
        propertyMap.Port = new Property("PORT");
        propertyMap.User = new Property("USER");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);


        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "POSTGRESQL";
    }


    /**
     * Mask 0b111 is shared with MongoDBConnection.
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b111;
    }

    /**
     * Returns the fixed option value 4096 in place of the base class's lineage option.
     */
    @Override
    public int getLineageOption() {
        return 4096;
    }
}
