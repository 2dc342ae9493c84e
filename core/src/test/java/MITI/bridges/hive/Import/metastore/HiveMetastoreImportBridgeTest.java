/*
 * Builds a small Hive metastore schema in the test database once before all tests and drops it
 * after them. Each test sends an XML request through run() to the bridge runner, which reaches the
 * metastore by PostgreSQL JDBC with its current schema set to the one the test names. The tests
 * then check the model or error that comes back. The second, empty schema stands for a database
 * that holds no metastore. Both schemas are static and shared by every test, while the runner's
 * home folder is a fresh temporary folder for each test.
 */
package MITI.bridges.hive.Import.metastore;

import static MITI.tools.database.TestRepository.PASSWORD;
import static MITI.tools.database.TestRepository.URL;
import static MITI.tools.database.TestRepository.USER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Hive import bridge, given a metastore database, run by the bridge runner on a metastore
 * schema the test makes in the test database: the databases sales and default, in sales two
 * tables with a primary and a foreign key (one external and partitioned, at a location) and a
 * view joining them.
 */
class HiveMetastoreImportBridgeTest {

	/**
	 * Holds the metastore tables. It is dropped before it is created, so tables left over from an
	 * aborted run do not make CREATE fail.
	 */
	private static final String SCHEMA = "hive_metastore_test";
	/**
	 * Has no tables at all, so a TestRequest pointed at it has no metastore to find.
	 */
	private static final String EMPTY_SCHEMA = "hive_metastore_empty";

	/**
	 * Fresh for each test. run() places the bridge list under its conf folder before each request.
	 */
	@TempDir
	Path home;


	/**
	 * Opens a new connection on each call and runs the statements in the order given. The first
	 * failing statement throws, so the ones after it never run, and both connection and statement
	 * are closed either way.
	 */
	private static void execute(String... statements) throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD); Statement statement = connection.createStatement()) {
			for (String sql : statements)
				statement.execute(sql);
		}
	}

	/**
	 * Rows are linked by ids: DBS 1 (sales) owns tables 1 to 3, and DBS 2 (default) owns only
	 * table 4. The view, table 3, has a storage row with no format or location, and its text joins
	 * orders and customer. Partition row 1 uses storage row 5, which shares column descriptor 2
	 * with orders, and its location lies under that of orders. In KEY_CONSTRAINTS, the row with no
	 * child is customer's key on column index 0 of descriptor 1 (id). The other row ties orders'
	 * index 1 of descriptor 2 (customer_id) to that key.
	 */
	@BeforeAll
	static void createMetastore() throws Exception {
		String s = SCHEMA + ".";
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE", "DROP SCHEMA IF EXISTS " + EMPTY_SCHEMA + " CASCADE", "CREATE SCHEMA " + SCHEMA,
				"CREATE SCHEMA " + EMPTY_SCHEMA,
				"CREATE TABLE " + s + "\"DBS\" (\"DB_ID\" bigint PRIMARY KEY, \"DESC\" varchar(4000), \"DB_LOCATION_URI\" varchar(4000), \"NAME\" varchar(128), \"OWNER_NAME\" varchar(128))",
				"CREATE TABLE " + s + "\"DATABASE_PARAMS\" (\"DB_ID\" bigint, \"PARAM_KEY\" varchar(180), \"PARAM_VALUE\" varchar(4000))",
				"CREATE TABLE " + s + "\"SERDES\" (\"SERDE_ID\" bigint PRIMARY KEY, \"NAME\" varchar(128), \"SLIB\" varchar(4000))",
				"CREATE TABLE " + s + "\"SDS\" (\"SD_ID\" bigint PRIMARY KEY, \"CD_ID\" bigint, \"INPUT_FORMAT\" varchar(4000), \"LOCATION\" varchar(4000), \"OUTPUT_FORMAT\" varchar(4000), \"SERDE_ID\" bigint)",
				"CREATE TABLE " + s + "\"TBLS\" (\"TBL_ID\" bigint PRIMARY KEY, \"CREATE_TIME\" bigint, \"DB_ID\" bigint, \"OWNER\" varchar(767), \"SD_ID\" bigint, \"TBL_NAME\" varchar(256), \"TBL_TYPE\" varchar(128), \"VIEW_ORIGINAL_TEXT\" text)",
				"CREATE TABLE " + s + "\"TABLE_PARAMS\" (\"TBL_ID\" bigint, \"PARAM_KEY\" varchar(256), \"PARAM_VALUE\" text)",
				"CREATE TABLE " + s + "\"COLUMNS_V2\" (\"CD_ID\" bigint, \"COMMENT\" varchar(4000), \"COLUMN_NAME\" varchar(767), \"TYPE_NAME\" text, \"INTEGER_IDX\" integer)",
				"CREATE TABLE " + s + "\"PARTITION_KEYS\" (\"TBL_ID\" bigint, \"PKEY_COMMENT\" varchar(4000), \"PKEY_NAME\" varchar(128), \"PKEY_TYPE\" varchar(767), \"INTEGER_IDX\" integer)",
				"CREATE TABLE " + s + "\"KEY_CONSTRAINTS\" (\"CHILD_CD_ID\" bigint, \"CHILD_INTEGER_IDX\" integer, \"CHILD_TBL_ID\" bigint, \"PARENT_CD_ID\" bigint, \"PARENT_INTEGER_IDX\" integer, \"PARENT_TBL_ID\" bigint, \"POSITION\" bigint, \"CONSTRAINT_NAME\" varchar(400), \"CONSTRAINT_TYPE\" smallint)",
				"CREATE TABLE " + s + "\"BUCKETING_COLS\" (\"SD_ID\" bigint, \"BUCKET_COL_NAME\" varchar(256), \"INTEGER_IDX\" integer)",
				"CREATE TABLE " + s + "\"PARTITIONS\" (\"PART_ID\" bigint, \"PART_NAME\" varchar(767), \"SD_ID\" bigint, \"TBL_ID\" bigint)",
				"INSERT INTO " + s + "\"DBS\" VALUES (1, 'the sales', 'hdfs://nn:8020/warehouse/sales.db', 'sales', 'hive'), (2, 'Default Hive database', 'hdfs://nn:8020/warehouse', 'default', 'public')",
				"INSERT INTO " + s + "\"SERDES\" VALUES (1, NULL, 'org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe')",
				"INSERT INTO " + s + "\"SDS\" VALUES (1, 1, 'org.apache.hadoop.mapred.TextInputFormat', 'hdfs://nn:8020/warehouse/sales.db/customer', 'org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat', 1),"
						+ " (2, 2, 'org.apache.hadoop.mapred.TextInputFormat', 'hdfs://nn:8020/data/orders', 'org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat', 1),"
						+ " (3, 3, NULL, NULL, NULL, NULL), (4, 4, NULL, 'hdfs://nn:8020/warehouse/other', NULL, 1), (5, 2, NULL, 'hdfs://nn:8020/data/orders/archive/dt=2024-01-01', NULL, 1)",
				"INSERT INTO " + s + "\"TBLS\" VALUES (1, 1700000000, 1, 'hive', 1, 'customer', 'MANAGED_TABLE', NULL), (2, 1700000000, 1, 'hive', 2, 'orders', 'EXTERNAL_TABLE', NULL),"
						+ " (3, 1700000000, 1, 'hive', 3, 'big_orders', 'VIRTUAL_VIEW', 'SELECT o.order_id, c.name AS customer FROM orders o JOIN customer c ON c.id = o.customer_id WHERE o.amount > 100'),"
						+ " (4, 1700000000, 2, 'hive', 4, 'other', 'MANAGED_TABLE', NULL)",
				"INSERT INTO " + s + "\"TABLE_PARAMS\" VALUES (1, 'comment', 'the customers'), (1, 'numFiles', '3'), (2, 'EXTERNAL', 'TRUE')",
				"INSERT INTO " + s + "\"COLUMNS_V2\" VALUES (1, NULL, 'id', 'int', 0), (1, 'full name', 'name', 'string', 1), (2, NULL, 'order_id', 'bigint', 0),"
						+ " (2, NULL, 'customer_id', 'int', 1), (2, NULL, 'amount', 'decimal(10,2)', 2), (3, NULL, 'order_id', 'bigint', 0), (3, NULL, 'customer', 'string', 1),"
						+ " (4, NULL, 'x', 'int', 0)",
				"INSERT INTO " + s + "\"PARTITION_KEYS\" VALUES (2, NULL, 'dt', 'string', 0)",
				"INSERT INTO " + s + "\"PARTITIONS\" VALUES (1, 'dt=2024-01-01', 5, 2)",
				"INSERT INTO " + s + "\"KEY_CONSTRAINTS\" VALUES (NULL, NULL, NULL, 1, 0, 1, 1, 'pk_customer', 0), (2, 1, 2, 1, 0, 1, 1, 'fk_orders_customer', 1)");
	}

	/**
	 * CASCADE drops the tables together with each schema.
	 */
	@AfterAll
	static void dropMetastore() throws Exception {
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE", "DROP SCHEMA IF EXISTS " + EMPTY_SCHEMA + " CASCADE");
	}

	/**
	 * request picks the XML shape. RunMimbRequest wraps an Import element, while any other name,
	 * such as BrowseRequest or TestRequest, becomes the element itself carrying the
	 * BridgeIdentifier attribute. parameters is appended raw after the connection parameters, so
	 * it must be BridgeParameter elements or "".
	 */
	private Response run(String request, String metastoreSchema, String parameters) throws Exception {
		// REPLACE_EXISTING lets one test call run several times against the same home.
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// Adds currentSchema with & when the URL already has a query, and with ? otherwise. A URL
		// ending in /db becomes /db?currentSchema=hive_metastore_test.
		String url = URL + (URL.contains("?") ? "&" : "?") + "currentSchema=" + metastoreSchema;
		// Strips the query, then everything up to the last slash, so a URL ending in /db?ssl=true
		// yields db.
		String database = URL.replaceFirst("\\?.*", "").replaceFirst(".*/", "");
		String bridge = " BridgeIdentifier='ApacheHiveImport'>" + parameter("Metastore JDBC Driver class*", "org.postgresql.Driver")
				+ parameter("Metastore JDBC URL*", url) + parameter("Metastore Database name*", database) + parameter("Metastore User", USER)
				+ parameter("Metastore Password", PASSWORD) + parameters;
		String xml = request.equals("RunMimbRequest") ? "<RunMimbRequest><Import" + bridge + "</Import></RunMimbRequest>" : "<" + request + bridge + "</" + request + ">";
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	/**
	 * Escapes & before <, so the & of the inserted &lt; is not escaped a second time: a&b<c
	 * becomes a&amp;b&lt;c. The id is not escaped and sits inside single quotes.
	 */
	private static String parameter(String id, String value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + id + "'>" + value.replace("&", "&amp;").replace("<", "&lt;") + "</BridgeParameter>";
	}

	/**
	 * Gives "classifier.feature" strings, such as customer.id, in a sorted set, so comparisons
	 * ignore order and duplicates.
	 */
	private static Set<String> names(Iterable<? extends MIRFeature> features) {
		Set<String> names = new TreeSet<String>();
		for (MIRFeature feature : features)
			names.add(feature.getClassifier().getName() + "." + feature.getName());
		return names;
	}

	@Test
	void importsTheTablesKeysLocationsAndTheViewsLineageOfTheMetastore() throws Exception {
		// The Schema filter keeps only sales, so table other in default must not appear. The
		// options turn on partition import and give the location pattern that orders' folder is
		// matched against.
		Response response = run("RunMimbRequest", SCHEMA, parameter("Schema", "sales") + parameter("Miscellaneous", "-partition.import -location.pattern hdfs://nn:8020/data/orders"));

		// The message supplier casts to ErrorResponse only when the check fails, that is, only
		// when an error came back.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		assertNull(model.getDataPackage("default"));
		MIRDataPackage sales = model.getDataPackage("sales");
		assertEquals("the sales", sales.getDescription());
		MIRClass customer = (MIRClass) sales.getNamespaceElement("customer");
		MIRClass orders = (MIRClass) sales.getNamespaceElement("orders");
		assertEquals("the customers", customer.getDescription());
		assertEquals("EXTERNAL_TABLE", orders.getNativeType());
		assertEquals("'numFiles'='3'", customer.getPropertyValue("TBLPROPERTIES").getValue());
		assertEquals("hdfs://nn:8020/data/orders", orders.getPropertyValue("Location").getValue());
		assertEquals(Set.of("customer.id", "customer.name"), names(customer.getFeatures()));
		// dt is the partition key of orders. It shows up beside the stored columns.
		assertEquals(Set.of("orders.amount", "orders.customer_id", "orders.dt", "orders.order_id"), names(orders.getFeatures()));
		// The Hive type decimal(10,2) maps to the SQL_DECIMAL data type, and the text is kept as
		// the native type.
		assertEquals("SQL_DECIMAL", orders.getFeature("amount").getType().getDataType());
		assertEquals("decimal(10,2)", orders.getFeature("amount").getType().getNativeDataType());

		assertEquals(Set.of("customer.id"), names(customer.getPrimaryCandidateKey().getAttributes()));
		// Keeps the last foreign key met. The metastore gives orders only one.
		MIRForeignKey foreignKey = null;
		for (MIRKey key : orders.getKeys())
			if (key instanceof MIRForeignKey)
				foreignKey = (MIRForeignKey) key;
		assertEquals(Set.of("orders.customer_id"), names(foreignKey.getAttributes()));
		// The foreign key must point at the very key object of customer, not at a copy with the
		// same columns.
		assertEquals(customer.getPrimaryCandidateKey(), foreignKey.getCandidateKey());

		// the table reads the folder of its data; that of its partitions lies in it, as the location pattern tells
		Set<String> files = new TreeSet<String>();
		for (MIRClassifier source : orders.getDestinationOfClassifierMap().getSourceClassifiers())
			files.add(assertInstanceOf(MIRFlatTextFile.class, source).getPath());
		// Exactly one flat-file source: the folder of the partition adds no second one.
		assertEquals(1, files.size(), files::toString);
		assertTrue(files.iterator().next().endsWith("data/orders"), files::toString);

		MIRSQLViewEntity view = (MIRSQLViewEntity) sales.getNamespaceElement("big_orders");
		// Lineage comes from parsing the view text: the alias customer resolves to c.name, and
		// order_id to o.order_id.
		assertEquals(Set.of("customer.name"), names(view.getFeature("customer").getDestinationOfFeatureMap().getSourceFeatures()));
		assertEquals(Set.of("orders.order_id"), names(view.getFeature("order_id").getDestinationOfFeatureMap().getSourceFeatures()));
	}

	@Test
	void browsingListsTheDatabasesOfTheMetastore() throws Exception {
		// Browsing takes no Schema filter, so both databases are listed, each with native type
		// Schema.
		Response response = run("BrowseRequest", SCHEMA, "");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		Set<String> databases = new TreeSet<String>();
		for (MIRFolderContent content : assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel()).getFolderContents())
			databases.add(content.getName() + " " + content.getNativeType());
		assertEquals(Set.of("default Schema", "sales Schema"), databases);
	}

	@Test
	void aFilterKeepingNoDatabaseAndADatabaseWithoutMetastoreAreRefused() throws Exception {
		// A filter that matches no database yields an error quoting the name and no model.
		Response filtered = run("RunMimbRequest", SCHEMA, parameter("Schema", "no_such_database"));
		assertTrue(assertInstanceOf(ErrorResponse.class, filtered).getMessage().contains("'no_such_database'"), ((ErrorResponse) filtered)::getMessage);
		assertNull(filtered.getModel());

		// The same TestRequest passes on the filled schema and fails on the empty one. The failure
		// names the bridge class.
		Response test = run("TestRequest", SCHEMA, "");
		assertEquals(Response.class, test.getClass(), () -> ((ErrorResponse) test).getMessage());
		Response noMetastore = run("TestRequest", EMPTY_SCHEMA, "");
		String message = assertInstanceOf(ErrorResponse.class, noMetastore).getMessage();
		assertTrue(message.contains("The test of the bridge " + HiveMetastoreImportBridge.class.getName() + " failed"), message);
	}
}
