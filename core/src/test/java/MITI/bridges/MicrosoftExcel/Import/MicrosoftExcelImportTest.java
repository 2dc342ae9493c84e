/*
 * Runs the Excel mapping import end to end and exports every resulting model as a multi-model
 * directory under home/out. The main test reads that directory back to compare the mappings. write
 * builds an XLSX with Apache POI, one string cell per value, so each test controls the sheet
 * exactly. The success test turns each feature map into a key made of mapping, target schema,
 * table and column, and a value made of its sources, operation and bulk flag. The failure test
 * checks the error text for three kinds of bad input.
 */
package MITI.bridges.MicrosoftExcel.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCEL;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Metadata Excel Format import run by the bridge runner, as the agent runs it for the data
 * mapping's import from Excel (with the multi-model export into a directory), on a workbook the
 * test writes: a query mapping and a bulk mapping.
 */
class MicrosoftExcelImportTest {
	/**
	 * A new directory for each test that serves as the runner's home and holds conf, the workbooks
	 * and the out directory.
	 */
	@TempDir
	Path home;

	private Response run(Path file) throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			// run is called three times in the failure test, so an existing bridge list has to be
			// overwritten; without REPLACE_EXISTING the second call would throw
			// FileAlreadyExistsException.
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"), StandardCopyOption.REPLACE_EXISTING);
		}
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		// The file parameter id comes from the message class. The export writes into home/out,
		// which the success test loads back.
		String xml = "<RunMimbRequest><Import BridgeIdentifier='MicrosoftExcelImport'><BridgeParameter BridgeParameterIdentifier='"
				+ MBI_EXCEL.BP_FILE.getParameterId() + "'>" + file + "</BridgeParameter></Import>"
				+ "<Export BridgeIdentifier='MetaIntegrationMultiModelXml'><BridgeParameter BridgeParameterIdentifier='Directory'>" + home.resolve("out")
				+ "</BridgeParameter></Export></RunMimbRequest>";
		return MimbExecutable.executeRequest(Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement()), logger, home.toFile(), null);
	}

	/** Writes the rows into the first sheet of a new workbook. */
	static void write(Path file, String[]... rows) throws Exception {
		// Try-with-resources closes the stream first and then the workbook, the reverse of the
		// order they were opened.
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
			Sheet sheet = workbook.createSheet("Mappings");
			// Array row r becomes sheet row r, so rows[0] is the header. Every value, even an
			// empty string, is written as a string cell.
			for (int r = 0; r < rows.length; r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++)
					row.createCell(c).setCellValue(rows[r][c]);
			}
			workbook.write(out);
		}
	}

	@Test
	void theRowsOfEachMappingBecomeItsQueryOrBulkMapping() throws Exception {
		Path file = home.resolve("mappings.xlsx");
		// A header and four data rows: two Load clients rows naming columns, one Copy row with
		// empty columns, and one row with no mapping name.
		write(file, new String[] { "Mapping", "Source Model", "Source Schema", "Source Table", "Source Column", "Target Model", "Target Schema",
				"Target Table", "Target Column", "Expression" },
				new String[] { "Load clients", "Sales", "S1", "Customer", "Name", "Sales", "S2", "Client", "Name", "UPPER(Customer.Name)" },
				new String[] { "Load clients", "Sales", "S1", "Customer", "City", "Sales", "S2", "Client", "Town", "" },
				new String[] { "Copy", "Sales", "S1", "Customer", "", "Sales", "S2", "Client", "", "" },
				new String[] { "", "Sales", "S1", "Customer", "City", "Sales", "S2", "Client", "Town", "" });

		Response response = run(file);

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		// Opens the multi-model file in the export directory and then loads each model listed in
		// its folder content model.
		MIRMixCache exported = new MIRMixCache(MIRMixManager.getMultiModelFile(home.resolve("out").toFile()));
		Map<String, String> maps = new TreeMap<String, String>();
		for (MIRFolderContent content : exported.loadFolderContentModel().getFolderContents()) {
			// Each folder content is cast to MIRDiDesignContent and its model to MIRDiModel; any
			// other kind throws ClassCastException.
			MIRDiModel model = (MIRDiModel) exported.loadModel((MIRDiDesignContent) content);
			// Each output data set of the model's SQL query is the destination of a classifier
			// map, and that map's feature maps are read.
			for (MIRTransformationDataSet table : model.getSqlQuery().getOutputTransformationDataSets()) {
				MIRClassifierMap map = table.getDestinationOfClassifierMap();
				for (MIRFeatureMap featureMap : map.getFeatureMaps()) {
					StringBuilder sources = new StringBuilder();
					// Each source is written as package.classifier.feature and sources are
					// appended with no separator, which is enough because each expected map has a
					// single source.
					for (MIRFeature source : featureMap.getSourceFeatures())
						sources.append(source.getClassifier().getConnectionDataPackage().getName()).append('.').append(source.getClassifier().getName())
								.append('.').append(source.getName());
					MIRFeature target = featureMap.getDestinationFeature();
					// The key is model name, target package, data set and feature. The value is
					// the sources, a space, the operation, and bulk when the map is bulk. The Copy
					// row gives the key Copy: S2.Client.* and the value S1.Customer.* plus a
					// space, an empty operation and bulk.
					maps.put(content.getName() + ": " + target.getClassifier().getConnectionDataPackage().getName() + "." + table.getName() + "." + target.getName(),
							sources + " " + featureMap.getOperation() + (featureMap.getBulk() ? "bulk" : ""));
				}
			}
			// The first source and destination store connections of each model are both named
			// Sales, taken from the model columns.
			assertEquals("Sales Sales", model.getSourceStoreConnections().first().getName() + " " + model.getDestinationStoreConnections().first().getName());
		}
		// Map equality ignores order and requires exactly these three entries, so no entry comes
		// from the row without a mapping name. The Town map has an empty operation, which leaves a
		// trailing space.
		assertEquals(Map.of("Load clients: S2.Client.Name", "S1.Customer.Name UPPER(Customer.Name)", "Load clients: S2.Client.Town", "S1.Customer.City ",
				"Copy: S2.Client.*", "S1.Customer.* bulk"), maps);
	}

	@Test
	void aMissingFileAFileNotAWorkbookAndAWorkbookWithoutTheColumnsAreRefused() throws Exception {
		Response missing = run(home.resolve("missing.xlsx"));
		// Arguments are evaluated left to right, so assertInstanceOf fails before the cast in the
		// message argument can throw. The check only needs part of the message.
		assertTrue(assertInstanceOf(ErrorResponse.class, missing).getMessage().contains("missing.xlsx' was not found"), ((ErrorResponse) missing).getMessage());

		// Plain text saved with the xlsx extension, so the name alone does not make it a workbook.
		Path text = Files.writeString(home.resolve("text.xlsx"), "Mapping,Source Model");
		Response notRead = run(text);
		assertTrue(assertInstanceOf(ErrorResponse.class, notRead).getMessage().contains("is not an Excel 2007 (XLSX) workbook"), ((ErrorResponse) notRead).getMessage());

		Path file = home.resolve("other.xlsx");
		// A real workbook whose header has only Mapping and Source Table.
		write(file, new String[] { "Mapping", "Source Table" });
		Response other = run(file);
		assertTrue(assertInstanceOf(ErrorResponse.class, other).getMessage().contains("has no column Source Model"), ((ErrorResponse) other).getMessage());
	}
}
