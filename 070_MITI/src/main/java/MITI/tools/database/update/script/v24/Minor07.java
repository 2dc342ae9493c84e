/*
 * On SQL Server only, changes comments.creation_time and modification_time to DATETIME.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor07 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// Other databases keep their existing column types.
    	if(getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
    		executeDDL("ALTER TABLE comments ALTER COLUMN creation_time DATETIME");
    		executeDDL("ALTER TABLE comments ALTER COLUMN modification_time DATETIME");
		}
	}

}
