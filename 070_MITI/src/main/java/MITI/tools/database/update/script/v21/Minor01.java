/*
 * Adds three String attribute definitions (453 on class definition 323, 454 and 455 on 324),
 * registers each as non-searchable in MIR_DEFINITION_DEFAULT, adds the literal 'Custom' with
 * number 5 to LdapServerType, and seeds values for 454 and 455 on the class definition 324 objects
 * of model -1. The definitions are inserted first, so the default rows and meta attribute rows
 * that carry ids 453 to 455 come after the rows defining them.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor01 extends UpdateScript {

	@Override
	protected void update() throws SQLException {


        // Definitions.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
                    " VALUES (453, 323, 'GroupDn', 'String', '')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (454, 324, 'GroupMemberAttribute', 'String', '')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (455, 324, 'GroupSearchAttribute', 'String', '')");

        // Each default row pairs an attribute definition with the class definition it was declared
        // on, with CAN_SEARCH 0.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (323, 453, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (324, 454, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (324, 455, 0)");

        // Literals.
         executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE)" +
                    " VALUES ('LdapServerType', 'Custom', 5)");

        // Attributes.
        executeStatement("INSERT INTO MIR_META_ATTRIBUTE (model_id, class_id, attribute_definition_id, class_definition_id, val) " +
                 "	  SELECT model_id, class_id, 454, class_definition_id,  '(objectClass=group)' FROM mir_meta_class WHERE model_id=-1 and class_definition_id=324");
        // INSERT ... SELECT writes one row per matching mir_meta_class row, so nothing is inserted
        // when model -1 has no class of definition 324; attribute 453 gets no values here, only
        // 454 and 455 do.
        executeStatement("INSERT INTO MIR_META_ATTRIBUTE (model_id, class_id, attribute_definition_id, class_definition_id, val) " +
                 "	  SELECT model_id, class_id, 455, class_definition_id, 'member' FROM mir_meta_class WHERE model_id=-1 and class_definition_id=324");

	}
}
