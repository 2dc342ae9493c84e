package MITI.web.mm.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * The connections of a configuration (job 50): a data mapping between two schemas of a physical
 * data model connects to the model twice; a connection ignored and taken again.
 */
class ConnectionsTest {
	static final String CONFIGURATION = ObjectsTest.CONFIGURATION;
	static MMServer mm;
	static String item;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(ConnectionsTest.class);
		mm.text("CreatePhysicalDataModelContent", "name", "Sales", "bridgeId", "OracleDatabase", "parentId", "-1_-1",
				"addToConfigId", CONFIGURATION);
		String database = mm.configured("Sales", "modelId");
		String source = mm.physicalDataModelObject(database, "Schema", "S1");
		String target = mm.physicalDataModelObject(database, "Schema", "S2");
		mm.text("CreateDataMappingContent", "name", "Loads", "parentId", "-1_-1", "addToConfigId", CONFIGURATION);
		item = mm.configured("Loads", "configContentId");
		String mapping = new JSONObject(mm.text("CreateDataMappingObject", "parentEntityId", mm.configured("Loads", "modelId"),
				"objectType", "Bulk Mapping", "name", "Copy")).getString("entityId");
		mm.text("SaveBulkMapping", "bulkMappingId", mapping, "tableMappings", "[]",
				"sourceSchema", new JSONObject().put("entityId", source).put("name", "S1").toString(),
				"targetSchema", new JSONObject().put("entityId", target).put("name", "S2").toString());
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	static JSONObject connection(int index) throws Exception {
		return new JSONArray(mm.text("ListConfigurationContentConnections", "configId", CONFIGURATION, "contentId", item))
				.getJSONObject(index);
	}

	@Test
	void aConnectionIsIgnoredAndTakenAgain() throws Exception {
		String connection = connection(0).getString("connectionId");
		assertEquals("-1_6", connection(0).getString("connectedContentId"));
		assertEquals("-1_6", connection(0).getJSONArray("possibleContentIds").getString(0));
		mm.text("IgnoreConfigurationConnections", "configId", CONFIGURATION, "connectionIds", connection, "ignore", "true");
		assertEquals(true, connection(0).getBoolean("ignored"));
		assertEquals("NOT_BUILT", connection(0).getString("stitchingStatus"));
		mm.text("UpdateConfigurationConnection", "configId", CONFIGURATION, "connectionId", connection, "ignore", "false",
				"contentId", mm.configured("Sales", "configContentId"), "mappings", "[]");
		assertEquals(false, connection(0).getBoolean("ignored"));
	}
}
