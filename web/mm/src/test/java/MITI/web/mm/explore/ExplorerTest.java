/*
 * Exercises the explorer against one shared server whose configuration holds a physical data model
 * named Sales and a glossary named Terms, both made by Models before any test runs. Form calls go
 * through models.json, models.array and mm.text. The MQL tests log in through restLogin
 * themselves, so they do not depend on test order. Two tests create their own data: one writes a
 * table description and a worksheet, and the harvest test creates a database schema and a
 * positional file, imports both through an agent, and queries each model on its own through the
 * query helper.
 */
package MITI.web.mm.explore;

import static MITI.web.mm.MMServer.names;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.web.mm.MMServer;
import MITI.web.mm.harvest.AgentServer;
import MITI.web.mm.harvest.HarvestTest;

/**
 * The explorer (jobs 53 to 55, 58, 66 to 68) on a physical data model and a glossary of the
 * configuration: the tree and the path of an object, search and its statistics, MQL through REST, filters on the
 * name and description (on models harvested through the agent too), an object's details, a collection and a
 * worksheet shown as dashboard widgets.
 */
class ExplorerTest {
	static MMServer mm;
	static Models models;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(ExplorerTest.class);
		// Both models are set up, so the unsorted root listing is expected as Sales then Terms.
		models = new Models(mm).physicalDataModel().glossary();
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void theTreeShowsTheModelsAndThePathOfAColumn() throws Exception {
		JSONArray roots = models.json("GetNavigatorChildrenNodes", "configId", Models.CONFIGURATION, "contentGrouping", "NONE")
				.getJSONArray("nodes");
		assertEquals("Sales/Terms", names(roots));
		// The node id extends the column's id with a suffix, and the path runs from the model down
		// to the column.
		JSONArray path = models.array("GetNavigatorNodePath", "configId", Models.CONFIGURATION, "contentGrouping", "CONFIGURATION",
				"nodeId", models.column + "_305000003_2");
		assertEquals("Sales/S1/Customer/Name", names(path));
		assertEquals("Sales/S1/Customer/Name",
				names(models.array("GetBusinessEntityPath", "configId", Models.CONFIGURATION, "objectId", models.column)));
	}

	@Test
	void aSearchFindsAndCountsItsObjectsByProfile() throws Exception {
		JSONArray found = models.array("SearchNavigatorEntities", "configId", Models.CONFIGURATION, "where",
				"TEXT = 'Customer' AND OBJECT_TYPE = ANY ('Table')");
		assertEquals("Customer", names(found));
		// The count without a type filter covers every object whose text is Customer across both
		// models, not only the table found above.
		assertEquals("4", mm.text("SearchCountNavigatorEntities", "configId", Models.CONFIGURATION, "where", "TEXT = 'Customer'"));
		JSONArray stats = models.array("SearchStats", "configId", Models.CONFIGURATION, "anyWords", "Customer", "attrTypes", "any",
				"statType", "profile");
		int total = 0;
		// The per-profile counts are summed; a total of 4 shows that the statistics split the same
		// set the count reports.
		for (int i = 0; i < stats.length(); i++)
			total += stats.getJSONObject(i).getInt("s_objCount");
		assertEquals(4, total, stats.toString());
		// The unfinished condition "TEXT = " is expected to surface from models.array as an
		// IllegalStateException.
		assertThrows(IllegalStateException.class,
				() -> models.array("SearchNavigatorEntities", "configId", Models.CONFIGURATION, "where", "TEXT = "));
	}

	@Test
	void anMqlQueryIsValidatedAndCountedThroughRest() throws Exception {
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		// The condition is URL-encoded for the query string; the refused one below is written
		// already encoded, with + for a space and %3D for =.
		String where = java.net.URLEncoder.encode("TEXT = 'Customer'", "UTF-8");
		assertEquals(4, new JSONObject(mm.rest("GET", "entities/countMQLQuery?where=" + where, null).body()).getInt("result"));
		// A valid condition yields an empty result array, and an invalid one yields an entry whose
		// code is ERROR.
		assertEquals(0, new JSONObject(mm.rest("GET", "entities/validateMQLQuery?where=" + where, null).body()).getJSONArray("result").length());
		JSONArray refused = new JSONObject(mm.rest("GET", "entities/validateMQLQuery?where=TEXT+%3D+", null).body()).getJSONArray("result");
		assertEquals("ERROR", refused.getJSONObject(0).getString("code"));
	}

	@Test
	void filtersOnTheNameAndDescriptionFindTheirObjects() throws Exception {
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		JSONObject query = new JSONObject().put("from", "Sales").put("select", "[Name]").put("where", "[Name] = 'Customer'");
		JSONArray found = new JSONObject(mm.rest("POST", "entities/executeMQLQuery", query).body()).getJSONArray("result");
		assertEquals(1, found.length(), found.toString());
		assertEquals("Physical Data Model.Table", found.getJSONObject(0).getJSONObject("entityType").getString("name"));

		// The table is given the description "Each buyer" so that the worksheet's Description
		// clause can match it.
		mm.text("UpdateBusinessEntitiesAttributes", "configId", Models.CONFIGURATION, "attributeChanges", new JSONArray()
				.put(new JSONObject().put("entityId", models.table).put("attributeType", 305000002).put("value", "Each buyer")).toString());
		// STARTS WITH 'cust' is expected to match Customer despite the case, and either
		// Description or Definition may contain "buyer".
		String worksheet = mm.text("CreateWorksheet", "name", "Buyers", "where", "[Name] STARTS WITH 'cust' AND ([Description] CONTAINS 'buyer' OR [Definition] CONTAINS 'buyer')");
		JSONArray entities = models.json("GetDashboardWorksheetBlock", "configId", Models.CONFIGURATION, "worksheetId", worksheet)
				.getJSONArray("entities");
		// A TreeSet sorts the pairs and drops duplicates, so the result compares as a fixed
		// string.
		Set<String> types = new TreeSet<>();
		for (int i = 0; i < entities.length(); i++)
			types.add(entities.getJSONObject(i).getString("name") + " " + entities.getJSONObject(i).getString("displayType"));
		assertEquals("[Customer Table, Customer Term]", types.toString());
	}

	/**
	 * Issue 25: a schema and a positional file harvested through the agent are queried, each model alone, by the name,
	 * description, physical name and type of their objects, which the query selects.
	 */
	@Test
	void filtersFindTheObjectsOfHarvestedModels() throws Exception {
		try (Connection connection = DriverManager.getConnection(mm.databaseUrl, MMServer.USER, MMServer.PASSWORD);
				Statement statement = connection.createStatement()) {
			// The schema is created in the database at the server's databaseUrl, with the same
			// user and password, so the agent can harvest it over JDBC.
			statement.execute("CREATE SCHEMA shop");
			statement.execute("CREATE TABLE shop.customer (email VARCHAR(40))");
			statement.execute("COMMENT ON COLUMN shop.customer.email IS 'The mail address'");
		}
		String file = Files.writeString(mm.home.resolve("orders.pos"), "column name,position,width,data type,comment\nORDER_ID,1,10,INTEGER,key\n").toString();
		URI database = URI.create(mm.databaseUrl.substring("jdbc:".length()));
		try (AgentServer agent = new AgentServer()) {
			String server = agent.serve(mm);
			// Each of the two harvestable contents is imported, and the operation's status is
			// expected to be 3.
			for (String content : new String[] { HarvestTest.harvestable(mm, server, "Shop", "JdbcPostgreSqlImport",
					MBI_JDBCPOST.BP_HOST.getParameterId(), database.getHost(), MBI_JDBCPOST.BP_PORT.getParameterId(), "" + database.getPort(),
					MBI_JDBCPOST.BP_DATABASE.getParameterId(), database.getPath().substring(1), MBI_JDBCPOST.BP_USER.getParameterId(), MMServer.USER,
					MBI_JDBC4.BP_PASSWORD.getParameterId(), MMServer.PASSWORD, MBI_JDBCPOST.BP_SCHEMA.getParameterId(), "shop"),
					HarvestTest.harvestable(mm, server, "Orders", "PositionalFileImport", "File", file) })
				assertEquals(3, mm.waitForOperation(mm.text("ImportHarvestableContent", "contentId", content)).getInt("status"));
		}
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		assertEquals("email: The mail address", query("Shop", "[Description]", "[Name] = 'email' AND [Description] CONTAINS 'mail'"));
		// The numeric and the named object type are expected to select the same table.
		assertEquals("customer: customer", query("Shop", "[Name]", "OBJECT_TYPE = 13"));
		assertEquals("customer: customer", query("Shop", "[Name]", "OBJECT_TYPE = 'Class'"));
		assertEquals("ORDER_ID: ORDER_ID", query("Orders", "[Physical Name]", "[Physical Name] = 'ORDER_ID'"));
	}

	/** The names of the objects the MQL query finds in the model of the content, each with the value of the attribute selected. */
	private static String query(String content, String select, String where) throws Exception {
		// Only the first selected attribute is read, so select should name one attribute. The
		// pairs are sorted and deduplicated, and an empty result joins to an empty string.
		JSONArray found = new JSONObject(mm.rest("POST", "entities/executeMQLQuery", new JSONObject().put("from", content).put("select", select)
				.put("where", where)).body()).getJSONArray("result");
		Set<String> values = new TreeSet<>();
		for (int i = 0; i < found.length(); i++)
			values.add(found.getJSONObject(i).getString("name") + ": "
					+ found.getJSONObject(i).getJSONArray("attributes").getJSONObject(0).getString("value"));
		return String.join(", ", values);
	}

	@Test
	void anObjectShowsItsTracesAndContext() throws Exception {
		JSONObject column = models.json("GetEntityDetails", "configId", Models.CONFIGURATION, "entityId", models.column,
				"includeAll", "true");
		assertEquals("DataLineage", column.getString("defaultDataTraceType"));
		assertTrue(column.getJSONArray("traceTypes").toString().contains("\"DataImpact\""), column.toString());
		assertEquals("Sales/S1/Customer", names(column.getJSONArray("contextEntities")));
		JSONObject schema = models.json("GetEntityDetails", "configId", Models.CONFIGURATION, "entityId", models.schema,
				"includeAll", "true");
		assertTrue(schema.getJSONArray("traceTypes").toString().contains("\"DataOverview\""), schema.toString());
	}

	@Test
	void aCollectionAndAWorksheetAreShownAsWidgets() throws Exception {
		// The collection id comes back as an int and is turned into text for the form.
		int collection = models.json("CreateCollection", "name", "Mine").getInt("id");
		mm.text("AddEntitiesToCollection", "collectionId", String.valueOf(collection), "entityIds", models.term);
		JSONObject list = models.json("GetDashboardUserListBlock", "configId", Models.CONFIGURATION, "listId", String.valueOf(collection));
		assertEquals("Customer", names(list.getJSONArray("entities")));

		String worksheet = mm.text("CreateWorksheet", "name", "Customers", "where", "OBJECT_TYPE = ANY ('Term')");
		assertEquals("OBJECT_TYPE = ANY ('Term')", models.json("GetWorksheet", "configId", Models.CONFIGURATION, "worksheetId", worksheet)
				.getString("where"));
		// Two terms match, and the block lists them as Customer and Customer Order; the first
		// one's context is the glossary and its category.
		assertEquals(2, models.json("GetDashboardWorksheetCountBlock", "configId", Models.CONFIGURATION, "worksheetId", worksheet)
				.getInt("totalCount"));
		JSONObject block = models.json("GetDashboardWorksheetBlock", "configId", Models.CONFIGURATION, "worksheetId", worksheet);
		assertEquals("Customer/Customer Order", names(block.getJSONArray("entities")));
		assertEquals("Terms/Sales", names(block.getJSONArray("entities").getJSONObject(0).getJSONArray("contextEntities")));
	}
}
