/*
 * Deletes every MIR_DEFINITION_ENUM row of enumeration 'MatchingRuleType' and switches attribute
 * definition 430 to datatype 'Short'.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor38 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		// Remove MatchingRuleType enum
		this.executeStatement("DELETE FROM MIR_DEFINITION_ENUM WHERE ENUMERATION_NAME='MatchingRuleType'");
		this.executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET DATATYPE='Short' WHERE ATTRIBUTE_DEFINITION_ID=430");
	}
}
