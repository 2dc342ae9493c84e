/*
 * On SQL Server only, alters search_entity.entity_type to a nullable INTEGER column; other
 * database types are left untouched.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor06 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
            executeDDL("ALTER TABLE search_entity ALTER COLUMN entity_type INTEGER NULL");
        }
    }
}
