/*
 * Gives classes of definition 203 and 205 a value for attribute 206, inserting the row where none
 * exists, then replaces empty values in those classes' attribute rows. Each generated value is the
 * class id, an underscore and one millisecond timestamp that both statements share.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Update of the schema to version 23.
 */
public class Minor14 extends UpdateScript
{

	public Minor14()
	{
	}

	@Override
	protected void update() throws SQLException
	{
		String timestamp = String.valueOf(System.currentTimeMillis());
		
		// entity's native id now mandatory -- change if required
		executeStatement("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val)" +
			"	SELECT c.model_id, c.class_id, 206, c.class_definition_id, " + getNativeId("c.class_id", timestamp) +
			"	FROM mir_meta_class c" +
			"	WHERE c.class_definition_id IN (203,205)" +
			"		AND NOT EXISTS (SELECT * FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=206)");

		executeStatement("UPDATE mir_meta_attribute SET val=" + getNativeId("class_id", timestamp) + " WHERE class_definition_id IN (203,205) AND util.compare(val, '')=0");
	}
	
	/**
	 * Returns an SQL expression, not a value: the column passed through util.toClob, with '_' and
	 * the suffix appended, joined by + on SQL Server and by CONCAT elsewhere; class_id 42 with
	 * suffix 1000 gives '42_1000'.
	 */
	private String getNativeId(String columnName, String suffix)
	{
		if (getConnection().getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
			return "util.toClob(" + columnName + ") + '_" + suffix + "'";
		}
		
		return "CONCAT(util.toClob(" + columnName + "), '_" + suffix + "')";
	}
}
