/*
 * Builds a physical data model and a glossary, creates a semantic mapping content Meaning from the
 * Terms glossary to the Sales model, and maps the term Customer to the column Name. The tests read
 * the mapping's info, trace the link from each end, and export the mapping as CSV to import it
 * into a second mapping, Copy. The shared fields are set once in start. export polls, because the
 * CSV text is only read back once its operation has written it.
 */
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
 * Semantic mapping (jobs 82, 83 and 81, traced as in job 70): a glossary's term mapped to a
 * physical data model's column, the link traced from both ends through the mapping's stitchings,
 * the mapping exported as CSV and imported into another.
 */
class SemanticMappingTest {
	static MMServer mm;
	static Models models;
	static String mapping;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(SemanticMappingTest.class);
		// Both models must exist before the mapping content can name them as source and target.
		models = new Models(mm).physicalDataModel().glossary();
		mm.text("CreateSemanticMappingContent", "name", "Meaning", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION,
				"sourceContentId", mm.configured("Terms", "contentId"), "targetContentId", mm.configured("Sales", "contentId"));
		// The mapping is addressed by the version id of its configured content.
		mapping = mm.configured("Meaning", "versionId");
		mm.text("CreateMap", "mappingId", mapping, "srcId", models.term, "tgtId", models.column);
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
		// Tracing from the column with SemanticDefinition gives the term as source, and tracing
		// from the term with SemanticUsage gives the column as destination.
		JSONArray definition = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", models.column,
				"traceType", "SemanticDefinition").getJSONArray("links");
		assertEquals(models.term + " " + models.column, definition.getJSONObject(0).getString("sourceEntityId") + " "
				+ definition.getJSONObject(0).getString("destinationEntityId"));
		JSONArray usage = models.json("GetLineageTree", "rootId", Models.CONFIGURATION, "startingId", models.term,
				"traceType", "SemanticUsage").getJSONArray("links");
		assertEquals(models.column, usage.getJSONObject(0).getString("destinationEntityId"));
	}

	/** The mapping's CSV export (its file, its text once its operation has written it). */
	static String[] export(String mapping) throws Exception {
		String file = models.json("ExportSemanticMappingToCSV", "semanticMappingId", mapping).getString("fileHandle");
		String csv = "";
		// Tries up to 40 times, 250 ms apart (about 10 s), until the text contains Customer. If it
		// never does, the last text is returned and the caller's assertion fails with it as the
		// message.
		for (int i = 0; i < 40 && !csv.contains("Customer"); i++) {
			Thread.sleep(250);
			csv = mm.postForm("DownloadSessionFile", java.util.Map.of("fileName", file)).body();
		}
		return new String[] { file, csv };
	}

	@Test
	void theMappingIsExportedAsCsvAndImportedIntoAnother() throws Exception {
		String[] exported = export(mapping);
		assertTrue(exported[1].contains("\"/Terms/Sales/Customer\",\"/Sales/S1/Customer/Name\""), exported[1]);
		mm.text("CreateSemanticMappingContent", "name", "Copy", "parentId", "-1_-1", "addToConfigId", Models.CONFIGURATION,
				"sourceContentId", mm.configured("Terms", "contentId"), "targetContentId", mm.configured("Sales", "contentId"));
		String copy = mm.configured("Copy", "versionId");
		mm.text("ImportSemanticMappingFromCSV", "semanticMappingId", copy, "fileHandle", exported[0]);
		String copied = "";
		// The import runs on its own, so each pass re-exports the copy until the mapped column's
		// path appears. There are at most 10 passes, 500 ms apart, and each export polls in turn.
		for (int i = 0; i < 10 && !copied.contains("/Sales/S1/Customer/Name"); i++) {
			Thread.sleep(500);
			copied = export(copy)[1];
		}
		assertTrue(copied.contains("\"/Terms/Sales/Customer\",\"/Sales/S1/Customer/Name\""), copied);
	}
}
