/*
 * Merges attribute definitions 51 and 68 into 65 and 250 into 56, moves 56 to class 50, and adds
 * 436 'SortedInput' (Boolean, default false) on class 219 and 437 'Cache' on class 154, with
 * default rows. Instance rows in mir_meta_attribute and mir_search_attribute are renumbered before
 * the old definitions are deleted.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor34 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		// Default rows for the old ids go first, before their definitions are deleted below.
		this.executeStatement("DELETE FROM mir_definition_default WHERE attribute_definition_id IN (51,68,250)");

		// Where an object already has a 51 or 68 row, its 65 row is deleted so the update below
		// does not give it a second 65; e.g. an object with rows 65 and 68 keeps only the former
		// 68 row, renumbered to 65.
		this.executeStatement("DELETE FROM mir_meta_attribute WHERE attribute_definition_id=65 AND EXISTS(" +
				"SELECT * FROM mir_meta_attribute o where o.model_id=mir_meta_attribute.model_id AND o.class_id=mir_meta_attribute.class_id AND o.attribute_definition_id IN " +
				"(51,68))");
		this.executeStatement("UPDATE mir_meta_attribute SET attribute_definition_id=65 WHERE attribute_definition_id IN (51,68)");
		this.executeStatement("DELETE FROM mir_search_attribute WHERE attribute_definition_id=65 AND EXISTS(" +
				"SELECT * FROM mir_search_attribute o where o.model_id=mir_search_attribute.model_id AND o.class_id=mir_search_attribute.class_id AND o.attribute_definition_id IN " +
				"(51,68))");
		this.executeStatement("UPDATE mir_search_attribute SET attribute_definition_id=65 WHERE attribute_definition_id IN (51,68)");

		this.executeStatement("UPDATE mir_meta_attribute SET attribute_definition_id=56 WHERE attribute_definition_id=250");
		// Definition 56 now belongs to class 50; the defaults below attach it to classes 4 and
		// 153.
		this.executeStatement("UPDATE mir_definition_attribute SET class_definition_id=50 WHERE attribute_definition_id=56");

		// Add SortedInput and Cache attributes
		this.executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (436, 219, 'SortedInput', 'Boolean', 'false')");
		this.executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (437, 154, 'Cache', 'String', '')");

		// Old definitions are deleted only after every row using them was renumbered above.
		this.executeStatement("DELETE FROM mir_definition_attribute WHERE attribute_definition_id IN (51,68)");
		this.executeStatement("DELETE FROM mir_definition_attribute WHERE attribute_definition_id=250");

		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (4, 56)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (153, 56)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (154, 437)");
		this.executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id) VALUES (219, 436)");
	}
}
