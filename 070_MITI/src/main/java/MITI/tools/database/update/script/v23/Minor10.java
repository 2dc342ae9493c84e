/*
 * Adds association definition 1102, going from class definition 176 to class definition 159 with
 * the role name StewardOf; it runs the same way on every database type.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Initialize some data entity.
 */
public class Minor10 extends UpdateScript
{

	@Override
	protected void update() throws SQLException
	{
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1102, 176, 159, 'StewardOf')");
	}

}
