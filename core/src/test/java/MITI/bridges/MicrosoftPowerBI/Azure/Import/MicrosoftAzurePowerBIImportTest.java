/*
 * Runs the Power BI import against an HttpServer on the loopback address. System properties point
 * the import's sign-in and API URLs at that server. The server grants a token only for the user,
 * password and client id that run sends, and answers API paths from the lists map. Each test fills
 * lists, calls run with a password and inspects the directory model or the error. startServer and
 * stopServer set and clear the properties and call MIRSetup.deinit around every test, so no
 * property from one test reaches the next.
 */
package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The Power BI (Azure) import run by its id by the bridge runner as the agent calls it, its
 * sign-in and API pointed by their settings at a server on the loopback address that gives the
 * token of the user, password and client id the test gives, and answers each request of the API
 * signed in with it by the lists the test gives.
 */
class MicrosoftAzurePowerBIImportTest {

	/**
	 * The runner's home for each test; its data subdirectory is given as mimb.data.
	 */
	@TempDir
	Path home;

	/**
	 * API answers keyed by path after the /v1.0/myorg prefix. A signed-in request for a path that
	 * is not in the map gets 404.
	 */
	private final Map<String, String> lists = new HashMap<String, String>();
	private HttpServer server;
	/**
	 * Base URL of the server, built once it listens; the refusal test uses it to build the
	 * expected message.
	 */
	private String url;

	@BeforeEach
	void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the bound address.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The body is read for every request, but only the token request looks at it.
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String answer = null;
			int status = 200;
			if (path.equals("/common/oauth2/token")) {
				// The token is granted only when the form body contains all four values, with the
				// user name matched URL-encoded, its @ written as %40. Any other body gets 400 and
				// an error JSON, which the refusal test relies on.
				if (body.contains("grant_type=password") && body.contains("client_id=c-1") && body.contains("username=ann%40example.org")
						&& body.contains("password=secret")) {
					answer = "{\"token_type\":\"Bearer\",\"access_token\":\"t-1\"}";
				} else {
					status = 400;
					answer = "{\"error\":\"invalid_grant\"}";
				}
			} else if (!"Bearer t-1".equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				// A request without the bearer token from the sign-in gets 403 and no body.
				status = 403;
			} else {
				// Strips the API prefix, so a request for /v1.0/myorg/datasets is looked up as
				// /datasets.
				answer = lists.get(path.substring("/v1.0/myorg".length()));
				status = answer == null ? 404 : 200;
			}
			byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
			// For HttpServer, a length of -1 means no body follows, while 0 would mean a chunked
			// body.
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		url = "http://localhost:" + server.getAddress().getPort();
		// These two properties, named by constants of the import class, direct its sign-in and API
		// calls to this server.
		System.setProperty(MIRMicrosoftAzurePowerBIImport.LOGIN_URL_PROPERTY, url + "/common/oauth2/token");
		System.setProperty(MIRMicrosoftAzurePowerBIImport.API_URL_PROPERTY, url + "/v1.0/myorg");
		System.setProperty("mimb.data", home.resolve("data").toString());
		// Resets setup state after mimb.data changes; stopServer does the same after clearing it.
		MIRSetup.deinit();
	}

	@AfterEach
	void stopServer() {
		// Stops at once, without waiting for open exchanges.
		server.stop(0);
		System.clearProperty(MIRMicrosoftAzurePowerBIImport.LOGIN_URL_PROPERTY);
		System.clearProperty(MIRMicrosoftAzurePowerBIImport.API_URL_PROPERTY);
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	/**
	 * Only the password varies. The user and client id are fixed to the values the server accepts.
	 */
	private Response run(String password) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			// Overwrites any copy already in home/conf.
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		String xml = "<RunMimbRequest><Import BridgeIdentifier='MicrosoftAzurePowerBIImport'>" + parameter(MBI_PWBI.BP_LOGIN_USER, "ann@example.org")
				+ parameter(MBI_PWBI.BP_LOGIN_PASSWORD, password) + parameter(MBI_PWBI.BP_CLIENTID, "c-1") + "</Import></RunMimbRequest>";
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	/**
	 * Builds one bridge parameter element. The value goes in as is, so it must not contain XML
	 * special characters.
	 */
	private static String parameter(BridgeOptionLiteral option, String value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + option.getParameterId() + "'>" + value + "</BridgeParameter>";
	}

	private static String values(String items) {
		return "{\"@odata.context\":\"x\",\"value\":[" + items + "]}";
	}

	@Test
	void workspacesWithTheirDatasetsReportsAndDashboards() throws Exception {
		// One gateway, gw1, with data source gds1, whose connection details are a JSON string
		// rather than an object.
		lists.put("/gateways", values("{\"id\":\"gw1\",\"name\":\"Gateway\"}"));
		lists.put("/gateways/gw1/datasources", values("{\"id\":\"gds1\",\"gatewayId\":\"gw1\",\"datasourceType\":\"Sql\",\"datasourceName\":\"Finance DB\","
				+ "\"connectionDetails\":\"{\\\"server\\\":\\\"srv2\\\",\\\"database\\\":\\\"db2\\\"}\"}"));
		lists.put("/datasets", values("{\"id\":\"ds1\",\"name\":\"Sales\"}"));
		// Two sources for ds1: a Sql source on server srv1 and database db1, and a File source.
		// Both name gateway gw0, which the gateways list does not contain.
		lists.put("/datasets/ds1/datasources", values("{\"name\":\"sales db\",\"connectionString\":\"data source=srv1;initial catalog=db1\",\"datasourceType\":\"Sql\","
				+ "\"datasourceId\":\"s1\",\"gatewayId\":\"gw0\",\"connectionDetails\":{\"server\":\"srv1\",\"database\":\"db1\"}},"
				+ "{\"name\":\"targets\",\"connectionString\":\"\",\"datasourceType\":\"File\",\"datasourceId\":\"s2\",\"gatewayId\":\"gw0\",\"connectionDetails\":{\"path\":\"c:\\\\targets.xlsx\"}}"));
		lists.put("/reports", values("{\"id\":\"r1\",\"name\":\"Sales report\",\"datasetId\":\"ds1\"}"));
		lists.put("/dashboards", values("{\"id\":\"d1\",\"displayName\":\"Sales board\"}"));
		lists.put("/groups", values("{\"id\":\"g1\",\"name\":\"Finance\"}"));
		lists.put("/groups/g1/datasets", values("{\"id\":\"ds2\",\"name\":\"Budget\"}"));
		// budget db has empty details but points at gateway gw1 and data source gds1. The expected
		// model shows it as Sql srv2;db2, the details of that gateway data source. feed has the
		// type OData.
		lists.put("/groups/g1/datasets/ds2/datasources", values("{\"name\":\"budget db\",\"connectionString\":\"\",\"datasourceType\":\"Sql\","
				+ "\"datasourceId\":\"gds1\",\"gatewayId\":\"gw1\",\"connectionDetails\":{}},"
				+ "{\"name\":\"feed\",\"connectionString\":\"odata\",\"datasourceType\":\"OData\",\"datasourceId\":\"s3\",\"gatewayId\":\"gw1\"}"));
		// Empty reports and dashboards lists, so the Finance workspace holds only its dataset.
		lists.put("/groups/g1/reports", values(""));
		lists.put("/groups/g1/dashboards", values(""));

		Response response = run("secret");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// Keyed by workspace/content; each value is the sorted native type and name of the
		// content's store connections and design package elements.
		Map<String, TreeSet<String>> models = new TreeMap<String, TreeSet<String>>();
		// Top-level folders are workspaces, each holding store contents; the casts throw if the
		// structure differs.
		for (MIRFolderContent workspace : assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel()).getFolderContents()) {
			for (MIRFolderContent content : ((MIRFolder) workspace).getFolderContents()) {
				MIRStoreModel model = (MIRStoreModel) ((MIRStoreContent) content).getModel();
				TreeSet<String> objects = new TreeSet<String>();
				model.getStoreConnections().forEach(c -> objects.add(c.getNativeType() + " " + c.getName()));
				model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> objects.add(e.getNativeType() + " " + e.getName())));
				models.put(workspace.getName() + "/" + content.getName(), objects);
			}
		}
		// Items listed outside any group end up in My Workspace. The report model lists its
		// dataset Sales as well as itself. Sql connections are named server;database, and the File
		// connection is named by its path.
		assertEquals("{Finance/Budget=[OData feed, Sql srv2;db2], My Workspace/Sales=[File c:\\targets.xlsx, Sql srv1;db1], "
				+ "My Workspace/Sales board=[Dashboard Sales board], My Workspace/Sales report=[Dataset Sales, Report Sales report]}", models.toString());
		// The OData source does not fail the import; instead the log holds the unknown data source
		// type message for OData.
		assertTrue(response.getLog().stream().anyMatch(e -> e.getText().equals(MBI_PWBI.UNKNOWN_DATASOURCE_TYPE.toString("OData"))));
	}

	@Test
	void signInRefusedByAzureIsRefused() throws Exception {
		// The wrong password makes the token request answer 400.
		ErrorResponse response = assertInstanceOf(ErrorResponse.class, run("wrong"));

		// startsWith, because the message may go on after the URL and the status.
		assertTrue(response.getMessage().startsWith(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(url + "/common/oauth2/token", "400")), response::getMessage);
	}
}
