/*
 * Relabels the TermStatus enumeration: the entry with number value 1 becomes 'Reviewed' and the
 * entry with number value 2 becomes 'Approved'.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor36 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
		// Only LITERAL_VALUE changes, and the number values stay as they are.
		executeStatement("UPDATE MIR_DEFINITION_ENUM SET LITERAL_VALUE='Reviewed' WHERE ENUMERATION_NAME='TermStatus' AND NUMBER_VALUE=1");
		executeStatement("UPDATE MIR_DEFINITION_ENUM SET LITERAL_VALUE='Approved' WHERE ENUMERATION_NAME='TermStatus' AND NUMBER_VALUE=2");
	}

}
