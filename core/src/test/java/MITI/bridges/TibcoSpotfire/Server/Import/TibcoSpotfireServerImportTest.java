/*
 * Runs the Spotfire Server import through the bridge runner against an embedded Jetty server on a
 * free loopback port. Every request to that server goes to answer, which imitates the manifest,
 * token, SOAP library and download endpoints using the library and documents maps that each test
 * fills. start gives the runner a temporary home and sets the system properties it reads; stop
 * removes them, so no test sees another test's home. Each test builds a request with run. The
 * first test then opens the multi-model file the run left under data/temp, so temp files are kept
 * until stop.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.bridges.TibcoSpotfire.Document.Import.TibcoSpotfireImportTest;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * The Tibco Spotfire Server import run by the bridge runner against a server on the loopback
 * address that answers as a Spotfire Server does, from the library the test gives it: the
 * manifest sets the session's cookies, the token endpoint gives an access token to the user of
 * the password, the library web service lists the items of a folder, and the documents are
 * downloaded by id. Each document is imported by the Spotfire document import.
 */
class TibcoSpotfireServerImportTest {

	/**
	 * A fresh directory for each test. It serves as mimb.home, and data is placed under home/data.
	 */
	@TempDir
	Path home;

	/**
	 * Started on port 0, so the system picks a free port; run and the tests read that port back
	 * through getURI().getPort().
	 */
	private Server server;
	/** The library: id, then parent id, type and title. */
	private final Map<String, String[]> library = new LinkedHashMap<String, String[]>();
	/**
	 * Document bytes keyed by library id; only these ids can be downloaded, and any other id gets
	 * a 404.
	 */
	private final Map<String, byte[]> documents = new TreeMap<String, byte[]>();

	@BeforeEach
	void start() throws Exception {
		// Gives the runner's home the bridge list that is shipped as a classpath resource of the
		// executable.
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		Files.createDirectories(home.resolve("java/axis2"));
		// A path relative to the working directory, so the test has to be run from the core
		// module's directory.
		Files.copy(Path.of("../web/agent/src/main/home/java/axis2/axis2.xml"), home.resolve("java/axis2/axis2.xml"));
		System.setProperty("mimb.home", home.toString());
		System.setProperty("mimb.data", home.resolve("data").toString());
		// Called once the properties point at this test's home; stop calls it again after clearing
		// them.
		MIRSetup.deinit();
		// Needed by the first test, which looks in data/temp after the run for the folder that
		// holds a multi-model file.
		MIRModelBridgeInterface.setKeepMimbTempFiles(true);
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		server.setHandler(new AbstractHandler() {
			@Override
			public void handle(String target, org.eclipse.jetty.server.Request base, HttpServletRequest request, HttpServletResponse response)
					throws java.io.IOException {
				// Marks every request as handled, so answer alone decides the reply, including the
				// 404 for unknown targets.
				base.setHandled(true);
				answer(target, request, response);
			}
		});
		server.start();
	}

	@AfterEach
	void stop() throws Exception {
		server.stop();
		MIRModelBridgeInterface.setKeepMimbTempFiles(false);
		System.clearProperty("mimb.home");
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	/**
	 * The SOAP service and the download count a caller as signed in only if all three match: the
	 * bearer token from the token endpoint, an X-XSRF-TOKEN header that repeats the XSRF-TOKEN
	 * cookie value, and the JSESSIONID cookie. String.valueOf turns a missing Cookie header into
	 * the text "null", so contains is false instead of throwing.
	 */
	private void answer(String target, HttpServletRequest request, HttpServletResponse response) throws java.io.IOException {
		boolean signedIn = "Bearer token-of-reader".equals(request.getHeader("Authorization")) && "session-1".equals(request.getHeader("X-XSRF-TOKEN"))
				&& String.valueOf(request.getHeader("Cookie")).contains("JSESSIONID=s1");
		// The manifest is where the session starts: the client has to send JSESSIONID back as a
		// cookie and echo the XSRF-TOKEN value as a header.
		if (target.equals("/spotfire/manifest")) {
			response.addHeader("Set-Cookie", "JSESSIONID=s1; Path=/; HttpOnly");
			response.addHeader("Set-Cookie", "XSRF-TOKEN=session-1; Path=/");
			write(response, "text/xml", "<manifest><server-info><version>14.0</version><release>LTS</release></server-info></manifest>");
		} else if (target.equals("/spotfire/oauth2/token")) {
			// Only basic credentials for user reader with the expected password are accepted; any
			// other password gets a 401 with a Basic challenge, and that is how the later run with
			// a wrong password fails.
			String basic = "Basic " + Base64.getEncoder().encodeToString("reader:secret".getBytes(StandardCharsets.UTF_8));
			if (!basic.equals(request.getHeader("Authorization"))) {
				response.setHeader("WWW-Authenticate", "Basic realm=\"spotfire\"");
				response.sendError(401);
			} else if ("client_credentials".equals(request.getParameter("grant_type")) && "api.soap.library-service".equals(request.getParameter("scope"))) {
				write(response, "application/json", "{\"access_token\":\"token-of-reader\",\"token_type\":\"Bearer\"}");
			} else {
				response.sendError(400);
			}
		} else if (target.equals("/spotfire/api/soap/LibraryService/wsdl") && "POST".equals(request.getMethod())) {
			write(response, "text/xml", "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'><soap:Body>" + soap(request, signedIn)
					+ "</soap:Body></soap:Envelope>");
		} else if (target.equals("/spotfire/library") && signedIn && documents.containsKey(request.getParameter("id"))) {
			response.getOutputStream().write(documents.get(request.getParameter("id")));
		} else {
			response.sendError(404);
		}
	}

	/** The answer of the library web service to the request's operation. */
	private String soap(HttpServletRequest request, boolean signedIn) throws java.io.IOException {
		// The operation is the first element in the library namespace inside Body, whatever prefix
		// the client gives it. Parse failures are wrapped in IOException to match handle's
		// signature.
		Element operation;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element body = (Element) factory.newDocumentBuilder().parse(request.getInputStream()).getDocumentElement().getElementsByTagNameNS("*", "Body").item(0);
			operation = (Element) body.getElementsByTagNameNS("http://spotfire.tibco.com/ws/pub/2013/03/library.xsd", "*").item(0);
		} catch (Exception e) {
			throw new java.io.IOException(e);
		}
		// The body is parsed before this check, so a malformed request fails even when the caller
		// is not signed in.
		if (!signedIn) {
			return "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Not signed in</faultstring></soap:Fault>";
		}
		// getRootItem asks for the items whose parent is null. Any other operation takes its first
		// id element as the parent folder; for example, id f1 with the first test's library yields
		// d1, c1 and q1.
		String parent = "getRootItem".equals(operation.getLocalName()) ? null : operation.getElementsByTagName("id").item(0).getTextContent();
		StringBuilder items = new StringBuilder();
		// Items come out in the library's insertion order.
		for (Map.Entry<String, String[]> item : library.entrySet()) {
			if (parent == null ? item.getValue()[0] == null : parent.equals(item.getValue()[0])) {
				items.append("<return><id>").append(item.getKey()).append("</id><title>").append(item.getValue()[2]).append("</title><type>")
						.append(item.getValue()[1]).append("</type><created>2024-03-01T10:00:00Z</created><createdBy><displayName>Ann</displayName></createdBy>")
						.append("<modified>2024-03-02T10:00:00Z</modified></return>");
			}
		}
		// The reply element is named after the operation, for example getRootItem gives
		// getRootItemResponse.
		return "<lib:" + operation.getLocalName() + "Response xmlns:lib='http://spotfire.tibco.com/ws/pub/2013/03/library.xsd'>" + items + "</lib:"
				+ operation.getLocalName() + "Response>";
	}

	private static void write(HttpServletResponse response, String type, String body) throws java.io.IOException {
		response.setContentType(type);
		response.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds a document archive: the analysis document entry plus a metadata entry that points at
	 * it. Closing the zip in the try block finishes the archive before the bytes are taken.
	 */
	private static byte[] dxp(String analysisDocument) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("AnalysisDocument.xml"));
			zip.write(analysisDocument.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("Metadata.xml"));
			zip.write(("<FileMetadata><Contents><Property ArchiveElementType='AnalysisDocument' Version='62'"
					+ " ArchiveElementPath='AnalysisDocument.xml'/></Contents></FileMetadata>").getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	/** Runs the import (tests the connection, when asked) on the server's folder, signing in with the password. */
	private Response run(boolean test, String path, String password) throws Exception {
		// A logger with no handlers, so the outcome is read only from the returned response.
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// The path is appended to the loopback URL, so "/spotfire" makes the client ask for
		// /spotfire/manifest.
		String parameters = "<BridgeParameter BridgeParameterIdentifier='Server URL'>http://127.0.0.1:" + server.getURI().getPort() + path
				+ "</BridgeParameter><BridgeParameter BridgeParameterIdentifier='Login User'>reader</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Login Password'>" + password + "</BridgeParameter>";
		// A connection test uses a TestRequest; a full import uses a RunMimbRequest.
		String xml = test ? "<TestRequest BridgeIdentifier='TibcoSpotfireServerImport'>" + parameters + "</TestRequest>"
				: "<RunMimbRequest><Import BridgeIdentifier='TibcoSpotfireServerImport'>" + parameters + "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void documentsOfTheLibraryAreImportedWithTheLineageOfTheirReports() throws Exception {
		// Only root has a null parent, so getRootItem returns it. The tree is Library, holding the
		// Sales folder and document north, with Sales holding document sales, a connection and a
		// query.
		library.put("root", new String[] { null, "spotfire.folder", "Library" });
		library.put("f1", new String[] { "root", "spotfire.folder", "Sales" });
		library.put("d1", new String[] { "f1", "spotfire.dxp", "sales" });
		library.put("d2", new String[] { "root", "spotfire.dxp", "north" });
		library.put("c1", new String[] { "f1", "spotfire.dataconnection", "Orders db" });
		library.put("q1", new String[] { "f1", "spotfire.query", "Orders query" });
		documents.put("d1", dxp(TibcoSpotfireImportTest.DOCUMENT));
		documents.put("d2", dxp(TibcoSpotfireImportTest.DOCUMENT));

		Response response = run(false, "/spotfire", "secret");

		// The message supplier, and its cast to ErrorResponse, is evaluated only if the assertion
		// fails.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		MIRFolder root = (MIRFolder) directory.getFolderContent("Library");
		assertNotNull(root.getFolderContent("north"));
		MIRStoreContent sales = (MIRStoreContent) ((MIRFolder) root.getFolderContent("Sales")).getFolderContent("sales");
		// the connection no document uses is left out
		assertNull(directory.getConnectionStoreContent("Orders db"));

		// the report's expression <[Region]> is summed up as read from dbo.Orders.Region
		File[] runs = home.resolve("data/temp").toFile().listFiles(f -> MIRMixManager.getMultiModelFile(f).exists());
		assertEquals(1, runs.length);
		MIRModel model = new MIRMixManager(runs[0]).loadModel(sales);
		Map<String, String> summaries = new TreeMap<String, String>();
		// For each collected summary map, records the destination feature's name against its
		// sources, written as space-separated "class.feature".
		for (MIRSummaryMap map : new ObjectCollector<MIRSummaryMap>(new short[] { 262 }).collect(model)) {
			StringBuilder sources = new StringBuilder();
			for (MIRFeature source : map.getSourceFeatures())
				sources.append(source.getClassifier().getName()).append('.').append(source.getName()).append(' ');
			summaries.put(map.getDestinationFeature().getName(), sources.toString().trim());
		}
		assertEquals("Orders.Region", summaries.get("<[Region]>"), summaries::toString);

		// a later run keeps nothing of this one's sign-in: with a wrong password it is refused
		assertInstanceOf(ErrorResponse.class, run(false, "/spotfire", "wrong"));
	}

	/**
	 * The bridge is pointed at /other, where /other/manifest gets a 404, and the connection test
	 * is expected to fail at the manifest.
	 */
	@Test
	void aServerWithoutManifestIsRefused() throws Exception {
		String url = "http://127.0.0.1:" + server.getURI().getPort() + "/other";

		Response response = run(true, "/other", "secret");

		String message = assertInstanceOf(ErrorResponse.class, response).getMessage();
		// Only the message's prefix, up to and including "': ", is compared with the connecting
		// error for the manifest URL with an empty detail; the rest of the actual message is not
		// checked.
		assertEquals(MBI_TSFS.ERR_ERROR_CONNECTING_TO_SERVER.getMessage(url + "/manifest", ""), message.substring(0, message.indexOf("': ") + 3));
	}
}
