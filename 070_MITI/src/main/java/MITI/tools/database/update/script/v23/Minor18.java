/*
 * On SQL Server only, renames attribute.property_type to attribute_type, the name the Oracle
 * branch of Minor17 already gave this column.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor18 extends UpdateScript
{

	@Override
	protected void update() throws SQLException
	{
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER))
		{
			executeDDL("sp_rename 'attribute.property_type', 'attribute_type', 'COLUMN'", true);
		}
	}
}
