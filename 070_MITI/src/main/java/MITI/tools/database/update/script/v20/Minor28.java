/*
 * On Oracle only, drops the scheduler job 'mir_asm' through a JDBC call escape; other database
 * types are left unchanged.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor28 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			this.executeCall("{call DBMS_SCHEDULER.DROP_JOB('mir_asm') }");
		}
	}
}
