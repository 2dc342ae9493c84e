package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Support for names longer than 255 characters in the custom attribute table
 */
public class Minor09 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE){
			// add new CLOB column
			executeDDL("ALTER TABLE custom_attribute ADD name2 CLOB");
			// copy value from old column to new column and drop old column
			executeStatement("UPDATE custom_attribute SET name2=name, name=NULL");
			// The copy must run before the drop or every name is lost. Oracle cannot change
			// VARCHAR2 to CLOB in place, hence the add, copy, drop and rename steps.
			executeDDL("ALTER TABLE custom_attribute DROP COLUMN name");
			// rename new column to old column name
			executeDDL("ALTER TABLE custom_attribute RENAME COLUMN name2 TO name");
			
		}else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL){
			// switch to unbounded TEXT
			executeDDL("ALTER TABLE custom_attribute ALTER COLUMN name TYPE TEXT");
			
		}else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER){
			// SQL Server and PostgreSQL change the type in place.
			executeDDL("ALTER TABLE custom_attribute ALTER COLUMN name NVARCHAR(MAX)");
		}
	}
}
