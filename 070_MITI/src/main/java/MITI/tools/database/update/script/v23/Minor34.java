/*
 * On Oracle only, drops and re-adds fk_labels and fk_comments with ON DELETE CASCADE, so deleting
 * an annotation deletes its label or comment row.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.34 Recreate cascading foreign keys on labels and comments for oracle
 */
public class Minor34 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// recreate foreign keys for oracle
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// Each constraint is dropped before it is re-added, because the new one reuses the
			// same name.
			executeDDL("ALTER TABLE labels DROP CONSTRAINT fk_labels");
			executeDDL("ALTER TABLE labels ADD CONSTRAINT fk_labels FOREIGN KEY (id) REFERENCES annotation ON DELETE CASCADE");
			executeDDL("ALTER TABLE comments DROP CONSTRAINT fk_comments");
			executeDDL("ALTER TABLE comments ADD CONSTRAINT fk_comments FOREIGN KEY (id) REFERENCES annotation ON DELETE CASCADE");
		}
	}

}
