/*
 * Runs PostgreSQL, Redshift and other database import bridges through
 * MimbExecutable.executeRequest, each time from an XML RunMimbRequest built out of a bridge id and
 * BridgeParameter elements. A schema with two tables linked by a foreign key and one SQL function
 * is created once before all tests and dropped after them, on the shared test database. The
 * successful runs must turn that schema into a store model whose columns and procedures are
 * compared as sorted "table.column" and name sets. The other runs must end in an ErrorResponse,
 * and for bridges of other databases its message must name the driver class or the JDBC URL.
 */
package MITI.bridges.jdbc4.Import.database;

import static MITI.tools.database.TestRepository.PASSWORD;
import static MITI.tools.database.TestRepository.URL;
import static MITI.tools.database.TestRepository.USER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The JDBC import bridges of the databases run by their ids by the bridge runner: PostgreSQL and
 * Redshift (whose driver a class among the tests stands in for) on a schema of the test database;
 * the bridges of databases that cannot run here reach their
 * database's driver (its class, or the connection to the URL they build from their options).
 */
class DatabaseBridgesImportTest {

	/**
	 * Every statement of setup and teardown is prefixed with this schema, so the tests touch
	 * nothing else in the shared database.
	 */
	private static final String SCHEMA = "database_bridges_test";

	@TempDir
	Path home;


	/**
	 * Opens a fresh connection per call and runs the statements in order on one Statement; the
	 * first failing statement throws and stops the rest.
	 */
	private static void execute(String... statements) throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD); Statement statement = connection.createStatement()) {
			for (String sql : statements)
				statement.execute(sql);
		}
	}

	@BeforeAll
	static void createSchema() throws Exception {
		// Dropping with CASCADE first lets a run start clean after an earlier run that stopped
		// before its teardown; the function's body reads orders, so orders must exist before it.
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE", "CREATE SCHEMA " + SCHEMA,
				"CREATE TABLE " + SCHEMA + ".customer (id integer PRIMARY KEY, name varchar(40))",
				"CREATE TABLE " + SCHEMA + ".orders (order_id integer PRIMARY KEY, customer_id integer REFERENCES " + SCHEMA + ".customer (id))",
				"CREATE FUNCTION " + SCHEMA + ".order_count(c integer) RETURNS bigint AS 'SELECT count(*) FROM " + SCHEMA + ".orders WHERE customer_id = c' LANGUAGE sql");
	}

	@AfterAll
	static void dropSchema() throws Exception {
		// IF EXISTS keeps teardown from failing when setup broke before the schema was made.
		execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
	}

	/**
	 * Gives MimbExecutable a home directory holding conf/ModelBridgeList.xml, copied from the
	 * class path, and returns whatever response the run produced without asserting on it.
	 */
	private Response run(String bridgeId, String parameters) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// Files.copy without REPLACE_EXISTING throws if the target exists, so the list is copied
		// only once per home directory even if run is called again.
		if (!Files.exists(home.resolve("conf/ModelBridgeList.xml"))) {
			try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
				Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
			}
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// Parameters are spliced in unescaped, so the values given to parameter must not contain
		// '&' or '<', and the bridge id must not contain a single quote.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='" + bridgeId + "'>" + parameters + "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	private static String parameter(String id, String value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + id + "'>" + value + "</BridgeParameter>";
	}

	private static String postgreSql(String schema) {
		URI server = URI.create(URL.substring("jdbc:".length()));
		// The password comes from the common JDBC option set and the other values from the
		// PostgreSQL one; the Redshift run reuses the same ids.
		return parameter(MBI_JDBCPOST.BP_HOST.getParameterId(), server.getHost()) + parameter(MBI_JDBCPOST.BP_PORT.getParameterId(), "" + server.getPort())
				+ parameter(MBI_JDBCPOST.BP_DATABASE.getParameterId(), server.getPath().substring(1)) + parameter(MBI_JDBCPOST.BP_USER.getParameterId(), USER)
				+ parameter(MBI_JDBC4.BP_PASSWORD.getParameterId(), PASSWORD) + parameter(MBI_JDBCPOST.BP_SCHEMA.getParameterId(), schema);
	}

	/**
	 * The PostgreSQL import, and the Redshift import on the test database as its Redshift server;
	 * PostgreSQL's "Stored procedure details", left out, takes its default: the functions' signatures.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "JdbcPostgreSqlImport", "JdbcRedShiftImport" })
	void tablesAndColumns(String bridgeId) throws Exception {
		Response response = run(bridgeId, postgreSql(SCHEMA));

		// Requires the exact Response class, so an ErrorResponse fails here; the message supplier
		// is evaluated only on failure and then shows the error text.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Set<String> columns = new TreeSet<String>();
		Set<String> procedures = new TreeSet<String>();
		// Stored procedures are collected by name, and every other namespace element is cast to
		// MIRClassifier with each feature recorded as "table.column".
		for (Object element : model.getDataPackage(SCHEMA).getNamespaceElements())
			if (element instanceof MIRStoredProcedure)
				procedures.add(((MIRStoredProcedure) element).getName());
			else
				for (MIRFeature feature : ((MIRClassifier) element).getFeatures())
					columns.add(feature.getClassifier().getName() + "." + feature.getName());
		// Exact set equality: a column missing or extra on either table fails the test.
		assertEquals(Set.of("customer.id", "customer.name", "orders.customer_id", "orders.order_id"), columns);
		// The procedure set is asserted only for PostgreSQL; Redshift's procedures are not
		// checked.
		if (bridgeId.equals("JdbcPostgreSqlImport"))
			assertEquals(Set.of("order_count"), procedures);
	}

	@ParameterizedTest
	@ValueSource(strings = { "JdbcPostgreSqlImport", "JdbcRedShiftImport", "JdbcMySQLImport", "JdbcSnowflakeImport" })
	void aBridgeWithoutItsHostIsRefused(String bridgeId) throws Exception {
		// Only a database name is given, using the PostgreSQL option id for all four bridges, so
		// no host is set.
		Response response = run(bridgeId, parameter(MBI_JDBCPOST.BP_DATABASE.getParameterId(), "x"));

		assertInstanceOf(ErrorResponse.class, response);
		assertNull(response.getModel());
	}

	@ParameterizedTest
	@CsvSource({ "JdbcMySQLImport, Host, Port, jdbc:mysql://127.0.0.1:1",
			"JdbcMicrosoftSqlServerImport, Host, Port, jdbc:sqlserver://127.0.0.1:1",
			"JdbcMicrosoftAzureSqlDatabaseImport, Host, Port, com.microsoft.sqlserver.jdbc.SQLServerDriver",
			"JdbcSnowflakeImport, Host, Warehouse, net.snowflake.client.jdbc.SnowflakeDriver" })
	void bridgesOfOtherDatabasesReachTheirDriver(String bridgeId, String host, String second, String driverOrUrl) throws Exception {
		Response response = run(bridgeId, parameter(host, "127.0.0.1") + parameter(second, "1"));

		ErrorResponse error = assertInstanceOf(ErrorResponse.class, response);
		// Substring match only, so any wording around the driver class or URL is accepted.
		assertTrue(error.getMessage().contains(driverOrUrl), error::getMessage);
	}
}
