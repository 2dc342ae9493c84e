/*
 * Drops idx_attribute_sys and the system_type column, then recreates both with the same mapping.
 * The index goes first because it depends on the column, and the column is dropped so the ADD does
 * not meet an existing name.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.28 Recreate system type column and its index
 */
public class Minor28 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// drop index
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
			// SQL Server needs the table-qualified index name.
			executeDDL("DROP INDEX mir_meta_attribute.idx_attribute_sys");
		} else {
			executeDDL("DROP INDEX idx_attribute_sys");
		}
		// drop column
		executeDDL("ALTER TABLE mir_meta_attribute DROP COLUMN system_type");
		// recreate column
		executeDDL("ALTER TABLE mir_meta_attribute ADD system_type AS (CASE attribute_definition_id "+
		"WHEN 174 THEN 1 "+
		"WHEN 106 THEN 2 "+
		"WHEN 394 THEN 6 "+
		"WHEN 425 THEN 6 "+
		"WHEN 65 THEN 7 "+
		"WHEN 359 THEN 9 "+
		"WHEN 339 THEN 9 "+
		"ELSE NULL END)");
		// 359 and 339 both map to 9, so a class holding both in one model breaks uniqueness and
		// the index creation fails.
		executeDDL("CREATE UNIQUE INDEX idx_attribute_sys ON mir_meta_attribute(model_id, class_id, system_type)");
	}

}
