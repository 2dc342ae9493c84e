/*
 * Runs the Talend import end to end through MimbExecutable on project folders written under a
 * JUnit temp directory, then checks the directory model it returns and the job models the runner
 * leaves on disk. Setup copies the bundled bridge list into that home, points mimb.home and
 * mimb.data at it and deinitializes MIRSetup, and teardown reverses each step. writeJob writes one
 * job's properties and item files, run sends an XML import request naming the project and an item
 * filter, and models opens the one run folder kept under data/temp so loadModel can read each
 * job's detailed model.
 */
package MITI.bridges.Talend.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Talend Data Integration import run by the bridge runner on a project folder written in the
 * test: a job reading a delimited file, computing a column in a tMap and writing a MySQL table.
 */
class TalendImportTest {

	/**
	 * Fresh for each test; it is the runner's home, holds the data folder and also holds the
	 * projects the tests write.
	 */
	@TempDir
	Path home;

	@BeforeEach
	void installBridgeList() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// getResourceAsStream returns null when the bundled list is not on the classpath, and
		// Files.copy then throws, so setup fails before any test body runs.
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// The import's cache goes to the data folder; jobs evaluate the scripts of the templates.
		Files.createDirectories(home.resolve("conf/MIRModelBridgeTemplate/Talend/js"));
		// Both properties are JVM-wide, so they are set here and cleared in reset; MIRSetup is
		// deinitialized after they change and again after the test.
		System.setProperty("mimb.home", home.toString());
		System.setProperty("mimb.data", home.resolve("data").toString());
		MIRSetup.deinit();
		// Keeping temp files is what leaves the run folder that models() looks for under data/temp
		// once the request has returned.
		MIRModelBridgeInterface.setKeepMimbTempFiles(true);
	}

	@AfterEach
	void reset() {
		// Undoes setup in the reverse order, so other test classes in the same JVM do not see this
		// home.
		MIRModelBridgeInterface.setKeepMimbTempFiles(false);
		System.clearProperty("mimb.home");
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	/**
	 * UNIQUE_NAME is the name the transformation takes in the job model, and it is also the FLOW
	 * metadata name. Parameter values keep their &quot; quotes, so the file path reaches the model
	 * as a quoted Java string; this is why the connection store is looked up as
	 * "\"/data/customers.csv\"".
	 */
	private static final String FILE_INPUT = "<node componentName='tFileInputDelimited'>"
			+ "<elementParameter name='UNIQUE_NAME' value='tFileInputDelimited_1'/>"
			+ "<elementParameter name='FILENAME' value='&quot;/data/customers.csv&quot;'/>"
			+ "<elementParameter name='FIELDSEPARATOR' value='&quot;;&quot;'/>"
			+ "<metadata connector='FLOW' name='tFileInputDelimited_1'>"
			+ "<column name='id' type='id_Integer' length='10'/><column name='name' type='id_String' length='50'/></metadata></node>";

	/**
	 * One output table, out1, whose upper_name entry carries the expression that the lineage check
	 * reads back as the feature map's operation. The input table row1 matches the label of the
	 * first connection.
	 */
	private static final String MAP = "<node componentName='tMap'><elementParameter name='UNIQUE_NAME' value='tMap_1'/>"
			+ "<metadata connector='FLOW' name='out1'><column name='id' type='id_Integer'/><column name='upper_name' type='id_String'/></metadata>"
			+ "<nodeData xsi:type='MapperData'><outputTables name='out1'>"
			+ "<mapperTableEntries name='id' expression='row1.id'/><mapperTableEntries name='upper_name' expression='row1.name.toUpperCase()'/>"
			+ "</outputTables><inputTables name='row1'><mapperTableEntries name='id'/><mapperTableEntries name='name'/></inputTables></nodeData></node>";

	/**
	 * DBNAME and TABLE are quoted Java strings, so the design model names the package "\"crm\""
	 * and the data set "\"customers\"", quotes included.
	 */
	private static final String TABLE_OUTPUT = "<node componentName='tMysqlOutput'><elementParameter name='UNIQUE_NAME' value='tMysqlOutput_1'/>"
			+ "<elementParameter name='HOST' value='&quot;dbhost&quot;'/><elementParameter name='DBNAME' value='&quot;crm&quot;'/>"
			+ "<elementParameter name='TABLE' value='&quot;customers&quot;'/>"
			+ "<metadata connector='FLOW' name='tMysqlOutput_1'><column name='id' type='id_Integer' sourceType='INT'/>"
			+ "<column name='upper_name' type='id_String' sourceType='VARCHAR' length='50'/></metadata></node>";

	/**
	 * Two FLOW links, reader to map labelled row1 and map to writer labelled out1. The labels
	 * match the tMap tables, giving the chain that the first test walks backwards.
	 */
	private static final String CONNECTIONS = "<connection connectorName='FLOW' label='row1' lineStyle='0' metaname='tFileInputDelimited_1'"
			+ " source='tFileInputDelimited_1' target='tMap_1'/>"
			+ "<connection connectorName='FLOW' label='out1' lineStyle='0' metaname='out1' source='tMap_1' target='tMysqlOutput_1'/>";

	/** Writes a job (its properties and item files) in the folder of the project. */
	private static void writeJob(Path folder, String id, String name, String content) throws Exception {
		// Creates nested folders such as process/nightly. The properties file points to its item
		// through href name_0.1.item, so both files share the name and version suffix. Every item
		// declares a Default context whose table parameter is customers.
		Files.createDirectories(folder);
		Files.write(folder.resolve(name + "_0.1.properties"), ("<xmi:XMI xmlns:xmi='http://www.omg.org/XMI'"
				+ " xmlns:TalendProperties='http://www.talend.org/properties'>\n"
				+ "<TalendProperties:Property id='" + id + "' label='" + name + "' version='0.1'"
				+ " modificationDate='2020-01-02T10:00:00.000+0100'/>\n"
				+ "<TalendProperties:ProcessItem>\n<process href=\"" + name + "_0.1.item#/\"/>\n</TalendProperties:ProcessItem>\n</xmi:XMI>")
				.getBytes(StandardCharsets.UTF_8));
		Files.write(folder.resolve(name + "_0.1.item"), ("<talendfile:ProcessType xmlns:talendfile='platform:/resource/org.talend.model/model/TalendFile.xsd'"
				+ " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' defaultContext='Default'>"
				+ "<context name='Default'><contextParameter name='table' type='id_String' value='customers'/></context>" + content
				+ "</talendfile:ProcessType>").getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the import of the project with the items given; the folder the runner left the models in is the last of the data's temp folder. */
	private Response run(Path project, String items) throws Exception {
		// A logger with no handlers, made anew for each run.
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// Project items is empty in the first test, a job path in the second and a folder with a
		// trailing slash in the third.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='TalendImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='Project directory'>" + project + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='Project items'>" + items + "</BridgeParameter>"
				+ "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		// Failures come back as an ErrorResponse instead of an exception, which is why the tests
		// compare the response class.
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	private MIRMixManager models() {
		// listFiles returns null when data/temp does not exist, which the next assertion reports.
		// Each test has its own home and makes one run, so exactly one mimb folder is expected.
		File[] runs = home.resolve("data/temp").toFile().listFiles((d, n) -> n.startsWith("mimb"));
		assertNotNull(runs);
		assertEquals(1, runs.length);
		return new MIRMixManager(runs[0]);
	}

	@Test
	void jobBecomesADesignFromTheFileThroughTheMapToTheTable() throws Exception {
		Path project = home.resolve("SALES");
		writeJob(project.resolve("process"), "_j1", "LoadCustomers", FILE_INPUT + MAP + TABLE_OUTPUT + CONNECTIONS);

		Response response = run(project, "");

		// The message supplier is evaluated only when the assertion fails, and only then is the
		// response cast to ErrorResponse to show its error.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		MIRDiDesignContent job = (MIRDiDesignContent) ((MIRFolder) directory.getFolderContent("Job Designs")).getFolderContent("LoadCustomers");
		assertTrue(job.getExecutable());
		// The connection store is keyed by the raw FILENAME value, quotes included.
		assertNotNull(directory.getConnectionStoreContent("\"/data/customers.csv\""));

		MIRDiModel model = (MIRDiModel) models().loadModel(job);
		MIRConnectionDataSet table = ((MIRWriterTransformation) model.getTransformation("tMysqlOutput_1")).getConnectionDataSet("\"customers\"");
		assertEquals("\"crm\"", table.getConnectionDataPackage().getName());
		// customers.upper_name <- writer input <- tMap out1.upper_name, computed from row1.name
		MIRFeature written = table.getFeature("upper_name").getDestinationOfFeatureMap().getSourceFeatures().first();
		// The writer's input feature comes from tMap out1.upper_name, and the operation is read
		// from the feature map that produces that feature.
		MIRFeatureMap computed = written.getDestinationOfFeatureMap().getSourceFeatures().first().getDestinationOfFeatureMap();
		assertEquals("row1.name.toUpperCase()", computed.getOperation());
		MIRFeature name = model.getTransformation("tMap_1").getInputTransformationDataSet("row1").getFeature("name");
		// The reader's output feature path is component/metadata/column, so both of the first two
		// segments are tFileInputDelimited_1.
		assertEquals("tFileInputDelimited_1/tFileInputDelimited_1/name", name.getDestinationOfFeatureMap().getSourceFeatures().first().getPath());
		List<String> parameters = new ArrayList<String>();
		// Gathers the parameter definitions of the model with the type code given, as name=value.
		// The Default context value customers is expected back in quotes.
		for (MIRParameterDefinition definition : new ObjectCollector<MIRParameterDefinition>(new short[] { 97 }).collect(model))
			parameters.add(definition.getName() + "=" + definition.getValue());
		assertTrue(parameters.contains("table=\"customers\""), parameters::toString);
	}

	/**
	 * Every column is typed id_String/VARCHAR. Table and query are inserted raw, so callers pass
	 * either &quot;-quoted literals or an expression such as context.table.
	 */
	private static String tableInput(String id, String table, String query, String... columns) {
		StringBuilder metadata = new StringBuilder();
		for (String column : columns)
			metadata.append("<column name='" + column + "' type='id_String' sourceType='VARCHAR'/>");
		return "<node componentName='tMysqlInput'><elementParameter name='UNIQUE_NAME' value='" + id + "'/>"
				+ "<elementParameter name='HOST' value='&quot;dbhost&quot;'/><elementParameter name='DBNAME' value='&quot;crm&quot;'/>"
				+ "<elementParameter name='TABLE' value='" + table + "'/><elementParameter name='QUERY' value='" + query + "'/>"
				+ "<metadata connector='FLOW' name='" + id + "'>" + metadata + "</metadata></node>";
	}

	@Test
	void theRuntimeOfAJobReadsTheTablesOfItsQueryWithTheValuesOfItsContexts() throws Exception {
		Path project = home.resolve("SALES");
		// tRunJob points at the job with id _j2 and overrides its table context parameter with the
		// quoted value "orders".
		String runChild = "<node componentName='tRunJob'><elementParameter name='UNIQUE_NAME' value='tRunJob_1'/>"
				+ "<elementParameter name='PROCESS:PROCESS_TYPE_PROCESS' value='_j2'/><elementParameter name='PROCESS:PROCESS_TYPE_CONTEXT' value='Default'/>"
				+ "<elementParameter name='CONTEXTPARAMS'><elementValue elementRef='PARAM_NAME_COLUMN' value='table'/>"
				+ "<elementValue elementRef='PARAM_VALUE_COLUMN' value='&quot;orders&quot;'/></elementParameter></node>";
		// The query concatenates context.table into the SQL, while the TABLE parameter names
		// "staged".
		writeJob(project.resolve("process"), "_j1", "LoadCustomers",
				tableInput("tMysqlInput_1", "&quot;staged&quot;", "&quot;SELECT c.id, c.name FROM &quot; + context.table + &quot; c&quot;", "id", "name") + runChild);
		// An empty query and TABLE = context.table, so this job's table can only come from a
		// context value.
		writeJob(project.resolve("process"), "_j2", "LoadOrders", tableInput("tMysqlInput_1", "context.table", "", "id"));

		// Only LoadCustomers is selected, yet LoadOrders.runtime is loaded below, so the job that
		// tRunJob calls is imported with it.
		Response response = run(project, "process/LoadCustomers");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRFolder jobs = (MIRFolder) ((MIRDirectoryStructureModel) response.getModel()).getFolderContent("Job Designs");
		MIRMixManager models = models();
		MIRDiModel customers = (MIRDiModel) models.loadModel((MIRDiRuntimeContent) jobs.getFolderContent("LoadCustomers.runtime"));
		MIRReaderTransformation reader = (MIRReaderTransformation) customers.getTransformation("tMysqlInput_1");
		MIRClassifierMap query = (MIRClassifierMap) reader.getClassifierMaps().first();
		// "SELECT c.id, c.name FROM " + context.table + " c" with table=customers gives this SQL.
		// The runtime model reads the table of the query, customers, rather than "staged".
		assertEquals("SELECT c.id, c.name FROM customers c", query.getOperation());
		MIRConnectionDataSet read = reader.getConnectionDataSet("customers");
		// Unlike the design model, the runtime model holds the evaluated value crm, without
		// quotes.
		assertEquals("crm", read.getConnectionDataPackage().getName());
		assertTrue(reader.getOutputTransformationDataSet().getFeature("name").getDestinationOfFeatureMap().getSourceFeatures().contains(read.getFeature("name")));
		// the job it runs reads the table of the value tRunJob passes it
		MIRDiModel orders = (MIRDiModel) models.loadModel((MIRDiRuntimeContent) jobs.getFolderContent("LoadOrders.runtime"));
		// The table is orders, because the value passed by tRunJob replaces the Default context's
		// customers.
		assertNotNull(((MIRReaderTransformation) orders.getTransformation("tMysqlInput_1")).getConnectionDataSet("orders"));
	}

	@Test
	void onlyTheJobsUnderTheItemsChosenAreImported() throws Exception {
		Path project = home.resolve("SALES");
		writeJob(project.resolve("process"), "_j1", "LoadCustomers", FILE_INPUT);
		// Puts the second job one folder down, under process/nightly.
		writeJob(project.resolve("process/nightly"), "_j2", "LoadOrders", FILE_INPUT);

		// The trailing slash selects a folder, so only the job under nightly is expected.
		Response response = run(project, "process/nightly/");

		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		MIRFolder jobs = (MIRFolder) directory.getFolderContent("Job Designs");
		assertNull(jobs.getFolderContent("LoadCustomers"));
		// The subfolder is kept as a folder under Job Designs.
		assertNotNull(((MIRFolder) jobs.getFolderContent("nightly")).getFolderContent("LoadOrders"));
	}

	@Test
	void aFolderWithNoJobsNorMetadataIsNoProject() throws Exception {
		// An empty folder, with neither jobs nor metadata.
		Files.createDirectories(home.resolve("empty"));

		Response response = run(home.resolve("empty"), "");

		// The import returns the bridge's own message for a folder that is no project, instead of
		// an empty model.
		assertEquals(MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER.getMessage(), assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
