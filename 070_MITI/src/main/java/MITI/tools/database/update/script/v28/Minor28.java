/*
 * Renames two import labels stored as attribute definition 269 of model -1. Each UPDATE matches
 * only the exact old text through util.compare, so values already changed or edited by hand are
 * left alone.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Change Import button labels
 */
public class Minor28 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// model builds
		String sql = "UPDATE mir_meta_attribute SET val='Import model(s)' "+
		 	"WHERE model_id=-1 AND attribute_definition_id=269 AND util.compare(val,'Import new versions')=0";
		executeStatement(sql);
		// model folder build
		sql = "UPDATE mir_meta_attribute SET val='Import model(s) from folder' "+
			"WHERE model_id=-1 AND attribute_definition_id=269 AND util.compare(val,'Import new versions from folder')=0";
		executeStatement(sql);
	}

}
