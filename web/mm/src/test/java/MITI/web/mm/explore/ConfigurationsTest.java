/*
 * Checks the configuration that the server's first start makes, using a Models helper set up with
 * a physical data model whose content is named Sales. Two tests add a content to
 * Models.CONFIGURATION and then remove it with DeleteConfigItems, which keeps the count of one
 * content asserted in aModelIsTakenOutOfTheConfiguration true whatever order the tests run in. The
 * build test expects nothing left unbuilt and lineage ready.
 */
package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.web.mm.MMServer;
import MITI.web.mm.harvest.AgentServer;

/**
 * Configurations (jobs 47, 48 and 52): the configuration the start makes in its folder, models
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
		// The item is removed by the id of its configuration entry, looked up by the content's
		// name, not by the content id.
		mm.text("DeleteConfigItems", "configId", Models.CONFIGURATION, "objectIds", mm.configured("Other", "configContentId"));
		JSONArray contents = models.array("ListManageConfigurationContents", "configId", Models.CONFIGURATION);
		// Only Sales remains, which requires both Other and the harvested Files to be gone.
		assertEquals(1, contents.length());
		assertEquals("Sales", contents.getJSONObject(0).getString("contentName"));
	}

	/**
	 * A folder of CSV files harvested through the agent into the configuration, each file in a
	 * model of its own: the folder's content is listed with no connection to stitch; then taken out.
	 */
	@Test
	void aHarvestedFolderOfCsvFilesIsAdded(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("orders.csv"), "id,amount\n1,10.5\n", StandardCharsets.UTF_8);
		try (AgentServer agent = new AgentServer()) {
			// The agent is closed by the try block as soon as the harvest returns.
			AgentServer.harvest(mm, agent.serve(mm), "Files", "FileSystemImport", "Root directory", dir.toString());
		}
		JSONArray contents = models.array("ListManageConfigurationContents", "configId", Models.CONFIGURATION);
		// An empty statuses array prints as [], so this one string checks the name, the absence of
		// statuses and the native type together.
		assertEquals("Files [] File Store", contents.getJSONObject(0).getString("contentName") + " "
				+ contents.getJSONObject(0).getJSONArray("statuses") + " " + contents.getJSONObject(0).getString("contentNativeType"));
		// Files is taken out again so that other tests still find only Sales in the configuration.
		mm.text("DeleteConfigItems", "configId", Models.CONFIGURATION, "objectIds", mm.configured("Files", "configContentId"));
	}

	@Test
	void theConfigurationIsBuilt() throws Exception {
		assertEquals(0, models.json("BuildConfiguration", "configId", Models.CONFIGURATION).getInt("unbuiltCount"));
		JSONObject info = models.json("GetConfigInfo", "configId", Models.CONFIGURATION);
		assertTrue(info.getBoolean("isLineageReady"), info.toString());
	}
}
