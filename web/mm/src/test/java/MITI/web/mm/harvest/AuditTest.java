/*
 * Tests an object's audit trail on a server started for the class: a folder is created, a comment
 * is added to it, and the comment is read from the listed events and from an exported file.
 */
package MITI.web.mm.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/** Job 46, an object's audit trail: a comment added, listed, exported and downloaded. */
class AuditTest {
	static MMServer mm;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(AuditTest.class);
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void aCommentIsInTheObjectsAuditTrailAndItsDownload() throws Exception {
		// CreateObject answers with the new folder's id as its plain body.
		String folder = mm.postForm("CreateObject", Map.of("type", "Folder", "name", "Audited", "parentId", "-1_-1")).body();
		mm.postForm("CreateEntityAuditEvent", Map.of("entityId", folder, "comment", "Checked by the steward"));

		JSONArray events = new JSONArray(mm.postForm("ListAuditEvents", Map.of("entityId", folder)).body());
		// The comment is expected as the last event, after any the folder's creation may have
		// left.
		JSONObject comment = events.getJSONObject(events.length() - 1);
		assertEquals("COMMENT", comment.getString("type"));
		assertEquals("Checked by the steward", comment.getString("message"));

		// The export returns a session file name, which the download then fetches by that name.
		String file = mm.postForm("ExportAuditEvents", Map.of("entityId", folder)).body();
		assertTrue(mm.get("DownloadSessionFile.do?fileName=" + file).body().contains("Checked by the steward"));
	}
}
