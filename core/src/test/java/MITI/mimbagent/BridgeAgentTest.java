/*
 * Runs the bridge agent end to end: Jetty serves the log, license, file-access and MIMB servlets
 * on a free port, and the tests call them over HTTP through `MimbClient`, `LogRest` and
 * `RemoteMimbDriver`. `startAgent` builds one shared home, with the bridge list and a positional
 * file, and the static `server`, `url` and `posFile` fields carry that setup to every test until
 * `stopAgent` runs. The tests cover synchronous runs, error responses, a started run followed
 * through the log, an export that is imported again, OEM license tokens, and the remote driver.
 * One test swaps the registered license provider and puts a plain one back in `finally`, because
 * JUnit does not fix the order of the tests.
 */
package MITI.mimbagent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.mimb.executable.MimbExecutable;
import MITI.providers.license.LicenseServiceProvider;
import MITI.server.services.common.LogEvent;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.rest.LogRest;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.GetOemLicenseTokenResponse;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.RunMimbResponse;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.Uddi;
import MITI.util.XmlUtil;
import MITI.util.text.MessageLiteral;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * The bridge agent as its web application runs it: its servlets in Jetty, called over HTTP by its
 * client.
 */
class BridgeAgentTest {

	/**
	 * The temporary directory is static, so one directory serves the whole class; it holds the
	 * home, tmp and data folders, the pos file and the files that later tests write.
	 */
	@TempDir
	static Path dir;

	static Server server;
	static String url;
	static Path posFile;

	@BeforeAll
	static void startAgent() throws Exception {
		// `createDirectories` returns the `conf` path it made, so `home` here is the conf folder,
		// and the bridge list is copied straight into it.
		Path home = Files.createDirectories(dir.resolve("home/conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("ModelBridgeList.xml"));
		}
		posFile = dir.resolve("orders.pos");
		// The header is followed by rows giving position and width; ORDER_ID starts at 1 and
		// CUSTOMER at 11, the values that come back as the `Position` attributes.
		Files.write(posFile, ("column name,position,width,data type,comment\n" + "ORDER_ID,1,10,INTEGER,order key\n" + "CUSTOMER,11,30,VARCHAR[30],\n")
				.getBytes(StandardCharsets.UTF_8));

		// Port 0 lets the system pick a free port; the real port is read back from the first
		// connector once the server has started.
		server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/MIMBWebServices");
		// The init orders 1 to 4 make the servlets initialize at startup in the order log,
		// license, file access, MIMB.
		add(context, new LogServlet(), "/log", 1);
		add(context, new LicenseServlet(), "/license", 2);
		add(context, new FileAccessServlet(), "/fileaccess", 3);
		add(context, new MimbServlet(), "/mimb", 4);
		// These context parameters point the agent at the home holding `conf/ModelBridgeList.xml`
		// and at a temp folder inside the shared directory.
		context.setInitParameter("miti.mimb.dir", dir.resolve("home").toString());
		context.setInitParameter("java.io.tmpdir", dir.resolve("tmp").toString());
		// A system property is process-wide, so `stopAgent` clears it again.
		System.setProperty("mimb.data", dir.resolve("data").toString());
		// `MIRSetup` is reset before the servlets start, and `stopAgent` resets it again after the
		// server stops.
		MIRSetup.deinit();
		server.setHandler(context);
		server.start();
		url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/MIMBWebServices";
	}

	private static void add(ServletContextHandler context, HttpServlet servlet, String path, int order) {
		ServletHolder holder = new ServletHolder(servlet);
		holder.setInitOrder(order);
		// Each servlet gets a multipart configuration whose location is the shared temporary
		// directory.
		holder.getRegistration().setMultipartConfig(new MultipartConfigElement(dir.toString()));
		context.addServlet(holder, path);
	}

	@AfterAll
	static void stopAgent() throws Exception {
		// The server is stopped before the property is cleared and `MIRSetup` is reset, so no
		// servlet runs while that state is removed.
		server.stop();
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	/**
	 * With a null file the `File` parameter is left out altogether, and
	 * `failedRunIsAnErrorResponseWithTheBridgeMessage` depends on that.
	 */
	private static RunMimbType importOf(String file) {
		BridgeRunConfigurationType bridge = new BridgeRunConfigurationType();
		bridge.setBridgeIdentifier("PositionalFileImport");
		if (file != null) {
			BridgeParameterType parameter = new BridgeParameterType();
			parameter.setBridgeParameterIdentifier("File");
			parameter.set_value(file);
			bridge.setBridgeParameter(new BridgeParameterType[] { parameter });
		}
		RunMimbType run = new RunMimbType();
		run.set_import(bridge);
		return run;
	}

	/** A bridge's model comes back over HTTP: a model, and a multi-model (a folder of files). */
	@Test
	void bridgeRunOverHttpReturnsTheImportedModel() throws Exception {
		RunMimbResponse response = new MimbClient(url).getMimb().runMimb(importOf(posFile.toString()), null);

		Element model = response.getModel();
		assertNotNull(model);
		Element table = null;
		// The model comes back as XML, so the table is found by element names; the last design
		// package with a `Class` child wins, and the positions are compared as the strings "1" and
		// "11".
		for (Element e : XmlUtil.getChildElements(XmlUtil.getFirstElement(model, "StoreModel"), "DesignPackage")) {
			if (XmlUtil.getFirstElement(e, "Class") != null)
				table = XmlUtil.getFirstElement(e, "Class");
		}
		assertEquals("orders.pos", table.getAttribute("Name"));
		Map<String, String> columns = new LinkedHashMap<String, String>();
		for (Element column : XmlUtil.getChildElements(table, "Attribute"))
			columns.put(column.getAttribute("Name"), column.getAttribute("Position"));
		assertEquals(Map.of("ORDER_ID", "1", "CUSTOMER", "11"), columns);

		Path files = Files.createDirectories(dir.resolve("files/sales"));
		Files.write(files.resolve("orders.csv"), "id,customer\n1,ACME\n".getBytes(StandardCharsets.UTF_8));
		// `FileSystemImport` walks the `files` root, and because `names` collects the `Name` of
		// every element, both the folder `sales` and the file inside it must appear.
		assertTrue(names(importOf("FileSystemImport", "Root directory", dir.resolve("files").toString())).containsAll(List.of("sales", "orders.csv")));
	}

	@Test
	void failedRunIsAnErrorResponseWithTheBridgeMessage() throws Exception {
		// Over HTTP, an error response surfaces as a thrown `MimbErrorResponse`, and its error
		// code holds the same bridge message that the in-process run returns.
		MimbErrorResponse error = assertThrows(MimbErrorResponse.class, () -> new MimbClient(url).getMimb().runMimb(importOf(null), null));

		assertEquals(MBCM.MISSING_REQUIRED_OPTION.getMessage("File"), error.getErrorCode());
	}

	@Test
	void startedRunIsFollowedThroughTheServersLog() throws Exception {
		// `startMimb` returns at once with a process id as a string; the log service takes it as
		// an int.
		String processId = new MimbClient(url).getMimb().startMimb(new StartMimbRequest(importOf(posFile.toString()), null), null).getMimbProcessId();

		LogRest log = new LogRest(new URL(url + "/log"));
		OperationStatus status;
		// The log is polled every 200 ms while the status code stays 1, for at most 60 seconds;
		// then the code must be 3.
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(200);
			status = log.getOperationStatus(null, Integer.parseInt(processId), MessageLiteral.DEBUG, 0, 100, 0);
		} while (status.getStatusCode() == 1 && System.currentTimeMillis() < end);

		assertEquals(3, status.getStatusCode());
		List<String> texts = new ArrayList<String>();
		// Events are read at the `STATUS` level, the first 100 of them, and the pos bridge's
		// parsing message must be among them.
		for (LogEvent event : log.getNextEvents(null, Integer.parseInt(processId), MessageLiteral.STATUS, 0, 100))
			texts.add(event.getText());
		assertTrue(texts.contains("Parsing the pos file..."), texts.toString());
	}

	/**
	 * Arguments are taken as name/value pairs, and an odd trailing name is dropped: three
	 * arguments give `length / 2` = 1 parameter. No arguments give an empty parameter array.
	 */
	private static BridgeRunConfigurationType bridge(String bridgeId, String... parameters) {
		BridgeRunConfigurationType bridge = new BridgeRunConfigurationType();
		bridge.setBridgeIdentifier(bridgeId);
		BridgeParameterType[] values = new BridgeParameterType[parameters.length / 2];
		for (int i = 0; i < values.length; i++) {
			values[i] = new BridgeParameterType();
			values[i].setBridgeParameterIdentifier(parameters[2 * i]);
			values[i].set_value(parameters[2 * i + 1]);
		}
		bridge.setBridgeParameter(values);
		return bridge;
	}

	/**
	 * The bridge web application's intermediate step: an import exported to the model's own file
	 * (MetaIntegrationXml), which imported again gives the same model.
	 */
	@Test
	void modelFileExportedIsImportedAgain() throws Exception {
		Path xmi = dir.resolve("orders.xml");
		RunMimbType run = new RunMimbType();
		// The import also carries a `Miscellaneous` option string; the export below must still
		// write the file with that option present.
		run.set_import(bridge("PositionalFileImport", "File", posFile.toString(), "Miscellaneous", "-j -Dhttp.proxyHost=localhost -Dhttp.proxyPort=9"));
		run.setExport(bridge("MetaIntegrationXml", "File", xmi.toString()));
		// One call runs the import and then the export, and the model written to `orders.xml` must
		// name the ORDER_ID column.
		new MimbClient(url).getMimb().runMimb(run, null);
		assertTrue(Files.readString(xmi).contains("ORDER_ID"));

		Element model = new MimbClient(url).getMimb().runMimb(importOf("MetaIntegrationXml", "File", xmi.toString()), null).getModel();

		List<String> columns = new ArrayList<String>();
		// `getElementsByTagName` returns the descendants in document order, so this checks both
		// the names and the column order after the round trip.
		for (int i = 0; i < model.getElementsByTagName("Attribute").getLength(); i++)
			columns.add(((Element) model.getElementsByTagName("Attribute").item(i)).getAttribute("Name"));
		assertEquals(List.of("ORDER_ID", "CUSTOMER"), columns);
		MimbErrorResponse missing = assertThrows(MimbErrorResponse.class,
				() -> new MimbClient(url).getMimb().runMimb(importOf("MetaIntegrationXml", "File", dir.resolve("none.xml").toString()), null));
		// Importing a file that does not exist fails, and the error code must name the missing
		// file.
		assertTrue(missing.getErrorCode().contains("none.xml"), missing.getErrorCode());
	}

	/** The client reads the OEM license token a license service issues. */
	@Test
	void issuedOemLicenseTokenIsRead() throws Exception {
		// The answer is parsed locally and no server is called; only the client's reading of the
		// two token attributes is checked.
		Element answer = XmlUtil.getDocumentBuilder().parse(new java.io.ByteArrayInputStream(
				"<GetOemLicenseTokenResponse OemPartnerToken='partner' TemporaryLicenseToken='temporary'/>".getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		GetOemLicenseTokenResponse response = new GetOemLicenseTokenResponse();

		MITI.sf.client.rest.LicenseRest.parseXmlResponse(answer, response);

		assertEquals("partner", response.getOemLicenseToken().getOemPartnerToken());
		assertEquals("temporary", response.getOemLicenseToken().getTemporaryLicenseToken());
	}

	/** The license service refuses OEM license tokens: none is issued, and a call carrying one is refused. */
	@Test
	void oemLicenseTokensAreRefused() throws Exception {
		MimbClient client = new MimbClient(url);

		// Asking for a token fails with a fault whose local code is `ERROR_LICENSE`, and a run
		// carrying a token fails with the same code.
		MimbAgentFault issued = assertThrows(MimbAgentFault.class, () -> MimbUtil.getOemLicenseToken(client, "Caller"));
		assertEquals(LicenseServiceProvider.ERROR_LICENSE, issued.getFaultCode().getLocalPart());

		MimbAgentFault carried = assertThrows(MimbAgentFault.class,
				() -> client.getMimb().runMimb(importOf(posFile.toString()), new OEMLicenseToken("partner", "temporary")));
		assertEquals(LicenseServiceProvider.ERROR_LICENSE, carried.getFaultCode().getLocalPart());

		// The provider itself, called directly, also refuses the same token pair.
		assertThrows(ServiceFaultException.class, () -> new LicenseServiceProvider().verifyOemLicenseToken("partner", "temporary"));
	}

	/** The remote driver runs a bridge on the agent; its token passes a license provider of this test only. */
	@Test
	void remoteDriverRunsTheImportAndPrintsItsLog() throws Exception {
		// The replacement is registered under the provider's name and accepts any token, because
		// its verify method does nothing; `finally` registers a plain provider again so that other
		// tests still see tokens refused.
		Uddi.registerProvider(new LicenseServiceProvider() {
			@Override
			public String getName() {
				return "LicenseServiceProvider";
			}

			@Override
			public void verifyOemLicenseToken(String oemPartnerToken, String temporaryLicenseToken) {
			}
		});
		try {
			List<MessageType> messages = new ArrayList<MessageType>();
			// The log sink keeps every message the driver prints, so the bridge's parsing message
			// can be looked for after the run.
			Log log = new Log() {
				@Override
				public void printMimbLog(LogType l) {
					messages.addAll(List.of(l.getMessage()));
				}
			};
			RemoteMimbDriver driver = new RemoteMimbDriver(new MimbClient(url), true, false, "Test", new OEMLicenseToken("test", null));

			// Only the import bridge id, its `File` parameter and the log are given; the driver
			// reports through the returned flag whether the run was done.
			boolean done = driver.executeImportExport("PositionalFileImport", null, Map.of("File", posFile.toString()), null, null, null, null, log);

			assertTrue(done);
			assertTrue(messages.stream().anyMatch(m -> "Parsing the pos file...".equals(m.get_value())));
		} finally {
			Uddi.registerProvider(new LicenseServiceProvider());
		}
	}

	/** The names of the objects of the model an import returned. */
	private static List<String> names(RunMimbType run) throws Exception {
		// The tag name "*" matches every element in the model, so the list includes the names of
		// folders, files and any other objects, some of them possibly empty.
		Element model = new MimbClient(url).getMimb().runMimb(run, null).getModel();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < model.getElementsByTagName("*").getLength(); i++)
			names.add(((Element) model.getElementsByTagName("*").item(i)).getAttribute("Name"));
		return names;
	}

	/**
	 * A call with one String argument still goes to `importOf(String file)`, because Java picks
	 * the fixed-arity overload before trying varargs; this one applies only with two or more
	 * arguments.
	 */
	private static RunMimbType importOf(String bridgeId, String... parameters) {
		RunMimbType run = new RunMimbType();
		run.set_import(bridge(bridgeId, parameters));
		return run;
	}
}
