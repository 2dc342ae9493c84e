/*
 * Copies src/main/home into a temporary home and strips the agent URL from its MM.properties, so
 * the application turns to the agent beside it. It then starts the application under /MIMB and the
 * agent under /MIMBWebServices in one Jetty on a free port. Every test shares the static fields
 * that start fills in: the api's base URL, the agent URL, and the clientId that send adds to each
 * form. Tests either post forms to the api and poll GetExecutionStatus through waitFor, or call
 * the agent's services directly through MimbClient.
 */
package MITI.web.mimb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRStoreModel;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.GetMetamodelMappingRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentRequest;
import MITI.sf.client.axis.gen.GetUserPreferencesRequest;
import MITI.sf.client.axis.gen.MIMB;
import MITI.sf.client.axis.gen.MIRClass;
import MITI.sf.client.axis.gen.MappingTypeType;
import MITI.sf.client.axis.gen.MimbExecutionStatusType;
import MITI.sf.client.axis.gen.RunMimbExtendedRequest;
import MITI.sf.client.axis.gen.RunMimbExtendedRequestSubset;
import MITI.sf.client.axis.gen.RunMimbExtendedRequestSubsetMIRDesignPackage;
import MITI.sf.client.axis.gen.SaveBridgeParametersRequestType;
import MITI.sf.client.axis.gen.SaveUserPreferencesRequest;
import MITI.sf.client.axis.gen.StartMimbExtendedRequest;
import MITI.util.XmlUtil;

/**
 * The bridge web application and the bridge agent started in one Jetty (as one container holds
 * them), each as its web.xml joins it, on a free port; the agent's OEM license token comes from a
 * license servlet among the tests only. Requests go as the application's pages send them.
 */
class BridgeApplicationTest {
	/**
	 * Static, so JUnit makes one folder for the whole class. The copied home and every test's
	 * files live in it together.
	 */
	@TempDir
	static Path dir;

	static Server server;
	static String base;
	static String agentUrl;
	static String clientId;
	/** The bridges' library downloads go through a proxy on this machine that answers nothing. */
	static final String NO_DOWNLOADS = "-j -Dhttp.proxyHost=localhost -Dhttp.proxyPort=9";
	/**
	 * The cookie manager accepts every cookie and is shared by all tests, so cookies the
	 * application sets are sent back on every later request, across tests.
	 */
	static HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();

	@BeforeAll
	static void start() throws Exception {
		Path home = dir.resolve("home");
		// Every regular file under src/main/home is copied to the same relative path under home,
		// creating its parent folders first.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/home"))) {
			for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
				// The relative path is passed as a string, so it resolves under home even though
				// it came from another Path.
				Path target = home.resolve(Paths.get("src/main/home").relativize(file).toString());
				Files.createDirectories(target.getParent());
				Files.copy(file, target);
			}
		}
		// The agent is the one in the same container (no other agent's URL is given).
		Path properties = home.resolve("conf/resources/MM.properties");
		// With (?m), ^ and $ match at each line. Every line setting miti.mimbwebservices.url
		// therefore becomes empty (for example miti.mimbwebservices.url=anything turns into a
		// blank line), and no other line changes.
		Files.writeString(properties, Files.readString(properties).replaceAll("(?m)^miti\\.mimbwebservices\\.url=.*$", ""));
		// The bridge list is taken from the test class path rather than from the copied home.
		try (InputStream in = BridgeApplicationTest.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// Both properties point at the copied home and are set before the contexts are started.
		System.setProperty("mimb.web.home", home.toString());
		System.setProperty("mimb.home", home.toString());
		server = new Server(0);
		ContextHandlerCollection contexts = new ContextHandlerCollection();
		// The agent's webapp comes from the sibling agent module, relative to the working
		// directory.
		contexts.addHandler(context("/MIMBWebServices", "../agent/src/main/webapp"));
		contexts.addHandler(context("/MIMB", "src/main/webapp"));
		server.setHandler(contexts);
		server.start();
		String root = "http://localhost:" + ((NetworkConnector) server.getConnectors()[0]).getLocalPort();
		base = root + "/MIMB/api/";
		agentUrl = root + "/MIMBWebServices";
		// clientId is still null here, so send leaves it out of this first call. The value
		// returned is then added to every later form.
		clientId = post("GetEnvironInfo", Map.of()).getString("clientId");
	}

	/**
	 * Builds a context that reads WEB-INF/web.xml under resourceBase. The plus configurations
	 * handle the environment entries and resource references that web.xml declares.
	 */
	private static WebAppContext context(String path, String resourceBase) {
		WebAppContext context = new WebAppContext();
		context.setContextPath(path);
		context.setResourceBase(resourceBase);
		context.setConfigurationClasses(new String[] {
				"org.eclipse.jetty.webapp.WebInfConfiguration",
				"org.eclipse.jetty.webapp.WebXmlConfiguration",
				"org.eclipse.jetty.webapp.MetaInfConfiguration",
				"org.eclipse.jetty.plus.webapp.EnvConfiguration",
				"org.eclipse.jetty.plus.webapp.PlusConfiguration",
				"org.eclipse.jetty.webapp.JettyWebXmlConfiguration" });
		// The test class path, minus entries whose path contains jetty or servlet-api, becomes the
		// webapp's extra class path, joined with commas as Jetty takes it. Program classes then
		// load inside the webapp, while container classes come from the server's own loader.
		context.setExtraClasspath(Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
				.filter(entry -> !entry.contains("jetty") && !entry.contains("servlet-api"))
				.collect(Collectors.joining(",")));
		// A servlet that fails at startup makes server.start throw, so start fails at once instead
		// of leaving a context that answers with errors.
		context.setThrowUnavailableOnStartupException(true);
		return context;
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Copies the form in the map's iteration order and appends clientId after it. For example,
	 * {type=import} with clientId c1 gives the body type=import&clientId=c1, each key and value
	 * URL-encoded.
	 */
	static String send(String action, Map<String, String> form) throws Exception {
		Map<String, String> all = new LinkedHashMap<String, String>(form);
		if (clientId != null)
			all.put("clientId", clientId);
		String body = all.entrySet().stream().map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
				+ URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
		HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(base + action))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The body is returned whatever the status code, so an error page reaches the caller as
		// text, and post then fails to parse it as a JSON object.
		return response.body();
	}

	static JSONObject post(String action, Map<String, String> form) throws Exception {
		return new JSONObject(send(action, form));
	}

	/**
	 * The bridge's list and parameters read from the agent, a positional file imported (through
	 * the intermediate model file into the session), and the session's model exported to a model
	 * file: both runs followed to their end, their files sent to the agent and back as for a
	 * remote agent.
	 */
	@Test
	void aFileIsImportedAndItsModelExported() throws Exception {
		// The bridge list answers with a JSON array, so it is parsed here rather than through
		// post.
		JSONArray bridges = new JSONArray(send("GetListOfBridges", Map.of("type", "import", "url", agentUrl)));
		assertTrue(bridges.toString().contains("\"id\":\"PositionalFileImport\""), bridges.toString());
		JSONObject params = post("GetBridgeParams", Map.of("bridgeId", "PositionalFileImport", "type", "import", "url", agentUrl));
		// The positional file import's first parameter is expected to be File, which is given the
		// file's path below.
		assertEquals("File", params.getJSONArray("bridgeParams").getJSONObject(0).getString("paramId"));

		Path pos = dir.resolve("orders.pos");
		// One header line and one column, ORDER_ID. The exported file is later checked for that
		// name, which shows the model went from the import through to the export.
		Files.writeString(pos, "column name,position,width,data type,comment\nORDER_ID,1,10,INTEGER,order key\n", StandardCharsets.UTF_8);
		send("ExecuteImport", Map.of("bridgeId", "PositionalFileImport", "url", agentUrl, "File", pos.toString(), "Miscellaneous", NO_DOWNLOADS,
				"localFile", "false", "remoteLocation", "true", "validationCheck", "none"));
		// waitFor returns once the status leaves 1, and the run is expected to end with status 3.
		assertEquals(3, waitFor("import").getInt("status"));

		// The export bridge's parameters are asked for first, as the application's pages do before
		// an export; the answer isn't checked.
		post("GetBridgeParams", Map.of("bridgeId", "MetaIntegrationXml", "type", "export", "url", agentUrl));
		Path exported = dir.resolve("exported.xml");
		send("ExecuteExport", Map.of("bridgeId", "MetaIntegrationXml", "url", agentUrl, "File", exported.toString(), "Directory", "",
				"downloadFile", "false"));
		assertEquals(3, waitFor("export").getInt("status"));
		assertTrue(Files.readString(exported).contains("ORDER_ID"));
	}

	/**
	 * The agent's services as its clients call them: a file written to the agent in parts and read
	 * back, a directory listed, a user's preferences saved and read back, and the status page.
	 */
	@Test
	void theAgentsServicesAnswer() throws Exception {
		MimbClient agent = new MimbClient(agentUrl);
		// The handle returned here names the temporary file in the append and read calls that
		// follow.
		String handle = agent.getFileaccess().generateTemporaryFile(new GenerateTemporaryFileRequest("upload.txt")).getFileHandle();
		// The two appends add to the file in order, so reading from offset 0 with a length of 100
		// returns all 12 bytes, first,second.
		agent.getFileaccess().appendTemporaryFile(new AppendTemporaryFileType(handle, "first,".getBytes(StandardCharsets.UTF_8), false));
		agent.getFileaccess().appendTemporaryFile(new AppendTemporaryFileType(handle, "second".getBytes(StandardCharsets.UTF_8), false));
		assertEquals("first,second", new String(agent.getFileaccess().getTemporaryFileContent(new GetTemporaryFileContentRequest(handle, 0, 100, false))
				.getContent(), StandardCharsets.UTF_8));

		Files.writeString(dir.resolve("listed.csv"), "A\n", StandardCharsets.UTF_8);
		// The agent lists the test's own temporary folder, so the file just written there must be
		// among its items.
		assertTrue(Stream.of(agent.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(dir.toString())).getFileBrowseItem())
				.anyMatch(item -> item.getName().equals("listed.csv")));

		// A DOM element parsed from a string is saved for the user tester and read back; the Last
		// element's bridge attribute must survive the round trip.
		Element preferences = XmlUtil.getDocumentBuilder().parse(new java.io.ByteArrayInputStream("<Preferences><Last bridge='PositionalFileImport'/></Preferences>"
				.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		agent.getConfiguration().saveUserPreferences(new SaveUserPreferencesRequest("tester", preferences));
		Element saved = agent.getConfiguration().getUserPreferences(new GetUserPreferencesRequest("tester")).getPreferences();
		assertEquals("PositionalFileImport", ((Element) saved.getElementsByTagName("Last").item(0)).getAttribute("bridge"));

		// The status page is fetched with a plain GET, and its text must name the copied home as
		// the home directory.
		String status = client.send(HttpRequest.newBuilder(URI.create(agentUrl + "/status")).GET().build(), HttpResponse.BodyHandlers.ofString()).body();
		assertTrue(status.contains("MIMB home directory: " + dir.resolve("home")), status);
	}

	/** A bridge of a run with one parameter and its value. */
	private static BridgeRunConfigurationType bridge(String bridgeId, String parameter, String value) {
		BridgeParameterType option = new BridgeParameterType();
		option.setBridgeParameterIdentifier(parameter);
		option.set_value(value);
		BridgeRunConfigurationType bridge = new BridgeRunConfigurationType();
		bridge.setBridgeIdentifier(bridgeId);
		bridge.setBridgeParameter(new BridgeParameterType[] { option });
		return bridge;
	}

	/**
	 * The agent's mimb service as the bridge application calls it: the metamodel mapping of two
	 * bridges asked for, bridge parameters saved, and a model file's subset (one class of two)
	 * exported at once and as a process followed to its end.
	 */
	@Test
	void aSubsetOfAModelIsExported() throws Exception {
		// A new store model's first design package gets two classes, KEPT and DROPPED, and is
		// written to full.xml as the file the import reads.
		MIRStoreModel model = new MIRStoreModel();
		MIRDesignPackage root = (MIRDesignPackage) model.getDesignPackageIterator().next();
		for (String name : new String[] { "KEPT", "DROPPED" }) {
			MITI.sdk.MIRClass table = new MITI.sdk.MIRClass();
			table.setName(name);
			root.addNamespaceElement(table);
		}
		MIRModelFile.write(dir.resolve("full.xml").toFile(), model, false, null);
		MIMB agent = new MimbClient(agentUrl).getMimb();
		// The answers to these two calls aren't checked; the test only needs them to return
		// without throwing.
		agent.getMetamodelMapping(new GetMetamodelMappingRequest("MetaIntegrationXml", "MetaIntegrationXml", MappingTypeType.INNER, "en", null, true), null);
		agent.saveBridgeParameters(new SaveBridgeParametersRequestType(), null);

		// The subset names the root package by name and only the class KEPT inside it, so the
		// export must hold KEPT and not DROPPED.
		RunMimbExtendedRequestSubsetMIRDesignPackage kept = new RunMimbExtendedRequestSubsetMIRDesignPackage();
		kept.setName(root.getName());
		MIRClass table = new MIRClass();
		table.setName("KEPT");
		kept.setMIRClass(new MIRClass[] { table });
		RunMimbExtendedRequest run = new RunMimbExtendedRequest();
		run.set_import(bridge("MetaIntegrationXml", "File", dir.resolve("full.xml").toString()));
		run.setExport(bridge("MetaIntegrationXml", "File", dir.resolve("subset.xml").toString()));
		run.setSubset(new RunMimbExtendedRequestSubset());
		run.getSubset().setMIRDesignPackage(new RunMimbExtendedRequestSubsetMIRDesignPackage[] { kept });
		// The file is read right after this call returns, so the test expects runMimbExtended to
		// finish the run before returning.
		agent.runMimbExtended(run, null);
		String subset = Files.readString(dir.resolve("subset.xml"));
		assertTrue(subset.contains("KEPT") && !subset.contains("DROPPED"), subset);

		// Deleted so that the next read shows the started process wrote the file anew.
		Files.delete(dir.resolve("subset.xml"));
		String process = agent.startMimbExtended(new StartMimbExtendedRequest(run, null), null).getMimbProcessId();
		// Polls up to 100 times, sleeping 300 ms after each RUNNING answer, about 30 seconds in
		// all. The file is read whether or not the process has ended by then.
		for (int i = 0; i < 100 && agent.getMimbExecutionStatus(new GetMimbExecutionStatusRequest(process), null).getStatus() == MimbExecutionStatusType.RUNNING; i++)
			Thread.sleep(300);
		subset = Files.readString(dir.resolve("subset.xml"));
		assertTrue(subset.contains("KEPT") && !subset.contains("DROPPED"), subset);
	}

	/**
	 * The agent pinged, a bridge tested on a file and followed to its end; its log read,
	 * downloaded and purged.
	 */
	@Test
	void aBridgeIsTestedAndItsLogReadDownloadedAndPurged() throws Exception {
		// The ping answers with the URL it reached, which must equal the agent URL sent.
		assertEquals(agentUrl, post("PingRemoteHost", Map.of("url", agentUrl)).getString("url"));
		// The bridge list and parameters are asked for before the test run, as the pages ask them;
		// their answers aren't checked.
		send("GetListOfBridges", Map.of("type", "import", "url", agentUrl));
		post("GetBridgeParams", Map.of("bridgeId", "PositionalFileImport", "type", "import", "url", agentUrl));
		Path pos = dir.resolve("tested.pos");
		Files.writeString(pos, "column name,position,width,data type,comment\nT_ID,1,10,INTEGER,key\n", StandardCharsets.UTF_8);
		// ExecuteTest runs the import bridge on the file, and its status is then polled with the
		// action test rather than import.
		send("ExecuteTest", Map.of("bridgeId", "PositionalFileImport", "type", "import", "url", agentUrl, "File", pos.toString(),
				"Miscellaneous", NO_DOWNLOADS, "localFile", "false", "remoteLocation", "false"));
		assertEquals(3, waitFor("import", "test").getInt("status"));

		// The same query, INFO level for the import's test action, is used both before and after
		// the purge.
		Map<String, String> log = Map.of("url", agentUrl, "level", "INFO", "action", "test", "type", "import");
		assertTrue(post("GetLogMessages", log).getInt("total") > 0);
		assertTrue(send("DownloadLog", Map.of("url", agentUrl, "type", "import")).contains("BLIB_118"));
		// After PurgeLog, the same query must no longer contain the message the downloaded log
		// held.
		send("PurgeLog", Map.of("url", agentUrl, "type", "import"));
		assertFalse(send("GetLogMessages", log).contains("BLIB_118"));
	}

	/** The status of the session's import or export, once it has ended (or after half a minute). */
	static JSONObject waitFor(String direction) throws Exception {
		// The action is the direction itself, so waitFor("import") polls the status of the import
		// run.
		return waitFor(direction, direction);
	}

	/** The status of the session's run of the action, once it has ended (or after half a minute). */
	static JSONObject waitFor(String direction, String action) throws Exception {
		JSONObject status = null;
		// Up to 100 polls, each after a 300 ms sleep, about 30 seconds in all.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(300);
			status = post("GetExecutionStatus", Map.of("type", direction, "action", action, "url", agentUrl, "level", "ERROR"));
			// Any status other than 1 ends the wait, including a missing one, which optInt reads
			// as 0. If every poll returns 1, the last status, still 1, is returned and the
			// caller's assertion fails.
			if (status.optInt("status") != 1)
				break;
		}
		return status;
	}
}
