/*
 * Removes class definition 194 and adds a Bookmark class 330 under parent 33. Model -1 instance
 * rows of class 194 and of associations 459 and 1010 go first, then its defaults, association
 * definitions, attribute definitions and the class row, so rows that reference come out before
 * rows they reference. Class 330 then gets attributes Group (441) and Link (442), association 1013
 * from class 176, and six default rows.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor37 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		// 1010 is the association Minor27 added from class 194 to class 58; 459 is removed as
		// well.
		this.executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id IN (459, 1010)");
		this.executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=-1 AND class_definition_id=194");
		this.executeStatement("DELETE FROM mir_search_attribute WHERE model_id=-1 AND class_definition_id=194");
		this.executeStatement("DELETE FROM mir_meta_class WHERE model_id=-1 AND class_definition_id=194");
		this.executeStatement("DELETE FROM mir_definition_default WHERE class_definition_id=194");
		this.executeStatement("DELETE FROM mir_definition_association WHERE association_definition_id in (459, 1010)");
		// This also removes 431, 432, 433 and 435, which Minor27 defined on class 194.
		this.executeStatement("DELETE FROM mir_definition_attribute WHERE class_definition_id=194");
		this.executeStatement("DELETE FROM mir_definition_class WHERE class_definition_id=194");

		// Add Bookmark definitions
		this.executeStatement("INSERT INTO mir_definition_class (class_definition_id, parent_class_definition_id, is_abstract, name) VALUES (330, 33, 0, 'Bookmark')");
		this.executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (441, 330, 'Group', 'String', '')");
		this.executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (442, 330, 'Link', 'String', '')");
		this.executeStatement("INSERT INTO mir_definition_association (association_definition_id, from_class_definition_id, to_class_definition_id, to_role_name) VALUES (1013, 176, 330, '')");

		// Add default attributes
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (330, 172)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (330, 251)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (330, 174)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (330, 252)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (330, 441)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (330, 442)");
	}
}
