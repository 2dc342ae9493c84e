package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.21. Rename diagram table
 * - rename mir_diagram to diagram and reference entity instead of class
 */
public class Minor21 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// rename diagram table and column, then point its foreign key to entity
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
			executeDDL("sp_rename 'mir_diagram', 'diagram'", true);
			// This renames through the new table name, so it must run after the table rename.
			executeDDL("sp_rename 'diagram.class_id', 'object_id', 'COLUMN'", true);
			executeDDL("ALTER TABLE diagram DROP CONSTRAINT fk_diagram_class");
			// Existing object_id values, formerly class_id, must already exist in entity, or
			// adding this key fails.
			executeDDL("ALTER TABLE diagram ADD CONSTRAINT fk_diagram_entity FOREIGN KEY (model_id, object_id) REFERENCES entity");
		}
	}

}
