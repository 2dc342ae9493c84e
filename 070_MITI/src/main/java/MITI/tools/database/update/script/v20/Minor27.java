/*
 * Reworks class definition 194: its model -1 instance rows (associations 519 and 459, attributes,
 * search attribute 174, class rows) are deleted, association definition 519 is replaced by 1010
 * from class 194 to class 58 with role 'Referenced', and four String attribute definitions with
 * empty defaults are added, each also registered in MIR_DEFINITION_DEFAULT. Statements run one by
 * one through executeStatement in the order written.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor27 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		// Instance rows with model id -1 are removed before the definition rows they point to.
		executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE FROM_MODEL_ID=-1 AND ASSOCIATION_DEFINITION_ID IN (519, 459)");
		executeStatement("DELETE FROM MIR_META_ATTRIBUTE WHERE MODEL_ID=-1 AND CLASS_DEFINITION_ID=194");
		executeStatement("DELETE FROM MIR_SEARCH_ATTRIBUTE WHERE MODEL_ID=-1 AND ATTRIBUTE_DEFINITION_ID=174 AND CLASS_DEFINITION_ID=194");
		executeStatement("DELETE FROM MIR_META_CLASS WHERE MODEL_ID=-1 AND CLASS_DEFINITION_ID=194");
		// Only 519 loses its definition row; 459 keeps its definition here and loses only its
		// model -1 rows.
		executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=519");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1010, 194, 58, 'Referenced')");

		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (431, 194, 'DirectoryPath', 'String', '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (432, 194, 'EntityName', 'String', '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (433, 194, 'ModelPath', 'String', '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (435, 194, 'ProfileName', 'String', '')");

		// Default rows come after the attribute inserts because they name the ids 431, 432, 433
		// and 435 created just above.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (194, 431)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (194, 432)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (194, 433)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (194, 435)");
	}
}
