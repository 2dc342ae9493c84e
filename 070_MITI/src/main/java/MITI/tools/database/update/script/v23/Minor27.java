/*
 * Drops idx_attribute_sys, adds a system_type computed column on mir_meta_attribute mapping
 * attribute definition ids to system types (394 and 425 now give 6), and recreates the index as
 * unique.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.27 Fix index on system type
 */
public class Minor27 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// drop index and create updated one
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
			// SQL Server's DROP INDEX takes the table-qualified name; the other branch names the
			// index alone.
			executeDDL("DROP INDEX mir_meta_attribute.idx_attribute_sys");
		} else {
			executeDDL("DROP INDEX idx_attribute_sys");
		}
		executeDDL("ALTER TABLE mir_meta_attribute ADD system_type AS (CASE attribute_definition_id "+
		"WHEN 174 THEN 1 "+
		"WHEN 106 THEN 2 "+
		"WHEN 394 THEN 6 "+
		"WHEN 425 THEN 6 "+
		"WHEN 65 THEN 7 "+
		"WHEN 359 THEN 9 "+
		"WHEN 339 THEN 9 "+
		"ELSE NULL END)");
		// Unique, so two attributes of one class in one model with the same system type, such as
		// 394 and 425, are rejected.
		executeDDL("CREATE UNIQUE INDEX idx_attribute_sys ON mir_meta_attribute(model_id, class_id, system_type)");
	}

}
