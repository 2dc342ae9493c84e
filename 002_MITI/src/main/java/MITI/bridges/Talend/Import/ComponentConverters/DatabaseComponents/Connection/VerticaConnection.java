/*
 * Maps a Vertica component's server, database, schema and table to the HOST, DBNAME, SCHEMA_DB and
 * node-scoped TABLE parameters; port and user are not mapped. Only the converter-based constructor
 * exists, so instances are built from an existing component converter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class VerticaConnection extends AbstractConnectionProperties {

    public VerticaConnection(AbstractComponentConverter refComponent) {
        super(refComponent);
    }

    @Override
    protected PropertyMap getPropertyMap()
    {
        PropertyMap properties = new PropertyMap();
        properties.Server = new Property("HOST");
        properties.Database = new Property("DBNAME");
        properties.Schema = new Property("SCHEMA_DB");
        properties.Table = new Property("TABLE", Property.Scope.Node);
        return properties;
    }

    @Override
    protected int getConnectionNameMask() { return 3; }

    @Override
    public String getSystemType()  { return "HP VERTICA"; }
}
