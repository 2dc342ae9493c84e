/*
 * Moves steward links from association 1102 into a new stewards table, then adds class definition
 * 345 'SecurityObject' as the parent of classes 170 and 176. Attribute 296 moves up to class 345,
 * and a boolean attribute 492 'Steward' defaulting to false is added there. Default rows and
 * attribute values for existing model -1 objects are then created to match.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor04 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// Holds one row per object and user group; the key rejects a duplicate steward entry.
    	executeDDL("CREATE TABLE stewards ("
    			+ "\tmodel_id\t\t\tINTEGER NOT NULL,"
    			+ "\tobject_id\t\t\tINTEGER NOT NULL,"
    			+ "\tuser_group_id\t\tINTEGER NOT NULL,"
    			+ "\tCONSTRAINT pk_stewards PRIMARY KEY (model_id, object_id, user_group_id)"
    			+ ")");
		
		// conserver les informations intendant
    	executeStatement("INSERT INTO stewards(model_id, object_id, user_group_id) SELECT to_model_id, to_class_id, from_class_id FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id=1102");
    	// Runs only after the copy above. In that copy, the association's to_model_id and
    	// to_class_id became the object and its from_class_id became the user group.
    	executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id=1102");
    	executeStatement("DELETE FROM mir_definition_association WHERE association_definition_id=1102");

    	// create new base class SecurityObject
    	executeStatement("INSERT INTO mir_definition_class (class_definition_id, parent_class_definition_id, is_abstract, name) VALUES (345, 58, 0, 'SecurityObject')");
    	// Classes 170 and 176 now inherit from 345, which itself sits under parent 58.
    	executeStatement("UPDATE mir_definition_class SET parent_class_definition_id=345 WHERE class_definition_id IN (170,176)");

    	// déplacer les propriétés de classe
    	executeStatement("UPDATE mir_definition_attribute SET class_definition_id=345 WHERE attribute_definition_id=296");
 		// et propriété intendant
    	executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (492, 345, 'Steward', 'Boolean', 'false')");

    	// informations par défaut
    	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (170, 296, 0)");
    	// Class 170 gets default rows for both 296 and 492, while class 176 gets one only for 492.
    	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (170, 492, 0)");
    	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (176, 492, 0)");

    	// propager la propriété de classe déplacée
    	executeStatement("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) SELECT model_id, class_id, 296, class_definition_id, '' FROM mir_meta_class WHERE model_id=-1 AND class_definition_id=170");

    	// propager propriété intendant
    	executeStatement("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) SELECT model_id, class_id, 492, class_definition_id, 'false' FROM mir_meta_class WHERE model_id=-1 AND class_definition_id IN (170,176)");
	}

}
