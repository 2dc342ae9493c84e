package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.29 Data packaging flags
 */
public class Minor29 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// add flags field to data packaging ...
		executeDDL("ALTER TABLE data_packaging ADD flags INTEGER");
		// ... and set not null constraint on it
		executeStatement("UPDATE data_packaging SET flags=0");
		// Every existing row got flags=0 above, so NOT NULL applies without failing; Oracle and
		// SQL Server need different ALTER syntax.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			executeDDL("ALTER TABLE data_packaging MODIFY flags INTEGER NOT NULL");
		} else { // sqlserver
			executeDDL("ALTER TABLE data_packaging ALTER COLUMN flags INTEGER NOT NULL");
		}
	}

}
