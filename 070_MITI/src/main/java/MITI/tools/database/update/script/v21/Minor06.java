/*
 * Adds a NotationType enumeration with three literals, four attribute definitions on class
 * definitions 10, 61 and 62, and default rows that attach them, non-searchable, to class
 * definitions 11, 62, 63 and 151. Notation (459) takes NotationType as its datatype with default
 * '0', the number of the 'Idef1x' literal, which is why the enum rows are inserted first. Defaults
 * are stored as text even for Integer and Boolean types, for example '40' and 'false'.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor06 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

        // Add NotationType enum.
        executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('NotationType', 'Idef1x', 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('NotationType', 'Information Engineering', 1)");
        // 'Data Modeling' gets number 2; Minor08 later writes the same text to the literal
        // numbered 2.
        executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('NotationType', 'Data Modeling', 2)");


        // Add MaxDefinitionLength and Notation to class definition 10.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (458, 10, 'MaxDefinitionLength', 'Integer', '40')");
        // Default '0' matches NUMBER_VALUE 0, the 'Idef1x' literal inserted above.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (459, 10, 'Notation', 'NotationType', '0')");


        // Add DisplayOptions and LineSize to class definition 61.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (460, 61, 'DisplayOptions', 'Integer', '0')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (461, 61, 'LineSize', 'Integer', '1')");


        // Add AutoSize to class definition 62.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (462, 62, 'AutoSize', 'Boolean', 'false')");



		// Set default values.
		
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (11, 458, 0)");
		// Class definition 11 receives both 458 and 459, although the two were defined on class
		// definition 10.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (11, 459, 0)");
		
		// Class definition 62 is the only one given all of 460, 461 and 462; AutoSize (462) was
		// defined on 62 itself.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (62, 460, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (62, 461, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (62, 462, 0)");
		
		// Class definitions 63 and 151 take DisplayOptions and LineSize but not AutoSize.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (63, 460, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (63, 461, 0)");
		
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (151, 460, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (151, 461, 0)");


	}

}
