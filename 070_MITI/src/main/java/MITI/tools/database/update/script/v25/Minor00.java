package MITI.tools.database.update.script.v25;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Adds the source and destination content native id columns to semantic_links,
 * as CLOB on Oracle and NVARCHAR(MAX) on the other databases.
 */
public class Minor00 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

		String varcharMax = "";
		// Oracle gets CLOB. Every other database type takes the else branch and gets
		// NVARCHAR(MAX), including types not named here.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
			varcharMax = "CLOB";
		else
			varcharMax = "NVARCHAR(MAX)";

		executeDDL("ALTER TABLE semantic_links ADD src_content_native_id " + varcharMax);
		executeDDL("ALTER TABLE semantic_links ADD dst_content_native_id " + varcharMax);
	}

}
