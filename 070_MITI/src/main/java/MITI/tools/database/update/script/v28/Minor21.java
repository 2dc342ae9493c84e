/*
 * Replaces the can_search column of model_info with integer flags named cached and saved, and
 * fills them for the existing models.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Remove can_search from model info, add cached and saved.
 */
public class Minor21 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// remove can_search
		executeDDL("ALTER TABLE model_info DROP COLUMN can_search");
		// add cached, saved
		executeDDL("ALTER TABLE model_info ADD cached INTEGER");
		executeDDL("ALTER TABLE model_info ADD saved INTEGER");
		
		// update current models
		boolean isSqlServer = getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER;
		// Each correlated subquery yields 1 when a matching row exists, and COALESCE turns no
		// match into 0. On SQL Server the alias m is declared in a trailing FROM clause instead of
		// after the table name. For example, a model with a non-null cache row and an entity whose
		// object_id is 1 gets cached=1 and saved=1.
		executeStatement("UPDATE "+(isSqlServer ? "" : "model_info ")+"m SET " +
				"cached=COALESCE((SELECT 1 FROM model_cache c WHERE c.model_id=m.model_id AND c.model IS NOT NULL), 0), " +
				"saved=COALESCE((SELECT 1 FROM entity e WHERE e.model_id=m.model_id AND e.object_id=1), 0)" +				
				(isSqlServer ? " FROM model_info m" : ""));
		// mark repository model
		executeStatement("UPDATE model_info SET saved=1 WHERE model_id=-1");
	}

}
