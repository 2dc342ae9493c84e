/*
 * Drops mir_semantic_link, the table whose rows Minor06 copies into semantic_links.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor08 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
		// delete previous semantic links table
		executeDDL("DROP TABLE mir_semantic_link");
	}

}
