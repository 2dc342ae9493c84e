package MITI.web.mimb;

import static MITI.web.mimb.BridgeApplicationTest.agentUrl;
import static MITI.web.mimb.BridgeApplicationTest.post;
import static MITI.web.mimb.BridgeApplicationTest.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRStoreModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the bridge web application on the model an import loaded: a schema of the test
 * database (a table and a view over it) imported through the PostgreSQL bridge, then browsed,
 * traced and scripted over HTTP, in the application and agent BridgeApplicationTest starts.
 */
class LoadedModelTest {
	@TempDir
	static Path dir;
	/** The import's form. */
	static Map<String, String> form;

	private static final String SCHEMA = "loaded_model_test";
	private static final String URL = setting("mm.test.db.url", "MM_TEST_DB_URL", "jdbc:postgresql://localhost:5432/mmtest");
	private static final String USER = setting("mm.test.db.user", "MM_TEST_DB_USER", "mmtest");
	private static final String PASSWORD = setting("mm.test.db.password", "MM_TEST_DB_PASSWORD", "mmtest");

	private static String setting(String property, String variable, String fallback) {
		String value = System.getProperty(property);
		if (value == null || value.isEmpty())
			value = System.getenv(variable);
		return value == null || value.isEmpty() ? fallback : value;
	}

	private static void execute(String... statements) throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD); Statement statement = connection.createStatement()) {
			for (String sql : statements)
				statement.execute(sql);
		}
	}

	@BeforeAll
	static void importSchema() throws Exception {
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE", "CREATE SCHEMA " + SCHEMA,
				"CREATE TABLE " + SCHEMA + ".orders (order_id integer PRIMARY KEY, amount numeric(10,2))",
				"CREATE VIEW " + SCHEMA + ".big_order AS SELECT o.order_id, o.amount * 2 AS double_amount FROM " + SCHEMA + ".orders o");
		BridgeApplicationTest.dir = dir;
		BridgeApplicationTest.clientId = null;
		BridgeApplicationTest.start();

		send("GetListOfBridges", Map.of("type", "import", "url", agentUrl));
		form = importForm("JdbcPostgreSqlImport");
		URI server = URI.create(URL.substring("jdbc:".length()));
		form.putAll(Map.of("bridgeId", "JdbcPostgreSqlImport", "url", agentUrl, "Host", server.getHost(), "Port", "" + server.getPort(),
				"Database", server.getPath().substring(1), "User", USER, "Password", PASSWORD, "Schema", SCHEMA, "remoteLocation", "false", "validationCheck", "none"));
		send("ExecuteImport", form);
		assertEquals(3, BridgeApplicationTest.waitFor("import").getInt("status"));
	}

	/** The import form of the bridge: each of its parameters, empty. */
	private static Map<String, String> importForm(String bridgeId) throws Exception {
		JSONArray params = post("GetBridgeParams", Map.of("bridgeId", bridgeId, "type", "import", "url", agentUrl)).getJSONArray("bridgeParams");
		Map<String, String> form = new HashMap<String, String>();
		for (int i = 0; i < params.length(); i++)
			form.put(params.getJSONObject(i).getString("paramId"), "");
		return form;
	}

	@AfterAll
	static void stop() throws Exception {
		BridgeApplicationTest.stop();
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
	}

	/** The object of the name among the children of the node. */
	private static JSONObject child(String node, String name) throws Exception {
		JSONArray children = new JSONArray(send("GetModelData", Map.of("action", "browse", "node", node)));
		for (int i = 0; i < children.length(); i++) {
			if (children.getJSONObject(i).getString("text").equals(name))
				return children.getJSONObject(i);
		}
		throw new AssertionError(name + " is not among " + children);
	}

	/**
	 * The model's root opened with its lineage flags, the schema and the view found among the
	 * children, the view's details and properties read; the view's lineage traced to the table.
	 */
	@Test
	void theModelIsBrowsedAndTheViewsLineageTraced() throws Exception {
		String root = send("GetRepoRootData", Map.of("action", "browse"));
		assertTrue(root.contains("\"dataLineageAvailable\":true") && root.contains("0_1_0"), root);
		String view = child(child("0_1_0", SCHEMA).getString("objId"), "big_order").getString("objId");
		assertEquals("big_order", new JSONArray(send("GetObjectInfo", Map.of("objId", view))).getJSONObject(0).getString("text"));
		assertTrue(send("GetPropertiesList", Map.of("objectId", view)).contains("\"prop_value\":\"big_order\""));

		JSONObject lineage = post("GetLineageTree", Map.of("rootId", "0_1", "traceType", "DataLineage", "startingId", view));
		JSONObject link = lineage.getJSONArray("links").getJSONObject(0);
		assertEquals(lineage.getString("startingNodeId"), link.getString("destinationEntityId"));
		assertEquals(1, lineage.getJSONArray("links").length());
		assertTrue(lineage.toString().contains("\"entityId\":\"" + link.getString("sourceEntityId") + "\",\"canShowInDiagram\":true,\"modifiers\":0,\"type\":13,"
				+ "\"displayType\":\"Class\",\"physicalName\":null,\"children\":[],\"name\":\"orders\""), lineage.toString());
	}

	/**
	 * The model's lineage overview traced for a view of the page, the children of its root listed
	 * from that view, and the view downloaded as CSV.
	 */
	@Test
	void theOverviewIsListedAndDownloaded() throws Exception {
		post("GetLineageTree", Map.of("rootId", "0_1", "traceType", "DataOverview", "startingId", "0_1", "viewId", "overview"));
		JSONArray children = new JSONArray(send("GetLineageOverviewTreeNodes", Map.of("viewId", "overview")));
		assertEquals(SCHEMA, children.getJSONObject(0).getString("text"));
		String csv = send("DownloadLineageTreeDetails", Map.of("viewId", "overview", "objectId", "0_1", "objectName", "model"));
		assertTrue(csv.contains("\"double_amount\",\"SQL View Attribute\",\"/" + SCHEMA + "/big_order/double_amount\"")
				&& csv.contains("\"amount\",\"Attribute\",\"/" + SCHEMA + "/orders/amount\""), csv);
	}

	/** A model file holding a diagram imported in a session of its own, and its diagrams listed. */
	@Test
	void theDiagramsOfAModelAreListed() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("drawn");
		MIRClassDiagram diagram = new MIRClassDiagram();
		diagram.setName("Main diagram");
		((MIRDesignPackage) model.getDesignPackageIterator().next()).addDiagram(diagram);
		MIRModelFile.write(dir.resolve("drawn.xml").toFile(), model, false, null);

		String clientId = BridgeApplicationTest.clientId;
		try {
			BridgeApplicationTest.clientId = null;
			BridgeApplicationTest.clientId = post("GetEnvironInfo", Map.of()).getString("clientId");
			Map<String, String> drawn = importForm("MetaIntegrationXmlImport");
			drawn.putAll(Map.of("bridgeId", "MetaIntegrationXmlImport", "url", agentUrl, "File", dir.resolve("drawn.xml").toString(),
					"localFile", "false", "remoteLocation", "false", "validationCheck", "none"));
			send("ExecuteImport", drawn);
			assertEquals(3, BridgeApplicationTest.waitFor("import").getInt("status"));
			assertTrue(send("GetRepoRootData", Map.of("action", "browse")).contains("\"diagramsCount\":1"));
			JSONArray diagrams = new JSONArray(send("GetDiagrams", Map.of("objId", "0_1_0")));
			assertEquals("Main diagram", diagrams.getJSONObject(0).getString("name"));
		} finally {
			BridgeApplicationTest.clientId = clientId;
		}
	}

	/** A script of the import and an export of the model, as the bridge runner reads it. */
	@Test
	void aScriptIsGenerated() throws Exception {
		Map<String, String> script = new HashMap<String, String>(Map.of("importBridge", "JdbcPostgreSqlImport", "exportBridge", "MetaIntegrationXml",
				"exportURL", agentUrl, "validation", "none"));
		form.forEach((id, value) -> script.put("import_" + id, value));
		JSONArray exports = post("GetBridgeParams", Map.of("bridgeId", "MetaIntegrationXml", "type", "export", "url", agentUrl)).getJSONArray("bridgeParams");
		for (int i = 0; i < exports.length(); i++)
			script.put("export_" + exports.getJSONObject(i).getString("paramId"), dir.resolve("model.xml").toString());
		String file = send("GenerateScript", script);
		String xml = Files.readString(Path.of(file));
		assertTrue(xml.contains("JdbcPostgreSqlImport") && xml.contains("MetaIntegrationXml") && xml.contains(SCHEMA), xml);
	}
}
