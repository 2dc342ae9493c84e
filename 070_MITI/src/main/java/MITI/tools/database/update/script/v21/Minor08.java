/*
 * Sets the NotationType literal numbered 2 to 'Data Modeling', the same text Minor06 inserts for
 * that number.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor08 extends UpdateScript {

	@Override
	protected void update() throws SQLException {


        executeStatement("UPDATE MIR_DEFINITION_ENUM SET LITERAL_VALUE='Data Modeling' WHERE ENUMERATION_NAME='NotationType' AND NUMBER_VALUE=2");		
	}
}
