/*
 * Drops mir_definition_default, then the three foreign keys from the meta tables into the
 * definition tables, then the four remaining definition tables.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Remove the definition tables and the constraints referencing them
 */
public class Minor12 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		executeDDL("DROP TABLE mir_definition_default");

		// These constraints must be dropped before the tables they reference, or the DROP TABLE
		// statements below would be refused.
		executeDDL("ALTER TABLE mir_meta_attribute DROP CONSTRAINT fk_attribute_def");
		executeDDL("ALTER TABLE mir_meta_association DROP CONSTRAINT fk_association_def");
		executeDDL("ALTER TABLE mir_meta_class DROP CONSTRAINT fk_class_def");
		
		executeDDL("DROP TABLE mir_definition_association");
		executeDDL("DROP TABLE mir_definition_enum");
		executeDDL("DROP TABLE mir_definition_attribute");
		executeDDL("DROP TABLE mir_definition_class");
	}

	
}
