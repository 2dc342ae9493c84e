/*
 * Runs the Apache Spark import through MimbExecutable on source files the tests write: a PySpark
 * script and a Scala program that each read two datasets, join them and write a selection. run
 * copies the bridge list into the home folder and sends Directory, Code Language and
 * Miscellaneous. writtenColumns then finds the first writer transformation of one script's model
 * and, through sources, traces each written column back to the columns of the datasets read.
 * Further tests check the parameters template written for a missing -p file and the error for a
 * missing directory.
 */
package MITI.bridges.spark.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRApacheSpark.MBI_SPRK;
import MITI.messages.MIRCodeLib.CODELIB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRWriterTransformation;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Apache Spark import run by the bridge runner as the agent's MIMB provider runs it, on a
 * PySpark script and a Scala program written in the test that read two CSV files, join them and
 * write the result (with aliased and computed columns).
 */
class ApacheSparkImportTest {

	/**
	 * Temporary runner home, fresh for each test.
	 */
	@TempDir
	Path home;

	private Response run(Path directory, String language) throws Exception {
		// Runs with an empty Miscellaneous parameter.
		return run(directory, language, "");
	}

	private Response run(Path directory, String language, String miscellaneous) throws Exception {
		// Files.copy without REPLACE_EXISTING throws if the target exists, so run can be called
		// only once per test, as each test does.
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// The parameters are named by their literal identifiers, not by message constants.
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='ApacheSparkImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='Directory'>" + directory + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Code Language'>" + language + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Miscellaneous'>" + miscellaneous + "</BridgeParameter></Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	/**
	 * The columns of the written file, each with the columns of the files read it comes from.
	 */
	private static Map<String, String> writtenColumns(Response response, String script) {
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		MIRDiModel model = (MIRDiModel) ((MIRDiDesignContent) directory.getFolderContent(script)).getModel();
		// Takes the first writer transformation; get() throws if the model has none.
		MIRWriterTransformation writer = (MIRWriterTransformation) model.getTransformations().stream().filter(t -> t instanceof MIRWriterTransformation).findFirst().get();
		MIRConnectionDataSet written = writer.getConnectionDataSets().first();
		Map<String, String> columns = new TreeMap<>();
		// Columns come by position but the TreeMap sorts them by name, and "@file" sorts before
		// all of them because '@' precedes letters.
		for (MIRFeature column : written.getFeatureByPosition()) {
			columns.put(column.getName(), sources(column, new TreeMap<>()).toString());
		}
		columns.put("@file", written.getName());
		return columns;
	}

	/**
	 * Recurses through feature maps from a column to its sources. A feature with no map or no
	 * sources is a leaf, recorded as "dataset.column" with an empty value only when its classifier
	 * is a connection data set, so a written amount prints as {orders.csv.amount=}.
	 */
	private static Map<String, String> sources(MIRFeature feature, Map<String, String> found) {
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null || map.getSourceFeatures().isEmpty()) {
			if (feature.getClassifier() instanceof MIRConnectionDataSet) {
				found.put(feature.getClassifier().getName() + "." + feature.getName(), "");
			}
			return found;
		}
		for (MIRFeature source : map.getSourceFeatures()) {
			sources(source, found);
		}
		return found;
	}

	/**
	 * Writes header-only orders.csv and customers.csv under data and orders.py under code, with
	 * the absolute data folder inlined in DATA. Returns the code folder, which is used as
	 * Directory.
	 */
	private Path pySparkScript() throws Exception {
		Path code = Files.createDirectories(home.resolve("code"));
		Path data = Files.createDirectories(home.resolve("data"));
		Files.write(data.resolve("orders.csv"), "order_id,customer_id,amount\n".getBytes(StandardCharsets.UTF_8));
		Files.write(data.resolve("customers.csv"), "customer_id,name\n".getBytes(StandardCharsets.UTF_8));
		Files.write(code.resolve("orders.py"), ("from pyspark.sql import SparkSession\n"
				+ "from pyspark.sql.functions import col\n"
				+ "\n"
				+ "DATA = '" + data + "'\n"
				+ "\n"
				+ "def main():\n"
				+ "    spark = SparkSession.builder.appName('orders').getOrCreate()\n"
				+ "    orders = spark.read.option('header', 'true').csv(DATA + '/orders.csv')\n"
				+ "    customers = spark.read.csv(DATA + '/customers.csv', header=True)\n"
				+ "    joined = orders.join(customers, 'customer_id')\n"
				+ "    result = joined.select('order_id', col('name'), orders.amount, col('name').alias('customer'), (orders.amount * 2).alias('doubled'))\n"
				+ "    result.write.mode('overwrite').csv(DATA + '/order_names.csv')\n"
				+ "\n"
				+ "if __name__ == '__main__':\n"
				+ "    main()\n").getBytes(StandardCharsets.UTF_8));
		return code;
	}

	@Test
	void pySparkScriptReadsJoinsAndWritesColumns() throws Exception {
		Map<String, String> columns = writtenColumns(run(pySparkScript(), "Python"), "orders.py");
		// Aliases and computations keep their sources: customer is name renamed and comes from
		// customers.csv.name, and doubled is orders.amount * 2 and comes from orders.csv.amount.
		assertEquals("{@file=order_names.csv, amount={orders.csv.amount=}, customer={customers.csv.name=}, doubled={orders.csv.amount=}, "
				+ "name={customers.csv.name=}, order_id={orders.csv.order_id=}}", columns.toString());
	}

	@Test
	void missingParametersFileGetsTheTemplateOfTheDriverFunctions() throws Exception {
		// The file does not exist yet. The bridge is expected to write into it a commented
		// template with one entry for the main function and one for the script's sys.argv.
		Path parameters = home.resolve("parameters.yaml");
		Response response = run(pySparkScript(), "Python", "-p " + parameters);

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		String template = new String(Files.readAllBytes(parameters), StandardCharsets.UTF_8);
		assertTrue(template.contains("#- path: orders.py\n#  function: main\n#  parameters:\n#  override: |\n"), template);
		assertTrue(template.contains("#- path: orders.py\n#  parameters:\n#    sys.argv: []\n"), template);
	}

	@Test
	void scalaProgramReadsJoinsAndWritesColumns() throws Exception {
		Path code = Files.createDirectories(home.resolve("code"));
		Path data = Files.createDirectories(home.resolve("data"));
		Files.write(code.resolve("Orders.scala"), ("package example\n"
				+ "\n"
				+ "import org.apache.spark.sql.SparkSession\n"
				+ "import org.apache.spark.sql.functions._\n"
				+ "\n"
				+ "object Orders {\n"
				+ "  def main(args: Array[String]): Unit = {\n"
				+ "    val spark = SparkSession.builder().appName(\"orders\").getOrCreate()\n"
				+ "    val orders = spark.read.parquet(\"" + data + "/orders\")\n"
				+ "    val customers = spark.read.parquet(\"" + data + "/customers\")\n"
				+ "    val joined = orders.join(customers, Seq(\"customer_id\"))\n"
				+ "    joined.select(col(\"order_id\"), customers(\"name\"))\n"
				+ "      .write.mode(\"overwrite\").parquet(\"" + data + "/order_names\")\n"
				+ "  }\n"
				+ "}\n").getBytes(StandardCharsets.UTF_8));

		// The Scala program reads parquet folders without an extension, so the datasets are named
		// orders, customers and order_names.
		Response response = run(code, "Scala");
		Map<String, String> columns = writtenColumns(response, "Orders.scala");
		// The unqualified col("order_id") after a join on customer_id traces to both read
		// datasets, while customers("name") traces only to customers.
		assertEquals("{@file=order_names, name={customers.name=}, order_id={customers.order_id=, orders.order_id=}}", columns.toString());
		// The log must not carry the parsing-errors warning, so the Scala source parsed without
		// errors.
		assertTrue(response.getLog().stream().noneMatch(e -> e.getText().equals(CODELIB.WRN_PARSING_ERRORS.toString())), response.getLog()::toString);
	}

	@Test
	void missingDirectoryIsRefused() throws Exception {
		Response response = run(home.resolve("none"), "Python");

		// The error message starts with the bridge's message prefix and code 1 in brackets.
		assertTrue(assertInstanceOf(ErrorResponse.class, response).getMessage().startsWith("[" + MBI_SPRK.prefix() + "_1] "), response::toString);
	}
}
