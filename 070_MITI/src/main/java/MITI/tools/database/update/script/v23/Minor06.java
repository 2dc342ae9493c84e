/*
 * Removes stored models holding objects of class definitions 332, 336 and 337, then edits the
 * metamodel tables: enumerations, classes, attributes, associations and per-class defaults.
 * update() runs everything in a fixed order. deleteModels finds matching model ids and deleteModel
 * clears each model's rows table by table. reverseLink moves the instance rows of one association
 * definition to a new definition with their ends swapped, then drops the old definition. Every
 * statement goes through the inherited executeStatement, and each id and literal is written
 * straight into the SQL text.
 */
package MITI.tools.database.update.script.v23;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Database update procedure.
 */
public class Minor06 extends UpdateScript
{
	/**
	 * Action of the update.
	 *
	 * @throws SQLException exception
	 */
	@Override
	protected void update() throws SQLException
	{
		// Runs first, while the models still hold their objects of classes 332, 336 and 337,
		// before class 332 is deleted and class 337 is re-parented below.
		deleteModels(new int[] { 332, 336, 337 });

		executeStatement("DELETE FROM MIR_DEFINITION_ENUM WHERE ENUMERATION_NAME='QueryExpressionType'");
		executeStatement("DELETE FROM MIR_DEFINITION_ENUM WHERE ENUMERATION_NAME='UnionType'");

		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('QueryFilterType', 'Where', 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('QueryFilterType', 'Having', 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('QueryFilterType', 'When', 2)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Select', 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Select Distinct', 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Insert', 2)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Update', 3)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Delete', 4)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Specification', 5)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('SqlQueryType', 'Etl', 6)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('UnionType', 'Union', 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('UnionType', 'Intersect', 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_ENUM (ENUMERATION_NAME, LITERAL_VALUE, NUMBER_VALUE) VALUES ('UnionType', 'Except', 2)");

		// Class 276 is renamed only; deleteModels still matches it by id in its IN (258, 276)
		// filter.
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='QueryMapping' WHERE CLASS_DEFINITION_ID=276");
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='DiQueryMappingContent' WHERE CLASS_DEFINITION_ID=299");
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='SqlQuery' WHERE CLASS_DEFINITION_ID=318");
		executeStatement("UPDATE MIR_DEFINITION_CLASS SET PARENT_CLASS_DEFINITION_ID=77 WHERE CLASS_DEFINITION_ID=337");
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (340, 33, 0, 'QueryGroupBy')");
		executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (341, 33, 0, 'QuerySort')");

		executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1059");
		executeStatement("DELETE FROM MIR_DEFINITION_DEFAULT WHERE CLASS_DEFINITION_ID=332");
		executeStatement("DELETE FROM MIR_DEFINITION_CLASS WHERE CLASS_DEFINITION_ID=332");
		// Attribute 395 is removed dependents first: its stored values, then its default rows,
		// then its definition.
		executeStatement("DELETE FROM MIR_META_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=395");
		executeStatement("DELETE FROM MIR_DEFINITION_DEFAULT WHERE ATTRIBUTE_DEFINITION_ID=395");
		executeStatement("DELETE FROM MIR_DEFINITION_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=395");
		executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET NAME='Ascending' WHERE ATTRIBUTE_DEFINITION_ID=480");
		executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET NAME='UnionType', DEFAULT_VALUE=0 WHERE ATTRIBUTE_DEFINITION_ID=482");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (484, 333, 'FilterType', 'QueryFilterType', '0')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (485, 337, 'Distinct', 'Boolean', 'true')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (486, 318, 'Type', 'SqlQueryType', '0')");

		// The new definition is inserted before reverseLink, so the instance rows copied under id
		// 1047 already have their definition. The old definition 1046 is then dropped.
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1047, 334, 334, 'Left')");
		reverseLink(1046, 1047);
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1051, 334, 334, 'Right')");
		reverseLink(1050, 1051);
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1054, 336, 242, '')");
		reverseLink(1044, 1054);
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1060, 318, 334, 'Top')");
		reverseLink(1049, 1060);
		executeStatement("UPDATE MIR_DEFINITION_ASSOCIATION SET TO_ROLE_NAME='SourceOf' WHERE ASSOCIATION_DEFINITION_ID=1056");
		executeStatement("UPDATE MIR_DEFINITION_ASSOCIATION SET TO_ROLE_NAME='SourceOf' WHERE ASSOCIATION_DEFINITION_ID=1076");
		executeStatement("UPDATE MIR_DEFINITION_ASSOCIATION SET TO_ROLE_NAME='Top' WHERE ASSOCIATION_DEFINITION_ID=1087");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1092, 340, 242, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1094, 341, 336, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1097, 243, 340, '')");
		executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1098, 243, 341, '')");

		// Each row is (class, attribute, CAN_SEARCH). Here the new Type attribute 486 is attached
		// to class 318 and is not searchable.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (318, 486, 0)");

		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (333, 484, 0)");

		// Class 337 gets six default rows, with 106 and 103 searchable. The new Distinct attribute
		// 485 is included as not searchable.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 106, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 103, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 104, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 108, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 66, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (337, 485, 0)");

		// Classes 340 and 341 get the same four attributes, and 174 is the only searchable one for
		// each.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (340, 172, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (340, 174, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (340, 251, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (340, 252, 0)");

		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (341, 172, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (341, 174, 1)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (341, 251, 0)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (341, 252, 0)");
	}

	/**
	 * Delete all models that contain objects of the given class definitions.
	 *
	 * @param classDefinitionIds class definitions to use
	 * @throws SQLException exception
	 */
	private void deleteModels(final int[] classDefinitionIds) throws SQLException
	{
		// Builds the text for the SQL IN list. For {332, 336, 337} the loop gives "332,336,337".
		final StringBuilder classDefinition = new StringBuilder();

		for (int i = 0; i < classDefinitionIds.length; i++)
		{
			classDefinition.append(classDefinitionIds[i]);
			// Adds a comma after every element except the last, so the list never ends with a
			// separator.
			if (i != classDefinitionIds.length - 1)
			{
				classDefinition.append(",");
			}
		}

		// Model ids are all collected before any delete runs, so the ResultSet is fully read
		// before deleteModel changes mir_meta_class.
		final List<Integer> modelsId = new ArrayList<>();
		// A model is selected when its row with class_id 1 has class definition 258 or 276, and
		// any object in the same model has one of the given definitions.
		final String query =
		" SELECT m.model_id " +
		" 	FROM mir_meta_class m " +
		" 	WHERE m.class_id=1 AND m.class_definition_id IN (258, 276) " +
		" 		AND EXISTS (SELECT * FROM mir_meta_class o WHERE o.model_id=m.model_id AND o.class_definition_id IN (" + classDefinition.toString() + "))";

		// Logs the query text before running it.
		DBUTL.MSG_EXECUTING_SQL.log(query);
		final ResultSet rs = getConnection().createStatement().executeQuery(query);
		while(rs.next())
		{
			// Column 1 is m.model_id; a model appears once here, since the outer query reads its
			// row with class_id 1.
			modelsId.add(rs.getInt(1));
		}

		for (Integer modelId : modelsId)
		{
			deleteModel(modelId);
		}
	}

	/**
	 * Delete a model using its identifier.
	 *
	 * @param modelId model identifier to delete
	 * @throws SQLException exception
	 */
	private void deleteModel(final int modelId) throws SQLException
	{
		// Clears the model's rows from each dependent table in turn. mir_meta_class is left for
		// last, after every other table here keyed by the model.
		executeStatement("DELETE FROM mir_semantic_link WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_context WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_lineage_link WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_diagram WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_comment WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_labeled_object WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_search_attribute WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_custom_attribute WHERE model_id=" + modelId);
		// An association row can refer to the model at either end, so both from_model_id and
		// to_model_id are cleared.
		executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=" + modelId);
		executeStatement("DELETE FROM mir_meta_association WHERE to_model_id=" + modelId);
		executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=" + modelId);
		executeStatement("DELETE FROM mir_meta_class WHERE model_id=" + modelId);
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
		// Copies each instance of the old definition with its ends swapped and IS_AGGREGATION
		// kept. For example, a 1046 row from (model 5, class 9) to (model 7, class 2) becomes a
		// 1047 row from (7, 2) to (5, 9).
		executeStatement(
		"INSERT INTO MIR_META_ASSOCIATION" +
		"(FROM_MODEL_ID, FROM_CLASS_ID, ASSOCIATION_DEFINITION_ID, TO_MODEL_ID, TO_CLASS_ID, IS_AGGREGATION)" +
		"	SELECT TO_MODEL_ID, TO_CLASS_ID, " + newAssociationDefinitionId + ", FROM_MODEL_ID, FROM_CLASS_ID, IS_AGGREGATION FROM MIR_META_ASSOCIATION" +
		" WHERE ASSOCIATION_DEFINITION_ID=" + associationDefinitionId
		);
		// Runs only after the copy, because deleting first would leave the INSERT ... SELECT
		// nothing to read.
		executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=" + associationDefinitionId);
		// The old definition is dropped last, once no instance rows under its id remain.
		executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=" + associationDefinitionId);
	}
}
