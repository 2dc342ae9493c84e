/*
 * Maps Oracle component parameters onto the shared property slots and reports the ORACLE system
 * type. Which parameter supplies the schema depends on what the connection node carries when the
 * map is built.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class OracleConnection extends AbstractConnectionProperties {


    public OracleConnection(AbstractComponentConverter componentConverter, boolean isOci) {
        super(componentConverter);
    }

    public OracleConnection(INodeType connectionNode, ProjectStructure projectStructure,
                            ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        propertyMap.Port = new Property("PORT");
        // TABLESCHEMA wins when present; otherwise the schema is read from SCHEMA_DB. The test
        // runs on every getPropertyMap call, so the choice follows the node's current parameters.
        if(_connectionNode.isParameterExists("TABLESCHEMA"))
            propertyMap.Schema = new Property("TABLESCHEMA");
        else
            propertyMap.Schema = new Property("SCHEMA_DB");
        propertyMap.User = new Property("USER");
        // Only the table is node-scoped.
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);

        return propertyMap;
    }


    @Override
    public String getSystemType() {
        return "ORACLE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b11;
    }


}
