/*
 * Creates MIR_CONTEXT, keyed by model, and fills one row per model from its class 1 in
 * mir_meta_class, taking the store type from attribute 359 or 387.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor41 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement("CREATE TABLE MIR_CONTEXT (" +
        "	MODEL_ID INTEGER NOT NULL, " +
        "	MODEL_TYPE INTEGER NOT NULL, " +
        "	STORE_TYPE INTEGER NOT NULL, " +
        "	PROFILE_ID INTEGER NOT NULL, " +
        "	CAN_SEARCH INTEGER NOT NULL, " +
        "	CONSTRAINT PK_CONTEXT PRIMARY KEY (MODEL_ID) " +
        ")");
    // store_type comes from attribute 359 when the class definition's defaults list it, else from
    // 387, else -1; a listed attribute with no value row yields 0 through COALESCE. profile_id
    // starts at 0 and can_search at 1. Model -1 is skipped, and two class-1 rows in one model
    // would break the primary key.
    executeStatement(
        "INSERT INTO mir_context(model_id, model_type, store_type, profile_id, can_search) " +
            "SELECT c.model_id, c.class_definition_id, " +
            "	(CASE " +
            "	WHEN EXISTS (SELECT * FROM mir_definition_default d WHERE d.class_definition_id=c.class_definition_id AND d.attribute_definition_id=359) " +
            "	THEN " +
            "		COALESCE( " +
            " 			(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=359), " +
            "			0) " +
            "	WHEN EXISTS (SELECT * FROM mir_definition_default d WHERE d.class_definition_id=c.class_definition_id AND d.attribute_definition_id=387) " +
            "	THEN " +
            "		COALESCE( " +
            "			(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=387), " +
            "			0) " +
            "	ELSE -1 END), 0, 1 " +
            "FROM mir_meta_class c " +
            "WHERE c.model_id <> -1 AND c.class_id=1"
    );
  }
}
