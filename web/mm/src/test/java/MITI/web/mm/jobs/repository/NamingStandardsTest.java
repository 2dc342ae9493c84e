/*
 * Checks naming standards on physical data models; each test builds a folder, a glossary with an
 * Abbreviations category, and a model with one schema and one table. The model's settings point at
 * that category's entity id and turn on capitalization, and the standardized names are then read
 * back. The second test also turns on supervised learning, teaches an abbreviation from a given
 * name and applies the standards to the whole model.
 */
package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Naming standards over HTTP (job 90): a physical model's naming standards, taken from a glossary
 * category, give its tables names from their physical names; abbreviations are learned from a
 * name the user gives.
 */
class NamingStandardsTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(NamingStandardsTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	/**
	 * Returns the model id of the content's first listed version; glossaries and models pass
	 * through it before objects are created in them.
	 */
	static String modelOf(String content) throws Exception {
		return new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", content)).body()).getJSONObject(0).getString("modelId");
	}

	@Test
	void aTableIsNamedFromItsPhysicalName() throws Exception {
		String folder = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "name", "Standards", "type", "Folder")).body();
		String glossary = mm.postForm("CreateObject", Map.of("parentId", folder, "name", "Words", "type", "Glossary")).body();
		String category = mm.post("CreateBusinessGlossaryObject", Map.of("parentEntityId", modelOf(glossary), "objectType", "Category", "name", "Abbreviations"))
				.getString("entityId");
		String model = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Sales")).body();
		// The table is given the physical name order_line, from which its standardized name is
		// derived.
		String schema = mm.physicalDataModelObject(modelOf(model), "Schema", "s");
		String table = mm.physicalDataModelObject(schema, "Table", "t", "physicalName", "order_line");

		// The settings are sent as a JSON string naming the category entity and asking for
		// capitalized names.
		mm.postForm("UpdateContentNamingStandardsSettings", Map.of("contentId", model, "namingStandards",
				new JSONObject().put("categoryEntity", new JSONObject().put("entityId", category)).put("capitalize", true).toString()));
		JSONObject name = new JSONArray(mm.postForm("GetStandardizedEntityNames", Map.of("entityIds", table)).body()).getJSONObject(0);
		// With the category still empty, order_line is expected to become the two capitalized
		// words Order Line.
		assertEquals("Order Line", name.getString("name"));
	}

	@Test
	void abbreviationsTaughtFromANameStandardizeTheModel() throws Exception {
		String folder = mm.postForm("CreateObject", Map.of("parentId", "-1_-1", "name", "Learning", "type", "Folder")).body();
		String glossary = mm.postForm("CreateObject", Map.of("parentId", folder, "name", "Terms", "type", "Glossary")).body();
		String category = mm.post("CreateBusinessGlossaryObject", Map.of("parentEntityId", modelOf(glossary), "objectType", "Category", "name", "Abbreviations"))
				.getString("entityId");
		String model = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", folder, "name", "Crm")).body();
		String schema = mm.physicalDataModelObject(modelOf(model), "Schema", "s");
		String table = mm.physicalDataModelObject(schema, "Table", "t", "physicalName", "cust_nm");
		mm.postForm("UpdateContentNamingStandardsSettings", Map.of("contentId", model, "namingStandards", new JSONObject()
				.put("categoryEntity", new JSONObject().put("entityId", category)).put("capitalize", true).put("supervisedLearning", true).toString()));

		// Learning maps the physical name cust_nm onto the name Customer Name: the first token
		// cust gets the text Customer, the second the text Name.
		JSONArray tokens = mm.post("SuperviseLearn", Map.of("entityId", table, "name", "Customer Name")).getJSONArray("tokens");
		assertEquals("cust", tokens.getJSONObject(0).getString("token"));
		assertEquals("Customer", tokens.getJSONObject(0).getString("text"), tokens.toString());
		assertEquals("Name", tokens.getJSONObject(1).getString("text"));
		// The tokens are sent back unchanged to teach them; afterwards learning the same name
		// finds a term Customer for the first token.
		mm.postForm("SuperviseTeach", Map.of("entityId", table, "tokens", tokens.toString()));
		assertEquals("Customer", mm.post("SuperviseLearn", Map.of("entityId", table, "name", "Customer Name")).getJSONArray("tokens")
				.getJSONObject(0).getString("tokenTermName"));

		// Applying the standards to the whole model then names the table Customer Name, read from
		// the prop_value of the first row GetAttributes returns.
		mm.postForm("ApplyNamingStandards", Map.of("modelId", modelOf(model), "override", "true"));
		JSONObject name = new JSONArray(mm.postForm("GetAttributes", Map.of("objId", table)).body()).getJSONObject(0);
		assertEquals("Customer Name", name.getString("prop_value"));
	}
}
