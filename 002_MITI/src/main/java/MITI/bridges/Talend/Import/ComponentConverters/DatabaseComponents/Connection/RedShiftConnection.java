/*
 * Maps Redshift component parameters onto the shared property slots and reports them under the
 * POSTGRESQL system type. Only the connection type prefix tells Redshift apart.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class RedShiftConnection extends AbstractConnectionProperties {
    public RedShiftConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();


        propertyMap.Server = new Property("HOST");
        propertyMap.Database = new Property("DBNAME");
        propertyMap.Schema = new Property("SCHEMA_DB");
        propertyMap.Port = new Property("PORT");
        propertyMap.User = new Property("USER");
        // Uses the same slots and parameter names as PostgresqlConnection, but with mask 0b11
        // instead of 0b111.
        propertyMap.Table = new Property("TABLE", Property.Scope.Node);

        return propertyMap;
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b11;
    }

    @Override
    public String getSystemType() {
        return "POSTGRESQL";
    }

    /**
     * REDSHIFT replaces the base prefix, while getSystemType still returns POSTGRESQL.
     */
    @Override
    public String getConnectionTypePrefix() {
        return "REDSHIFT";
    }
}
