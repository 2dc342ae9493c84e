/*
 * Creates table MIR_TEXT_CACHE with integer primary key ID, a non-null TIME and a text DATA
 * column, using each database type's own column types.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor36 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		// Create sequence and cache table
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			// Oracle's table has no generated key, so a sequence SEQ_TEXT_CACHE starting at 1 is
			// made beside it, through the ignore-error call.
			this.executeStatementIgnoreError("CREATE SEQUENCE SEQ_TEXT_CACHE START WITH 1 INCREMENT BY 1");
			this.executeStatement(
					"CREATE TABLE MIR_TEXT_CACHE (   "  +
							"ID INTEGER NOT NULL,   "     +
							"TIME DATE NOT NULL,   "      +
							"DATA CLOB,   "               +
							"CONSTRAINT PK_TEXT_CACHE PRIMARY KEY(ID) " +
							")");
		}
		else
		{
			// Here ID is an IDENTITY(1,1) column, so no sequence is created.
			this.executeStatement(
					"CREATE TABLE MIR_TEXT_CACHE (   "  +
							"ID INTEGER IDENTITY(1,1) NOT NULL,   " +
							"TIME DATETIME NOT NULL,   "  +
							"DATA NVARCHAR(MAX),   "      +
							"CONSTRAINT PK_TEXT_CACHE PRIMARY KEY(ID) " +
							")");
		}
	}
}
