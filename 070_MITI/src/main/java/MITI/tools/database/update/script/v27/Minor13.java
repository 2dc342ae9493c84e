package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Change time to a full datetime in SQL Server
 *
 */
public class Minor13 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// SQL Server only. NOT NULL is restated because ALTER COLUMN otherwise resets nullability.
		if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER){
			// change to full datetime
			executeDDL("ALTER TABLE audit_event ALTER COLUMN time DATETIME NOT NULL");
		}
	}

}
