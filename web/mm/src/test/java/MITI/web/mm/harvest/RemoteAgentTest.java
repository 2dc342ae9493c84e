package MITI.web.mm.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.web.mm.MMServer;

/**
 * Job 41, the remote agent channel: an agent started with conf/agent.properties (the main
 * application's URL and its name) takes the main application's requests through
 * /rest/v1/RemoteRequest/getRequest and answers them through putResponse.
 */
class RemoteAgentTest {
	static MMServer mm;
	static AgentServer agent;
	static String serverId;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(RemoteAgentTest.class);
		String hello = mm.get("rest/v1/RemoteRequest/hello").uri().toString();
		Files.createDirectories(Paths.get(System.getProperty("mimb.home"), "conf"));
		Files.writeString(Paths.get(System.getProperty("mimb.home"), "conf/agent.properties"),
				"M_SERVER_URL=" + hello.substring(0, hello.indexOf("/rest/")) + "\nM_AGENT_NAME=agent1\n");
		agent = new AgentServer();
		serverId = mm.post("AddHost", Map.of("name", "Remote agent", "url", "listener://agent1", "desc", "", "isDefault", "false",
				"hostType", "", "compress", "false")).getString("id");
	}

	@AfterAll
	static void close() throws Exception {
		if (agent != null)
			agent.close();
		mm.close();
	}

	@Test
	void theAgentIsOnlineAndAnswersThroughTheChannel() throws Exception {
		assertEquals("Hello MM RemoteRequest API", mm.get("rest/v1/RemoteRequest/hello").body());
		JSONObject ping = null;
		// Up to 50 pings 200 ms apart, about ten seconds, give the agent time to come online; the
		// last answer is kept for the assertion's message.
		for (int i = 0; i < 50; i++) {
			ping = mm.post("PingRemoteHost", Map.of("url", serverId));
			if (ping.optBoolean("isAvailable"))
				break;
			Thread.sleep(200);
		}
		assertTrue(ping.getBoolean("isAvailable"), ping.toString());
		JSONObject params = mm.post("GetBridgeParams", Map.of("bridgeId", "PositionalFileImport", "type", "import", "url", serverId));
		assertEquals("File", params.getJSONArray("bridgeParams").getJSONObject(0).getString("paramId"));
	}
}
