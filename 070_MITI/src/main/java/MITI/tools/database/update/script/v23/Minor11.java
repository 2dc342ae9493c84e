/*
 * Deletes association rows of definition 89 whose target is a class of definition 22 in a model
 * other than -1, choosing the SQL form by database type.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Update of the schema to version 23.
 */
public class Minor11 extends UpdateScript
{

	public Minor11()
	{
	}

	@Override
	protected void update() throws SQLException
	{
		// remove associations of definition 89 that point to class definition 22 objects outside model -1
		if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			executeStatement("DELETE FROM mir_meta_association WHERE association_definition_id=89 AND (to_model_id, to_class_id) IN (SELECT model_id, class_id FROM mir_meta_class WHERE model_id!=-1 and class_definition_id=22)");
		} else {
			// The non-Oracle form uses a DELETE ... FROM join and keeps to rows whose
			// from_model_id is -1.
			executeStatement("DELETE FROM mir_meta_association FROM mir_meta_association l INNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id) WHERE l.from_model_id=-1 AND l.association_definition_id=89 AND c.model_id!=-1 AND c.class_definition_id=22");
		}
	}

}
