package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.web.mm.MMServer;

/**
 * Versions of a content (job 28): listed, copied, made read-only and the default; a model content
 * copied.
 */
class VersionsTest {
	static final String ROOT = "-1_-1";
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(VersionsTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	static String create(String parentId, String name, String type) throws Exception {
		String body = mm.postForm("CreateObject", Map.of("parentId", parentId, "name", name, "type", type)).body();
		assertTrue(body.matches("-1_\\d+"), body);
		return body;
	}

	@Test
	void aVersionIsCopiedAndMadeReadOnly() throws Exception {
		String glossary = create(create(ROOT, "Versions", "Folder"), "Dictionary", "Glossary");
		JSONArray versions = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body());
		String development = versions.getJSONObject(0).getString("versionId");

		mm.post("CopyVersion", Map.of("versionId", development, "name", "Release"));
		mm.postForm("SetVersionReadOnly", Map.of("versionId", development, "readOnly", "true"));

		versions = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", glossary)).body());
		List<String> names = new ArrayList<>();
		for (int i = 0; i < versions.length(); i++) {
			names.add(versions.getJSONObject(i).getString("name"));
			if (versions.getJSONObject(i).getString("versionId").equals(development))
				assertTrue(versions.getJSONObject(i).getBoolean("readOnly"));
		}
		assertEquals(List.of("Development", "Release"), names.stream().sorted().toList());
	}

	@Test
	void aCopiedVersionIsMadeTheDefaultAndItsModelContentCopied() throws Exception {
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		String model = mm.postForm("CreatePhysicalDataModelContent", Map.of("parentId", create(ROOT, "Models", "Folder"), "name", "Shop",
				"bridgeId", MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.getBridge_Id())).body();
		String development = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", model)).body()).getJSONObject(0).getString("versionId");
		String second = mm.post("CopyVersion", Map.of("versionId", development, "name", "Second")).getString("newId");
		assertEquals(second, mm.post("GetPreviousVersion", Map.of("versionId", development)).getString("versionId"));

		mm.postForm("SetVersionAsDefault", Map.of("versionId", second, "default", "true"));
		assertEquals(second, published(model));
		mm.postForm("SetVersionAsDefault", Map.of("versionId", second, "default", "false"));
		assertEquals("", published(model));

		String copy = mm.post("CopyContent", Map.of("contentId", model, "name", "Shop Copy")).getString("newId");
		assertEquals("Development", new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", copy)).body()).getJSONObject(0).getString("name"));
	}

	/** REST getPublishedVersion: the content's default version. */
	static String published(String content) throws Exception {
		return new JSONObject(mm.rest("GET", "repository/getPublishedVersion?contentId=" + content, null).body()).getString("result");
	}

}
