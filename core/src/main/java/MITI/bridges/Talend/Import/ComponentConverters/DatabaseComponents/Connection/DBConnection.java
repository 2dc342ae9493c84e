/*
 * Maps generic database parameter names onto the fields of AbstractConnectionProperties, using the
 * same parameter names as DB2Connection, and reports the system type as ODBC.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/**
 * The connection of a database component of no known family: host, port, database and user of a
 * database of unknown kind (ODBC).
 */
public class DBConnection extends AbstractConnectionProperties {

    public DBConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    /**
     * Builds from a connection node given apart from any converter, passing the project structure
     * and context processor up.
     */
    public DBConnection(INodeType connectionNode, ProjectStructure projectStructure, ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    /**
     * Identical to DB2Connection's map; only the system type and mask tell the two apart.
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
        return "ODBC";
    }

    /**
     * Bits 0, 1, 2 and 5 are set (decimal 39); unlike DB2Connection, bit 3 is clear.
     */
    @Override
    protected int getConnectionNameMask() {
        return 0b100111;
    }
}
