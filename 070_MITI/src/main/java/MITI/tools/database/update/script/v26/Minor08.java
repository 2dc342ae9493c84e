/*
 * Drops the DUAL table, but only when the target database is PostgreSQL; on every other database
 * type update does nothing.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor08 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL)) {
            executeDDL("DROP TABLE DUAL");
        }
    }
}
