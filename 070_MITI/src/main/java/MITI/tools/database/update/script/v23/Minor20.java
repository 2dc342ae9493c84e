/*
 * Renames mir_diagram to diagram and its class_id column to object_id, then replaces foreign key
 * fk_diagram_class with fk_diagram_entity on the entity table.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor20 extends UpdateScript
{

	@Override
	protected void update() throws SQLException
	{
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// Rename table and column
			executeDDL("ALTER TABLE mir_diagram RENAME TO diagram");
			executeDDL("ALTER TABLE diagram RENAME COLUMN class_id TO object_id");
		}
		else
		{
			// Rename table and column
			executeDDL("sp_rename 'mir_diagram', 'diagram'", true);
			executeDDL("sp_rename 'diagram.class_id', 'object_id', 'COLUMN'", true);
		}
		
		// Update foreign key constraint
		executeDDL("ALTER TABLE diagram DROP CONSTRAINT fk_diagram_class");
		// The rename must come first, since these shared statements name diagram and object_id;
		// the new key matches entity's (MODEL_ID, OBJECT_ID) primary key.
		executeDDL("ALTER TABLE diagram ADD CONSTRAINT fk_diagram_entity FOREIGN KEY (model_id, object_id) REFERENCES entity");
	}
}
