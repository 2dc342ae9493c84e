package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * The business glossary (jobs 77 and 79): a category found by its path and a name refused, the
 * glossary exported as CSV.
 */
class GlossaryTest {
	static MMServer mm;
	static Models models;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(GlossaryTest.class);
		models = new Models(mm).glossary();
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void aCategoryIsFoundByItsPathAndItsNameIsNotTakenAgain() throws Exception {
		assertEquals(models.category, models.json("GetCategoryByPath", "glossaryModelId", models.glossary, "path", "Sales")
				.getString("entityId"));
		String refused = mm.postForm("CreateBusinessGlossaryObject", java.util.Map.of("parentEntityId", models.glossary,
				"objectType", "Category", "name", "Sales")).body();
		assertTrue(new JSONObject(refused).getString("errorMessage").contains("'Sales' already exists"), refused);
	}

	@Test
	void theGlossaryIsExportedAsCsv() throws Exception {
		String file = mm.text("ExportGlossaryObjects", "entityIds", models.glossary);
		String csv = mm.text("DownloadSessionFile", "fileName", file);
		assertTrue(csv.startsWith("\"_Type_\",\"_Parent Path_\",\"_Id_\",\"Definition\",\"Name\",\"Status\""), csv);
		assertTrue(csv.contains("\"Term\",\"/Sales\",\"" + models.term.replace('_', '#') + "\",\"A buyer\",\"Customer\",\"Published\""), csv);
	}
}
