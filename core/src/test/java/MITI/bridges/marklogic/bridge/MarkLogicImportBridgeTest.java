/*
 * Runs the MarkLogic import through MimbExecutable against an HttpServer on the loopback address
 * whose /v1/ context answers search and document requests from the in-memory documents map and
 * checks basic credentials. Each test fills the map, then runs the bridge with a URL, user,
 * password and directory list. The successful run writes its models into temp files under
 * home/data, kept because keep-temp-files is switched on; the test opens them with MIRMixManager
 * and collects attribute names per folder content. The refused run checks that the server's 401
 * reaches the error message.
 */
package MITI.bridges.marklogic.bridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRJsonCommon.MBI_JSONCOM;
import MITI.messages.MIRMarkLogic.MBI_MARKLOGIC;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

/**
 * The MarkLogic import run by its id by the bridge runner as the agent calls it, against a server
 * on the loopback address answering as MarkLogic's REST API does (search pages of a page length,
 * documents by their URI, basic authentication of its user) from the documents the test gives.
 */
class MarkLogicImportBridgeTest {

	@TempDir
	Path home;

	/**
	 * URI to JSON text; a TreeMap so search results come back sorted by URI, which fixes the
	 * paging order.
	 */
	private final Map<String, String> documents = new TreeMap<String, String>();
	private HttpServer server;

	@BeforeEach
	void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back through server.getAddress() when the
		// request is built.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		HttpContext context = server.createContext("/v1/", exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			// Every request must carry a query string of key=value pairs: a missing query or a
			// pair without '=' throws. Values are URL-decoded, keys are not.
			for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
				query.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
			String answer;
			if (exchange.getRequestURI().getPath().equals("/v1/documents")) {
				// A URI not in the map gives null, which becomes a 404 below.
				answer = documents.get(query.get("uri"));
			} else {
				// Any other path is treated as a search: every URI, filtered by prefix when a
				// directory is given.
				List<String> found = new ArrayList<String>();
				for (String uri : documents.keySet())
					if (!query.containsKey("directory") || uri.startsWith(query.get("directory")))
						found.add(uri);
				int start = Integer.parseInt(query.get("start"));
				int length = Integer.parseInt(query.get("pageLength"));
				StringBuilder results = new StringBuilder();
				// start is 1-based; for example with 12 URIs found, start 11 and pageLength 10, i
				// runs from 10 to 11, returning two results with index 11 and 12.
				for (int i = start - 1; i < Math.min(found.size(), start - 1 + length); i++)
					results.append(results.length() == 0 ? "" : ",").append("{\"index\":").append(i + 1).append(",\"uri\":\"").append(found.get(i))
							.append("\",\"format\":\"json\",\"mimetype\":\"application/json\"}");
				// total is the whole count, not the page size, so a client can tell whether more
				// pages follow.
				answer = "{\"snippet-format\":\"snippet\",\"total\":" + found.size() + ",\"start\":" + start + ",\"page-length\":" + length + ",\"results\":[" + results + "]}";
			}
			// The same null test picks both the body and the status, so a missing document always
			// gets 404 with an error body.
			byte[] body = (answer == null ? "{\"errorResponse\":{\"statusCode\":404}}" : answer).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		context.setAuthenticator(new BasicAuthenticator("public") {
			@Override
			public boolean checkCredentials(String user, String password) {
				// Only the user "reader" with the password the passing test sends is accepted; any
				// other pair gets 401.
				return user.equals("reader") && password.equals("secret");
			}
		});
		server.start();
		// Sets mimb.data so the bridge's files go under home/data, where the first test looks for
		// them under data/temp; MIRSetup.deinit follows the change here and again after it is
		// cleared in stopServer.
		System.setProperty("mimb.data", home.resolve("data").toString());
		MIRSetup.deinit();
		// The temp files must survive the run, since the models are read back from them after it
		// ends.
		MIRModelBridgeInterface.setKeepMimbTempFiles(true);
	}

	@AfterEach
	void stopServer() {
		// Undoes every global change made in startServer, so one test's server, property and flag
		// do not reach the next.
		server.stop(0);
		MIRModelBridgeInterface.setKeepMimbTempFiles(false);
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	private Response run(String password, String directories) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			// REPLACE_EXISTING lets run be called more than once in the same home.
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// The URL names localhost while the server binds the loopback address; the port is the one
		// the server was given.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='MarkLogicImport'>"
				+ parameter(MBI_JSONCOM.BP_URL, "http://localhost:" + server.getAddress().getPort()) + parameter(MBI_JSONCOM.BP_USER, "reader")
				+ parameter(MBI_JSONCOM.BP_PASSWORD, password) + parameter(MBI_MARKLOGIC.BP_DIRECTORIES, directories) + "</Import></RunMimbRequest>";
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	private static String parameter(BridgeOptionLiteral option, String value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + option.getParameterId() + "'>" + value + "</BridgeParameter>";
	}

	@Test
	void documentsOfTheDirectoriesAskedForBecomeTheirModels() throws Exception {
		// 120 documents under /logs, outside the directories asked for; none of them may show up
		// in a model.
		for (int i = 1; i <= 120; i++)
			documents.put("/logs/" + i + ".json", "{\"level\":\"info\"}");
		documents.put("/sales/2019/o1.json", "{\"order\":\"o1\",\"total\":10}");
		documents.put("/sales/o2.json", "{\"order\":\"o2\",\"customer\":{\"name\":\"ACME\"}}");
		documents.put("/hr/e1.json", "{\"employee\":\"Ann\"}");

		// Two directories separated by ";"; /sales/2019/o1.json sits in a subdirectory of /sales.
		Response response = run("secret", "/sales; /hr");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		Map<String, TreeSet<String>> attributes = new TreeMap<String, TreeSet<String>>();
		// Picks the temp directories that hold a multi-model file; runs[0] takes the first and
		// assumes the run left one.
		File[] runs = home.resolve("data/temp").toFile().listFiles(f -> MIRMixManager.getMultiModelFile(f).exists());
		MIRMixManager manager = new MIRMixManager(runs[0]);
		for (MIRFolderContent content : directory.getFolderContents()) {
			TreeSet<String> names = new TreeSet<String>();
			// Each folder content is loaded as a store model, and every namespace element of its
			// design packages is cast to MIRClass to collect its attribute names.
			MIRStoreModel model = (MIRStoreModel) manager.loadModel((MIRStoreContent) content);
			model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> ((MIRClass) e).getFeatureIterator()
					.forEachRemaining(a -> names.add(((MIRAttribute) a).getName()))));
			attributes.put(content.getName(), names);
		}
		// Contents are named "_hr" and "_sales". The sales set merges both sales documents,
		// including the one in /sales/2019: order and total from o1, and customer with its nested
		// name from o2.
		assertEquals("{_hr=[employee], _sales=[customer, name, order, total]}", attributes.toString());
	}

	@Test
	void userTheServerRefusesIsRefused() throws Exception {
		documents.put("/sales/o1.json", "{\"order\":\"o1\"}");

		// An empty directory list is passed; the wrong password must be refused before any
		// directory matters.
		ErrorResponse response = assertInstanceOf(ErrorResponse.class, run("wrong", ""));

		assertTrue(response.getMessage().contains("401"), response::getMessage);
	}
}
