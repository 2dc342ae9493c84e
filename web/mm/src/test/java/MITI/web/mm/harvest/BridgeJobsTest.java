package MITI.web.mm.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.util.XmlUtil;
import MITI.web.mm.MMServer;

/**
 * Bridge jobs of the main application (35 to 38, 40, 42, 44) through the agent started in the test:
 * the bridges listed, an import started and followed through the REST API, a model loaded and
 * published through it, an import the bridge fails, an import stopped, an import server added, a
 * source's files browsed and a script scheduled; a folder imported by the file system bridge through
 * the agent's mimb service.
 */
class BridgeJobsTest {
	@TempDir
	static Path dir;

	static MMServer mm;
	static AgentServer agent;
	static String serverId;

	@BeforeAll
	static void start() throws Exception {
		mm = MMServer.startCreated(BridgeJobsTest.class);
		agent = new AgentServer();
		serverId = agent.serve(mm);
		mm.restLogin(MMServer.ADMIN, MMServer.ADMIN);
	}

	@AfterAll
	static void close() throws Exception {
		if (agent != null)
			agent.close();
		mm.close();
	}

	/** A harvestable content at the root, of the positional file bridge on the file; its id. */
	private static String content(String name, Path file) throws Exception {
		return HarvestTest.harvestable(mm, serverId, name, "PositionalFileImport", "File", file.toString());
	}

	/** Job 35: the bridges of the import server, as the licence grants them. */
	@Test
	void theServersBridgesAreListed() throws Exception {
		String bridges = mm.postForm("ListMimbBridges", Map.of("serverId", serverId, "direction", "IMPORT")).body();
		assertTrue(bridges.contains("\"PositionalFileImport\""), bridges);
		bridges = mm.postForm("GetListOfBridges", Map.of("type", "export", "url", serverId)).body();
		assertTrue(bridges.contains("\"MetaIntegrationXmlExport\""), bridges);
	}

	/**
	 * Job 36 (and 38): an import started through REST /operations/startImport and followed through
	 * getOperationStatus; its version exported (followed as the export dialog does) and
	 * downloaded, the file loaded as a new content's version through REST loadModel, and that
	 * version published to the configuration.
	 */
	@Test
	void aModelImportedThroughRestIsExportedLoadedAndPublished() throws Exception {
		Path pos = dir.resolve("orders.pos");
		Files.writeString(pos, "column name,position,width,data type,comment\nORDER_ID,1,10,INTEGER,key\n", StandardCharsets.UTF_8);
		String content = content("Orders", pos);
		String operation = new JSONObject(mm.rest("POST", "operations/startImport/" + content + "?versionName=v1", "").body()).getString("result");
		String status;
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(300);
			status = mm.rest("GET", "operations/getOperationStatus/" + operation, null).body();
		} while (status.contains("\"Running\"") && System.currentTimeMillis() < end);
		assertTrue(status.contains("\"Succeeded\""), status);

		String version = new JSONArray(mm.postForm("ListContentVersions", Map.of("contentId", content)).body()).getJSONObject(0).getString("versionId");
		mm.post("GetBridgeParams", Map.of("bridgeId", "MetaIntegrationXmlExport", "type", "export", "url", serverId));
		String processId = mm.post("ExecuteExport", Map.of("bridgeId", "MetaIntegrationXmlExport", "url", serverId, "modelId", version,
				"File", "null", "Directory", "", "fileExtension", "xml", "exportComment", "0", "exportLabel", "0", "exportDiagram", "false"))
				.getString("processId");
		JSONObject exported = mm.waitForOperation(Map.of("action", "export", "url", serverId, "processId", processId, "level", "INFO"));
		assertEquals(3, exported.getInt("status"));
		String model = mm.get("DownloadExportFile.do").body();
		assertTrue(model.contains("ORDER_ID"), model);

		String loaded = mm.restUpload("operations/repositoryExport/loadModel", Map.of("versionPath", "Loaded/v1"), "Model.xml", model).body();
		assertTrue(loaded.contains("true"), loaded);

		String published = mm.rest("POST", "operations/repositoryExport/publishToConfiguration?modelVersionPath=Loaded/v1&configurationContentPath="
				+ MMServer.encode("Configuration/Published"), "").body();
		assertTrue(published.contains("\"result\""), published);
		String models = mm.rest("GET", "configuration/listModels?configurationContentPath=" + MMServer.encode("Configuration/Published"), null).body();
		assertTrue(models.contains("\"Loaded\""), models);
	}

	/** Job 42: an import the bridge fails ends failed, with the bridge's error in its log. */
	@Test
	void anImportTheBridgeFailsGivesItsErrorInTheLog() throws Exception {
		String processId = mm.postForm("ImportHarvestableContent", Map.of("contentId", content("Missing", dir.resolve("missing.pos")))).body();
		JSONObject status = mm.waitForOperation(processId);
		assertEquals(2, status.getInt("status"));
		String log = mm.post("GetLogMessages", Map.of("processId", processId, "level", "INFO")).getJSONArray("logs").toString();
		assertTrue(log.contains("missing.pos&apos; was not found"), log);
	}

	/**
	 * Job 42: an import stopped through REST abortOperation while its bridge waits for the
	 * database ends aborted; stopping it once it has ended is refused.
	 */
	@Test
	void anImportIsStoppedWhileItsBridgeRuns() throws Exception {
		try (ServerSocket database = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			database.setSoTimeout(60000);
			String content = HarvestTest.harvestable(mm, serverId, "Sales", "JdbcPostgreSqlImport", MBI_JDBCPOST.BP_HOST.getParameterId(), "localhost",
					MBI_JDBCPOST.BP_PORT.getParameterId(), "" + database.getLocalPort(), MBI_JDBCPOST.BP_DATABASE.getParameterId(), "sales",
					MBI_JDBCPOST.BP_USER.getParameterId(), "sales", MBI_JDBC4.BP_PASSWORD.getParameterId(), "sales");
			String processId = mm.postForm("ImportHarvestableContent", Map.of("contentId", content)).body();
			try (Socket connection = database.accept()) {
				assertTrue(mm.rest("PUT", "operations/abortOperation/" + processId, "").body().contains("\"result\""));
				// the import stops its bridge at its next look at the bridge's status
				Thread.sleep(2000);
			}
			database.close();
			JSONObject status = mm.waitForOperation(processId);
			assertEquals(2, status.getInt("status"));
			String log = mm.post("GetLogMessages", Map.of("processId", processId, "level", "INFO")).getJSONArray("logs").toString();
			assertTrue(log.contains("Operation was aborted."), log);
			assertTrue(mm.postForm("StopExecution", Map.of("processId", processId)).body().contains("cannot be aborted now"));
		}
	}

	/** The bridge with its parameters, given as identifiers and values in turn. */
	private static BridgeRunConfigurationType bridge(String bridgeId, String... parameters) {
		BridgeParameterType[] options = new BridgeParameterType[parameters.length / 2];
		for (int i = 0; i < options.length; i++) {
			options[i] = new BridgeParameterType();
			options[i].setBridgeParameterIdentifier(parameters[2 * i]);
			options[i].set_value(parameters[2 * i + 1]);
		}
		BridgeRunConfigurationType bridge = new BridgeRunConfigurationType();
		bridge.setBridgeIdentifier(bridgeId);
		bridge.setBridgeParameter(options);
		return bridge;
	}

	/**
	 * Job 36 (issue 26): a model exported through the agent by the repository export bridge, which
	 * sends it under a name of its own, lands as a version of its content, read back through REST.
	 */
	@Test
	void aModelExportedToTheRepositoryThroughTheAgentIsLoaded() throws Exception {
		Path pos = dir.resolve("items.pos");
		Files.writeString(pos, "column name,position,width,data type,comment\nITEM_ID,1,10,INTEGER,key\n", StandardCharsets.UTF_8);
		RunMimbType run = new RunMimbType();
		run.set_import(bridge("PositionalFileImport", "File", pos.toString()));
		run.setExport(bridge("MetaIntegrationRepositoryExport", MBC_MIRAPI.BP_MIR_URL.getParameterId(), mm.url,
				MBC_MIRAPI.BP_MIR_USER.getParameterId(), MMServer.ADMIN, MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId(), "Exported/Items",
				MBC_MIRAPI.BP_ADD_TO_CONFIGURATION.getParameterId(), "false"));

		new MimbClient(agent.url).getMimb().runMimb(run, null);

		String model = mm.rest("POST", "operations/repositoryImport/downloadModelXMI?versionPath=Exported/Items", "").body();
		assertTrue(model.contains("\"ITEM_ID\""), model);
	}

	/**
	 * Each record of the file models of a multi-model's directory: its file and format, and its
	 * fields with their data types.
	 */
	private static List<String> records(Path directory) throws Exception {
		List<String> records = new ArrayList<String>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(directory, "Model?*.xml")) {
			for (Path file : files) {
				Element model = XmlUtil.getFirstElement(XmlUtil.getDocumentBuilder().parse(file.toFile()).getDocumentElement(), "StoreModel");
				Map<String, String> types = new HashMap<String, String>();
				NodeList elements = model.getElementsByTagName("*");
				for (int i = 0; i < elements.getLength(); i++)
					types.put(((Element) elements.item(i)).getAttribute("id"), ((Element) elements.item(i)).getAttribute("DataType"));
				NodeList classes = model.getElementsByTagName("Class");
				for (int i = 0; i < classes.getLength(); i++) {
					Map<String, String> fields = new LinkedHashMap<String, String>();
					for (Element field : XmlUtil.getChildElements((Element) classes.item(i), "Attribute"))
						fields.put(field.getAttribute("Name"), types.get(XmlUtil.getFirstElement(field, "Ref").getAttribute("to")));
					records.add(model.getAttribute("Name") + " " + model.getAttribute("NativeType") + " " + ((Element) classes.item(i)).getAttribute("Name") + fields);
				}
			}
		}
		Collections.sort(records);
		return records;
	}

	/**
	 * Issue 16: a folder of a COBOL copybook and a CSV file imported by the file system bridge
	 * through the agent's mimb service, the COBOL library the agent's build ships in its home: the
	 * copybook is a record of fields typed by their PICTUREs, the CSV file stays CSV.
	 */
	@Test
	void aFolderOfACopybookAndACsvFileIsImportedThroughTheAgent() throws Exception {
		Files.copy(Paths.get("../agent/target/home/java/CobolCopybook/cb2xml.jar"),
				Files.createDirectories(mm.home.resolve("java/CobolCopybook")).resolve("cb2xml.jar"), StandardCopyOption.REPLACE_EXISTING);
		Path folder = Files.createDirectories(dir.resolve("copybooks"));
		Files.writeString(folder.resolve("customer.cpy"), "       01  CUSTOMER-REC.\n           05  CUST-ID       PIC 9(5).\n"
				+ "           05  CUST-NAME     PIC X(30).\n           05  BALANCE       PIC S9(7)V99 COMP-3.\n", StandardCharsets.UTF_8);
		Files.writeString(folder.resolve("orders.csv"), "id,customer,amount\n1,ACME,10.5\n2,Foo,7\n", StandardCharsets.UTF_8);
		RunMimbType run = new RunMimbType();
		run.set_import(bridge("FileSystemImport", "Root directory", folder.toString()));
		run.setExport(bridge("MetaIntegrationMultiModelXml", "Directory", dir.resolve("models").toString()));

		new MimbClient(agent.url).getMimb().runMimb(run, null);

		assertEquals(List.of("customer.cpy Cobol CUSTOMER-REC{CUST-ID=SQL_INTEGER, CUST-NAME=SQL_VARCHAR, BALANCE=SQL_DECIMAL}",
				"orders.csv Csv orders.csv{id=SQL_INTEGER, customer=SQL_VARCHAR, amount=SQL_DOUBLE}"), records(dir.resolve("models")));
	}

	/** Job 40: an import server added is listed with its details, beside the default one. */
	@Test
	void anImportServerIsAdded() throws Exception {
		String id = mm.post("AddHost", Map.of("name", "Second agent", "url", "http://localhost:1/MIMBWebServices", "desc", "Not started",
				"isDefault", "false", "hostType", "", "compress", "true")).getString("id");
		JSONArray servers = new JSONArray(mm.postForm("GetRemoteHosts", Map.of()).body());
		for (int i = 0; i < servers.length(); i++)
			if (servers.getJSONObject(i).getString("hostId").equals(id)) {
				assertEquals("Second agent", servers.getJSONObject(i).getString("name"));
				assertEquals("http://localhost:1/MIMBWebServices", servers.getJSONObject(i).getString("url"));
				assertEquals("Not started", servers.getJSONObject(i).getString("description"));
				assertTrue(servers.getJSONObject(i).getBoolean("compress"));
				assertFalse(servers.getJSONObject(i).getBoolean("defaultHost"));
				return;
			}
		throw new AssertionError(id + " not in " + servers);
	}

	/** Job 37: the files of a directory on the agent's machine. */
	@Test
	void theFilesOfADirectoryAreBrowsed() throws Exception {
		Files.writeString(dir.resolve("browse.txt"), "text", StandardCharsets.UTF_8);
		String files = mm.postForm("GetRemoteFiles", Map.of("url", serverId, "path", dir.toString())).body();
		assertTrue(files.contains("\"browse.txt\""), files);
	}

	/** Job 44: a script scheduled, and the schedule listed. */
	@Test
	void aScriptIsScheduled() throws Exception {
		String id = mm.post("SetScheduledScript", Map.of("name", "Weekly maintenance", "description", "", "scriptName", "Run Database Maintenance",
				"type", "custom", "cron", "0 30 3 ? * 2")).getString("id");
		JSONArray events = new JSONArray(mm.postForm("GetScheduledScript", Map.of()).body());
		JSONObject event = events.getJSONObject(1);
		assertEquals(id, event.getString("id"));
		assertEquals("Weekly maintenance", event.getString("name"));
		assertEquals("0 30 3 ? * 2", new JSONObject(event.getString("schedule")).getString("cron"));
	}
}
