/*
 * Registers the JoinRelationship metadata class in the MIR definition tables, inserting rows in
 * dependency order: the join type enumeration, the class row, attributes, associations, then
 * display defaults. The class row with id 346 comes before every row that refers to it, and
 * attributes 499 to 502 come before the defaults that name them. Each insert is a separate
 * executeStatement call, so a failing row throws SQLException and the statements after it do not
 * run.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add JoinRelationship artifact
 */
public class Minor00 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

		// Enumeration
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('JoinRelationshipType', 'Inner', 0)");
		// Literals take consecutive numbers from 0 through 5, and the Type attribute below stores
		// that number, so its default '0' selects 'Inner'.
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('JoinRelationshipType', 'Full Outer', 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('JoinRelationshipType', 'Left Outer', 2)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('JoinRelationshipType', 'Right Outer', 3)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('JoinRelationshipType', 'Cross', 4)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('JoinRelationshipType', 'Lookup', 5)");

		// Class
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (346, 33, 0, 'JoinRelationship')");

		// Attributes
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (499, 346, 'Condition', 'String', '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (500, 346, 'Contexts', 'String', '')");
		// DATATYPE names the JoinRelationshipType enumeration inserted above rather than a
		// primitive type.
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (501, 346, 'Type', 'JoinRelationshipType', '0')");
		// Unlike 499 to 501, this Decorations attribute is attached to the existing class 262, not
		// to class 346.
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (502, 262, 'Decorations', 'String', '')");

		// Association
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1104, 254, 346, 'LeftOf')");
		// Both rows run from class 254 to class 346 and differ only in TO_ROLE_NAME, LeftOf versus
		// RightOf.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1105, 254, 346, 'RightOf')");

		// These two associations do not involve class 346; 1109 gets an empty role name, and 1110
		// gets 'Parameters'.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1109, 23, 76, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1110, 67, 106, 'Parameters')");

		// Display defaults
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (262, 502, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 172, 0)");
		// Among the defaults for class 346, only attribute 174 has CAN_SEARCH set to 1; attributes
		// 172, 251 and 252 are not inserted here and must already exist.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 174, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 251, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 252, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 501, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 499, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (346, 500, 0)");
	}

}
