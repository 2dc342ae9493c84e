package MITI.web.mm.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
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

	/** A REST GET as a REST client sends it (no body, the api_key header when given). */
	private static String restGet(String path, String apiKey) throws Exception {
		String hello = mm.get("rest/v1/RemoteRequest/hello").uri().toString();
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(hello.replace("RemoteRequest/hello", path))).GET();
		if (apiKey != null)
			request.header("api_key", apiKey);
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
	}

	@Test
	void aScheduledScriptRunsAndItsOperationIsFollowedListedAndPurged() throws Exception {
		String processId = String.valueOf(mm.post("StartUserScript", Map.of("eventId", eventId)).getInt("processId"));
		JSONObject status;
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(200);
			status = mm.post("GetExecutionStatus", Map.of("processId", processId, "level", "INFO"));
		} while (status.getInt("status") == 1 && System.currentTimeMillis() < end);
		assertEquals(3, status.getInt("status"));
		JSONArray log = mm.post("GetLogMessages", Map.of("processId", processId, "level", "INFO")).getJSONArray("logs");
		assertEquals("Operation completed.", log.getJSONObject(log.length() - 1).getString("lMessage"));

		JSONObject login = new JSONObject(restGet("auth/login?user=" + MMServer.ADMIN + "&password=" + URLEncoder.encode(MMServer.ADMIN, StandardCharsets.UTF_8), null));
		String apiKey = login.getJSONObject("result").getString("token");
		assertTrue(restGet("operations/getOperationStatus/" + processId, apiKey).contains("\"Succeeded\""));

		JSONArray history = new JSONArray(mm.postForm("ListEventHistory", Map.of("type", "event", "eventId", eventId)).body());
		assertEquals(Integer.parseInt(processId), history.getJSONObject(0).getInt("operationId"));

		mm.postForm("PurgeOperation", Map.of("processId", processId));
		assertEquals(0, new JSONArray(mm.postForm("ListEventHistory", Map.of("type", "event", "eventId", eventId)).body()).length());
	}

	@Test
	void theMenuScriptsAreListed() throws Exception {
		JSONArray scripts = new JSONArray(mm.postForm("ListScripts", Map.of()).body());
		assertTrue(scripts.toString().contains("\"name\":\"Backup\""), scripts.toString());
	}
}
