/*
 * Removes class definition 171 together with associations 433, 462 and 609 and attribute 266,
 * renames class 170 to UserGroup, and turns object -5 of model -1 into 'Everyone'.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor02 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// Instance rows in the mir_meta tables are deleted first and definition rows after them,
    	// so no instance row is left referring to a deleted definition.
    	executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id IN (433, 462)");
    	executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=-1 AND class_definition_id=171");
    	executeStatement("DELETE FROM mir_meta_class WHERE model_id=-1 AND class_definition_id=171");
    	executeStatement("DELETE FROM mir_definition_default WHERE class_definition_id=171");
    	executeStatement("DELETE FROM mir_definition_association WHERE association_definition_id IN (433, 462, 609)");
    	executeStatement("DELETE FROM mir_definition_attribute WHERE attribute_definition_id=266");
    	executeStatement("DELETE FROM mir_definition_class WHERE class_definition_id=171");
		// rename class 170 to UserGroup
    	executeStatement("UPDATE mir_definition_class SET name='UserGroup' WHERE class_definition_id=170");
    	// Drops the association 453 rows that leave object -5.
    	executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND from_class_id=-5 AND association_definition_id=453");
		// Attribute 174 and object_name are set to the same value so the two copies match.
		executeStatement("UPDATE mir_meta_attribute SET val='Everyone' WHERE model_id=-1 AND class_id=-5 AND attribute_definition_id=174");
    	executeStatement("UPDATE mir_meta_class SET object_name='Everyone' WHERE model_id=-1 AND class_id=-5");
	}

}
