/*
 * Builds one physical data model, copies its version and its content, and then changes only the
 * latest version, so the version ids kept in the static fields differ by known edits. The compare
 * helper posts the form and walks the returned tree with collect into a sorted map keyed "TYPE
 * name". It adds one extra entry that holds the match file handle, and each merge call sends that
 * handle back together with the chosen difference nodes. The start method must finish before any
 * test, and close stops the server after all of them.
 */
package MITI.web.mm.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.server.services.documenter.pdm.Database;
import MITI.web.mm.MMServer;

/**
 * Comparing two versions of a model and merging their differences (job 74).
 */
class CompareTest {
	/**
	 * Shared by every test; set in start and closed in close.
	 */
	static MMServer mm;
	/** The version copied before the changes. */
	static String source;
	/** The development version changed after the copy. */
	static String target;
	/** A new model of the same kind (a copy of the content, which holds only its database). */
	static String copied;

	/**
	 * A physical data model: a schema, a table Customers with a column Id, a table Orders with a
	 * column Amount. Its version is copied, then the development version gets a column Email in
	 * Customers, the table Orders is renamed Purchases and Amount is described anew.
	 */
	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(CompareTest.class);
		// The id comes back as a quoted JSON string, so its quotes are stripped before it is used
		// as a parent id.
		String folder = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "type", "Folder", "name", "Design")).body().replace("\"", "");
		String content = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Sales", "bridgeId",
				Database.DatabaseType.ORACLE.getBridgeId())).body().replace("\"", "");
		// The same answer gives modelId, under which the objects are created, and versionId, which
		// becomes target.
		JSONObject version = mm.post("GetContentDefaultOrLatestVersion", Map.of("contentId", content, "versionType", "LATEST"));
		String schema = create(version.getString("modelId"), "Schema", "Sales", "The sales");
		String customers = create(schema, "Table", "Customers", "Who buys");
		create(customers, "Column", "Id", "The customer");
		String orders = create(schema, "Table", "Orders", "What is bought");
		String amount = create(orders, "Column", "Amount", "Amount");
		// Both copies are taken here, before the edits below, so source and copied hold the model
		// without Email, Purchases or the new description.
		target = version.getString("versionId");
		source = mm.post("CopyVersion", Map.of("versionId", target, "name", "Before")).getString("newId");
		copied = mm.post("CopyContent", Map.of("contentId", content, "name", "Sales copy")).getString("newId");
		// These three edits come after the copies, so only target has them, and they are what the
		// first compare reports.
		create(customers, "Column", "Email", "Where to write");
		update(orders, 305000001, 1, "Purchases");
		update(amount, 305000002, 7, "Amount with taxes");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * Columns also get datatype INTEGER; for example create(customers, "Column", "Id", ...) sends
	 * it, while a Table or Schema sends only its description.
	 */
	private static String create(String parent, String type, String name, String description) throws Exception {
		return "Column".equals(type) ? mm.physicalDataModelObject(parent, type, name, "description", description, "datatype", "INTEGER")
				: mm.physicalDataModelObject(parent, type, name, "description", description);
	}

	/** Sets an attribute of an object as the explorer's bulk edit does. */
	private static void update(String entity, int attributeType, int systemType, String value) throws Exception {
		// attributeChanges goes as the text of a JSON array holding one change, and entityIds
		// holds a single id.
		mm.postForm("BulkUpdateBusinessEntities", Map.of("entityIds", entity, "attributeChanges", new JSONArray().put(new JSONObject()
				.put("attributeType", attributeType).put("attributeSystemType", systemType).put("value", value)).toString()));
	}

	/** The differences the compare answers, by their type and name, and the matches file's handle. */
	private static Map<String, JSONObject> compare(String source, String target, Map<String, String> options) throws Exception {
		// The options are copied into a HashMap because a Map.of argument is immutable and put
		// would throw UnsupportedOperationException.
		Map<String, String> form = new HashMap<String, String>(options);
		form.put("sourceVersionId", source);
		form.put("targetVersionId", target);
		JSONObject tree = new JSONObject(mm.postForm("CompareModelVersions", form).body());
		// A TreeMap sorts the keys, and uppercase letters sort before lowercase ones, so the
		// asserted order is "REMOVE Email", "UPDATE Amount", "UPDATE Orders" and then
		// "matchFileHandle".
		Map<String, JSONObject> differences = new TreeMap<String, JSONObject>();
		// The handle is wrapped under "name" to fit the map's value type; its key has no space, so
		// it cannot clash with a "TYPE name" key.
		differences.put("matchFileHandle", new JSONObject().put("name", tree.getString("matchFileHandle")));
		collect(tree.getJSONArray("differences"), differences);
		return differences;
	}

	@Test
	void twoVersionsAnswerTheirThreeDifferencesAndAMergedOneIsReadBack() throws Exception {
		assertEquals("Sales", new JSONArray(mm.postForm("ListComparableContents", Map.of("targetProfileId", "305")).body()).getJSONObject(0).getString("name"));
		JSONArray versions = new JSONArray(mm.postForm("GetVersionsToCompare", Map.of("objectId", source, "objectId2", target)).body());
		// "Before" is the name given at CopyVersion; the latest version's name comes from the
		// server.
		assertEquals("Before Development", versions.getJSONObject(0).getString("vName") + " " + versions.getJSONObject(1).getString("vName"));
		Map<String, JSONObject> differences = compare(source, target, Map.of());
		// Email exists only in target but shows as REMOVE, so each difference describes what a
		// merge would do to target to make it match source.
		assertEquals(List.of("REMOVE Email", "UPDATE Amount", "UPDATE Orders", "matchFileHandle"), new ArrayList<String>(differences.keySet()));
		assertEquals("Purchases", change(differences.get("UPDATE Orders"), "Name").getString("targetValue"));
		JSONObject description = change(differences.get("UPDATE Amount"), "Description");
		// value holds the source side and targetValue holds the target side of the attribute.
		assertEquals("Amount", description.getString("value"));
		assertEquals("Amount with taxes", description.getString("targetValue"));

		// A successful merge answers an empty body. Only the UPDATE Amount node is sent, so Email
		// and the rename stay in target.
		assertEquals("", mm.postForm("MergeVersionChanges", Map.of("sourceVersionId", source, "targetVersionId", target,
				"matchFileHandle", differences.get("matchFileHandle").getString("name"),
				"actions", new JSONArray().put(differences.get("UPDATE Amount")).toString())).body());
		JSONArray properties = new JSONArray(mm.postForm("ListTechnicalEntityProperties",
				Map.of("entityId", differences.get("UPDATE Amount").getString("targetEntityId"))).body());
		Map<String, String> merged = new HashMap<String, String>();
		for (int i = 0; i < properties.length(); i++)
			merged.put(properties.getJSONObject(i).getString("name"), properties.getJSONObject(i).getString("value"));
		// After the merge the description is back to the source's "Amount", which confirms the
		// direction seen in the compare.
		assertEquals("Amount", merged.get("Description"));
		assertEquals("Amount", merged.get("Name"));
	}

	@Test
	void aSchemaOfTheSourceOnlyMergedIntoAnotherModelBringsItsTablesAndColumns() throws Exception {
		String copy = mm.post("GetContentDefaultOrLatestVersion", Map.of("contentId", copied, "versionType", "LATEST")).getString("versionId");
		// The copied content lacks the schema, so comparing target against it should offer ADD
		// Sales.
		Map<String, JSONObject> differences = compare(target, copy, Map.of());
		assertTrue(differences.containsKey("ADD Sales"), differences.keySet().toString());
		assertEquals("", mm.postForm("MergeVersionChanges", Map.of("sourceVersionId", target, "targetVersionId", copy,
				"matchFileHandle", differences.get("matchFileHandle").getString("name"),
				"actions", new JSONArray().put(differences.get("ADD Sales")).toString())).body());
		// A second compare must show no ADD or REMOVE at any depth, which shows that the schema's
		// tables and columns were merged with it; UPDATE entries may remain.
		Set<String> after = compare(target, copy, Map.of()).keySet();
		assertTrue(after.stream().noneMatch(difference -> difference.startsWith("ADD ") || difference.startsWith("REMOVE ")), after.toString());
	}

	@Test
	void objectsMatchedByNameOnlyMakeARenamedTableOneAddedAndOneRemoved() throws Exception {
		// With this matchType the rename no longer pairs the two tables: Orders, found only in
		// source, becomes ADD, and Purchases, found only in target, becomes REMOVE.
		Map<String, JSONObject> differences = compare(source, target, Map.of("matchType", "1"));
		assertTrue(differences.containsKey("ADD Orders") && differences.containsKey("REMOVE Purchases"), differences.keySet().toString());
		assertFalse(differences.containsKey("UPDATE Orders"));
	}

	/** The nodes of the tree that are differences, by their type and name. */
	private static void collect(JSONArray nodes, Map<String, JSONObject> differences) throws Exception {
		// Depth-first walk: nodes without a type are only descended into, and a later node with
		// the same type and name replaces the earlier one.
		for (int i = 0; i < nodes.length(); i++) {
			JSONObject node = nodes.getJSONObject(i);
			if (node.has("type"))
				differences.put(node.getString("type") + " " + node.getString("name"), node);
			if (node.has("children"))
				collect(node.getJSONArray("children"), differences);
		}
	}

	private static JSONObject change(JSONObject node, String attribute) throws Exception {
		JSONArray changes = node.getJSONArray("attributeChanges");
		for (int i = 0; i < changes.length(); i++)
			if (attribute.equals(changes.getJSONObject(i).getString("name")))
				return changes.getJSONObject(i);
		// When no change has that attribute name, null is returned, so a following getString fails
		// the test with a NullPointerException.
		return null;
	}
}
