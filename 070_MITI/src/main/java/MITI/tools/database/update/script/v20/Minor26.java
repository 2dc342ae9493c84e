/*
 * Defines the MatchingRuleType enumeration with seven literals numbered 0 to 6. It then adds a
 * MatchingRule attribute of that type to class definition 213 and registers it as a default for
 * that class.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor26 extends UpdateScript {

	@Override
	protected void update() throws SQLException 
	{
		// new matching rule stuff:
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Auto', 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Relational', 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Flat File', 2)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Dimensional', 3)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Dimensional Case Insensitive', 4)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Namespace', 5)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('MatchingRuleType', 'Native Id', 6)");

		// The default value '0' is stored as text and matches NUMBER_VALUE 0 of the enumeration,
		// which is the 'Auto' literal inserted above.
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (430, 213, 'MatchingRule', 'MatchingRuleType', '0')");
		// This runs only after attribute row 430 exists, because the default pairs class 213 with
		// an attribute that is already defined.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (213, 430)");
	}
}
