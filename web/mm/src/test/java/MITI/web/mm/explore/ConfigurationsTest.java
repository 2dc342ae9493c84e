package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Configurations (jobs 47, 48 and 52): the configuration the start makes in its folder, a model
 * added to it and taken out, its build.
 */
class ConfigurationsTest {
	static MMServer mm;
	static Models models;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(ConfigurationsTest.class);
		models = new Models(mm).physicalDataModel();
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void theDefaultConfigurationIsFoundInItsFolder() throws Exception {
		JSONObject configuration = models.array("ListDefaultConfigurationContents").getJSONObject(0);
		assertEquals("Published", configuration.getString("name"));
		assertEquals(Models.CONFIGURATION, configuration.getString("defaultVersionId"));
	}

	@Test
	void aModelIsTakenOutOfTheConfiguration() throws Exception {
		models.text("CreateGlossaryContent", "name", "Other", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION);
		String item = null;
		for (Object content : models.array("ListManageConfigurationContents", "configId", Models.CONFIGURATION))
			if (((JSONObject) content).getString("contentName").equals("Other"))
				item = ((JSONObject) content).getString("configContentId");
		models.text("DeleteConfigItems", "configId", Models.CONFIGURATION, "objectIds", item);
		assertEquals("Sales", Models.names(new org.json.JSONArray(
				models.array("ListManageConfigurationContents", "configId", Models.CONFIGURATION).toString().replace("contentName", "name"))));
	}

	@Test
	void theConfigurationIsBuilt() throws Exception {
		assertEquals(0, models.json("BuildConfiguration", "configId", Models.CONFIGURATION).getInt("unbuiltCount"));
		JSONObject info = models.json("GetConfigInfo", "configId", Models.CONFIGURATION);
		assertTrue(info.getBoolean("isLineageReady"), info.toString());
	}
}
