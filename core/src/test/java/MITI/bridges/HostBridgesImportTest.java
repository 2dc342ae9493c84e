/*
 * Runs import bridges by id through MimbExecutable.executeRequest, the same entry point the agent
 * calls, using a fresh home folder that holds a copy of the bridge list. For the two tests that
 * need a server, serve() starts an in-process HttpServer on the loopback interface with a fixed
 * JSON answer for each path and returns its base URL, which is passed as the bridge's URL
 * parameter. contents() flattens a returned directory model into sorted, slash-joined paths so
 * that a whole result can be compared in one assertion. Each test sets the mimb.data property and
 * resets MIRSetup before it runs, then stops the server, clears the property and resets MIRSetup
 * again afterwards.
 */
package MITI.bridges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRApacheKafka.MBI_KAFKA;
import MITI.messages.MIRCouchDb.MBI_COUCHDB;
import MITI.messages.MIRJsonCommon.MBI_JSONCOM;
import MITI.messages.MIROpenStackSwift.MBI_SWIFTFS;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The import bridges of outside hosts run by their ids by the bridge runner as the agent calls
 * it: CouchDB and Talend Data Preparation against servers on the loopback address that answer as
 * their HTTP APIs do; Kafka and OpenStack Swift up to their hosts.
 */
class HostBridgesImportTest {

	/**
	 * JUnit creates a new folder for each test; run() writes conf under it and mimb.data points to
	 * its data subfolder.
	 */
	@TempDir
	Path home;

	private HttpServer server;

	@BeforeEach
	void dataFolder() {
		System.setProperty("mimb.data", home.resolve("data").toString());
		// The reset comes after the property is set, so the next setup does not reuse state from
		// an earlier test that had another data folder.
		MIRSetup.deinit();
	}

	@AfterEach
	void stopServer() {
		// Only tests that called serve() have a server, so the others leave this null.
		if (server != null)
			server.stop(0);
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	/** A server answering each path with its JSON (a login with its token), 404 otherwise. */
	private String serve(Map<String, String> answers) throws Exception {
		// Port 0 lets the system choose a free port, and a backlog of 0 means the system default,
		// so tests never clash over a fixed port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Lookup uses the path only, without the query string; any path not in the map gets a
			// 404 with a JSON error body.
			String answer = answers.get(exchange.getRequestURI().getPath());
			byte[] body = (answer == null ? "{\"error\":\"not_found\"}" : answer).getBytes(StandardCharsets.UTF_8);
			// Every answer, 404s included, carries a bearer Authorization header, so a login path
			// mapped to "{}" returns a token in the header rather than in the body.
			exchange.getResponseHeaders().add("Authorization", "Bearer token");
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			// The length is the UTF-8 byte count of the body, which is not its character count.
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private Response run(String bridgeId, String parameters) throws Exception {
		// The bridge list is copied with REPLACE_EXISTING because some tests call run() more than
		// once in the same home.
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// parameters must already be BridgeParameter markup, as built by parameter(); it is placed
		// inside the Import element unescaped.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='" + bridgeId + "'>" + parameters + "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	private static String parameter(BridgeOptionLiteral option, String value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + option.getParameterId() + "'>" + value + "</BridgeParameter>";
	}

	/** The paths of the directory's contents. */
	private static Set<String> contents(Response response) {
		// The assertion requires the exact Response class, so an ErrorResponse fails it; the cast
		// in the message supplier only runs on failure, where it shows the bridge's error text.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		Set<String> paths = new TreeSet<String>();
		// A model that is not a directory structure fails the test here; top-level entries start
		// with an empty parent path.
		for (MIRFolderContent content : assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel()).getFolderContents())
			collect(content, "", paths);
		return paths;
	}

	private static void collect(MIRFolderContent content, String parent, Set<String> paths) {
		// Example: a folder "sales" that holds "orders joined" adds "sales" and then "sales/orders
		// joined"; the TreeSet keeps the paths sorted and unique.
		paths.add(parent + content.getName());
		if (content instanceof MIRFolder)
			for (MIRFolderContent child : ((MIRFolder) content).getFolderContents())
				collect(child, parent + content.getName() + "/", paths);
	}

	@Test
	void couchDbDatabasesAskedFor() throws Exception {
		// "logs" is listed by the server but has no documents mapped, and the expected result
		// leaves it out, so only the databases named in the parameter are read.
		String url = serve(Map.of("/_all_dbs", "[\"orders\",\"customers\",\"logs\"]",
				"/orders/_all_docs", "{\"total_rows\":1,\"offset\":0,\"rows\":[{\"id\":\"o1\",\"key\":\"o1\",\"value\":{\"rev\":\"1-a\"}}]}",
				"/orders/o1", "{\"_id\":\"o1\",\"total\":10}",
				"/customers/_all_docs", "{\"total_rows\":1,\"offset\":0,\"rows\":[{\"id\":\"c1\",\"key\":\"c1\",\"value\":{\"rev\":\"1-a\"}}]}",
				"/customers/c1", "{\"_id\":\"c1\",\"name\":\"ACME\"}"));

		Response response = run("CouchDbImport", parameter(MBI_JSONCOM.BP_URL, url) + parameter(MBI_JSONCOM.BP_USER, "reader")
				+ parameter(MBI_COUCHDB.BP_DATABASE, "orders,customers"));

		assertEquals(Set.of("customers", "orders"), contents(response));
	}

	@Test
	void talendDataPreparationFoldersAndPreparations() throws Exception {
		String details = "{\"id\":\"%s\",\"name\":\"%s\",\"author\":\"dev\",\"dataSetId\":\"d1\",\"creationDate\":1,\"lastModificationDate\":2,\"actions\":[],\"diff\":[]}";
		// The root folder has an empty name. Its preparation p1 appears at the top level and f1's
		// preparation p2 appears under "sales"; both use the dataset d1 metadata.
		String url = serve(Map.of("/login", "{}",
				"/api/folders/tree", "{\"folder\":{\"id\":\"root\",\"name\":\"\",\"path\":\"\"},\"children\":[{\"folder\":{\"id\":\"f1\",\"name\":\"sales\",\"path\":\"sales\"},\"children\":[]}]}",
				"/api/folders/root/preparations", "{\"preparations\":[{\"id\":\"p1\"}]}",
				"/api/folders/f1/preparations", "{\"preparations\":[{\"id\":\"p2\"}]}",
				"/api/preparations/p1/details", String.format(details, "p1", "customers cleaned"),
				"/api/preparations/p2/details", String.format(details, "p2", "orders joined"),
				"/api/datasets/d1/metadata", "{\"name\":\"customers\",\"columns\":[{\"id\":\"0000\",\"name\":\"id\",\"type\":\"integer\"},{\"id\":\"0001\",\"name\":\"name\",\"type\":\"string\"}]}"));

		Response response = run("TalendDataPreparationImport", parameter(MBI_TALENDDP.BP_SERVER_URL, url) + parameter(MBI_TALENDDP.BP_LOGIN, "dev")
				+ parameter(MBI_TALENDDP.BP_PWD, "secret"));

		// The nameless root adds no path of its own.
		assertEquals(Set.of("customers cleaned", "sales", "sales/orders joined"), contents(response));
	}

	@Test
	void couchDbAndTalendDataPreparationWithoutTheirServerAreRefused() throws Exception {
		// No URL parameter and no server is started, so each run must come back as an error.
		assertInstanceOf(ErrorResponse.class, run("CouchDbImport", parameter(MBI_JSONCOM.BP_USER, "reader")));
		assertInstanceOf(ErrorResponse.class, run("TalendDataPreparationImport", parameter(MBI_TALENDDP.BP_LOGIN, "dev")));
	}

	@Test
	void kafkaReachesItsBrokers() throws Exception {
		// The bootstrap server's port is not a number, and the error message must mention
		// bootstrap.
		ErrorResponse response = assertInstanceOf(ErrorResponse.class, run("ApacheKafkaImport", parameter(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, "127.0.0.1:none")));

		assertTrue(response.getMessage().contains("bootstrap"), response::getMessage);
		// A topic pattern alone, with no bootstrap servers, is also refused.
		assertInstanceOf(ErrorResponse.class, run("ApacheKafkaImport", parameter(MBI_KAFKA.PRM_TOPICS_PATTERN, "*")));
	}

	@Test
	void openStackSwiftContainerAndItsCredentials() throws Exception {
		// Credentials and a container with no server give a successful, empty directory rather
		// than an error.
		assertEquals(Set.of(), contents(run("OpenStackSwiftImport", parameter(MBI_SWIFTFS.BP_USER, "reader") + parameter(MBI_SWIFTFS.BP_PASSWORD, "secret")
				+ parameter(MBI_SWIFTFS.BP_CONTAINER, "sales"))));

		Response refused = run("OpenStackSwiftImport", parameter(MBI_SWIFTFS.BP_CONTAINER, "sales"));
		assertInstanceOf(ErrorResponse.class, refused);
		// A refused run carries no model.
		assertNull(refused.getModel());
	}
}
