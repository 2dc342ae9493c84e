/*
 * Tests glossary CSV handling against one server started for the class. The start makes a glossary
 * with a Sales category holding a Customer term, and the tests share the ids of the glossary and
 * that term through static fields. One test validates two uploaded files without importing them,
 * one imports a term and polls the export until it shows up, and one turns a physical model's
 * table and column into terms through a bridge agent. Each test adds terms under names of its own
 * and matches rows with patterns that allow other rows, so the order the tests run in does not
 * change their results.
 */
package MITI.web.mm.glossary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;
import MITI.web.mm.harvest.AgentServer;

/**
 * Glossary CSV (job 79): a file checked (with its name column, and without) and imported into a
 * glossary, the imported term read back through the glossary's export beside a term made in the
 * glossary; terms imported from a physical data model.
 */
class GlossaryCsvTest {
	static MMServer mm;
	static String glossary, term;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(GlossaryCsvTest.class);
		mm.text("CreateGlossaryContent", "name", "Terms", "parentId", "-1_-1", "addToConfigId", "-1_4");
		// The glossary's model id is the parent of the category, and the category's entity id is
		// the parent of the term, so both end up in the export under /Sales.
		glossary = mm.configured("Terms", "modelId");
		String category = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", glossary, "objectType", "Category",
				"name", "Sales")).getString("entityId");
		term = new JSONObject(mm.text("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term", "name", "Customer",
				"description", "A buyer")).getString("entityId");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * Uploads the text as a session file named terms.csv and returns the handle that the validate
	 * and import calls take as fileHandle.
	 */
	static String upload(String csv) throws Exception {
		return mm.upload("UploadSessionFile", "terms.csv", csv).getString("file");
	}

	@Test
	void aFileWithNamesIsValidAndOneWithoutIsNot() throws Exception {
		String good = mm.text("ValidateGlossaryObjectsCSV", "parentId", glossary, "fileHandle",
				upload("\"_Type_\",\"_Parent Path_\",\"Name\",\"Definition\"\n\"Term\",\"/Sales\",\"Invoice\",\"A bill\"\n"));
		// Validation reports its errors as a JSON array, so "[]" means the file with a Name column
		// passed.
		assertEquals("[]", good);
		String bad = mm.text("ValidateGlossaryObjectsCSV", "parentId", glossary, "fileHandle",
				upload("\"_Type_\",\"_Parent Path_\",\"Definition\"\n\"Term\",\"/Sales\",\"A bill\"\n"));
		assertTrue(bad.contains("'Name'"), bad);
	}

	@Test
	void aTermIsImportedAndExportedWithTheOthers() throws Exception {
		// The import call's reply is not read; the loop below finds out when the term has landed.
		mm.text("ImportGlossaryObjectsFromCSV", "parentId", glossary, "fileHandle",
				upload("\"_Type_\",\"_Parent Path_\",\"Name\",\"Definition\"\n\"Term\",\"/Sales\",\"Order\",\"A request\"\n"));
		String csv = "";
		// Each round exports the glossary again until the file holds Order, since the term may not
		// be visible right after the import call. At most 40 rounds of two 250 ms pauses is about
		// 20 s; if Order never shows up, the row check below fails and prints the last file.
		for (int i = 0; i < 40 && !csv.contains("Order"); i++) {
			Thread.sleep(250);
			String file = mm.text("ExportGlossaryObjects", "entityIds", glossary);
			Thread.sleep(250);
			csv = mm.text("DownloadSessionFile", "fileName", file);
		}
		// The export adds _Id_ and Status columns that the imported file did not have.
		assertTrue(csv.startsWith("\"_Type_\",\"_Parent Path_\",\"_Id_\",\"Definition\",\"Name\",\"Status\""), csv);
		// The export writes entity ids with '#' where the id has '_', so an id of the form a_b is
		// expected as a#b.
		assertTrue(csv.contains("\"Term\",\"/Sales\",\"" + term.replace('_', '#') + "\",\"A buyer\",\"Customer\",\"Published\""), csv);
		assertTrue(csv.matches("(?s).*\"Term\",\"/Sales\",\"[0-9#]+\",\"A request\",\"Order\",\"Published\".*"), csv);
	}

	@Test
	void theTablesAndColumnsOfAPhysicalModelBecomeTerms() throws Exception {
		// The agent runs only for the import; the export after the block works without it.
		try (AgentServer agent = new AgentServer()) {
			agent.serve(mm);
			String content = mm.text("CreatePhysicalDataModelContent", "parentId", "-1_-1", "name", "Billing");
			JSONObject version = new JSONArray(mm.text("ListContentVersions", "contentId", content)).getJSONObject(0);
			// Each nested call creates an object under the id it is given and returns the new id,
			// so the table sits in schema bill of the content's first version.
			String table = mm.physicalDataModelObject(mm.physicalDataModelObject(version.getString("modelId"), "Schema", "bill"), "Table", "Invoice");
			mm.physicalDataModelObject(table, "Column", "Amount", "datatype", "INTEGER");
			String processId = String.valueOf(new JSONObject(mm.text("ImportGlossaryFromModel", "objId", glossary, "modelId",
					version.getString("versionId"), "catName", "Billing")).getInt("pId"));
			// The operation must end with status 3. Otherwise its INFO log messages become the
			// failure message.
			assertEquals(3, mm.waitForOperation(processId).getInt("status"), mm.text("GetLogMessages", "processId", processId, "level", "INFO"));
		}
		// No polling is needed here, because the import operation has already been waited on.
		String csv = mm.text("DownloadSessionFile", "fileName", mm.text("ExportGlossaryObjects", "entityIds", glossary));
		// (?s) lets .* run across lines; the table's row must come before the column's, both with
		// an empty definition, under the Billing category and the bill schema.
		assertTrue(csv.matches("(?s).*\"Term\",\"/Billing/bill\",\"[0-9#]+\",\"\",\"Invoice\".*\"Term\",\"/Billing/bill\",\"[0-9#]+\",\"\",\"Amount\".*"), csv);
	}
}
