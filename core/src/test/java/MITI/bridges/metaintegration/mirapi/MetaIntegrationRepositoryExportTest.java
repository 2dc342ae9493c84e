/*
 * Runs a positional-file import followed by the MetaIntegrationRepositoryExport bridge through
 * MimbExecutable, against an HttpServer on the loopback address that mimics the repository REST
 * paths under /MM/rest/v1/. The server answers login with a fixed key, and records loadModel and
 * publishToConfiguration calls in calls, with the version segment of each path masked so the list
 * can be compared exactly. The passing test expects the upload with the model and then a publish.
 * The other test expects an error naming the missing attachment file and no recorded call.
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
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The export to a repository server run by the bridge runner as the agent's MIMB provider runs an
 * import and then an export (the model of a positional file written in the test), against a
 * server on the loopback address that answers the REST calls as the repository's REST API does
 * and keeps what it is sent.
 */
class MetaIntegrationRepositoryExportTest {

	@TempDir
	Path home;

	/**
	 * Filled by the server thread and read by the test once the run has returned; login calls are
	 * never recorded.
	 */
	private final List<String> calls = new ArrayList<String>();
	private HttpServer server;

	@BeforeEach
	void startServer() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// One positional column, ORDER_ID at position 1 and width 10, so the uploaded body can be
		// recognized by the file name and that column.
		Files.write(home.resolve("orders.pos"), "column name,position,width,data type,comment\nORDER_ID,1,10,INTEGER,\n".getBytes(StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/MM/rest/v1/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// String.valueOf turns a missing query into "null" instead of failing in the decoder.
			String query = URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), StandardCharsets.UTF_8);
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = new byte[0];
			// The login answer is the key returned as plain text.
			if (path.endsWith("/auth/loginPlainText")) {
				answer = "key1".getBytes(StandardCharsets.UTF_8);
			} else if (path.endsWith("/repositoryExport/loadModel")) {
				// Skips the 18 characters of name="versionPath" plus the 4 of the blank line (CRLF
				// CRLF) that ends the part headers, landing on the value; the value then runs to
				// the next '\r'.
				String versionPath = body.substring(body.indexOf("name=\"versionPath\"") + 22);
				// The last path segment becomes <version>, and " with the model" is added only
				// when the multipart body holds the positional file's name and its column.
				calls.add("loadModel " + versionPath.substring(0, versionPath.indexOf('\r')).replaceAll("/[^/]*$", "/<version>")
						+ (body.contains("orders.pos") && body.contains("ORDER_ID") ? " with the model" : ""));
			} else if (path.endsWith("/repositoryExport/publishToConfiguration")) {
				// Masks the generated version in the query, leaving the other query parameters as
				// sent.
				calls.add("publishToConfiguration " + query.replaceAll("modelVersionPath=/Sales/Orders/[^&]*", "modelVersionPath=/Sales/Orders/<version>"));
			}
			// A length of -1 means no body, while 0 would mean a chunked body; only login has a
			// body to send.
			exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			// Closing the exchange ends the reply even when nothing was written.
			exchange.close();
		});
		server.start();
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	/**
	 * An empty attachment sends the option empty; any other value is a path the bridge must find.
	 */
	private Response export(String attachment) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest>"
				+ "<Import BridgeIdentifier='PositionalFileImport'><BridgeParameter BridgeParameterIdentifier='File'>" + home.resolve("orders.pos") + "</BridgeParameter></Import>"
				+ "<Export BridgeIdentifier='MetaIntegrationRepositoryExport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_MIR_URL.getParameterId() + "'>http://localhost:" + server.getAddress().getPort() + "/MM</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_MIR_USER.getParameterId() + "'>Administrator</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId() + "'>/Sales/Orders</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBC_MIRAPI.BP_ORIGINAL_FILE.getParameterId() + "'>" + attachment + "</BridgeParameter>"
				+ "</Export></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void modelIsLoadedAsANewVersionOfTheContentAndPublished() throws Exception {
		Response response = export("");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// Exactly two recorded calls, in this order; configurationContentPath=/Published is not in
		// the request, so the bridge supplies it.
		assertEquals("[loadModel /Sales/Orders/<version> with the model, publishToConfiguration modelVersionPath=/Sales/Orders/<version>&configurationContentPath=/Published]",
				calls.toString());
	}

	@Test
	void missingAttachmentFileIsRefused() throws Exception {
		Response response = export(home.resolve("missing.txt").toString());

		// The error message must equal the bridge's message text formatted with the missing path.
		assertEquals(MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.getMessage(home.resolve("missing.txt").toString()), assertInstanceOf(ErrorResponse.class, response).getMessage());
		// No upload or publish was recorded, so the bridge stopped before sending the model.
		assertTrue(calls.isEmpty());
	}
}
