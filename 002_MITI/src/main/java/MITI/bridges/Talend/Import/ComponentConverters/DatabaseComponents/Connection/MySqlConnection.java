/*
 * Maps MySQL component parameters onto the shared property slots and reports the MYSQL system
 * type. It also supplies a backtick to the base class as the escape symbol.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class MySqlConnection extends AbstractConnectionProperties {

    public MySqlConnection(INodeType connectionNode, ProjectStructure projectStructure,
                           ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    public MySqlConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Port = new Property("PORT");
        propertyMap.User = new Property("USER");
        // MySQL's DBNAME fills the Schema slot and no Database property is set, so the database
        // name is whatever the base class yields for an unset slot.
        propertyMap.Schema = new Property("DBNAME");
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);

        return propertyMap;
    }

    @Override
    public String getSystemType() {
        return "MYSQL";
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b100101;
    }

    /**
     * Returned to the base class in place of its default escape symbol.
     */
    @Override
    protected String getEscapeSymbol() {
        return "`";
    }
}
