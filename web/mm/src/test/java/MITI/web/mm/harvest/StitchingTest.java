package MITI.web.mm.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.web.mm.MMServer;

/**
 * Data profiling (job 63) and stitching (jobs 50, 51) on a schema the test makes in its database,
 * harvested through the agent into the configuration the start makes.
 */
class StitchingTest {
	static MMServer mm;
	static AgentServer agent;
	static String version;
	static String model;
	static String storeContent;
	static String report;
	static String serverId;

	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(StitchingTest.class);
		try (Connection connection = DriverManager.getConnection(mm.databaseUrl, MMServer.USER, MMServer.PASSWORD);
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA sales");
			statement.execute("CREATE TABLE sales.orders (order_id INTEGER PRIMARY KEY, amount INTEGER)");
			statement.execute("INSERT INTO sales.orders VALUES (1, 10), (2, 20), (3, 20)");
		}
		agent = new AgentServer();
		serverId = agent.serve(mm);
		String content = AgentServer.harvestSchema(mm, serverId, "Sales", "sales");
		JSONObject first = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", content)).body()).getJSONObject(0);
		version = first.getString("versionId");
		model = first.getString("modelId");
		storeContent = content;

		report = report("Orders report", "sales.orders");
	}

	/**
	 * A report of the orders in the table the query names, harvested through the agent into the
	 * configuration; its content's id.
	 */
	private static String report(String name, String table) throws Exception {
		Path rdl = dir.resolve(name + ".rdl");
		Files.writeString(rdl, "<Report xmlns='http://schemas.microsoft.com/sqlserver/reporting/2016/01/reportdefinition'>"
				+ "<DataSources><DataSource Name='Sales'><ConnectionProperties><DataProvider>SQL</DataProvider>"
				+ "<ConnectString>Data Source=localhost;Initial Catalog=sales</ConnectString></ConnectionProperties></DataSource></DataSources>"
				+ "<DataSets><DataSet Name='Orders'><Query><DataSourceName>Sales</DataSourceName>"
				+ "<CommandText>SELECT o.order_id, o.amount FROM " + table + " o</CommandText></Query>"
				+ "<Fields><Field Name='order_id'><DataField>order_id</DataField></Field><Field Name='amount'><DataField>amount</DataField></Field></Fields>"
				+ "</DataSet></DataSets></Report>", StandardCharsets.UTF_8);
		return AgentServer.harvest(mm, serverId, name, "MicrosoftSqlServerRsImport", MBC_SSRSRDL.RS_FILE_I.getParameterId(), rdl.toString());
	}

	@AfterAll
	static void close() throws Exception {
		if (agent != null)
			agent.close();
		mm.close();
	}

	/** Job 63: the schema's data profiled through the agent, the table's sample and a column's profile read back. */
	@Test
	void theDataIsProfiledAndSampled() throws Exception {
		String processId = mm.postForm("RequestDataProfiling", Map.of("versionId", version, "profilingRowCount", "100", "sampleRowCount", "10")).body();
		assertEquals(3, mm.waitForOperation(processId).getInt("status"));
		String table = mm.child(mm.child(model, "sales"), "orders");
		JSONObject sample = mm.post("GetTableSampleData", Map.of("tableId", table));
		assertEquals("amount", sample.getJSONArray("columns").getJSONObject(1).getString("name"));
		assertEquals("[[\"1\",\"10\"],[\"2\",\"20\"],[\"3\",\"20\"]]", sample.getJSONArray("rows").toString());
		JSONObject profile = mm.post("GetColumnDataProfile", Map.of("columnId", mm.child(table, "amount")));
		assertEquals(3, profile.getInt("totalCount"));
		assertEquals("{\"name\":\"Distinct\",\"value\":2}", profile.getJSONArray("statistics").getJSONObject(1).toString());
	}

	/** The report's connection stitched to the schema of the same name in the database's model, and the configuration built; the connection. */
	private static JSONObject stitch(String connection) throws Exception {
		mm.postForm("UpdateConfigurationConnection", Map.of("configId", HarvestTest.CONFIGURATION, "connectionId", connection, "contentId", storeContent,
				"ignore", "false", "mappings", "[{\"connectionPackageName\":\"sales\",\"storePackageName\":\"sales\"}]"));
		mm.post("BuildConfiguration", Map.of("configId", HarvestTest.CONFIGURATION));
		JSONObject connected;
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(300);
			connected = new JSONArray(mm.postForm("ListConfigurationContentConnections", Map.of("configId", HarvestTest.CONFIGURATION, "contentId", report)).body()).getJSONObject(0);
		} while (!connected.getString("stitchingStatus").equals("BUILT") && System.currentTimeMillis() < end);
		return connected;
	}

	/**
	 * Job 50: the report's connection to the database is listed with the schema it reads and the
	 * database's content it may be stitched to; ignored, it is listed ignored; the schema of a
	 * report's query naming no schema is its best match in the database, and its connection, not
	 * stitched yet, is read without a source; stitched to the database's schema, it is listed
	 * connected, with its mapping and its stitching built, and read with the database's version
	 * as its source.
	 */
	@Test
	void theReportsConnectionIsIgnoredThenStitched() throws Exception {
		Map<String, String> content = Map.of("configId", HarvestTest.CONFIGURATION, "contentId", report);
		JSONObject connection = new JSONArray(mm.postForm("ListConfigurationContentConnections", content).body()).getJSONObject(0);
		assertEquals("Sales", connection.getString("name"));
		assertEquals("[\"sales\"]", connection.getJSONArray("packages").toString());
		assertEquals("[\"" + storeContent + "\"]", connection.getJSONArray("possibleContentIds").toString());
		mm.postForm("UpdateConfigurationConnection", Map.of("configId", HarvestTest.CONFIGURATION, "connectionId", connection.getString("connectionId"), "ignore", "true"));
		assertTrue(new JSONArray(mm.postForm("ListConfigurationContentConnections", content).body()).getJSONObject(0).getBoolean("ignored"));

		String unqualified = report("Orders of the default schema", "orders");
		String defaultConnection = new JSONArray(mm.postForm("ListConfigurationContentConnections", Map.of("configId", HarvestTest.CONFIGURATION, "contentId", unqualified)).body())
				.getJSONObject(0).getString("connectionId");
		assertEquals("[\"sales\"]", mm.postForm("ListConnectionDefaultBestMatches", Map.of("configId", HarvestTest.CONFIGURATION, "connectionId", defaultConnection, "storeId", storeContent)).body());
		JSONObject unstitched = mm.post("GetConfigConnection", Map.of("configId", HarvestTest.CONFIGURATION, "connectionId", defaultConnection));
		assertEquals("Sales", unstitched.getString("connectionName"));
		assertNull(unstitched.optJSONObject("srcNode"));

		JSONObject connected = stitch(connection.getString("connectionId"));
		assertFalse(connected.getBoolean("ignored"));
		assertEquals(storeContent, connected.getString("connectedContentId"));
		assertEquals("BUILT", connected.getString("stitchingStatus"));
		assertEquals("sales", connected.getJSONArray("packageMappings").getJSONObject(0).getString("storePackageName"));
		JSONObject read = mm.post("GetConfigConnection", Map.of("configId", HarvestTest.CONFIGURATION, "connectionId", connection.getString("connectionId")));
		assertEquals(version, read.getJSONObject("srcNode").getString("entityId"));
	}

	/**
	 * Job 51: the objects of the database's model in the stitching, the schema the report reads
	 * among them and stitched; the stitching report names each column of the table with the connection's
	 * feature it is stitched to.
	 */
	@Test
	void theStitchingsItemsAreListed() throws Exception {
		String connection = new JSONArray(mm.postForm("ListConfigurationContentConnections", Map.of("configId", HarvestTest.CONFIGURATION, "contentId", report)).body())
				.getJSONObject(0).getString("connectionId");
		String stitching = stitch(connection).getString("stitchingId");
		JSONArray items = new JSONArray(mm.postForm("GetStitchingItems", Map.of("stitchingId", stitching, "objectId", model)).body());
		assertEquals("sales", items.getJSONObject(1).getString("contentName"));
		assertTrue(items.getJSONObject(1).getBoolean("childNodes"));
		JSONArray sources = new JSONArray(mm.postForm("GetStitchingItems", Map.of("stitchingId", stitching, "objectId", model, "source", "true")).body());
		assertEquals("COMPLETELY_MAPPED", sources.getJSONObject(1).getString("mappingState"), sources.toString());
		String csv = mm.postForm("DownloadStitchingReport", Map.of("stitchingId", stitching)).body();
		assertTrue(csv.startsWith("\"Source Feature\",\"Source Classifier\""));
		assertTrue(csv.contains("\n\"order_id\",\"orders\",\"order_id\",\"orders\"") && csv.contains("\n\"amount\",\"orders\",\"amount\",\"orders\""), csv);
	}
}
