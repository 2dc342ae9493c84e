package MITI.web.mm.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
	static MMServer mm;
	static String target;
	static String source;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(CompareTest.class);
		target = version("Before", false);
		source = version("After", true);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * A physical data model (in a folder of its own): a schema, a table Customers with a column
	 * Id, a table with a column Amount; the second version names that table Purchases instead of
	 * Orders, describes Amount anew and adds a column Email to Customers. Its version's id.
	 */
	private static String version(String folder, boolean second) throws Exception {
		String folderId = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "type", "Folder", "name", folder)).body().replace("\"", "");
		String content = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folderId, "name", "Sales", "bridgeId",
				Database.DatabaseType.ORACLE.getBridgeId())).body().replace("\"", "");
		JSONObject version = mm.post("GetContentDefaultOrLatestVersion", Map.of("contentId", content, "versionType", "LATEST"));
		String schema = create(version.getString("modelId"), "Schema", "Sales", "The sales");
		String customers = create(schema, "Table", "Customers", "Who buys");
		create(customers, "Column", "Id", "The customer");
		String orders = create(schema, "Table", second ? "Purchases" : "Orders", "What is bought");
		create(orders, "Column", "Amount", second ? "Amount with taxes" : "Amount");
		if (second)
			create(customers, "Column", "Email", "Where to write");
		return version.getString("versionId");
	}

	private static String create(String parent, String type, String name, String description) throws Exception {
		Map<String, String> form = new HashMap<String, String>(Map.of("parentEntityId", parent, "objectType", type, "name", name,
				"physicalName", name, "description", description));
		if ("Column".equals(type))
			form.put("datatype", "INTEGER");
		return mm.post("CreatePhysicalDataModelObject", form).getString("entityId");
	}

	/** The differences the compare answers, by their type and name. */
	private static Map<String, JSONObject> compare(Map<String, String> options) throws Exception {
		Map<String, String> form = new HashMap<String, String>(options);
		form.put("sourceVersionId", source);
		form.put("targetVersionId", target);
		JSONObject tree = new JSONObject(mm.postForm("CompareModelVersions", form).body());
		Map<String, JSONObject> differences = new TreeMap<String, JSONObject>();
		differences.put("matchFileHandle", new JSONObject().put("name", tree.getString("matchFileHandle")));
		collect(tree.getJSONArray("differences"), differences);
		return differences;
	}

	@Test
	void twoVersionsAnswerTheirThreeDifferencesAndAMergedOneIsReadBack() throws Exception {
		Map<String, JSONObject> differences = compare(Map.of());
		assertEquals(List.of("ADD Email", "UPDATE Amount", "UPDATE Purchases", "matchFileHandle"), new ArrayList<String>(differences.keySet()));
		assertEquals("Orders", change(differences.get("UPDATE Purchases"), "Name").getString("targetValue"));
		JSONObject description = change(differences.get("UPDATE Amount"), "Description");
		assertEquals("Amount", description.getString("targetValue"));
		assertEquals("Amount with taxes", description.getString("value"));

		assertEquals("", mm.postForm("MergeVersionChanges", Map.of("sourceVersionId", source, "targetVersionId", target,
				"matchFileHandle", differences.get("matchFileHandle").getString("name"),
				"actions", new JSONArray().put(differences.get("UPDATE Amount")).toString())).body());
		JSONArray properties = new JSONArray(mm.postForm("ListTechnicalEntityProperties",
				Map.of("entityId", differences.get("UPDATE Amount").getString("targetEntityId"))).body());
		String merged = null;
		for (int i = 0; i < properties.length(); i++)
			if ("Description".equals(properties.getJSONObject(i).getString("name")))
				merged = properties.getJSONObject(i).getString("value");
		assertEquals("Amount with taxes", merged);
	}

	@Test
	void objectsMatchedByNameOnlyMakeARenamedTableOneRemovedAndOneAdded() throws Exception {
		Map<String, JSONObject> differences = compare(Map.of("matchType", "1"));
		assertTrue(differences.containsKey("REMOVE Orders") && differences.containsKey("ADD Purchases"), differences.keySet().toString());
		assertFalse(differences.containsKey("UPDATE Purchases"));
	}

	/** The nodes of the tree that are differences, by their type and name. */
	private static void collect(JSONArray nodes, Map<String, JSONObject> differences) {
		for (int i = 0; i < nodes.length(); i++) {
			JSONObject node = nodes.getJSONObject(i);
			if (node.has("type"))
				differences.put(node.getString("type") + " " + node.getString("name"), node);
			if (node.has("children"))
				collect(node.getJSONArray("children"), differences);
		}
	}

	private static JSONObject change(JSONObject node, String attribute) {
		JSONArray changes = node.getJSONArray("attributeChanges");
		for (int i = 0; i < changes.length(); i++)
			if (attribute.equals(changes.getJSONObject(i).getString("name")))
				return changes.getJSONObject(i);
		return null;
	}
}
