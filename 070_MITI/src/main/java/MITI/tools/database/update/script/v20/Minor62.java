/*
 * Repoints association definition 317 to start from class definition 77, then adds association
 * definition 1014 from class definition 159 to 160 with an empty role name.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor62 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

		executeStatement("UPDATE mir_definition_association SET from_class_definition_id=77 WHERE association_definition_id=317");
		executeStatement("INSERT INTO mir_definition_association (association_definition_id, from_class_definition_id, to_class_definition_id, to_role_name) VALUES (1014, 159, 160, '')");
		
	}
	
}
