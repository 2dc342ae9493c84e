package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Shift model types 407 and 408 to 405 and 406
 */
public class Minor15 extends UpdateScript {

	/**
	 * Subtracting 2 maps 407 to 405 and 408 to 406; no other type is touched.
	 */
	@Override
	protected void update() throws SQLException {
		// model table
		executeStatement("UPDATE model_info SET model_type=model_type-2 WHERE model_type in (407,408)");
	}

}
