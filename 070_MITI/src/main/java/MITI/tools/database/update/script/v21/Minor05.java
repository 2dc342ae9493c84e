/*
 * Inserts association definition 1017 from class definition 262 to class definition 261 with the
 * role name 'DataControl'.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor05 extends UpdateScript {

	@Override
	protected void update() throws SQLException {


        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1017, 262, 261, 'DataControl')");
	}
}
