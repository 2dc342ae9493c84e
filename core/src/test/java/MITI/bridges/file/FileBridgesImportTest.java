/*
 * Runs each file import bridge by its identifier through MimbExecutable.executeRequest, built from
 * an XML RunMimbRequest, on a file the test writes into the temporary home. run copies the bridge
 * list into home/conf when it is absent, wraps the bridge id and the BridgeParameter elements made
 * by parameter into the request, and returns the response. columns fails on any error response,
 * then walks the model's design packages and recurses into nested packages to gather
 * class.attribute names. The parameterized test gives each bridge a path that does not exist and
 * expects an error response with no model.
 */
package MITI.bridges.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.parquet.example.data.simple.SimpleGroupFactory;
import org.apache.parquet.hadoop.ParquetWriter;
import org.apache.parquet.hadoop.example.ExampleParquetWriter;
import org.apache.parquet.schema.MessageType;
import org.apache.parquet.schema.MessageTypeParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The file import bridges (Parquet, Avro, COBOL copybook and delimited file) run by their ids by
 * the bridge runner as the agent calls it, each on a file the test writes: the columns of the
 * file become the attributes of its model.
 */
class FileBridgesImportTest {

	@TempDir
	Path home;

	private Response run(String bridgeId, String parameters) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// The copy is guarded because Files.copy without options throws when the target already
		// exists.
		if (!Files.exists(home.resolve("conf/ModelBridgeList.xml"))) {
			try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
				Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
			}
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// Parameters are spliced in as raw XML without escaping, so values must not contain XML
		// special characters.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='" + bridgeId + "'>" + parameters + "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	private static String parameter(String id, Object value) {
		return "<BridgeParameter BridgeParameterIdentifier='" + id + "'>" + value + "</BridgeParameter>";
	}

	/** The class.attribute names of the model's classes. */
	private static Set<String> columns(Response response) {
		// Comparing the exact class makes any ErrorResponse fail here with its message rather than
		// at a later cast.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		Set<String> columns = new TreeSet<String>();
		model.getDesignPackages().forEach(p -> collect(p, columns));
		return columns;
	}

	private static void collect(MIRPackage pkg, Set<String> columns) {
		pkg.getNamespaceElements().forEach(e -> {
			if (e instanceof MIRClass) {
				// Every feature is cast to MIRAttribute. The class name comes first, so a column
				// reads as orders.parquet.id.
				for (Iterator<?> it = ((MIRClass) e).getFeatureIterator(); it.hasNext();) {
					columns.add(e.getName() + "." + ((MIRAttribute) it.next()).getName());
				}
			}
			if (e instanceof MIRPackage) {
				collect((MIRPackage) e, columns);
			}
		});
	}

	private String file(String name) {
		return home.resolve(name).toString();
	}

	@Test
	void parquetFileColumns() throws Exception {
		// The schema has one required int32 column and one UTF8 binary column. Closing the writer
		// at the end of the try block writes the Parquet footer that holds this schema.
		MessageType schema = MessageTypeParser.parseMessageType("message order { required int32 id; required binary customer (UTF8); }");
		try (ParquetWriter<org.apache.parquet.example.data.Group> writer = ExampleParquetWriter.builder(new org.apache.hadoop.fs.Path(file("orders.parquet")))
				.withType(schema).withConf(new Configuration()).build()) {
			writer.write(new SimpleGroupFactory(schema).newGroup().append("id", 1).append("customer", "ACME"));
		}
		// The class is named after the file, and the sorted set puts customer before id.
		assertEquals(Set.of("orders.parquet.customer", "orders.parquet.id"), columns(run("ParquetImport", parameter(MBI_FILEMCOM.BP_FILE_PATH.getParameterId(), file("orders.parquet")))));
	}

	@Test
	void avroFileColumns() throws Exception {
		Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"order\",\"fields\":[{\"name\":\"id\",\"type\":\"int\"},{\"name\":\"customer\",\"type\":\"string\"}]}");
		try (DataFileWriter<GenericRecord> writer = new DataFileWriter<GenericRecord>(new GenericDatumWriter<GenericRecord>(schema))) {
			// create writes the schema into the Avro file header before any record is appended.
			writer.create(schema, home.resolve("orders.avro").toFile());
			GenericRecord order = new GenericData.Record(schema);
			order.put("id", 1);
			order.put("customer", "ACME");
			writer.append(order);
		}
		assertEquals(Set.of("orders.avro.customer", "orders.avro.id"), columns(run("AvroImport", parameter(MBI_FILEMCOM.BP_FILE_PATH.getParameterId(), file("orders.avro")))));
	}

	@Test
	void copybookRecordItems() throws Exception {
		// Each line starts with seven spaces, so level 01 begins in column 8, Area A of
		// fixed-format COBOL. The 01 group becomes the class and its 05 items become the
		// attributes.
		Files.write(home.resolve("customer.cpy"), ("       01  CUSTOMER-REC.\n           05  CUST-ID       PIC 9(5).\n"
				+ "           05  CUST-NAME     PIC X(20).\n           05  BALANCE       PIC S9(7)V99.\n").getBytes(StandardCharsets.UTF_8));
		assertEquals(Set.of("CUSTOMER-REC.BALANCE", "CUSTOMER-REC.CUST-ID", "CUSTOMER-REC.CUST-NAME"),
				columns(run("CobolCopybookImport", parameter(MBI_CBCB.BP_FILE.getParameterId(), file("customer.cpy")))));
	}

	@Test
	void delimitedFileColumns() throws Exception {
		// A header row names the three columns, followed by two data rows.
		Files.write(home.resolve("orders.csv"), "id,customer,amount\n1,ACME,10.5\n2,Foo,7\n".getBytes(StandardCharsets.UTF_8));
		Response response = run("FlatFileImport", parameter(MBI_FILEMCOM.BP_FILE_PATH.getParameterId(), file("orders.csv")));
		assertEquals(Set.of("orders.csv.amount", "orders.csv.customer", "orders.csv.id"), columns(response));
		// The model takes the full path given as the file parameter as its name.
		assertEquals(file("orders.csv"), response.getModel().getName());
	}

	@ParameterizedTest
	@CsvSource({ "ParquetImport, File", "AvroImport, File", "CobolCopybookImport, File", "FlatFileImport, File" })
	void aMissingFileIsRefused(String bridgeId, String fileParameter) throws Exception {
		// Every bridge gets the parameter identifier File with a path that was never written.
		Response response = run(bridgeId, parameter(fileParameter, file("none")));

		assertInstanceOf(ErrorResponse.class, response);
		assertNull(response.getModel());
	}
}
