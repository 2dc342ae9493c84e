/*
 * Runs the ThoughtSpot import through MimbExecutable against an in-process HttpServer bound to the
 * loopback address on a port the system chooses. The server's single handler accepts a login with
 * the expected form body by setting a session cookie and refuses any other call without that
 * cookie. It answers the remaining calls from the answers map, keyed by path and raw query, and
 * returns 404 for unknown calls. Each test fills answers before importServer builds the request
 * with URL, user, password and sticker list, so the map must be complete before the import starts.
 */
package MITI.bridges.ThoughtSpot.bi.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRThoughtSpot.MBI_THSP;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The ThoughtSpot import run by the bridge runner as the agent's MIMB provider runs it, against
 * a server on the loopback address that logs in the user and password the test gives and answers
 * each request of the API with the JSON the test gives for it.
 */
class ThoughtSpotBiImportTest {

	@TempDir
	Path home;

	/**
	 * Keys are paths relative to the API root, with "?" and the raw query appended when there is
	 * one, for example "metadata/details?type=LOGICAL_TABLE&id=t1".
	 */
	private final Map<String, String> answers = new HashMap<String, String>();
	private HttpServer server;

	@BeforeEach
	void startServer() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// Port 0 lets the system pick a free port, which importServer and the login test read back
		// from getAddress.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/callosum/v1/tspublic/v1/", exchange -> {
			String path = exchange.getRequestURI().getPath().substring("/callosum/v1/tspublic/v1/".length());
			// The raw query keeps its encoding, so keys must be written as the client sends them.
			String request = exchange.getRequestURI().getRawQuery() == null ? path : path + "?" + exchange.getRequestURI().getRawQuery();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			int status = 200;
			String answer = "";
			if (path.equals("session/login")) {
				// The form body must match exactly, field order included. Any other body gets 401,
				// which the second test causes with another password.
				if (body.equals("username=analyst&password=secret&rememberme=true")) {
					exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
				} else {
					status = 401;
				}
			} else if (!"JSESSIONID=s1; Path=/".equals(exchange.getRequestHeaders().getFirst("Cookie"))) {
				status = 401;
			} else if (answers.containsKey(request)) {
				answer = answers.get(request);
			} else {
				status = 404;
			}
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			// A length of -1 tells HttpServer there is no body, which covers the login reply,
			// refusals and 404s.
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	@AfterEach
	void stopServer() {
		// Stops without a delay, so the next test binds its own server.
		server.stop(0);
	}

	/**
	 * The sticker subset is passed as one string, such as "finance; audit".
	 */
	private Response importServer(String password, String stickers) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='ThoughtSpotBiImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_THSP.BP_SERVER_URL.getParameterId() + "'>http://localhost:" + server.getAddress().getPort() + "/</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_THSP.BP_LOGIN_USER.getParameterId() + "'>analyst</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_THSP.BP_LOGIN_PASSWORD.getParameterId() + "'>" + password + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_THSP.BP_STICKER_SUBSET.getParameterId() + "'>" + stickers + "</BridgeParameter>"
				+ "</Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void logicalTablesAndTheReportsOfTheStickersAreImported() throws Exception {
		answers.put("metadata/listobjectheaders?type=LOGICAL_TABLE", "[{\"id\": \"t1\", \"name\": \"Sales\"}]");
		answers.put("metadata/details?type=LOGICAL_TABLE&id=t1", "{\"storables\": [{\"header\": {\"id\": \"t1\", \"name\": \"Sales\", \"description\": \"sales worksheet\"},"
				+ " \"type\": \"WORKSHEET\", \"columns\": [{\"header\": {\"id\": \"c1\", \"name\": \"Region\"}, \"type\": \"ATTRIBUTE\", \"dataType\": \"VARCHAR\"},"
				+ " {\"header\": {\"id\": \"c2\", \"name\": \"Revenue\"}, \"type\": \"MEASURE\", \"dataType\": \"DOUBLE\"}]}]}");
		answers.put("metadata/listobjectheaders?type=TAG", "[{\"id\": \"g1\", \"name\": \"finance\"}]");
		// a2 carries no tag, so the finance sticker does not select it.
		answers.put("metadata/listobjectheaders?type=QUESTION_ANSWER_BOOK", "[{\"id\": \"a1\", \"name\": \"Revenue by region\", \"tags\": [{\"name\": \"finance\"}]},"
				+ " {\"id\": \"a2\", \"name\": \"Scratch\", \"tags\": []}]");
		answers.put("metadata/listobjectheaders?type=PINBOARD_ANSWER_BOOK", "[{\"id\": \"p1\", \"name\": \"Finance board\", \"tags\": [{\"name\": \"finance\"}]}]");

		// The audit sticker exists on no tag, which must only log a warning and not fail the
		// import.
		Response response = importServer("secret", "finance; audit");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Map<String, String> classes = new TreeMap<String, String>();
		// Each entry is keyed by element name, in a TreeMap so the compared string has a stable
		// order. Its value is the package name, the native type and each attribute's name=data
		// type.
		model.getDesignPackages().forEach(p -> p.getNamespaceElements().forEach(e -> {
			StringBuilder attributes = new StringBuilder(p.getName() + ": " + e.getNativeType());
			for (Iterator<?> it = ((MIRClass) e).getFeatureIterator(); it.hasNext();) {
				MIRAttribute a = (MIRAttribute) it.next();
				attributes.append(' ').append(a.getName()).append('=').append(a.getType().getDataType());
			}
			classes.put(e.getName(), attributes.toString());
		}));
		// Scratch is absent, and the worksheet columns map VARCHAR to SQL_VARCHAR and DOUBLE to
		// SQL_DOUBLE.
		assertEquals("{Finance board=Pinboards: Pinboard, Revenue by region=Answers: Answer, Sales=Logical Tables: WORKSHEET Region=SQL_VARCHAR Revenue=SQL_DOUBLE}",
				classes.toString());
		assertTrue(response.getLog().stream().anyMatch(e -> e.getText().equals(MBI_THSP.TAG_NOT_FOUND.toString("audit"))));
	}

	@Test
	void loginRefusedByTheServerIsRefused() throws Exception {
		// The login gets 401, so the error message starts with the login URL and an empty detail.
		Response response = importServer("wrong", "");

		assertTrue(assertInstanceOf(ErrorResponse.class, response).getMessage().startsWith(
				MBI_THSP.ERROR_RECEIVED_FROM_URL.getMessage("http://localhost:" + server.getAddress().getPort() + "/callosum/v1/tspublic/v1/session/login", "")),
				response::toString);
	}
}
