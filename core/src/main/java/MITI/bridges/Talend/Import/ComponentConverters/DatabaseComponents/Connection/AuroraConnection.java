/*
 * Maps Aurora parameter names onto the fields of AbstractConnectionProperties and reports the
 * system type as MySQL; the constructors only pass their arguments up.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/**
 * The connection of the Amazon Aurora (MySQL) components: host, port, database and user.
 */
public class AuroraConnection extends AbstractConnectionProperties {

    public AuroraConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public AuroraConnection(INodeType connectionNode, ProjectStructure projectStructure, ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    /**
     * Database is left unset because DBNAME goes to Schema, per the MySQL rule noted below; TABLE
     * alone uses Node scope.
     */
    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();
        propertyMap.Server = new Property("HOST");
        propertyMap.Port = new Property("PORT");
        propertyMap.User = new Property("USER");
        // As for MySQL, the database is the schema.
        propertyMap.Schema = new Property("DBNAME");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);
        return propertyMap;
    }

    /**
     * Reported as MYSQL rather than an Aurora-specific type, matching the DBNAME-to-Schema
     * mapping.
     */
    @Override
    public String getSystemType() {
        return "MYSQL";
    }

    /**
     * Bits 0, 2 and 5 are set (decimal 37).
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b100101;
    }
}
