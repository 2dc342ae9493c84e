/*
 * Writes a backup file into the test's home in which one entity's text holds an XML query mapping,
 * runs a bridge by id on it through MimbExecutable.executeRequest, and checks the model that comes
 * back. run() takes the bridge id and the technical profile value written into the backup header,
 * so the same backup serves both the data set import, which builds a store model of the mapping,
 * and the data mapping import, which builds a folder tree. The last test changes only the
 * technical profile and expects a refusal with no model.
 */
package MITI.bridges.MetaIntegrationDataSet.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The repository's data set import run by the bridge runner on a data mapping backup written in
 * the test: a data set entity whose text holds its query mapping (two source tables of a
 * connection, two mapped columns and the join of the tables) becomes a dimension whose
 * attributes come from the source columns.
 */
class MetaIntegrationDataSetImportTest {

	/**
	 * The Unicode line separator joins the segments of each pName, for example "sales.dbo",
	 * separator, "CUSTOMER".
	 */
	private static final String SEPARATOR = "\u2028";

	@TempDir
	Path home;

	private Response run(String bridgeId, String technicalProfile) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		// Files.copy without a replace option throws if the target exists, so the copy is skipped
		// when the list is already there.
		if (!Files.exists(home.resolve("conf/ModelBridgeList.xml"))) {
			try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
				Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
			}
		}
		String customer = "sales.dbo" + SEPARATOR + "CUSTOMER", orders = "sales.dbo" + SEPARATOR + "ORDERS";
		// The target is CUSTOMER_ORDERS under "dw". NAME is a simple copy of CUSTOMER.NAME,
		// DOUBLE_TOTAL is computed from ORDERS.TOTAL, and the join matches CUSTOMER.ID with
		// ORDERS.CUSTOMER_ID.
		String query = "<queryMapping><tgtTable name='CUSTOMER_ORDERS' pName='dw" + SEPARATOR + "CUSTOMER_ORDERS' cId='1'/>"
				+ "<srcTables><ref name='CUSTOMER' pName='" + customer + "' cId='1'/><ref name='ORDERS' pName='" + orders + "' cId='1'/></srcTables>"
				+ "<mapping name='NAME' pName='dw" + SEPARATOR + "CUSTOMER_ORDERS" + SEPARATOR + "NAME' cId='1' expr='CUSTOMER.NAME' simple='true'>"
				+ "<ref name='NAME' pName='" + customer + SEPARATOR + "NAME' cId='1'/></mapping>"
				+ "<mapping name='DOUBLE_TOTAL' pName='dw" + SEPARATOR + "CUSTOMER_ORDERS" + SEPARATOR + "DOUBLE_TOTAL' cId='1' expr='ORDERS.TOTAL * 2'>"
				+ "<ref name='TOTAL' pName='" + orders + SEPARATOR + "TOTAL' cId='1'/></mapping>"
				+ "<join left='CUSTOMER' right='ORDERS' type='0'><expr left='ID' leftpName='" + customer + SEPARATOR + "ID' leftcId='1'"
				+ " right='CUSTOMER_ID' rightpName='" + orders + SEPARATOR + "CUSTOMER_ID' rightcId='1'/></join></queryMapping>";
		Path file = home.resolve("customer_orders.xml");
		// The query is escaped for a single-quoted attribute, with & replaced first so the & of
		// the entities added later is not escaped again. The R elements chain entity 3 to 4 and 4
		// to 2, which the data mapping test reads as nested folders.
		Files.write(file, ("<Backup><M mt='0' tp='" + technicalProfile + "' bp='0' o='10'/>"
				+ "<E o='1' et='5' st='4' n='Sales DB'/><A o='1' st='6' v='100'/>"
				+ "<E o='2' et='4000003' n='customer orders'/><A o='2' st='8' v='" + query.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;") + "'/>"
				+ "<E o='3' et='4000001' n='sales mappings'/><E o='4' et='4000002' n='customers'/><R s='3' d='4'/><R s='4' d='2'/>"
				+ "</Backup>").getBytes(StandardCharsets.UTF_8));
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString("<RunMimbRequest><Import BridgeIdentifier='" + bridgeId + "'>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_DADO.BP_FILE.getParameterId() + "'>" + file + "</BridgeParameter>"
				+ "<BridgeParameter BridgeParameterIdentifier='" + MBI_DADO.BP_MISCELLANEOUS.getParameterId() + "'>1,SQLSERVER</BridgeParameter>"
				+ "</Import></RunMimbRequest>", logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	@Test
	void theDataSetsQueryMappingBecomesADimensionOfTheSourceColumns() throws Exception {
		Response response = run("MetaIntegrationDataSetImport", "23");

		// An ErrorResponse fails here and its message becomes the failure text.
		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		assertEquals("customer orders", model.getName());
		MIRStoreConnection connection = model.getStoreConnection("Sales DB");
		Set<String> tables = new TreeSet<String>();
		// Table names carry their connection package's name, which shows each pName split at its
		// last separator into the package "sales.dbo" and the table.
		for (MIRConnectionPackage pkg : connection.getConnectionPackages())
			((MIRNamespace) pkg).getNamespaceElements().forEach(e -> tables.add(pkg.getName() + "." + e.getName()));
		assertEquals(Set.of("sales.dbo.CUSTOMER", "sales.dbo.ORDERS"), tables);
		Map<String, String> sources = new TreeMap<String, String>();
		model.getDataPackage("dw").getNamespaceElements().forEach(dimension -> {
			for (MIRFeature feature : ((MIRClassifier) dimension).getFeatures()) {
				Set<String> from = new TreeSet<String>();
				// Each source is named by its table and column, for example "ORDERS.TOTAL".
				feature.getDestinationOfFeatureMap().getSourceFeatures().forEach(f -> from.add(f.getClassifier().getName() + "." + f.getName()));
				// The value is the sorted source set, a space, then the operation; the simple NAME
				// mapping has an empty operation, hence "[CUSTOMER.NAME] " with a trailing space.
				sources.put(dimension.getName() + "." + feature.getName(), from + " " + feature.getDestinationOfFeatureMap().getOperation());
			}
		});
		// Besides the two mapped columns, the join becomes a third feature named after both
		// tables, and its condition is rewritten with bracketed names.
		assertEquals(Map.of("CUSTOMER_ORDERS.NAME", "[CUSTOMER.NAME] ", "CUSTOMER_ORDERS.DOUBLE_TOTAL", "[ORDERS.TOTAL] ORDERS.TOTAL * 2",
				"CUSTOMER_ORDERS.sales.dbo.CUSTOMER-sales.dbo.ORDERS", "[CUSTOMER.ID, ORDERS.CUSTOMER_ID] [sales.dbo].[CUSTOMER].[ID] = [sales.dbo].[ORDERS].[CUSTOMER_ID]"),
				sources);
	}

	/** The Data Mapping import, a multi-model import only, reads the same backup into its folders. */
	@Test
	void theDataMappingImportReadsTheBackupsFoldersAndMappings() throws Exception {
		Response response = run("MetaIntegrationDataMappingImport", "23");

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRDirectoryStructureModel directory = assertInstanceOf(MIRDirectoryStructureModel.class, response.getModel());
		assertEquals("sales mappings", directory.getName());
		// The backup has one top-level entry, the "customers" folder.
		MIRFolder folder = (MIRFolder) directory.getFolderContents().first();
		assertEquals("customers/customer orders", folder.getName() + "/" + folder.getFolderContents().first().getName());
	}

	@Test
	void aBackupOfAnotherModelIsRefused() throws Exception {
		// The same backup with a different technical profile must be refused.
		Response response = run("MetaIntegrationDataSetImport", "47");

		assertInstanceOf(ErrorResponse.class, response);
		assertNull(response.getModel());
	}
}
