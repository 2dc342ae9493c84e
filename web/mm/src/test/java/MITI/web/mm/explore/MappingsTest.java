/*
 * Builds a Sales physical data model through Models, adds a second schema S2 with a table Client,
 * creates a data mapping content Loads in the configuration, and saves a bulk mapping Copy under
 * it from S1 to S2 pairing Customer with Client. Both tests read the state that start sets in the
 * shared static fields. The second test ignores a connection and then takes it again.
 */
package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Data mapping (jobs 84 and 50): a bulk mapping between two schemas of one physical data model,
 * saved and read back; the connections it gives the configuration, one ignored and taken again.
 */
class MappingsTest {
	/**
	 * One server for the whole class, opened in start and closed in close.
	 */
	static MMServer mm;
	static Models models;
	static String mapping;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(MappingsTest.class);
		// physicalDataModel makes schema S1 with table Customer and stores their ids in models, so
		// they become the mapping's source.
		models = new Models(mm).physicalDataModel();
		String target = mm.physicalDataModelObject(models.database, "Schema", "S2");
		String targetTable = mm.physicalDataModelObject(target, "Table", "Client");
		// Loads must be in the configuration before root("Loads") can look up its model id on the
		// next line.
		mm.text("CreateDataMappingContent", "name", "Loads", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION);
		// The bulk mapping's entityId is what SaveBulkMapping and GetBulkMapping address.
		mapping = models.json("CreateDataMappingObject", "parentEntityId", models.root("Loads"), "objectType", "Bulk Mapping",
				"name", "Copy").getString("entityId");
		// Each schema and table pair is sent as a JSON string in a form field, carrying both an id
		// and a name.
		mm.text("SaveBulkMapping", "bulkMappingId", mapping,
				"sourceSchema", new JSONObject().put("entityId", models.schema).put("name", "S1").toString(),
				"targetSchema", new JSONObject().put("entityId", target).put("name", "S2").toString(),
				"tableMappings", new JSONArray().put(new JSONObject().put("sourceTableId", models.table).put("sourceTableName", "Customer")
						.put("targetTableId", targetTable).put("targetTableName", "Client")).toString());
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void aBulkMappingJoinsTwoSchemasOfOneModel() throws Exception {
		JSONObject saved = models.json("GetBulkMapping", "configId", Models.CONFIGURATION, "bulkMappingId", mapping);
		assertEquals("S1", saved.getJSONObject("sourceSchema").getString("name"));
		assertEquals("S2", saved.getJSONObject("targetSchema").getString("name"));
		JSONObject tables = saved.getJSONArray("tableMappings").getJSONObject(0);
		assertEquals("Customer", tables.getString("sourceTableName"));
		assertEquals("Client", tables.getString("targetTableName"));
	}

	@Test
	void theMappingsConnectionsAreListedOpenedWithoutAStitchingIgnoredAndTakenAgain() throws Exception {
		String[] item = { "configId", Models.CONFIGURATION, "contentId", mm.configured("Loads", "configContentId") };
		JSONArray connections = models.array("ListConfigurationContentConnections", item);
		// Destination is expected first, so index 0 is the destination connection and index 1 the
		// source for the rest of the test.
		assertEquals("DESTINATION SOURCE", connections.getJSONObject(0).getString("connectionUsage") + " "
				+ connections.getJSONObject(1).getString("connectionUsage"));
		JSONObject connection = models.json("GetConfigConnection", "configId", Models.CONFIGURATION, "connectionId",
				connections.getJSONObject(1).getString("connectionId"));
		assertEquals("Sales_1", connection.getString("connectionName"));
		assertEquals("Sales", connection.getJSONObject("srcNode").getString("name"));

		String destination = connections.getJSONObject(0).getString("connectionId");
		assertEquals("-1_6", connections.getJSONObject(0).getString("connectedContentId"));
		assertEquals("-1_6", connections.getJSONObject(0).getJSONArray("possibleContentIds").getString(0));
		// Once ignored, the listing shows the connection as ignored and its stitching as not
		// built.
		mm.text("IgnoreConfigurationConnections", "configId", Models.CONFIGURATION, "connectionIds", destination, "ignore", "true");
		assertEquals(true, models.array("ListConfigurationContentConnections", item).getJSONObject(0).getBoolean("ignored"));
		assertEquals("NOT_BUILT", models.array("ListConfigurationContentConnections", item).getJSONObject(0).getString("stitchingStatus"));
		// Taking the connection again goes through UpdateConfigurationConnection, which also needs
		// the content to connect (here Sales) and a mappings list, sent empty.
		mm.text("UpdateConfigurationConnection", "configId", Models.CONFIGURATION, "connectionId", destination, "ignore", "false",
				"contentId", mm.configured("Sales", "configContentId"), "mappings", "[]");
		assertEquals(false, models.array("ListConfigurationContentConnections", item).getJSONObject(0).getBoolean("ignored"));
	}
}
