package MITI.web.mm.harvest;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.json.JSONArray;
import org.json.JSONObject;

import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.web.mm.MMServer;

/**
 * The bridge agent started for a test as its web.xml (web/agent) joins it: in Jetty, on a free
 * port, with classes of its own, on the bridge installation of the system property mimb.home (the
 * main application's, which the test starts first), given the bridge list core ships.
 */
public class AgentServer implements AutoCloseable {
	private final Server server = new Server(0);
	public final String url;

	public AgentServer() throws Exception {
		Path home = Paths.get(System.getProperty("mimb.home"));
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = AgentServer.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		server.setHandler(MMServer.webApp("/MIMBWebServices", "../agent/src/main/webapp"));
		server.start();
		url = "http://localhost:" + ((NetworkConnector) server.getConnectors()[0]).getLocalPort() + "/MIMBWebServices";
	}

	/**
	 * Gives the main application's default import server the agent's URL, as an administrator
	 * gives it; the server's id.
	 */
	public String serve(MMServer mm) throws Exception {
		JSONObject server = new JSONArray(mm.text("GetRemoteHosts")).getJSONObject(0);
		mm.text("UpdateHost", "hostId", server.getString("hostId"), "name", server.getString("name"), "url", url, "desc", "",
				"hostType", server.getString("hostType"), "compress", "false");
		return server.getString("hostId");
	}

	/**
	 * A content of the name, of the bridge given its parameters (names and values in turn),
	 * harvested through the agent of the server into the configuration the start makes; its id.
	 */
	public static String harvest(MMServer mm, String serverId, String name, String bridgeId, String... parameters) throws Exception {
		String content = HarvestTest.harvestable(mm, serverId, name, bridgeId, parameters);
		String processId = mm.text("ImportHarvestableContent", "contentId", content, "addToConfigId", HarvestTest.CONFIGURATION);
		if (mm.waitForOperation(processId).getInt("status") != 3)
			throw new IllegalStateException(mm.text("GetLogMessages", "processId", processId, "level", "INFO"));
		return content;
	}

	/** A content of the name holding the PostgreSQL schema of the application's database, harvested as harvest does; its id. */
	public static String harvestSchema(MMServer mm, String serverId, String name, String schema) throws Exception {
		URI database = URI.create(mm.databaseUrl.substring("jdbc:".length()));
		return harvest(mm, serverId, name, "JdbcPostgreSqlImport", MBI_JDBCPOST.BP_HOST.getParameterId(), database.getHost(),
				MBI_JDBCPOST.BP_PORT.getParameterId(), "" + database.getPort(), MBI_JDBCPOST.BP_DATABASE.getParameterId(), database.getPath().substring(1),
				MBI_JDBCPOST.BP_USER.getParameterId(), MMServer.USER, MBI_JDBC4.BP_PASSWORD.getParameterId(), MMServer.PASSWORD,
				MBI_JDBCPOST.BP_SCHEMA.getParameterId(), schema);
	}

	@Override
	public void close() throws Exception {
		server.stop();
	}
}
