package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Data mapping (job 84): a bulk mapping between two schemas of one physical data model, saved and
 * read back.
 */
class MappingsTest {
	static MMServer mm;
	static Models models;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(MappingsTest.class);
		models = new Models(mm).physicalDataModel();
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void aBulkMappingJoinsTwoSchemasOfOneModel() throws Exception {
		String target = models.json("CreatePhysicalDataModelObject", "parentEntityId", models.database, "objectType", "Schema",
				"name", "S2", "physicalName", "S2").getString("entityId");
		String targetTable = models.json("CreatePhysicalDataModelObject", "parentEntityId", target, "objectType", "Table",
				"name", "Client", "physicalName", "Client").getString("entityId");
		models.text("CreateDataMappingContent", "name", "Loads", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION);
		String mapping = models.json("CreateDataMappingObject", "parentEntityId", models.root("Loads"), "objectType", "Bulk Mapping",
				"name", "Copy").getString("entityId");
		models.text("SaveBulkMapping", "bulkMappingId", mapping,
				"sourceSchema", new JSONObject().put("entityId", models.schema).put("name", "S1").toString(),
				"targetSchema", new JSONObject().put("entityId", target).put("name", "S2").toString(),
				"tableMappings", new JSONArray().put(new JSONObject().put("sourceTableId", models.table).put("sourceTableName", "Customer")
						.put("targetTableId", targetTable).put("targetTableName", "Client")).toString());
		JSONObject saved = models.json("GetBulkMapping", "configId", Models.CONFIGURATION, "bulkMappingId", mapping);
		assertEquals("S1", saved.getJSONObject("sourceSchema").getString("name"));
		assertEquals("S2", saved.getJSONObject("targetSchema").getString("name"));
		JSONObject tables = saved.getJSONArray("tableMappings").getJSONObject(0);
		assertEquals("Customer", tables.getString("sourceTableName"));
		assertEquals("Client", tables.getString("targetTableName"));
	}
}
