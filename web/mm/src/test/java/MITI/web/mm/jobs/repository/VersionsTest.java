package MITI.web.mm.jobs.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Versions of a content (job 28): listed, copied, made read-only.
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

}
