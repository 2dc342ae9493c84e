/*
 * Starts a created application once for the class and keeps the id of the first scheduled script
 * event, which must be named Run Database Maintenance. One test runs that event's script by hand,
 * waits for its operation, checks its last INFO log line and its REST status, finds it in the
 * event's history, then purges it and expects the history empty. The other test looks for Backup
 * among the menu scripts.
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

/**
 * Operations (jobs 42 to 45): the scheduled database maintenance run by hand, its operation
 * followed, listed in its event's history and purged; the menu scripts.
 */
class OperationsTest {
	static MMServer mm;
	/**
	 * Set in start from the first entry GetScheduledScript lists.
	 */
	static String eventId;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(OperationsTest.class);
		JSONObject event = new JSONArray(mm.postForm("GetScheduledScript", Map.of()).body()).getJSONObject(0);
		assertEquals("Run Database Maintenance", event.getString("name"));
		eventId = event.getString("id");
	}

	@AfterAll
	static void close() throws Exception {
		mm.close();
	}

	@Test
	void aScheduledScriptRunsAndItsOperationIsFollowedListedAndPurged() throws Exception {
		// StartUserScript answers with a numeric processId; it is kept as text for
		// waitForOperation, the log query and the REST path, and parsed back to compare with the
		// history's operationId.
		String processId = String.valueOf(mm.post("StartUserScript", Map.of("eventId", eventId)).getInt("processId"));
		JSONObject status = mm.waitForOperation(processId);
		assertEquals(3, status.getInt("status"));
		JSONArray log = mm.post("GetLogMessages", Map.of("processId", processId, "level", "INFO")).getJSONArray("logs");
		assertEquals("Operation completed.", log.getJSONObject(log.length() - 1).getString("lMessage"));

		// The status is read a second time, over REST, so restLogin comes first.
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
		assertTrue(mm.rest("GET", "operations/getOperationStatus/" + processId, null).body().contains("\"Succeeded\""));

		JSONArray history = new JSONArray(mm.postForm("ListEventHistory", Map.of("type", "event", "eventId", eventId)).body());
		assertEquals(Integer.parseInt(processId), history.getJSONObject(0).getInt("operationId"));

		// An empty history after the purge means this run must be the event's only operation since
		// the application was started for this class.
		mm.postForm("PurgeOperation", Map.of("processId", processId));
		assertEquals(0, new JSONArray(mm.postForm("ListEventHistory", Map.of("type", "event", "eventId", eventId)).body()).length());
	}

	@Test
	void theMenuScriptsAreListed() throws Exception {
		JSONArray scripts = new JSONArray(mm.postForm("ListScripts", Map.of()).body());
		assertTrue(scripts.toString().contains("\"name\":\"Backup\""), scripts.toString());
	}
}
