/*
 * Runs the export bridge as the runner would, on a multi-model the test writes to disk, against an
 * in-process HTTP server on the loopback address. start() and stop() set up and tear down that
 * server and the mimb.home and mimb.data system properties around each test. answer() checks basic
 * auth, serves the bundle list the test put in bundles, and records each uploaded flow document in
 * uploads. The tests then read the upload to rebuild the flows as paths, or check that the export
 * refuses a server whose bundle list lacks the one it registers into.
 */
package MITI.bridges.ibm.openIgc.Export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRIbmOpenIGC.MBC_IBMOPNIGC;
import MITI.mimb.executable.MimbExecutable;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The Open IGC export run as the bridge runner runs an export, on a multi-model written in the
 * test (a job reading orders and writing totals, whose total sums the orders' amount), against a
 * server on the loopback address that answers as the Open IGC REST API does: it lists the asset
 * bundles the test registers, and keeps the flow documents uploaded.
 */
class IbmOpenIgcExportTest {

	@TempDir
	Path home;

	/**
	 * Bound to an ephemeral port, which export() reads back to build the URL.
	 */
	private HttpServer server;
	/**
	 * A JSON array of bundle names. Each test sets it before export runs.
	 */
	private String bundles;
	/**
	 * The request bodies of the uploads, in arrival order.
	 */
	private final List<String> uploads = new ArrayList<String>();

	@BeforeEach
	void start() throws Exception {
		System.setProperty("mimb.home", home.toString());
		System.setProperty("mimb.data", home.resolve("data").toString());
		// Clears setup state kept from an earlier test, so this test's home properties take
		// effect.
		MIRSetup.deinit();
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ibm/iis/igc-rest/v1/", this::answer);
		server.start();
	}

	@AfterEach
	void stop() {
		server.stop(0);
		System.clearProperty("mimb.home");
		System.clearProperty("mimb.data");
		// Reset again so later tests do not keep this test's home.
		MIRSetup.deinit();
	}

	private void answer(HttpExchange exchange) throws java.io.IOException {
		// The expected header is built from the same user and password that export() passes.
		String basic = "Basic " + Base64.getEncoder().encodeToString("isadmin:secret".getBytes(StandardCharsets.UTF_8));
		String path = exchange.getRequestURI().getPath();
		String answer = "";
		int code = 200;
		if (!basic.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			// A wrong or missing Authorization header gets 401 before the path is looked at.
			code = 401;
		} else if (path.endsWith("/bundles") && "GET".equals(exchange.getRequestMethod())) {
			answer = bundles;
		} else if (path.endsWith("/bundles/assets") && "POST".equals(exchange.getRequestMethod())) {
			// An upload gets an empty 200 reply.
			uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		} else {
			code = 404;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		// A length of -1 sends no body. A length of 0 would switch the server to chunked output.
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Adds a package named after the schema to the connection, and a data set under the
	 * transformation that is linked to that package. The data set holds one attribute, which
	 * first() in job() then picks up.
	 */
	private static MIRConnectionDataSet table(MIRStoreConnection connection, String schema, MIRConnectedTransformation transformation, String name,
			String column) {
		MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
		connectionPackage.setName(schema);
		connection.addConnectionPackage(connectionPackage);
		MIRConnectionDataSet table = new MIRConnectionDataSet();
		table.setName(name);
		transformation.addConnectionDataSet(table);
		table.addConnectionDataPackage(connectionPackage);
		MIRConnectionDataAttribute attribute = new MIRConnectionDataAttribute();
		attribute.setName(column);
		table.addFeature(attribute);
		return table;
	}

	/** Writes the multi-model of the job into the folder. */
	private File job() throws Exception {
		// Wires orders.amount into totals.total through a feature map on the writer that carries
		// the sum expression. It then wraps the model in a directory with a metadata origin and
		// saves it under home/work.
		MIRDiModel model = new MIRDiModel();
		model.setName("LoadTotals");
		MIRStoreConnection source = new MIRStoreConnection();
		source.setName("src");
		model.addStoreConnection(source);
		MIRStoreConnection target = new MIRStoreConnection();
		target.setName("dst");
		model.addStoreConnection(target);
		MIRReaderTransformation reader = new MIRReaderTransformation();
		reader.setName("Read orders");
		model.addTransformation(reader);
		MIRWriterTransformation writer = new MIRWriterTransformation();
		writer.setName("Write totals");
		model.addTransformation(writer);
		MIRConnectionDataSet orders = table(source, "dbo", reader, "orders", "amount");
		MIRConnectionDataSet totals = table(target, "dw", writer, "totals", "total");
		MIRClassifierMap map = new MIRClassifierMap();
		writer.addClassifierMap(map);
		MIRFeatureMap sum = new MIRFeatureMap();
		map.addFeatureMap(sum);
		sum.addDestinationFeature(totals.getFeatures().first());
		sum.addSourceFeature(orders.getFeatures().first());
		sum.setOperation("sum(amount)");

		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName("Nightly");
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setBridgeName("TalendImport");
		directory.addMetadataOrigin(origin);
		MIRDiRuntimeContent content = new MIRDiRuntimeContent();
		content.setName("LoadTotals");
		content.addModel(model);
		directory.addFolderContentUniqueName(content);
		File folder = Files.createDirectories(home.resolve("work")).toFile();
		new MIRMixManager(folder).saveDirectoryStructure(directory);
		return folder;
	}

	/** Runs the export of the folder's multi-model as the runner does. */
	private void export(File folder) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		MimbOptions options = new MimbOptions();
		// The URL is built from the port the server actually bound.
		options.addOption("URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/ibm/iis/igc-rest/v1");
		options.addOption("User", "isadmin");
		options.addOption("Password", "secret");
		// Maps the connection src to host dbhost, database sales and schema dbo. dst has no entry,
		// so its tables go under the host, database and schema options below.
		options.addOption("Connections", "\"src\"=\"dbhost\".\"sales\".\"dbo\"");
		options.addOption("Host system name", "dwhost");
		options.addOption("Database name", "dw");
		options.addOption("Schema name", "dwschema");
		BridgeInterface bridge = MimbExecutable.getBridgeInterface("IbmOpenIGCExport", true);
		bridge.run("IbmOpenIGCExport", folder, options, new BridgeEnvironment(new MIRSetup(home.toFile(), null)), logger);
	}

	/** The asset's name, after those of the assets it is in. */
	private static String path(Map<String, Element> assets, String id) {
		// Walks up through the first reference of each asset to join the names from the outermost
		// one down. An asset whose class ends in -Pin gets "pin " before its name, for example
		// "Nightly/LoadTotals/Read orders/pin Read orders".
		Element asset = assets.get(id);
		NodeList references = asset.getElementsByTagNameNS("*", "reference");
		String name = (asset.getAttribute("class").endsWith("-Pin") ? "pin " : "") + asset.getAttribute("repr");
		return references.getLength() == 0 ? name : path(assets, ((Element) references.item(0)).getAttribute("assetIDs")) + "/" + name;
	}

	@Test
	void theJobsStoresAndFlowsAreUploadedWithTheConnectionsMapped() throws Exception {
		bundles = "[\"$Other\",\"MIMB\"]";

		export(job());

		// The whole export arrives as exactly one upload.
		assertEquals(1, uploads.size());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the "*" lookups below match asset and flow elements by local
		// name.
		factory.setNamespaceAware(true);
		Element document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(uploads.get(0).getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement();
		Map<String, Element> assets = new HashMap<String, Element>();
		NodeList list = document.getElementsByTagNameNS("*", "asset");
		for (int i = 0; i < list.getLength(); i++)
			assets.put(((Element) list.item(i)).getAttribute("ID"), (Element) list.item(i));
		List<String> flows = new ArrayList<String>();
		list = document.getElementsByTagNameNS("*", "flow");
		for (int i = 0; i < list.getLength(); i++) {
			Element flow = (Element) list.item(i);
			flows.add(path(assets, flow.getAttribute("sourceIDs")) + " -> " + path(assets, flow.getAttribute("targetIDs")));
		}
		// List equality makes the flow order in the document part of the check. Mapped and
		// unmapped connections show up at the two ends.
		assertEquals(List.of("dbhost/sales/dbo/orders/amount -> Nightly/LoadTotals/totals.total",
				"Nightly/LoadTotals/totals.total -> dwhost/dw/dwschema/totals/total",
				"dbhost/sales/dbo/orders -> Nightly/LoadTotals/Read orders/pin Read orders",
				"Nightly/LoadTotals/Write totals/pin Write totals -> dwhost/dw/dwschema/totals"), flows);
		// The feature map's operation comes through as a value attribute.
		assertTrue(uploads.get(0).contains("value=\"sum(amount)\""), uploads.get(0));
	}

	@Test
	void aServerWithoutTheAssetBundleIsRefused() throws Exception {
		// The list lacks MIMB, the bundle the export registers into.
		bundles = "[\"$Other\"]";
		File folder = job();

		MIRException refused = assertThrows(MIRException.class, () -> export(folder));

		// The check fails before anything is sent, so no upload is recorded.
		assertEquals(MBC_IBMOPNIGC.ASSET_REG_NOT_FOUND.getMessage("MIMB"), refused.getMessage());
		assertEquals(0, uploads.size());
	}
}
