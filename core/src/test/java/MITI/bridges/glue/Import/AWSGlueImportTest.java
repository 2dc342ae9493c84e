/*
 * Runs the AWS Glue import through MimbExecutable against a local HTTP server on a free loopback
 * port, and points the Glue client at it through MIRAwsGlueClient.ENDPOINT_PROPERTY. The server
 * records each request's X-Amz-Target and refuses any request whose signature lacks the expected
 * access key. It serves the job script for the S3 GET of its key and answers GetJobs, GetJob,
 * GetDataflowGraph and GetTable with fixed JSON. run builds the import request from an access key
 * and Miscellaneous text. writtenColumns follows each written column back through its feature maps
 * to the table column at the end of the chain.
 */
package MITI.bridges.glue.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRWriterTransformation;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The AWS Glue import run by the bridge runner as the agent's MIMB provider runs it, on the
 * service of a small stand-in on the loopback address (the setting mm.aws.glue.endpoint points
 * the client at it): Glue's jobs and catalog tables, and S3's object of the job's script.
 */
class AWSGlueImportTest {

	/**
	 * The job reads orders and customers from catalog database sales and joins them on
	 * customer_id. It then renames order_id to id and name to customer, and writes Parquet to an
	 * S3 path ending in order_names, which names the written dataset.
	 */
	private static final String SCRIPT = "import sys\n"
			+ "from awsglue.transforms import *\n"
			+ "from awsglue.utils import getResolvedOptions\n"
			+ "from pyspark.context import SparkContext\n"
			+ "from awsglue.context import GlueContext\n"
			+ "\n"
			+ "args = getResolvedOptions(sys.argv, ['JOB_NAME'])\n"
			+ "glueContext = GlueContext(SparkContext.getOrCreate())\n"
			+ "orders = glueContext.create_dynamic_frame.from_catalog(database=\"sales\", table_name=\"orders\")\n"
			+ "customers = glueContext.create_dynamic_frame.from_catalog(database=\"sales\", table_name=\"customers\")\n"
			+ "joined = Join.apply(orders, customers, 'customer_id', 'customer_id')\n"
			+ "mapped = ApplyMapping.apply(frame=joined, mappings=[(\"order_id\", \"int\", \"id\", \"long\"), (\"name\", \"string\", \"customer\", \"string\")])\n"
			+ "glueContext.write_dynamic_frame.from_options(frame=mapped, connection_type=\"s3\", connection_options={\"path\": \"s3://out/order_names\"}, format=\"parquet\")\n";

	/**
	 * The graph of the script, as Glue gives it: its nodes with their arguments (Python literals)
	 * and its edges.
	 */
	private static final String GRAPH = "{\"DagNodes\": ["
			+ "{\"Id\": \"orders\", \"NodeType\": \"DataSource\", \"Args\": [{\"Name\": \"database\", \"Value\": \"\\\"sales\\\"\"}, {\"Name\": \"table_name\", \"Value\": \"\\\"orders\\\"\"}]},"
			+ "{\"Id\": \"customers\", \"NodeType\": \"DataSource\", \"Args\": [{\"Name\": \"database\", \"Value\": \"\\\"sales\\\"\"}, {\"Name\": \"table_name\", \"Value\": \"\\\"customers\\\"\"}]},"
			+ "{\"Id\": \"joined\", \"NodeType\": \"Join\", \"Args\": [{\"Name\": \"keys1\", \"Value\": \"['customer_id']\"}, {\"Name\": \"keys2\", \"Value\": \"['customer_id']\"}]},"
			+ "{\"Id\": \"mapped\", \"NodeType\": \"ApplyMapping\", \"Args\": [{\"Name\": \"mappings\", \"Value\": \"[(\\\"order_id\\\", \\\"int\\\", \\\"id\\\", \\\"long\\\"), (\\\"name\\\", \\\"string\\\", \\\"customer\\\", \\\"string\\\")]\"}]},"
			+ "{\"Id\": \"sink\", \"NodeType\": \"DataSink\", \"Args\": [{\"Name\": \"connection_type\", \"Value\": \"\\\"s3\\\"\"}, {\"Name\": \"connection_options\", \"Value\": \"{\\\"path\\\": \\\"s3://out/order_names\\\"}\"}]}],"
			+ " \"DagEdges\": [{\"Source\": \"orders\", \"Target\": \"joined\"}, {\"Source\": \"customers\", \"Target\": \"joined\"},"
			+ " {\"Source\": \"joined\", \"Target\": \"mapped\"}, {\"Source\": \"mapped\", \"Target\": \"sink\"}]}";

	@TempDir
	Path home;

	/**
	 * Created before each test and stopped after it. Its handler runs on the server's threads
	 * while the test thread reads targets, hence the copy-on-write list.
	 */
	private HttpServer service;

	/**
	 * The targets of the Glue requests the stand-in answered
	 */
	private final List<String> targets = new CopyOnWriteArrayList<>();

	private static String table(String name, String... columns) {
		// Each table lives in database sales, with an S3 location under its name and string-typed
		// columns. For example, table("customers", "customer_id", "name") gives two columns.
		StringBuilder json = new StringBuilder("{\"Table\": {\"Name\": \"" + name + "\", \"DatabaseName\": \"sales\", \"StorageDescriptor\": {\"Location\": \"s3://data/" + name + "/\", \"Columns\": [");
		for (int i = 0; i < columns.length; i++) {
			json.append(i > 0 ? ", " : "").append("{\"Name\": \"").append(columns[i]).append("\", \"Type\": \"string\"}");
		}
		return json.append("]}}}").toString();
	}

	private static void answer(HttpExchange exchange, int status, String body) throws java.io.IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// The AWS JSON 1.1 content type goes on every answer, error answers included, so the
		// client reads the __type of errors from the body.
		exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
		// The declared length is the byte count of the UTF-8 body, which can differ from its
		// character count.
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	@BeforeEach
	void startService() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when the endpoint property
		// is set.
		this.service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.service.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// String.valueOf turns a missing header into the text "null", so the comparisons below
			// never meet a null reference.
			String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
			String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
			// Every request is recorded before any check, including refused requests and the S3
			// GET, whose target reads "null".
			this.targets.add(target);
			// The signature's Credential names the access key. Only the key the first two tests
			// pass gets through; any other key gets the invalid-token error the last test looks
			// for.
			if (!authorization.contains("Credential=AKGLUE/")) {
				answer(exchange, 400, "{\"__type\": \"UnrecognizedClientException\", \"message\": \"The security token included in the request is invalid.\"}");
			} else if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/scripts/orders_job.py")) {
				answer(exchange, 200, SCRIPT);
			} else if (target.equals("AWSGlue.GetJobs")) {
				answer(exchange, 200, "{\"Jobs\": [{\"Name\": \"orders_job\"}]}");
			} else if (target.equals("AWSGlue.GetJob") && body.contains("orders_job")) {
				answer(exchange, 200, "{\"Job\": {\"Name\": \"orders_job\", \"Command\": {\"Name\": \"glueetl\", \"ScriptLocation\": \"s3://scripts/orders_job.py\"}}}");
			} else if (target.equals("AWSGlue.GetDataflowGraph") && body.contains("ApplyMapping.apply")) {
				answer(exchange, 200, GRAPH);
			} else if (target.equals("AWSGlue.GetTable") && body.contains("\"orders\"")) {
				answer(exchange, 200, table("orders", "order_id", "customer_id", "amount"));
			} else if (target.equals("AWSGlue.GetTable") && body.contains("\"customers\"")) {
				answer(exchange, 200, table("customers", "customer_id", "name"));
			} else {
				// Any other request gets a not-found error that names its target.
				answer(exchange, 400, "{\"__type\": \"EntityNotFoundException\", \"message\": \"Not found: " + target + "\"}");
			}
		});
		this.service.start();
		// Set after start so the port is bound, and cleared in stopService so later tests do not
		// inherit it.
		System.setProperty(MIRAwsGlueClient.ENDPOINT_PROPERTY, "http://127.0.0.1:" + this.service.getAddress().getPort());
	}

	@AfterEach
	void stopService() {
		System.clearProperty(MIRAwsGlueClient.ENDPOINT_PROPERTY);
		this.service.stop(0);
	}

	private Response run(String accessKey, String miscellaneous) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// The temporary home is new for each test, so the unguarded copy never finds an existing
		// target.
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// Jobs set to * takes each job that GetJobs lists, here only orders_job.
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='AmazonGlueImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='Region'>us-west-2</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Access Key'>" + accessKey + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Secret Key'>secret</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Miscellaneous'>" + miscellaneous + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Jobs'>*</BridgeParameter></Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	/**
	 * The columns of the file the job writes, each with the column of the table it comes from.
	 */
	private static Map<String, String> writtenColumns(Response response) {
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		// The directory holds a design named after the job, and its model is already attached to
		// the response.
		MIRDiModel model = (MIRDiModel) ((MIRDiDesignContent) directory.getFolderContent("orders_job")).getModel();
		// Takes the first writer transformation; get throws if the model has none.
		MIRWriterTransformation writer = (MIRWriterTransformation) model.getTransformations().stream().filter(t -> t instanceof MIRWriterTransformation).findFirst().get();
		MIRConnectionDataSet written = writer.getConnectionDataSets().first();
		Map<String, String> columns = new TreeMap<>();
		for (MIRFeature column : written.getFeatureByPosition()) {
			MIRFeature source = column;
			// Follows the first source of each feature map until a feature has none, passing
			// through the mapping and the join to the catalog column. For example, id leads back
			// to orders.order_id.
			while (source.getDestinationOfFeatureMap() != null && !source.getDestinationOfFeatureMap().getSourceFeatures().isEmpty()) {
				source = source.getDestinationOfFeatureMap().getSourceFeatures().first();
			}
			columns.put(column.getName(), source.getClassifier().getName() + "." + source.getName());
		}
		// "@file" sorts ahead of the column names in the TreeMap and carries the written dataset's
		// name.
		columns.put("@file", written.getName());
		return columns;
	}

	@Test
	void jobScriptReadsJoinsMapsAndWritesColumns() throws Exception {
		// With empty Miscellaneous text, the lineage comes from the job's script fetched from S3.
		assertEquals("{@file=order_names, customer=customers.name, id=orders.order_id}", writtenColumns(run("AKGLUE", "")).toString());
	}

	@Test
	void jobGraphReadsJoinsMapsAndWritesColumns() throws Exception {
		assertEquals("{@file=order_names, customer=customers.name, id=orders.order_id}", writtenColumns(run("AKGLUE", "-useGraph")).toString());
		// With -useGraph the same lineage is expected, and the recorded targets must show that
		// GetDataflowGraph was called.
		assertTrue(this.targets.contains("AWSGlue.GetDataflowGraph"), this.targets::toString);
	}

	@Test
	void keysTheServiceRefusesAreRefused() throws Exception {
		Response response = run("AKOTHER", "");

		// The key AKOTHER fails the Credential check, and the service's error message must reach
		// the error response.
		assertTrue(assertInstanceOf(ErrorResponse.class, response).getMessage().contains("The security token included in the request is invalid."), response::toString);
	}
}
