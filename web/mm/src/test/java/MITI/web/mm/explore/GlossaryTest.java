/*
 * Uses a glossary from Models to check that a category path resolves to the category's entity id,
 * and that creating a second category with the same name is refused with an error message in the
 * JSON answer.
 */
package MITI.web.mm.explore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * The business glossary (job 77): a category found by its path and a name refused.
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
		// Creating Sales again under the same glossary answers a body whose errorMessage names the
		// taken name.
		String refused = mm.postForm("CreateBusinessGlossaryObject", java.util.Map.of("parentEntityId", models.glossary,
				"objectType", "Category", "name", "Sales")).body();
		assertTrue(new JSONObject(refused).getString("errorMessage").contains("'Sales' already exists"), refused);
	}
}
