/*
 * Adds a Boolean attribute named Generate, with text default 'true', to eight class definitions,
 * giving each class its own attribute id from 471 to 478. It then adds one default row per class
 * that keeps the attribute out of search. Ids follow the order of the insert lines, not the class
 * numbers: class 14 gets 471 and class 13 gets 472.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add the Generate attribute and its defaults to several classes.
 */
public class Minor09 extends UpdateScript {
    @Override
    protected void update() throws SQLException {
        // All eight attribute inserts run before any default row, so each default refers to an
        // attribute that already exists.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (471, 14, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (472, 13, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (473, 22, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (474, 25, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (475, 153, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (476, 67, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (477, 49, 'Generate', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (478, 68, 'Generate', 'Boolean', 'true')");
        // Defaults are listed by ascending class id, and each pairs a class with the attribute
        // created for it above. For example, class 13 uses 472, class 49 uses 477 and class 153
        // uses 475.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (13, 472, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (14, 471, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (22, 473, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (25, 474, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (49, 477, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (67, 476, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (68, 478, 0)");
        // Every default row sets CAN_SEARCH to 0, with exactly one row per class, eight in all.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (153, 475, 0)");
    }
}
