/*
 * On SQL Server only, retypes entity.object_name and attribute.val to NVARCHAR(MAX). Each column
 * is retyped by adding a second column, copying every row's value into it, dropping the old column
 * and renaming the copy into place. Afterwards short_name is recreated as a computed column
 * holding the first 15 characters of object_name, and idx_entity is rebuilt over it.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor12 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
            // The index and the computed short_name are dropped first, because SQL Server will not
            // drop object_name while they depend on it.
            executeDDL("DROP INDEX entity.idx_entity");
            executeDDL("ALTER TABLE entity DROP COLUMN short_name");
            executeDDL("ALTER TABLE entity ADD object_name2 NVARCHAR(MAX)");
            executeStatement("UPDATE entity SET object_name2=object_name");
            executeDDL("ALTER TABLE entity DROP COLUMN object_name");
            executeDDL("sp_rename 'entity.object_name2', 'object_name', 'COLUMN'", true);
            executeDDL("ALTER TABLE entity ADD short_name AS CAST(object_name AS NVARCHAR(15))");
            executeDDL("CREATE INDEX idx_entity ON entity (model_id, business_type) INCLUDE (object_id, short_name) WHERE business_type IS NOT NULL");

            executeDDL("ALTER TABLE attribute ADD val2 NVARCHAR(MAX)");
            executeStatement("UPDATE attribute SET val2=val");
            executeDDL("ALTER TABLE attribute DROP COLUMN val");
            executeDDL("sp_rename 'attribute.val2', 'val', 'COLUMN'", true);
        }
    }
}
