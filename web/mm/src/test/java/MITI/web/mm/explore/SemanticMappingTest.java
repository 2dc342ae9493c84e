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
 * Semantic mapping (jobs 82 and 81, traced as in job 70): a glossary's term mapped to a physical
 * data model's column, the link traced from both ends through the mapping's stitchings, the
 * mapping exported as CSV.
 */
class SemanticMappingTest {
	static MMServer mm;
	static Models models;
	static String mapping;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(SemanticMappingTest.class);
		models = new Models(mm).physicalDataModel().glossary();
		models.text("CreateSemanticMappingContent", "name", "Meaning", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION,
				"sourceContentId", models.configured("Terms", "contentId"), "targetContentId", models.configured("Sales", "contentId"));
		mapping = models.configured("Meaning", "versionId");
		models.text("CreateMap", "mappingId", mapping, "srcId", models.term, "tgtId", models.column);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void theMappingJoinsTheGlossaryToTheModel() throws Exception {
		JSONObject info = models.json("GetSemanticMappingInfo", "semanticMappingVersionId", mapping);
		assertEquals("Terms", info.getJSONObject("sourceVersion").getJSONObject("content").getString("name"));
		assertEquals("Sales", info.getJSONObject("destinationVersion").getJSONObject("content").getString("name"));
	}

	@Test
	void theTermDefinesTheColumnAndTheColumnUsesTheTerm() throws Exception {
		JSONArray definition = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", models.column,
				"traceType", "SemanticDefinition").getJSONArray("links");
		assertEquals(models.term + " " + models.column, definition.getJSONObject(0).getString("sourceEntityId") + " "
				+ definition.getJSONObject(0).getString("destinationEntityId"));
		JSONArray usage = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", models.term,
				"traceType", "SemanticUsage").getJSONArray("links");
		assertEquals(models.column, usage.getJSONObject(0).getString("destinationEntityId"));
	}

	@Test
	void theMappingIsExportedAsCsv() throws Exception {
		String file = models.json("ExportSemanticMappingToCSV", "semanticMappingId", mapping).getString("fileHandle");
		String csv = "";
		for (int i = 0; i < 40 && !csv.contains("Customer"); i++) {
			Thread.sleep(250);
			csv = mm.postForm("DownloadSessionFile", java.util.Map.of("fileName", file)).body();
		}
		assertTrue(csv.contains("\"/Terms/Sales/Customer\",\"/Sales/S1/Customer/Name\""), csv);
	}
}
