/*
 * Adds attribute definition 446, Rules, to class definition 213 and fills it by copying attribute
 * 424 from class-definition-293 objects in model -1 across association 971.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor51 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (446, 213, 'Rules', 'String', '')"
    );
    // Each association row gives its from side a copy of the val held by its to side; a to object
    // linked from two objects yields two rows.
    executeStatement(
        "INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val)" +
            "SELECT l.from_model_id, l.from_class_id, 446, 213, a.val " +
            " FROM mir_meta_attribute a INNER JOIN mir_meta_association l " +
            "	ON (a.model_id=l.to_model_id AND a.class_id=l.to_class_id AND l.association_definition_id=971) " +
            " WHERE a.model_id=-1 and class_definition_id=293 and a.attribute_definition_id=424"
    );
  }
}
