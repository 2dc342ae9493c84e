/*
 * Runs the CouchDB import bridge directly against a JDK HttpServer on a free loopback port. The
 * server answers fixed JSON bodies by request path: the database list, one database's document
 * list, and two documents. The test asks for database orders only, then loads that database's
 * store model through the mix manager and flattens its classes into "class.attribute" to type.
 */
package MITI.bridges.apache.couchdb.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRCouchDb.MBI_COUCHDB;
import MITI.messages.MIRJsonCommon.MBI_JSONCOM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The CouchDB import run as the bridge runner runs a multi-model Java bridge, against a server on
 * the loopback address that answers as CouchDB's HTTP API does: the documents of each database
 * asked for are exported and read by the JSON import into the database's store model.
 */
class CouchDbImportBridgeTest {

	/**
	 * The 32-character id of the first document in orders; the second document uses the short id
	 * b2.
	 */
	private static final String ID = "0123456789abcdef0123456789abcdef";

	@TempDir
	Path home;

	private HttpServer server;

	@BeforeEach
	void startServer() throws Exception {
		// Request path to response body, in insertion order. customers is listed but has no
		// entries, so any request for its documents would get a 404.
		Map<String, String> answers = new LinkedHashMap<String, String>();
		answers.put("/_all_dbs", "[\"orders\",\"customers\"]");
		answers.put("/orders/_all_docs", "{\"total_rows\":2,\"offset\":0,\"rows\":[{\"id\":\"" + ID + "\",\"key\":\"" + ID
				+ "\",\"value\":{\"rev\":\"1-a\"}},{\"id\":\"b2\",\"key\":\"b2\",\"value\":{\"rev\":\"1-b\"}}]}");
		// The first document carries _id and _rev plus an array of objects; the second has no _id
		// but a nested object. Both are read into one class, so total, seen as 10 and as 12.5,
		// ends up SQL_DOUBLE.
		answers.put("/orders/" + ID, "{\"_id\":\"" + ID + "\",\"_rev\":\"1-a\",\"total\":10,\"lines\":[{\"sku\":\"p1\",\"qty\":2}]}");
		answers.put("/orders/b2", "{\"total\":12.5,\"customer\":{\"name\":\"ACME\"}}");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Only the path is looked up, so query strings are ignored; an unknown path gets a 404
			// with a not_found body.
			String answer = answers.get(exchange.getRequestURI().getPath());
			byte[] body = (answer == null ? "{\"error\":\"not_found\"}" : answer).getBytes(StandardCharsets.UTF_8);
			// The length is given up front, and it is the exact length of the body written below.
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Points mimb.data at the temporary folder; stopServer clears it again.
		System.setProperty("mimb.data", home.resolve("data").toString());
		MITI.bridges.mimb.MIRSetup.deinit();
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
		System.clearProperty("mimb.data");
		MITI.bridges.mimb.MIRSetup.deinit();
	}

	/**
	 * For an array type, gives "array of" plus the element type's name; for an empty data type,
	 * gives the class name; otherwise gives the data type.
	 */
	private static String typeOf(MIRAttribute attribute) {
		MIRType type = attribute.getType();
		if (type instanceof MIRDerivedType && ((MIRDerivedType) type).getArrayOfType() != null) {
			return "array of " + ((MIRDerivedType) type).getArrayOfType().getName();
		}
		return type.getDataType().isEmpty() ? "class " + type.getName() : type.getDataType();
	}

	@Test
	void documentsOfTheDatabasesAskedForBecomeTheirModels() throws Exception {
		MIRLogger.init(new LogEventHandler[0]);
		BridgeOptions options = new BridgeOptions();
		// A URL with no path and a user with no password option.
		options.addOption(MBI_JSONCOM.BP_URL, "http://127.0.0.1:" + server.getAddress().getPort());
		options.addOption(MBI_JSONCOM.BP_USER, "reader");
		options.addOption(MBI_COUCHDB.BP_DATABASE, "orders");
		Path work = Files.createDirectories(home.resolve("work"));
		MIRMixManager manager = new MIRMixManager(work.toFile());

		MIRDirectoryStructureModel directory = new CouchDbImportBridge().run(options, manager);

		// Only orders becomes content, even though the server lists customers as well.
		assertEquals("[orders]", directory.getFolderContents().stream().map(c -> c.getName()).toList().toString());
		MIRStoreModel model = (MIRStoreModel) manager.loadModel((MIRStoreContent) directory.getFolderContents().first());
		Map<String, String> columns = new LinkedHashMap<String, String>();
		// Reads only the first design package and keys each attribute as class name, a dot, and
		// attribute name.
		model.getDesignPackages().first().getNamespaceElements().forEach(e -> {
			for (Iterator<?> it = ((MIRClass) e).getFeatureIterator(); it.hasNext();) {
				MIRAttribute a = (MIRAttribute) it.next();
				columns.put(e.getName() + "." + a.getName(), typeOf(a));
			}
		});
		assertNotNull(model.getMetadataOrigin());
		// Worked example: the top-level class orders.json gets total, lines and customer; the
		// array elements become class orders.json.lines with sku and qty, and the nested object
		// becomes class orders.json.customer with name.
		assertEquals("{orders.json.total=SQL_DOUBLE, orders.json.lines=array of orders.json.lines, orders.json.customer=class orders.json.customer, "
				+ "orders.json.lines.sku=SQL_VARCHAR, orders.json.lines.qty=SQL_BIGINT, orders.json.customer.name=SQL_VARCHAR}", columns.toString());
	}
}
