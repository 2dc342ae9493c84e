/*
 * Runs the generic JDBC import bridge through MimbExecutable with the PostgreSQL driver, URL, user
 * and password of the test database, plus per-test parameters, against a schema the class creates
 * and drops. The import test checks columns, types, keys, and the lineage of each view column back
 * to table columns. Other tests check that the tables filter drops what it does not match, that a
 * driver class found only in a jar under the driver location is loaded and used, and that a schema
 * filter matching nothing ends in an ErrorResponse.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import static MITI.tools.database.TestRepository.PASSWORD;
import static MITI.tools.database.TestRepository.URL;
import static MITI.tools.database.TestRepository.USER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The generic JDBC import bridge run by the bridge runner on a schema of the test database: two
 * tables with their keys and a view joining them, whose text the view definition query of the
 * options reads.
 */
class JdbcImportBridgeTest {

	/**
	 * All setup and teardown SQL is prefixed with this schema, keeping the tests off other schemas
	 * of the shared database.
	 */
	private static final String SCHEMA = "jdbc_import_test";

	@TempDir
	Path home;


	/**
	 * A new connection per call; statements run in order and the first failure stops the rest.
	 */
	private static void execute(String... statements) throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD); Statement statement = connection.createStatement()) {
			for (String sql : statements)
				statement.execute(sql);
		}
	}

	@BeforeAll
	static void createSchema() throws Exception {
		// The view joins both tables, renames c.name to customer and derives double_amount from
		// amount, giving the lineage tests one column of each kind; tables must be created before
		// the view that reads them.
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE", "CREATE SCHEMA " + SCHEMA,
				"CREATE TABLE " + SCHEMA + ".customer (id integer PRIMARY KEY, name varchar(40) NOT NULL)",
				"CREATE TABLE " + SCHEMA + ".orders (order_id integer PRIMARY KEY, customer_id integer REFERENCES " + SCHEMA
						+ ".customer (id), amount numeric(10,2))",
				"CREATE VIEW " + SCHEMA + ".big_order AS SELECT o.order_id, c.name AS customer, o.amount * 2 AS double_amount FROM " + SCHEMA
						+ ".orders o JOIN " + SCHEMA + ".customer c ON c.id = o.customer_id WHERE o.amount > 100");
	}

	@AfterAll
	static void dropSchema() throws Exception {
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
	}

	/**
	 * Builds and runs one JdbcImport request; the caller's parameters follow the fixed driver,
	 * URL, user and password ones.
	 */
	private Response run(String parameters) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// Copies without REPLACE_EXISTING, so run may be called only once per test: a second copy
		// into the same home would throw.
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		String xml = "<RunMimbRequest><Import BridgeIdentifier='JdbcImport'>" + parameter("Driver class", "org.postgresql.Driver") + parameter("URL", URL)
				+ parameter("User", USER) + parameter("Password", PASSWORD) + parameters + "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	private static String parameter(String id, String value) {
		// Escapes '&' before '<' so the "&lt;" it inserts is not escaped again; for example
		// "a<b&c" becomes "a&lt;b&amp;c". This keeps URLs and SQL text valid XML element content.
		return "<BridgeParameter BridgeParameterIdentifier='" + id + "'>" + value.replace("&", "&amp;").replace("<", "&lt;") + "</BridgeParameter>";
	}

	/**
	 * Keys features as "classifier.feature" in a set, so duplicates collapse and assertions
	 * compare whole sets.
	 */
	private static Set<String> names(Iterable<? extends MIRFeature> features) {
		Set<String> names = new TreeSet<String>();
		for (MIRFeature feature : features)
			names.add(feature.getClassifier().getName() + "." + feature.getName());
		return names;
	}

	@Test
	void importsTablesColumnsKeysAndTheViewsLineage() throws Exception {
		// The extracting query reads schema, view name and definition text from PostgreSQL's
		// pg_views, filtered by a single placeholder.
		Response response = run(parameter("Schema", SCHEMA)
				+ parameter("View definition extracting SQL", "SELECT schemaname, viewname, definition FROM pg_views WHERE schemaname IN (?)"));

		// The exact class must be Response; the supplier shows the error message only if it is an
		// ErrorResponse.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		MIRDataPackage schema = model.getDataPackage(SCHEMA);
		assertNotNull(schema);
		MIRClass customer = (MIRClass) schema.getNamespaceElement("customer");
		MIRClass orders = (MIRClass) schema.getNamespaceElement("orders");
		assertEquals(Set.of("customer.id", "customer.name"), names(customer.getFeatures()));
		assertEquals(Set.of("orders.amount", "orders.customer_id", "orders.order_id"), names(orders.getFeatures()));
		// The generic type is SQL_NUMERIC while the native type keeps precision and scale,
		// "numeric(10,2)".
		assertEquals("SQL_NUMERIC", orders.getFeature("amount").getType().getDataType());
		assertEquals("numeric(10,2)", orders.getFeature("amount").getType().getNativeDataType());

		assertEquals(Set.of("customer.id"), names(customer.getPrimaryCandidateKey().getAttributes()));
		MIRForeignKey foreignKey = null;
		// Keeps the last foreign key found; orders declares only one.
		for (MIRKey key : orders.getKeys())
			if (key instanceof MIRForeignKey)
				foreignKey = (MIRForeignKey) key;
		assertNotNull(foreignKey);
		assertEquals(Set.of("orders.customer_id"), names(foreignKey.getAttributes()));
		// The foreign key must point at customer's primary key object itself, not just at a key
		// with the same columns.
		assertEquals(customer.getPrimaryCandidateKey(), foreignKey.getCandidateKey());

		MIRSQLViewEntity view = (MIRSQLViewEntity) schema.getNamespaceElement("big_order");
		// Both tables of the view's FROM ... JOIN are its sources.
		assertEquals(Set.of("customer", "orders"), classifierNames(view.getDestinationOfClassifierMap().getSourceClassifiers()));
		// double_amount is o.amount * 2, so its one source is orders.amount; the WHERE clause's
		// use of amount adds no source to another column.
		assertEquals(Set.of("orders.amount"), names(view.getFeature("double_amount").getDestinationOfFeatureMap().getSourceFeatures()));
		// The alias customer maps back to customer.name, not to a column named customer.
		assertEquals(Set.of("customer.name"), names(view.getFeature("customer").getDestinationOfFeatureMap().getSourceFeatures()));
		MIRFeatureMap orderId = view.getFeature("order_id").getDestinationOfFeatureMap();
		assertEquals(Set.of("orders.order_id"), names(orderId.getSourceFeatures()));
	}

	private static Set<String> classifierNames(Iterable<? extends MIRClassifier> classifiers) {
		Set<String> names = new TreeSet<String>();
		for (MIRClassifier classifier : classifiers)
			names.add(classifier.getName());
		return names;
	}

	@Test
	void theTablesFilterLeavesOutWhatItDoesNotKeep() throws Exception {
		// "cust%" keeps the customer table and drops both orders and the big_order view.
		Response response = run(parameter("Schema", SCHEMA) + parameter("Tables, Views", "cust%"));

		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Set<String> names = new TreeSet<String>();
		// Every element is cast to MIRClassifier, so this test fails if the filter leaves any
		// element of another kind.
		for (Object element : model.getDataPackage(SCHEMA).getNamespaceElements())
			names.add(((MIRClassifier) element).getName());
		assertEquals(Set.of("customer"), names);
	}

	/** A driver that only the driver location holds (a jar of a class the test compiles) is on the run's class path. */
	@Test
	void theDriverOfTheDriverLocationIsUsed() throws Exception {
		Path source = Files.createDirectories(home.resolve("located")).resolve("Driver.java");
		Files.writeString(source, "package located; public class Driver extends org.postgresql.Driver {"
				+ " static { try { java.sql.DriverManager.registerDriver(new Driver()); } catch (java.sql.SQLException e) { throw new Error(e); } }"
				+ " public boolean acceptsURL(String url) { return url.startsWith(\"jdbc:located:\"); }"
				+ " public java.sql.Connection connect(String url, java.util.Properties info) throws java.sql.SQLException {"
				+ " return acceptsURL(url) ? super.connect(\"jdbc:postgresql:\" + url.substring(13), info) : null; } }");
		// The compiler returns 0 on success; the test's class path lets it resolve
		// org.postgresql.Driver. With no -d option the class file is written next to the source,
		// in home/located.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"), source.toString()));
		Files.createDirectories(home.resolve("drivers"));
		// The jar holds only located/Driver.class, at the path its package requires.
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(home.resolve("drivers/located.jar")))) {
			jar.putNextEntry(new JarEntry("located/Driver.class"));
			Files.copy(home.resolve("located/Driver.class"), jar);
		}

		// The URL keeps everything after "jdbc:postgresql:" behind the new prefix, and the driver
		// location is the directory holding the jar, not the jar itself.
		Response response = run(parameter("Driver class", "located.Driver") + parameter("URL", "jdbc:located:" + URL.substring("jdbc:postgresql:".length()))
				+ parameter("Driver location", home.resolve("drivers").toString()) + parameter("Schema", SCHEMA));

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// A customer element is only there if the located driver connected and the import read the
		// schema.
		assertNotNull(assertInstanceOf(MIRStoreModel.class, response.getModel()).getDataPackage(SCHEMA).getNamespaceElement("customer"));
	}

	@Test
	void aSchemaFilterKeepingNoSchemaIsRefused() throws Exception {
		// A schema name that does not exist leaves the filter with nothing, which the import
		// refuses.
		Response response = run(parameter("Schema", "no_such_schema"));

		assertInstanceOf(ErrorResponse.class, response);
		assertNull(response.getModel());
	}
}
