package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Database update procedure.
 */
public class Minor07 extends UpdateScript
{
	/**
	 * Action of the update.
	 *
	 * @throws SQLException exception
	 */
	@Override
	protected void update() throws SQLException
	{
		// Only the definition's default changes. Rows already stored keep their values.
		executeStatement("UPDATE mir_definition_attribute SET default_value='USER' WHERE attribute_definition_id=143");
	}
}
