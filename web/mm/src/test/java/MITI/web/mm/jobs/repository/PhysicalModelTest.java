/*
 * Tests the physical data model jobs against one server that is shared by every test in the class.
 * `start` logs in as admin and creates a folder holding a `Sales` physical data model content. It
 * then keeps the model id of that content's first listed version in `database`, which is the
 * parent of every schema the tests build. Each test builds its own schema, tables and columns
 * through `create`, using names no other test uses. It then reads back, through further jobs, what
 * the server derived from them.
 */
package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Physical data models over HTTP (jobs 85, 86 and 89): a model's schema, tables and columns, a
 * primary key and a relationship with its operation, joins between its tables.
 */
class PhysicalModelTest {
	/**
	 * Started once in `start` and closed in `close`; every helper and test sends its requests
	 * through it.
	 */
	static MMServer mm;
	/**
	 * The model id of the first version listed for the `Sales` content; tests create their schemas
	 * directly under it.
	 */
	static String database;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(PhysicalModelTest.class);
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		// The `CreateObject` reply body is the new folder's id, and it is used directly as the
		// parent of the model content.
		String folder = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "name", "Models", "type", "Folder")).body();
		String content = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Sales")).body();
		// Only the first element of the version list is used, so the database is the model of
		// whichever version the server lists first.
		database = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", content)).body()).getJSONObject(0).getString("modelId");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/** CreatePhysicalDataModelObject.do of an object named as its physical name; its id. */
	static String create(String parentId, String type, String name) throws Exception {
		// The physical name is always the same as the name, and `datatype` `INTEGER` is sent for
		// every object type, schemas and tables included. The name assertion carries the whole
		// reply as its message, so a failing create shows what the server returned.
		JSONObject created = mm.post("CreatePhysicalDataModelObject", Map.of("parentEntityId", parentId, "objectType", type, "name", name,
				"physicalName", name, "datatype", "INTEGER"));
		assertEquals(name, created.getString("name"), created.toString());
		return created.getString("entityId");
	}

	@Test
	void aSchemaHoldsTablesWithTheirColumns() throws Exception {
		String schema = create(database, "Schema", "sales");
		String customer = create(schema, "Table", "Customer");
		create(customer, "Column", "id");

		// The first tree node under a table is expected to be its `Columns` folder, whose object
		// id is the table id followed by `_`.
		JSONObject columns = new JSONArray(mm.postForm("GetModelTreeNodes", Map.of("node", customer)).body()).getJSONObject(0);
		assertEquals("Columns", columns.getString("text"));
		assertTrue(columns.getString("objectId").startsWith(customer + "_"));
	}

	@Test
	void aRelationshipJoinsTheKeyOfOneTableToTheColumnOfAnother() throws Exception {
		String schema = create(database, "Schema", "orders");
		String customer = create(schema, "Table", "Buyer");
		String id = create(customer, "Column", "id");
		String order = create(schema, "Table", "Purchase");
		String buyer = create(order, "Column", "buyer_id");
		// A primary key built from the single column `id` is expected to be named `PK_` plus the
		// table name, giving `PK_Buyer`.
		mm.postForm("CreateKeyFromColumns", Map.of("tableId", customer, "columnIds", id, "primaryKey", "true"));
		assertEquals("PK_Buyer", mm.post("GetTablePrimaryKey", Map.of("tableId", customer)).getString("name"));

		String diagram = create(create(database, "SubjectArea", "Ordering"), "Diagram", "Main");
		String relationship = mm.post("CreatePhysicalRelationship", Map.of("diagramId", diagram, "name", "places", "fromEntityId", customer,
				"toEntityId", order)).getString("entityId");
		// The column pairs go as a JSON array string from the key column to the referencing
		// column. The operation then reads back with the target column first, as `buyer_id=id`.
		mm.post("UpdatePhysicalRelationshipOperation", Map.of("relationshipId", relationship,
				"columnPairs", "[{\"fromColumnId\":\"" + id + "\",\"toColumnId\":\"" + buyer + "\"}]"));

		JSONObject details = mm.post("GetPhysicalRelationshipDetails", Map.of("relationshipId", relationship));
		assertEquals("buyer_id=id", details.getString("operation"));
		// The diagram is queried with `Purchase` as the classifier and `Buyer` ignored, yet the
		// `places` relationship between them is still expected first.
		JSONObject drawn = mm.post("GetDiagramEntities", Map.of("diagramId", diagram, "classifierIds", order, "ignoredClassifierIds", customer))
				.getJSONArray("relationships").getJSONObject(0);
		assertEquals("places", drawn.getString("name"), drawn.toString());
	}

	@Test
	void tablesAreJoinedTwiceAndAJoinIsDeleted() throws Exception {
		String schema = create(database, "Schema", "joins");
		String customer = create(schema, "Table", "Client");
		String id = create(customer, "Column", "id");
		String order = create(schema, "Table", "Invoice");
		String client = create(order, "Column", "client_id");
		String payer = create(order, "Column", "payer_id");

		// The first join is made by a form job with nested `sourceEntity`/`targetEntity` pairs,
		// and its id is the reply body. The second is made through REST with
		// `fromColumnId`/`toColumnId`, and its id is the `result` field.
		String first = mm.postForm("CreateJoinRelationship", Map.of("name", "billed", "sourceEntityId", customer, "targetEntityId", order,
				"columnPairs", "[{\"sourceEntity\":{\"entityId\":\"" + id + "\"},\"targetEntity\":{\"entityId\":\"" + client + "\"}}]")).body();
		JSONObject input = new JSONObject().put("name", "paid").put("fromEntityId", customer).put("toEntityId", order)
				.put("columns", new JSONArray().put(new JSONObject().put("fromColumnId", id).put("toColumnId", payer)));
		String second = new JSONObject(mm.rest("POST", "repository/createRelationship", input).body()).getString("result");

		assertEquals("paid", mm.post("GetJoinRelationship", Map.of("relationshipId", second)).getString("name"));
		mm.postForm("DeleteJoinRelationships", Map.of("relationshipIds", first));
		// Once deleted, a join is read back as the literal body text `null`, not as an error.
		assertEquals("null", mm.postForm("GetJoinRelationship", Map.of("relationshipId", first)).body());
	}
}
