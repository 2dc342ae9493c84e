/*
 * Runs two imports through the runner: the file import on a packaged workbook, and the server
 * import against an HttpServer on 127.0.0.1. answer routes each request. The sign-in path checks
 * the credentials, and every other path needs the token in X-Tableau-Auth. Content paths return
 * bytes from files, and list paths return an XML page built from lists. start and stop set and
 * clear mimb.home and mimb.data and call MIRSetup.deinit after each change, so no setting from one
 * test reaches the next.
 */
package MITI.bridges.Tableau.Import.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The Tableau (File) import run by the bridge runner on a packaged workbook written in the test,
 * and the Tableau Server import run by the bridge runner against a server on the loopback address that
 * answers as the Tableau REST API does, from the site the test gives it: a sign-in gives a token
 * for the user of the password, the site's users, projects, workbooks and data sources are listed
 * to that token, and each workbook and data source is downloaded as its file.
 */
class TableauServerImportTest {

	/**
	 * The site id returned at sign-in; every site path the server matches contains it.
	 */
	private static final String SITE = "s-1";
	/**
	 * The token the sign-in returns. Other requests are answered only when their X-Tableau-Auth
	 * header equals it.
	 */
	private static final String TOKEN = "token-of-ann";
	/**
	 * Two data sources: Parameters, with no connection, and postgres.1, captioned Orders, with a
	 * postgres connection and two columns, only the first of which has a caption.
	 */
	private static final String SALES = "<workbook><datasources><datasource name='Parameters'/>"
			+ "<datasource name='postgres.1' caption='Orders'><connection class='postgres' dbname='sales' server='db1'/>"
			+ "<column name='[amount]' caption='Amount' datatype='real'/><column name='[region]' datatype='string'/></datasource></datasources></workbook>";

	@TempDir
	Path home;

	private HttpServer server;
	/** The answers to the lists of the site, by what they list. */
	private final Map<String, String> lists = new HashMap<String, String>();
	/** The files of the workbooks and data sources, by their content paths. */
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	@BeforeEach
	void start() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// Both imports run with mimb.home and mimb.data under the temporary home. deinit then
		// resets setup state so the new values are read.
		System.setProperty("mimb.home", home.toString());
		System.setProperty("mimb.data", home.resolve("data").toString());
		MIRSetup.deinit();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	@AfterEach
	void stop() {
		server.stop(0);
		System.clearProperty("mimb.home");
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	private void answer(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		// Captures the word after the site part of the path, such as users or workbooks, to look
		// up in lists; matches() below requires the path to end right after it.
		Matcher list = Pattern.compile("/api/2\\.8/sites/" + SITE + "/(\\w+)").matcher(path);
		if (path.equals("/api/2.8/auth/signin")) {
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// The body must contain the user name and password attributes in exactly this order
			// and quoting. Anything else gets 401 with the error code, summary and detail that the
			// refusal test expects.
			if (request.contains("name=\"ann\" password=\"secret\"")) {
				send(exchange, 200, "<tsResponse xmlns='http://tableau.com/api'><credentials token='" + TOKEN + "'><site id='" + SITE
						+ "' contentUrl=''/><user id='u1'/></credentials></tsResponse>");
			} else {
				send(exchange, 401, "<tsResponse xmlns='http://tableau.com/api'><error code='401001'><summary>Signin Error</summary>"
						+ "<detail>Error signing in to Tableau Server</detail></error></tsResponse>");
			}
		} else if (!TOKEN.equals(exchange.getRequestHeaders().getFirst("X-Tableau-Auth"))) {
			// Without the token, every other path answers 404 rather than 401.
			send(exchange, 404, "no such page");
		} else if (files.containsKey(path)) {
			// The import receives the file name Sales.twbx for workbook content paths and
			// Customers.tds for any other content path, whatever the bytes hold.
			String name = path.contains("/workbooks/") ? "Sales.twbx" : "Customers.tds";
			exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
			// The exact byte length is declared because the whole array is written.
			exchange.sendResponseHeaders(200, files.get(path).length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(files.get(path));
			}
		} else if (list.matches() && lists.containsKey(list.group(1))) {
			String items = lists.get(list.group(1));
			// totalAvailable is the number of pieces left after splitting the items on </. That
			// gives 1 for the self-closing users and projects and 2 for the single workbook, which
			// ends with a closing tag. The items are wrapped in an element named after the list,
			// such as users.
			send(exchange, 200, "<tsResponse xmlns='http://tableau.com/api'><pagination pageNumber='1' pageSize='1000' totalAvailable='"
					+ items.split("</").length + "'/><" + list.group(1) + ">" + items + "</" + list.group(1) + "></tsResponse>");
		} else {
			send(exchange, 404, "no such page");
		}
	}

	/**
	 * Bodies starting with < are sent as XML and all others as plain text. The declared length is
	 * the UTF-8 byte count, not the character count.
	 */
	private static void send(HttpExchange exchange, int code, String body) throws java.io.IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", body.startsWith("<") ? "application/xml;charset=UTF-8" : "text/plain");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * Builds the zip in memory, with an empty Data/Extracts/ entry and then the workbook under
	 * name. putNextEntry closes the entry before it, and closing the stream finishes the archive
	 * before the bytes are taken.
	 */
	private static byte[] packaged(String name, String workbook) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("Data/Extracts/"));
			zip.putNextEntry(new ZipEntry(name));
			zip.write(workbook.getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	/**
	 * The Server parameter is host:port of the running server. The user name is fixed, and only
	 * the password varies.
	 */
	private Response run(String password) throws Exception {
		return run("TableauServerImport", "<BridgeParameter BridgeParameterIdentifier='Server'>127.0.0.1:" + server.getAddress().getPort() + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='User Name'>ann</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Password'>" + password + "</BridgeParameter>");
	}

	/**
	 * Used by both imports: parameters holds raw BridgeParameter elements placed inside the Import
	 * element.
	 */
	private Response run(String bridgeId, String parameters) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		String xml = "<RunMimbRequest><Import BridgeIdentifier='" + bridgeId + "'>" + parameters + "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	/**
	 * Joins, with commas, the feature names of the named data set in the Datasources design
	 * package; the element is cast to MIRDataSet.
	 */
	private static String columns(MIRStoreModel model, String dataSet) {
		return ((MIRDataSet) model.getDesignPackage("Datasources").getNamespaceElement(dataSet)).getFeatures().stream().map(MIRFeature::getName)
				.collect(Collectors.joining(","));
	}

	@Test
	void workbooksAndDataSourcesOfTheSiteBecomeModelsInTheirProjects() throws Exception {
		// Users map owner ids to names. Project p2 has p1 as its parent, so Reports becomes a
		// folder inside Finance.
		lists.put("users", "<user id='u1' name='ann'/><user id='u2' name='bob'/>");
		lists.put("projects", "<project id='p1' name='Finance' description='Money'/><project id='p2' name='Reports' parentProjectId='p1'/>");
		// The workbook sits in p2 with owner u2, and the data source sits in p1 with owner u1.
		lists.put("workbooks", "<workbook id='w1' name='Sales' contentUrl='Sales'><project id='p2'/><owner id='u2'/></workbook>");
		lists.put("datasources", "<datasource id='d1' name='Customers' contentUrl='Customers' type='sqlserver'><project id='p1'/><owner id='u1'/></datasource>");
		// Content is keyed by the full download path: the workbook as a packaged twbx, and the
		// data source as plain XML whose federated connection holds one sqlserver named
		// connection.
		files.put("/api/2.8/sites/" + SITE + "/workbooks/w1/content", packaged("Sales.twb", SALES));
		files.put("/api/2.8/sites/" + SITE + "/datasources/d1/content", ("<datasource name='Customers'><connection class='federated'>"
				+ "<named-connections><named-connection><connection class='sqlserver' dbname='crm' server='db2'/></named-connection></named-connections>"
				+ "</connection><column name='[id]' datatype='integer'/></datasource>").getBytes(StandardCharsets.UTF_8));

		Response response = run("secret");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		// Projects become nested folders: Finance holds the Reports folder, which holds Sales, and
		// it also holds Customers directly.
		MIRFolder finance = (MIRFolder) directory.getFolderContent("Finance");
		MIRStoreModel sales = (MIRStoreModel) ((MIRStoreContent) ((MIRFolder) finance.getFolderContent("Reports")).getFolderContent("Sales")).getModel();
		// The author is the name of the workbook's owner, u2, taken from the users list.
		assertEquals("bob", sales.getAuthor());
		// A caption replaces the column name where there is one, and otherwise the name appears
		// without brackets: [amount] becomes Amount and [region] becomes region.
		assertEquals("Amount,region", columns(sales, "Orders"));
		// The postgres connection class gives the system type POSTGRESQL.
		assertEquals("POSTGRESQL", sales.getStoreConnection("Orders").getSystemType());
		MIRStoreModel customers = (MIRStoreModel) ((MIRStoreContent) finance.getFolderContent("Customers")).getModel();
		assertEquals("id", columns(customers, "Customers"));
		// The federated source takes its system type from the sqlserver connection named inside
		// it.
		assertEquals("MICROSOFT SQL SERVER", customers.getStoreConnection("Customers").getSystemType());
	}

	/** The Tableau (File) import, run by its id on the packaged workbook. */
	@Test
	void aWorkbookFileBecomesAModel() throws Exception {
		// The same packaged bytes the server serves, written as a local file.
		Path workbook = Files.write(home.resolve("Sales.twbx"), packaged("Sales.twb", SALES));

		// Runs by the file import id with only a File parameter; the server receives no request
		// from this test.
		Response response = run("TableauImport", "<BridgeParameter BridgeParameterIdentifier='File'>" + workbook + "</BridgeParameter>");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel sales = assertInstanceOf(MIRStoreModel.class, response.getModel());
		// The same columns and system type as through the server, so both imports read the
		// workbook the same way.
		assertEquals("Amount,region", columns(sales, "Orders"));
		assertEquals("POSTGRESQL", sales.getStoreConnection("Orders").getSystemType());
	}

	@Test
	void aSignInTheServerRefusesStopsTheImport() throws Exception {
		// The wrong password gets the 401 answer at sign-in.
		Response response = run("wrong");

		// The expected message is the server error message filled with the code, summary and
		// detail from the 401 body, and it is compared exactly.
		assertEquals(MBI_TABLEAU.ERR_SERVER.getMessage("401001", "Signin Error", "Error signing in to Tableau Server"),
				assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
