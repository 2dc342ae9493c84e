/*
 * Creates class definition 331, NamingStandards, with parent class 58 and IS_ABSTRACT 0. It then
 * gives the class six attributes numbered 465 to 470 and links it from class 308 through
 * association 1026. Finally it lists which attributes the class carries and which are searchable.
 * The default rows come last because they refer to the new class and attributes.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add NamingStandards object.
 * <ul>
 * <li>Add class NamingStandards.</li>
 * <li>Add its attributes (capitalize, prefixes, suffixes,...).</li>
 * <li>Add association from class 308 to NamingStandards.</li>
 * <li>Add defaults.</li>
 * </ul>
 */
public class Minor05 extends UpdateScript {
    @Override
    @SuppressWarnings("squid:S1192")
    protected void update() throws SQLException {
        // Every later statement in this method refers to the id 331 created here.
        executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) "
                + "VALUES (331, 58, 0, 'NamingStandards')");
        // Attribute defaults are stored as text, so Boolean defaults are the strings 'true' or
        // 'false' and String defaults are empty strings.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (465, 331, 'Capitalize', 'Boolean', 'true')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (466, 331, 'CategoryId', 'String', '')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (467, 331, 'CommonPrefix', 'Boolean', 'false')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (468, 331, 'Prefixes', 'String', '')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (469, 331, 'Suffixes', 'String', '')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) "
                + "VALUES (470, 331, 'SupervisedLearning', 'Boolean', 'false')");
        // Association 1026 runs from class 308 to the new class 331 and has an empty role name.
        executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) "
                + "VALUES (1026, 308, 331, '')");

        // Seventeen default rows follow. Eleven name attribute ids not created in this script
        // (172, 174, 251, 252, 65, 206, 207, 147, 205, 225, 226), and the last six name the new
        // attributes 465 to 470.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 172, 0)");
        // CAN_SEARCH is 1 only for attributes 174, 65 and 206; every other row for class 331 uses
        // 0.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 174, 1)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 251, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 252, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 65, 1)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 206, 1)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 207, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 147, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 205, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 225, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 226, 0)");
        // The new attributes appear in the order 466, 465, 468, 469, 467, 470, and all six are
        // stored with CAN_SEARCH 0.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 466, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 465, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 468, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 469, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 467, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (331, 470, 0)");
    }
}
