package MITI.web.mm.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.sdk.MIRElementType;
import MITI.web.mm.MMServer;

/**
 * Harvesting through the bridge agent (jobs 35 to 37, 39, 40, 42, 43): the main application and
 * the agent started in the test, the agent's URL given to the default import server as an
 * administrator gives it.
 */
public class HarvestTest {
	@TempDir
	static Path dir;

	static MMServer mm;
	static AgentServer agent;
	static String serverId;

	/** The version of the configuration the start makes. */
	static final String CONFIGURATION = "-1_4";

	/** The bridges' library downloads go through a proxy on this machine that answers nothing. */
	static final String NO_DOWNLOADS = "-j -Dhttp.proxyHost=localhost -Dhttp.proxyPort=9";

	/** Starts the main application and the agent, and gives the default import server the agent's URL. */
	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(HarvestTest.class);
		agent = new AgentServer();
		JSONObject server = new JSONArray(mm.postForm("GetRemoteHosts", Map.of()).body()).getJSONObject(0);
		serverId = server.getString("hostId");
		mm.postForm("UpdateHost", Map.of("hostId", serverId, "name", server.getString("name"), "url", agent.url, "desc", "The agent of the test",
				"hostType", server.getString("hostType"), "compress", "true"));
	}

	@AfterAll
	static void close() throws Exception {
		if (agent != null)
			agent.close();
		mm.close();
	}

	/** Job 40: the server's details given are kept; job 39: the agent at its URL answers. */
	@Test
	void theImportServerKeepsTheAgentsUrlAndAnswersAPing() throws Exception {
		JSONObject server = new JSONArray(mm.postForm("GetRemoteHosts", Map.of()).body()).getJSONObject(0);
		assertEquals(agent.url, server.getString("url"));
		assertEquals("The agent of the test", server.getString("description"));
		assertTrue(server.getBoolean("compress"));
		assertTrue(server.getBoolean("defaultHost"));
		assertTrue(mm.post("PingRemoteHost", Map.of("url", serverId)).getBoolean("isAvailable"));
	}

	/**
	 * Jobs 35, 39 and 42: a bridge's parameters are read from the agent (past the license through
	 * the token the agent issues), then the bridge is tested on a file the test makes and its
	 * status and log are followed to the end.
	 */
	@Test
	void aBridgesParametersAreListedAndItsTestIsFollowedToItsEnd() throws Exception {
		JSONObject params = mm.post("GetBridgeParams", Map.of("bridgeId", "PositionalFileImport", "type", "import", "url", serverId));
		JSONObject file = params.getJSONArray("bridgeParams").getJSONObject(0);
		assertEquals("File", file.getString("paramId"));
		assertTrue(file.getBoolean("mandatory"));

		Path pos = dir.resolve("orders.pos");
		Files.writeString(pos, "column name,position,width,data type,comment\nORDER_ID,1,10,INTEGER,order key\n", StandardCharsets.UTF_8);
		String processId = mm.postForm("ExecuteTest", Map.of("bridgeId", "PositionalFileImport", "type", "import", "url", serverId,
				"File", pos.toString(), "Miscellaneous", NO_DOWNLOADS)).body();
		JSONObject status = mm.waitForOperation(Map.of("action", "test", "url", serverId, "processId", processId));
		assertEquals(3, status.getInt("status"), status.toString());
	}

	/** The children of the node in the tree of the configuration the start makes. */
	private static JSONArray children(String node) throws Exception {
		return new JSONArray(mm.postForm("GetTreeEntityNodes", Map.of("configId", CONFIGURATION, "node", node)).body());
	}

	/** The child of the node with the name. */
	private static JSONObject child(String node, String name) throws Exception {
		JSONArray children = children(node);
		for (int i = 0; i < children.length(); i++)
			if (children.getJSONObject(i).getString("name").equals(name) && !children.getJSONObject(i).getBoolean("leaf"))
				return children.getJSONObject(i);
		for (int i = 0; i < children.length(); i++)
			if (children.getJSONObject(i).getString("name").equals(name))
				return children.getJSONObject(i);
		throw new AssertionError(name + " not in " + children);
	}

	/**
	 * A harvestable content of the positional file bridge on a file of one column, given the
	 * server and its parameters; its id.
	 */
	private static String content(String name, String column) throws Exception {
		Path pos = dir.resolve(name.toLowerCase() + ".pos");
		Files.writeString(pos, "column name,position,width,data type,comment\n" + column + ",1,10,INTEGER,key\n", StandardCharsets.UTF_8);
		return harvestable(mm, serverId, name, "PositionalFileImport", "File", pos.toString());
	}

	/**
	 * A harvestable content at the root, of the bridge on the import server, given the bridge's
	 * parameters (names and values in turn) and no library downloads; its id.
	 */
	public static String harvestable(MMServer mm, String serverId, String name, String bridgeId, String... parameters) throws Exception {
		JSONArray values = new JSONArray();
		for (int i = 0; i < parameters.length; i += 2)
			values.put(new JSONObject().put("name", parameters[i]).put("value", parameters[i + 1]));
		values.put(new JSONObject().put("name", "Miscellaneous").put("value", NO_DOWNLOADS));
		String content = mm.postForm("CreateObject", Map.of("type", MIRElementType.toString((short) 308), "name", name, "parentId", "-1_-1")).body();
		mm.postForm("UpdateContentImportParameters", Map.of("contentId", content, "serverId", serverId, "bridgeId", bridgeId,
				"importParameters", values.toString()));
		return content;
	}

	/**
	 * A mail server on this machine that answers every command but DATA with OK, until it has
	 * taken a message (the first connection is the application's look for TLS on its port); the
	 * message.
	 */
	private static CompletableFuture<String> mail(ServerSocket server) {
		return CompletableFuture.supplyAsync(() -> {
			StringBuilder message = new StringBuilder();
			for (int i = 0; i < 3 && message.length() == 0; i++) {
				try (Socket client = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII))) {
					Writer out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.US_ASCII);
					out.write("220 localhost\r\n");
					out.flush();
					for (String line; (line = in.readLine()) != null && !line.startsWith("QUIT"); out.flush()) {
						if (line.startsWith("DATA")) {
							out.write("354 End with .\r\n");
							out.flush();
							for (String text; !(text = in.readLine()).equals(".");)
								message.append(text).append('\n');
						}
						out.write("250 OK\r\n");
					}
				} catch (IOException e) {
					// no mail client
				}
			}
			try {
				server.close();
			} catch (IOException e) {
				// closed
			}
			return message.toString();
		});
	}

	/**
	 * Jobs 35, 36 and 43: a harvestable content set up and tested, imported into the
	 * configuration; the operation is in the content's history and the file's column is in the
	 * tree of the configuration; the content's steward is told of the import by mail.
	 */
	@Test
	void aHarvestableContentIsSetUpTestedAndImported() throws Exception {
		String content = content("Customers", "CUSTOMER_ID");
		assertTrue(mm.post("TestContentImportParameters", Map.of("contentId", content)).getBoolean("success"));
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		CompletableFuture<String> mail = mail(server);
		mm.postForm("UpdateEmailServer", Map.of("hostName", "localhost", "port", "" + server.getLocalPort(), "senderAddress", "mm@localhost",
				"enabled", "true", "name", "", "password", ""));
		String steward = mm.post("CreateUser", Map.of("name", "dave", "password", MMServer.jsEncrypt("secret"), "steward", "true", "email",
				"dave@localhost")).getString("id");
		mm.postForm("SetContentAttributes", Map.of("objId", content, "stewardIds", steward, "notification", "111"));

		String processId = mm.postForm("ImportHarvestableContent", Map.of("contentId", content, "addToConfigId", CONFIGURATION)).body();
		assertEquals(3, mm.waitForOperation(processId).getInt("status"));
		assertEquals(Integer.parseInt(processId),
				new JSONArray(mm.postForm("GetContentOperations", Map.of("contentId", content)).body()).getJSONObject(0).getInt("operationId"));

		String model = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", content)).body()).getJSONObject(0).getString("modelId");
		JSONObject file = child(child(model, dir.toString()).getString("entityId"), "customers.pos");
		assertEquals("CUSTOMER_ID", children(file.getString("entityId")).getJSONObject(0).getString("name"));
		String message = mail.get(30, TimeUnit.SECONDS);
		assertTrue(message.contains("dave@localhost") && message.contains("Customers</a> started at"), message);
	}

	/**
	 * Starts a browse of the bridge's parameter, given the bridge's parameters (names and values
	 * in turn, the others empty), and follows it to its end: the status has no object of this
	 * application.
	 */
	private static void browse(String bridgeId, String browsed, String... parameters) throws Exception {
		JSONArray params = mm.post("GetBridgeParams", Map.of("bridgeId", bridgeId, "type", "import", "url", serverId)).getJSONArray("bridgeParams");
		Map<String, String> form = new HashMap<>(Map.of("bridgeId", bridgeId, "type", "import", "url", serverId, "repository parameter", browsed));
		for (int i = 0; i < params.length(); i++)
			form.put(params.getJSONObject(i).getString("paramId"), "");
		for (int i = 0; i < parameters.length; i += 2)
			form.put(parameters[i], parameters[i + 1]);
		String processId = mm.postForm("GetRepository", form).body();
		JSONObject status = mm.waitForOperation(Map.of("action", "repository", "url", serverId, "processId", processId));
		assertEquals(3, status.getInt("status"));
		assertFalse(status.has("objId"), status.toString());
	}

	/** Job 37: a source browsed through a bridge, and the structure it gives read back. */
	@Test
	void aSourceIsBrowsed() throws Exception {
		Files.createDirectories(dir.resolve("landing/sales"));
		browse("FileSystemImport", "Root directory", "Root directory", dir.resolve("landing").toString());

		JSONObject root = new JSONArray(mm.post("GetRepoRootData", Map.of()).getString("rootNode")).getJSONObject(0);
		assertEquals(dir.resolve("landing").toString(), root.getString("text"));
		String children = mm.postForm("GetRepoData", Map.of("node", root.getString("objId"))).body();
		assertEquals(2, children.split("\"sales\"").length, children);
	}

	/** Job 37: the schemas of a database browsed through a bridge, and the path of one read by its native id. */
	@Test
	void aDatabasesSchemasAreBrowsed() throws Exception {
		URI database = URI.create(mm.databaseUrl.substring("jdbc:".length()));
		String schema = MBI_JDBCPOST.BP_SCHEMA.getParameterId();
		browse("JdbcPostgreSqlImport", schema, MBI_JDBCPOST.BP_HOST.getParameterId(), database.getHost(), MBI_JDBCPOST.BP_PORT.getParameterId(),
				"" + database.getPort(), MBI_JDBCPOST.BP_DATABASE.getParameterId(), database.getPath().substring(1), MBI_JDBCPOST.BP_USER.getParameterId(),
				MMServer.USER, MBI_JDBC4.BP_PASSWORD.getParameterId(), MMServer.PASSWORD);
		JSONArray path = new JSONArray(mm.postForm("GetRepoItemPath", Map.of("nativeId", "public")).body());
		assertEquals("public", path.getJSONObject(path.length() - 1).getString("name"), path.toString());
	}
}
