/*
 * Adds class 343 under parent 159 and a string attribute 488 on class 262. It then replaces
 * association definition 684 with 683, clears aggregation on existing 799 instance rows, and
 * registers default attributes for classes 262 and 343. Its reverseLink works as in a
 * move-and-swap, except that every copied row gets IS_AGGREGATION 1.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Database update procedure.
 */
public class Minor08 extends UpdateScript
{
	/**
	 * Action of update.
	 *
	 * @throws SQLException exception
	 */
	@Override
	protected void update() throws SQLException
	{
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (343, 159, 0, 'LineageSummaryContent')");

		// The name is stored exactly as spelled here; later code looking the attribute up by name
		// must use this spelling.
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (488, 262, 'ExternaContentlId', 'String', '')");

		// Definition 683 is inserted before reverseLink copies the 684 instances under its id.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (683, 261, 262, 'DestinationOf')");
		reverseLink(684, 683);

		// Changes only existing instance rows of definition 799, not the definition itself.
		executeStatement("UPDATE MIR_META_ASSOCIATION SET IS_AGGREGATION=0 WHERE ASSOCIATION_DEFINITION_ID=799");

		// Attaches the new attribute 488 to class 262 as not searchable.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (262, 488, 0)");

		// Class 343 gets twelve default rows, and only 174, 65 and 206 are searchable.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 172, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 174, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 251, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 252, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 65, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 206, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 207, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 147, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 205, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 225, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 226, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (343, 438, 0)");
	}

	/**
	 * Creates a reverse association of the association using in parameter.
	 *
	 * @param associationDefinitionId association to create its reverse
	 * @param newAssociationDefinitionId new definition id of the association
	 * @throws SQLException exception
	 */
	private void reverseLink(final int associationDefinitionId, final int newAssociationDefinitionId) throws SQLException
	{
		// Swaps FROM and TO and puts in the new definition id. IS_AGGREGATION is set to 1 on every
		// copied row, whatever the source row held.
		executeStatement(
		"INSERT INTO MIR_META_ASSOCIATION" +
		"(FROM_MODEL_ID, FROM_CLASS_ID, ASSOCIATION_DEFINITION_ID, TO_MODEL_ID, TO_CLASS_ID, IS_AGGREGATION) " +
		"  SELECT TO_MODEL_ID, TO_CLASS_ID, " + newAssociationDefinitionId + ", FROM_MODEL_ID, FROM_CLASS_ID, 1 FROM MIR_META_ASSOCIATION " +
		"WHERE ASSOCIATION_DEFINITION_ID=" + associationDefinitionId
		);
		// The old instances are deleted only after the copy has read them, and the definition row
		// goes last.
		executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=" + associationDefinitionId);
		executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=" + associationDefinitionId);
	}
}
