/*
 * Creates table MIR_MODEL to hold one large text MODEL value per (MODEL_ID, CLASS_ID) pair, and a
 * foreign key requires each pair to exist in MIR_META_CLASS.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Update of the schema to version 23.
 */
public class Minor12 extends UpdateScript
{

	public Minor12()
	{
	}

	/**
	 * The two statements differ only in the MODEL column type, CLOB on Oracle and NVARCHAR(MAX)
	 * elsewhere, so any key or constraint change must be made in both.
	 */
	@Override
	protected void update() throws SQLException
	{
		// add model table
		
		executeDDL(
			(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
				?
				"CREATE TABLE MIR_MODEL (" +
				"	MODEL_ID INTEGER NOT NULL," +
				"	CLASS_ID INTEGER NOT NULL," +
				"	MODEL CLOB," +
				"	CONSTRAINT PK_MODEL PRIMARY KEY (MODEL_ID, CLASS_ID)," +
				"	CONSTRAINT FK_MODEL_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS" +
				")"
				:
				"CREATE TABLE MIR_MODEL (" +
				"	MODEL_ID INTEGER NOT NULL," +
				"	CLASS_ID INTEGER NOT NULL," +
				"	MODEL NVARCHAR(MAX)," +
				"	CONSTRAINT PK_MODEL PRIMARY KEY (MODEL_ID, CLASS_ID)," +
				"	CONSTRAINT FK_MODEL_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS" +
				")"
		);
	}

}
