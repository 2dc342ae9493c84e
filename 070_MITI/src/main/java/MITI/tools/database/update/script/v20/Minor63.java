/*
 * Fills mir_context.store_type for one model type from a meta attribute held on class 1 of each
 * context's own model, with one statement per database dialect chosen from getDatabaseType().
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor63 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

        //
        // Set the store type of contexts of model type 286 from meta attribute 387 (0 when absent).
        //
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
            // Oracle form: the subquery correlates on the outer alias c, converts the text val
            // with util.toInteger, and wraps COALESCE in SELECT ... FROM DUAL because Oracle
            // requires a FROM clause.
            executeStatement(
                "UPDATE mir_context c SET store_type = " +
                "	(SELECT COALESCE( " +
                "		(SELECT util.toInteger(val) from mir_meta_attribute a where a.model_id=c.model_id AND a.class_id=1 AND a.class_definition_id=c.model_type AND a.attribute_definition_id=387), " +
                "		0) FROM DUAL) " +
                "	WHERE c.model_type=286"
            );
        } else {
            // Non-Oracle form uses UPDATE c ... FROM mir_context c so the subquery can correlate
            // on c, and assigns val as stored, without the util.toInteger call of the Oracle
            // branch.
            executeStatement(
                "UPDATE c SET store_type = " +
                "	(SELECT COALESCE( " +
                "		(SELECT val from mir_meta_attribute a where a.model_id=c.model_id AND a.class_id=1 AND a.class_definition_id=c.model_type AND a.attribute_definition_id=387), " +
                "		0)) " +
                "		FROM mir_context c " +
                "		WHERE c.model_type=286;"
             );
        }

	}
	
}
