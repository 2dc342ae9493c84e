/*
 * A database update rewrites the metamodel definition tables in one fixed sequence: it renames an
 * enumeration and repoints attribute 395 to it, adds a four-literal UnionType enumeration, renames
 * three class definitions, and deletes five others along with the models that use them. It then
 * inserts six new classes with their attributes, associations and default attribute rows. update()
 * drives every step through the inherited executeStatement. deleteClass finds the models that
 * contain objects of the doomed classes and passes each to deleteModel before removing the
 * definition rows. Every insert carries a fixed ID, so the script expects a database that does not
 * yet hold these rows.
 */
package MITI.tools.database.update.script.v22;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Update script for a minor release.
 *
 */
public class Minor11 extends UpdateScript {

	/**
	 * Steps run top to bottom so that each definition row exists before rows that name its ID: the
	 * enumeration before the attribute typed by it, classes before their attributes, and both
	 * before associations and defaults.
	 */
	@Override
	protected void update() throws SQLException {
		
		/******************************LOGICAL UPDATE*********************************/
		
		executeStatement("UPDATE MIR_DEFINITION_ENUM SET ENUMERATION_NAME='QueryExpressionType'"
				+ " WHERE ENUMERATION_NAME='MappingExpressionType'");
		// Attribute 395 refers to its type by name in DATATYPE, so it is set to the same text the
		// enumeration rows were just renamed to; without it, the attribute would name an
		// enumeration that no longer exists.
		executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET DATATYPE='QueryExpressionType'"
				+ " WHERE ATTRIBUTE_DEFINITION_ID=395");
		
		//New union type enumeration
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM"
				+ " (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES"
				+ " ('UnionType', 'Union All', 0)");
		// The four UnionType literals take NUMBER_VALUE 0 to 3 in sequence; attribute 482 below,
		// typed UnionType, gets DEFAULT_VALUE '1', which lies within that range.
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM"
				+ " (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES"
				+ " ('UnionType', 'Union Distinct', 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM"
				+ " (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES"
				+ " ('UnionType', 'Intersect', 2)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM"
				+ " (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES"
				+ " ('UnionType', 'Minus', 3)");
		
		//Rename 3 classes
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='QueryColumn' WHERE CLASS_DEFINITION_ID=242");
		// Classes 242, 243 and 318 are renamed in place rather than replaced, so they keep their
		// IDs and the association rows added below can still point at 242, 243 and 318.
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='QueryTable' WHERE CLASS_DEFINITION_ID=243");
		// The deleteClass call that follows removes 244 to 247 and 322 together with any model
		// holding objects of those classes; the three renamed IDs are not in that list, so their
		// existing data stays.
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='QueryTransformation' WHERE CLASS_DEFINITION_ID=318");
		
		//Delete old query classes
		deleteClass(new int []{244, 245, 246, 247, 322});
		
		//6 new classes
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS"
				+ " (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES"
				+ " (332, 75, 0, 'QueryConstraints')");
		
		// Classes 333, 334 and 335 all take parent 77, while 332 above takes parent 75; the new
		// IDs 332 to 337 run consecutively and are reused below as the keys for attributes,
		// associations and defaults.
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS"
				+ " (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES"
				+ " (333, 77, 0, 'QueryFilter')");
		
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS"
				+ " (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES"
				+ " (334, 77, 0, 'QueryJoin')");
		
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS"
				+ " (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES"
				+ " (335, 77, 0, 'QueryLookup')");
		
		// 336 and 337 are inserted with parent ID 0, unlike the other four new classes, and
		// receive a smaller set of default rows further down.
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS"
				+ " (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES"
				+ " (336, 0, 0, 'QuerySortItem')");
		
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS"
				+ " (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES"
				+ " (337, 0, 0, 'QueryUnion')");
		
		//4 new attributes
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE"
				+ " (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES"
				+ " (480, 336, 'IsAscending', 'Boolean', 'true')");
		// Each new attribute names its owning class by an ID inserted just above: 480 and 481
		// belong to 336, 482 to 337 and 483 to 334. The DEFAULT_VALUE is stored as text even for
		// Boolean and Integer types.
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE"
				+ " (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES"
				+ " (481, 336, 'Position', 'Integer', '0')");
		// DATATYPE 'UnionType' matches the ENUMERATION_NAME of the four rows inserted earlier,
		// which is why those rows come first.
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE"
				+ " (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES"
				+ " (482, 337, 'Type', 'UnionType', '1')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE"
				+ " (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES"
				+ " (483, 334, 'JoinType', 'JoinType', '0')");
		
		//Associations between classes
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1044, 242, 336, '')");
		// Class 334 gets paired roles: LeftOf and RightOf pointing back to itself (1046 and 1050),
		// and Left and Right pointing to class 243 (1048 and 1052). The role names tell the two
		// ends of each pair apart.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1046, 334, 334, 'LeftOf')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1048, 334, 243, 'Left')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1049, 334, 318, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1050, 334, 334, 'RightOf')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1052, 334, 243, 'Right')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1056, 243, 335, '')");
		// Class 318 reaches 337 twice, under LeftOf (1058) and RightOf (1061), and 337 links to
		// itself the same way (1063 and 1067); several other rows here carry an empty TO_ROLE_NAME
		// instead.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1058, 318, 337, 'LeftOf')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1059, 318, 332, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1061, 318, 337, 'RightOf')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1063, 337, 337, 'LeftOf')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1067, 337, 337, 'RightOf')");
		// 276 and 258 are the same two class definitions that deleteClass uses to pick model rows;
		// here they gain associations to 318 and 337.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1070, 276, 318, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1074, 258, 337, '')");
		
		//Default attribute settings for the new classes
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 172, 0)");	
		// Every new class receives the same seven base rows (172, 174, 251, 252, 65, 206, 207)
		// with identical CAN_SEARCH flags, 1 for 174, 65 and 206 and 0 for the rest. 332 to 335
		// add 106, 103, 104 and 108, again with 106 and 103 searchable.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 174, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 251, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 252, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 65, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 206, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 207, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 106, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 103, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 104, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (332, 108, 0)");	
		// Class 333 repeats 332's eleven rows and adds attribute 66 with CAN_SEARCH 0.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 172, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 174, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 251, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 252, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 65, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 206, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 207, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 106, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 103, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 104, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 108, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 66, 0)");	
		// Class 334 copies 333's twelve rows before adding its own attribute.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 172, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 174, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 251, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 252, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 65, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 206, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 207, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 106, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 103, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 104, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 108, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 66, 0)");	
		// 483 is the JoinType attribute created above for class 334; it is not searchable.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (334, 483, 0)");
		// Class 335 has the same twelve rows as 333 and no attribute of its own.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 172, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 174, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 251, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 252, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 65, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 206, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 207, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 106, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 103, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 104, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 108, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (335, 66, 0)");	
		// Class 336 takes only the seven base rows plus its own attributes 481 and 480, both with
		// CAN_SEARCH 0; it lacks 106, 103, 104, 108 and 66.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 172, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 174, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 251, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 252, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 65, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 206, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 207, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 481, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (336, 480, 0)");
		// Class 337 follows the same pattern as 336: the seven base rows plus its own attribute
		// 482.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 172, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 174, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 251, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 252, 0)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 65, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 206, 1)");	
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 207, 0)");	
		// Last step of update(): the default for 482 can be inserted only after both class 337 and
		// attribute 482 exist.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 482, 0)");
	}
	
	/**
	 * Deletes a series of definition classes.
	 * @param classIds Class identifiers
	 * @throws SQLException if an error occurs
	 */
	private void deleteClass(int [] classIds) throws SQLException {		
		// Joins the IDs into a comma-separated list for the IN clauses below; for example, {244,
		// 245, 246, 247, 322} becomes "244,245,246,247,322". With an empty array the list is empty
		// and every IN clause gets no values.
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<classIds.length; i++) {
			sb.append(classIds[i]);
			if (i!=classIds.length-1) {
				sb.append(",");
			}
		}
		
		// Model IDs are collected in full before any delete runs, so the open result set is not
		// read while rows in the same table are being removed.
		List<Integer> modelIds = new ArrayList<Integer>();
		// Selects rows with class_id 1 and definition 258 or 276, but only in models where some
		// object has one of the classes being deleted. An EXISTS check rather than a join returns
		// each matching row once, however many such objects the model holds.
		String sql=" SELECT m.* "
				+ " \tFROM mir_meta_class m "
				+ " \tWHERE m.class_id=1 AND class_definition_id IN (258, 276)"
				+ "  \t\tAND EXISTS (SELECT * FROM mir_meta_class o WHERE m.model_id=o.model_id AND "
				+ "\t\tclass_definition_id IN ("+sb.toString()+"))";
		// The query text is logged before it runs, the same as the statements sent through
		// executeStatement.
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		ResultSet query = getConnection().createStatement().executeQuery(sql);
		while (query.next()) {
			// Reads column 1 of m.* and treats it as the model ID, so the result depends on the
			// column order of mir_meta_class.
			modelIds.add(query.getInt(1));
		}
		
		// deleteModel is called once per collected row, so every object in an affected model is
		// removed, not just the objects of the deleted classes.
		for (int modelId : modelIds) {
			deleteModel(modelId);
		}
		
		// Rows that refer to the classes go first: defaults, then associations from either end,
		// then attributes. The class rows go last, so nothing is left pointing at a removed class
		// ID.
		executeStatement("DELETE FROM MIR_DEFINITION_DEFAULT WHERE CLASS_DEFINITION_ID IN ("+sb+")");
		executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE FROM_CLASS_DEFINITION_ID IN ("+sb+")");
		executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE TO_CLASS_DEFINITION_ID IN ("+sb+")");
		executeStatement("DELETE FROM MIR_DEFINITION_ATTRIBUTE WHERE CLASS_DEFINITION_ID IN ("+sb+")");
		executeStatement("DELETE FROM MIR_DEFINITION_CLASS WHERE CLASS_DEFINITION_ID IN ("+sb+")");
	}
	
	/**
	 * Deletes all objects from a specific model identifier.
	 * @param modelId Model identifier
	 * @throws SQLException if an error occurs
	 */
	private void deleteModel(int modelId) throws SQLException {
		// Each statement filters on a single ID inside IN (...), which matches like equality.
		// Links, contexts, diagrams, comments, labels and custom or search attributes are cleared
		// before the meta tables they may refer to.
		executeStatement("DELETE FROM mir_semantic_link WHERE model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_context WHERE model_id IN ("+modelId+")");
	
		executeStatement("DELETE FROM mir_lineage_link WHERE model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_diagram WHERE model_id IN ("+modelId+")");
		
		executeStatement("DELETE FROM mir_comment WHERE model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_labeled_object WHERE model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_search_attribute WHERE model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_custom_attribute WHERE model_id IN ("+modelId+")");
		
		// Associations are removed when either end lies in the model, covering links that cross
		// into other models as well as links within it.
		executeStatement("DELETE FROM mir_meta_association WHERE from_model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_meta_association WHERE to_model_id IN ("+modelId+")");
		executeStatement("DELETE FROM mir_meta_attribute WHERE model_id IN ("+modelId+")");
		// mir_meta_class is cleared last, after associations and attributes, so no remaining row
		// in those tables still refers to a deleted object.
		executeStatement("DELETE FROM mir_meta_class WHERE model_id IN ("+modelId+")");
	}
}
