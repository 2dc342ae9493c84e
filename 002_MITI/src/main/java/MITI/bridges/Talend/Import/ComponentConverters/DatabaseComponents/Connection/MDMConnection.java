/*
 * Describes an MDM connection whose database name comes from the node's DATACLUSTER parameter
 * unless a caller has set an override.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;

public class MDMConnection extends AbstractConnectionProperties {

    /**
     * One map instance is kept per object, and each getPropertyMap call replaces its Database
     * property and returns that same instance.
     */
    PropertyMap map = new PropertyMap();

    public MDMConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public void overrideDatabaseName(String databaseName) {
        this.dbName = databaseName;
    }

    String dbName = "";

    @Override
    protected PropertyMap getPropertyMap() {

        map.Database = new Property("DATACLUSTER", Property.Scope.Node);
        return map;
    }

    @Override
    public String getDatabaseName() {

        // An empty dbName means there is no override, so overrideDatabaseName("") brings back the
        // base-class lookup.
        if(!dbName.isEmpty())
            return dbName;

        return super.getDatabaseName();
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b10;
    }

    @Override
    public String getSystemType() {
        return "TALEND";
    }

    @Override
    public String getNativeType() {
        return DirectoryProcessor.TalendFolderType.MDMConnection.toString();
    }
}
