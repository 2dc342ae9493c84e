package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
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
		mm.text("CreateGlossaryContent", "name", "Other", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION);
		mm.text("DeleteConfigItems", "configId", Models.CONFIGURATION, "objectIds", mm.configured("Other", "configContentId"));
		JSONArray contents = models.array("ListManageConfigurationContents", "configId", Models.CONFIGURATION);
		assertEquals(1, contents.length());
		assertEquals("Sales", contents.getJSONObject(0).getString("contentName"));
	}

	@Test
	void theConfigurationIsBuilt() throws Exception {
		assertEquals(0, models.json("BuildConfiguration", "configId", Models.CONFIGURATION).getInt("unbuiltCount"));
		JSONObject info = models.json("GetConfigInfo", "configId", Models.CONFIGURATION);
		assertTrue(info.getBoolean("isLineageReady"), info.toString());
	}
}
