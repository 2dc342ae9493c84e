/*
 * Drops idx_attribute_sys and system_type, then recreates them with a longer mapping of attribute
 * definition ids.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.33 Extend system type mapping on attributes
 */
public class Minor33 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// drop index and create updated one
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
			// SQL Server takes the table-qualified index name; other databases take the bare name.
			executeDDL("DROP INDEX mir_meta_attribute.idx_attribute_sys");
		} else {
			executeDDL("DROP INDEX idx_attribute_sys");
		}
		// drop system type column
		executeDDL("ALTER TABLE mir_meta_attribute DROP COLUMN system_type");
		// add system type column with extended mapping
		executeDDL("ALTER TABLE mir_meta_attribute ADD system_type AS (CASE ATTRIBUTE_DEFINITION_ID "+
		"WHEN 174 THEN 1 "+
		"WHEN 106 THEN 2 "+
		"WHEN 206 THEN 4 "+
		"WHEN 394 THEN 6 "+
		"WHEN 425 THEN 6 "+
		"WHEN  65 THEN 7 "+
		"WHEN 359 THEN 9 "+
		"WHEN 339 THEN 9 "+
		"WHEN 304 THEN 304 "+
		"WHEN 305 THEN 305 "+
		"WHEN 306 THEN 306 "+
		"WHEN 307 THEN 307 "+
		"WHEN 310 THEN 310 "+
		"WHEN 310 THEN 301 "+
		"ELSE NULL END)");
		// Example: definition 206 yields 4 and 304 yields 304, while any unlisted id yields NULL.
		// Two attributes of one class and model yielding the same non-null type make this unique
		// index fail.
		executeDDL("CREATE UNIQUE INDEX idx_attribute_sys ON mir_meta_attribute(model_id, class_id, system_type)");
	}

}
