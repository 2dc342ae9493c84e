/*
 * Maps MongoDB parameters to server, port, database and table slots, with the collection standing
 * in as the table, and reports the MONGODB system type.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class MongoDBConnection extends AbstractConnectionProperties {

    public MongoDBConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        propertyMap.Server = new Property("HOST");
        propertyMap.Port = new Property("PORT");
        propertyMap.Database = new Property("DATABASE");
        // Unlike the relational connections here, COLLECTION is read with the default scope rather
        // than Property.Scope.Node.
        propertyMap.Table = new Property("COLLECTION");

        return propertyMap;
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b111;
    }

    @Override
    public String getSystemType() {
        return "MONGODB";
    }
}
