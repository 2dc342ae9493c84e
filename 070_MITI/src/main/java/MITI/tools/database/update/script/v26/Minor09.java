/*
 * On SQL Server only, adds an index on search_entity keyed by model_id and object_id that also
 * carries id as an included column.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor09 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
            executeDDL("CREATE INDEX idx_ids ON search_entity(model_id, object_id) INCLUDE(id)");
        }
    }
}
