package MITI.web.mm.metamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Jobs that rest on the ids of element types, attributes and links of the metamodel: bookmarks,
 * versions of a glossary and its attributes, a logical data model.
 */
class MetamodelJobsTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(MetamodelJobsTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	private static String create(String type, String name, String parentId) throws Exception {
		return mm.postForm("CreateObject", Map.of("type", type, "name", name, "parentId", parentId)).body();
	}

	@Test
	void aBookmarkIsAddedAndListed() throws Exception {
		mm.post("AddBookmark", Map.of("objectName", "Sales", "link", "/MM/Explorer?objectId=-1_-1", "group", "Favorites"));
		String bookmarks = mm.postForm("GetBookmarks", Map.of()).body();
		assertTrue(bookmarks.contains("/MM/Explorer?objectId=-1_-1"), bookmarks);
	}

	@Test
	void aGlossaryVersionIsCopiedAndTheGlossarysAttributesAreSetAndListed() throws Exception {
		String folder = create("Folder", "Business", "-1_-1");
		String glossary = create("Glossary", "Terms", folder);
		String versions = mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body();
		JSONArray list = new JSONArray(versions);
		String version = list.getJSONObject(0).getString("versionId");
		JSONObject copy = mm.post("CopyVersion", Map.of("versionId", version, "name", "Published"));
		assertEquals(2, new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body()).length());

		JSONObject set = mm.post("SetAttribute", Map.of("objId", glossary, "attrName", "Description", "mitiType", "65", "attrValue", "Sales terms"));
		assertEquals(0, set.length(), set.toString());
		String attributes = mm.postForm("GetContentAttributes", Map.of("objectId", glossary)).body();
		assertEquals("Sales terms", new JSONObject(attributes).getString("Description"));
	}

	@Test
	void aLogicalDataModelsVersionIsALogicalDataModel() throws Exception {
		String folder = create("Folder", "Design", "-1_-1");
		String version = mm.postForm("CreateLogicalDataModel", Map.of("parentId", folder, "objName", "Concepts")).body();
		String info = mm.postForm("GetModelInfo", Map.of("entityId", version)).body();
		assertEquals(108, new JSONObject(info).getInt("modelType"));
	}
}
