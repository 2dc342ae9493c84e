package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * 2.3.24 Add system type column on attributes
 */
public class Minor24 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// computed column mapping attribute definitions to system types
		executeDDL(
		" ALTER TABLE mir_meta_attribute ADD system_type AS (CASE attribute_definition_id "+
		"WHEN 174 THEN 1 "+
		"WHEN 106 THEN 2 "+
		"WHEN 65 THEN 7 "+
		"WHEN 359 THEN 9 "+
		"WHEN 339 THEN 9 "+
		"ELSE NULL END)");
		// system_type is NULL for every unlisted definition, and both 359 and 339 yield 9; this
		// index is not unique.
		executeDDL("CREATE INDEX idx_attribute_sys ON mir_meta_attribute(model_id, class_id, system_type)");
	}

}
