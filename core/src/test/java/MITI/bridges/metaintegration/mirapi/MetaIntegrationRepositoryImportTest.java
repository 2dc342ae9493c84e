/*
 * Runs the repository import bridge through MimbExecutable against an in-process HTTP server on
 * the loopback address that plays the repository's REST API. startServer prepares the runner's
 * home folder, exports a one-class model to a file and starts the server. importModel builds the
 * run request aimed at the server's port and runs it, and the tests check either the downloaded
 * model or the refusal. The server's login and download answers share the exported model file and
 * a fixed session key, so a download succeeds only after a login with the right password.
 */
package MITI.bridges.metaintegration.mirapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The import from a repository server run by the bridge runner as the agent's MIMB provider runs
 * it, against a server on the loopback address that answers the REST calls as the repository's
 * REST API does: a login of the user and password the test gives, and the download of the model
 * file the test writes for the version path it gives.
 */
class MetaIntegrationRepositoryImportTest {

	/**
	 * Temporary runner home folder; JUnit makes a fresh one for each test.
	 */
	@TempDir
	Path home;

	private HttpServer server;

	@BeforeEach
	void startServer() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// Copies the runner's bridge list from its resources into conf under the home folder that
		// importModel passes to executeRequest.
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// The model the server hands out is one store model "Sales" holding package "Sales" with
		// class CUSTOMER, written as MIR XML to stored.xml; the first test expects exactly this
		// back.
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName("Sales");
		model.addDesignPackage(designPackage);
		MIRClass customer = new MIRClass();
		customer.setName("CUSTOMER");
		designPackage.addNamespaceElement(customer);
		Path modelFile = home.resolve("stored.xml");
		new MIRMIXExport().run(modelFile.toFile(), model);

		// Port 0 lets the system pick a free port, which importModel reads back through
		// getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/MM/rest/v1/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Decoding the raw query makes "versionPath=/Sales/Sales%20model" equal to the text
			// with a space; a request with no query becomes the string "null" and matches nothing.
			String query = URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), StandardCharsets.UTF_8);
			byte[] answer = new byte[0];
			int status = 200;
			// Login with the exact user and password answers the session key "key1" and any other
			// login gets 401. Every other call needs that key in the api_key header; the download
			// answers only for the test's version path, logout gets 200 with no body, and anything
			// else gets 404.
			if (path.endsWith("/auth/loginPlainText")) {
				if (query.equals("user=Administrator&password=secret")) {
					answer = "key1".getBytes(StandardCharsets.UTF_8);
				} else {
					status = 401;
				}
			} else if (!"key1".equals(exchange.getRequestHeaders().getFirst("api_key"))) {
				status = 401;
			} else if (path.endsWith("/operations/repositoryImport/downloadModelXMI") && query.equals("versionPath=/Sales/Sales model")) {
				answer = Files.readAllBytes(modelFile);
			} else if (!path.endsWith("/auth/logout")) {
				status = 404;
			}
			// A length of -1 tells HttpServer there is no body, so empty answers such as 401 or
			// 404 send headers only.
			exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	/**
	 * The URL ends in /MM while the server answers only under /MM/rest/v1/, so every bridge call
	 * must land below that context.
	 */
	private Response importModel(String password) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='MetaIntegrationRepositoryImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_MIR_URL.getParameterId() + "'>http://localhost:" + server.getAddress().getPort() + "/MM</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_MIR_USER.getParameterId() + "'>Administrator</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_MIR_PASSWORD.getParameterId() + "'>" + password + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId() + "'>/Sales/Sales model</BridgeParameter>"
				+ "</Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void modelOfTheContentPathIsDownloaded() throws Exception {
		Response response = importModel("secret");

		// The message supplier runs only on failure, when the response is an ErrorResponse, so its
		// message shows why.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		assertEquals("Sales", model.getName());
		StringBuilder elements = new StringBuilder();
		// Pairs are appended with no separator, so any extra package or element breaks the
		// equality below.
		model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> elements.append(p.getName() + "/" + e.getName() + " " + e.getClass().getSimpleName())));
		assertEquals("Sales/CUSTOMER MIRClass", elements.toString());
	}

	@Test
	void loginRefusedByTheServerIsRefused() throws Exception {
		// With "wrong" the server answers 401 on login, which comes back as an ErrorResponse
		// starting with "Unauthorized".
		Response response = importModel("wrong");

		assertTrue(assertInstanceOf(ErrorResponse.class, response).getMessage().startsWith("Unauthorized"), response::toString);
	}
}
