/*
 * Writes a DXP zip into the temp home, holding a hand-built analysis document and its metadata
 * file, runs the Spotfire document import on it through MimbExecutable and checks the store model
 * it returns. The helpers object, field, string, array, dataType, columns and axis build the
 * serialized object XML, where each object has an Id and Ref elements point back to earlier Ids.
 * DOCUMENT describes one table of two imported columns and one calculated column, fed by a
 * database query, and one page with a bar chart on two axes. The tests follow lineage from an axis
 * to a column and on to the query's source table, and check the error for an archive without an
 * analysis document.
 */
package MITI.bridges.TibcoSpotfire.Document.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Tibco Spotfire document import run by the bridge runner on a DXP archive written in the
 * test: a table read by a SQL Server query, with a calculated column, shown by a bar chart.
 */
public class TibcoSpotfireImportTest {

	/**
	 * Fresh for each test; it is the runner's home and holds the DXP files the tests write.
	 */
	@TempDir
	Path home;

	@BeforeEach
	void installBridgeList() throws Exception {
		Files.createDirectories(home.resolve("conf"));
		try (InputStream in = MimbExecutable.class.getResourceAsStream("/conf/ModelBridgeList.xml")) {
			Files.copy(in, home.resolve("conf/ModelBridgeList.xml"));
		}
		// The properties are JVM-wide, so reset clears them; MIRSetup is deinitialized after they
		// change and again after the test.
		System.setProperty("mimb.home", home.toString());
		System.setProperty("mimb.data", home.resolve("data").toString());
		MIRSetup.deinit();
		// Keeps the runner's temp files until reset turns this off again.
		MIRModelBridgeInterface.setKeepMimbTempFiles(true);
	}

	@AfterEach
	void reset() {
		MIRModelBridgeInterface.setKeepMimbTempFiles(false);
		System.clearProperty("mimb.home");
		System.clearProperty("mimb.data");
		MIRSetup.deinit();
	}

	private static String object(int id, String type, String... fields) {
		// The fields become child elements in the order given.
		return "<Object Id='" + id + "' Type='" + type + "'>" + String.join("", fields) + "</Object>";
	}

	private static String field(String name, String value) {
		return "<Field Name='" + name + "'>" + value + "</Field>";
	}

	private static String string(String name, String value) {
		return field(name, "<String Value='" + value + "'/>");
	}

	/**
	 * Appends [] to the element type and wraps each item in an Item element.
	 */
	private static String array(int id, String type, String... items) {
		StringBuilder content = new StringBuilder();
		for (String item : items)
			content.append("<Item>").append(item).append("</Item>");
		return "<Object Id='" + id + "' Type='" + type + "[]'>" + content + "</Object>";
	}

	private static String dataType(int id, String name) {
		return object(id, "Spotfire.Dxp.Data.DataType", string("Name", name));
	}

	/** A name mapper naming the column of the id. */
	private static String columns(int id, int columnId) {
		// Takes the four consecutive ids starting at id; for example columns(37, 12) uses 37 to 40
		// and refers to column 12, Amount.
		return object(id, "Spotfire.Dxp.Data.Expressions.NameMapper", field("Columns", array(id + 1, "Spotfire.Dxp.Data.DataColumnReference",
				object(id + 2, "Spotfire.Dxp.Data.DataColumnReference", field("Reference", object(id + 3,
						"Spotfire.Dxp.Framework.DocumentModel.PersistedZombieCrossReference`1[[Spotfire.Dxp.Data.DataColumn, Spotfire.Dxp.Data]]",
						field("Value", "<Ref Id='" + columnId + "'/>")))))));
	}

	private static String axis(int id, String expression, int columnId) {
		// Writes the same text as Expression and PreProcessedExpression, and ties the axis to a
		// column through the name mapper at id + 2. For example, axis(61, ...) puts its mapper at
		// 63.
		return object(id, "Spotfire.Dxp.Application.Visuals.Axis",
				field("ExpressionTexts", object(id + 1, "Spotfire.Dxp.Data.Expressions.PreprocessorNode", string("Expression", expression),
						string("PreProcessedExpression", expression))),
				field("NameMapper", columns(id + 2, columnId)));
	}

	/**
	 * The columns Region, Amount and Double Amount have Ids 11, 12 and 13, which the mappers refer
	 * to. Double Amount reuses data type 32 by Ref. The X expression &lt;[Region]&gt; parses to
	 * <[Region]>, which becomes the axis item's name and the name of the report expression's
	 * feature.
	 */
	public static final String DOCUMENT = "<Root>" + object(1, "Spotfire.Dxp.Application.Document",
			field("DataManager", object(2, "Spotfire.Dxp.Data.DataManager",
					field("Tables", object(3, "Spotfire.Dxp.Data.DataTableCollection",
							field("DataTables", array(4, "Spotfire.Dxp.Data.DataTable", object(10, "Spotfire.Dxp.Data.DataTable",
									string("Name", "Sales"),
									field("TableId", "<Guid Value='7D3E5B1A-0000-4000-8000-000000000001'/>"),
									field("Columns", object(20, "Spotfire.Dxp.Data.DataColumnCollection", field("Items", array(21, "Spotfire.Dxp.Data.DataColumn",
											object(11, "Spotfire.Dxp.Data.DataColumn", string("Name", "Region"), field("DataType", dataType(30, "String")),
													field("Source", object(31, "Spotfire.Dxp.Data.SourceColumnImpl", string("ColumnType", "Imported")))),
											object(12, "Spotfire.Dxp.Data.DataColumn", string("Name", "Amount"), field("DataType", dataType(32, "Real")),
													field("Source", object(33, "Spotfire.Dxp.Data.SourceColumnImpl", string("ColumnType", "Imported")))),
											object(13, "Spotfire.Dxp.Data.DataColumn", string("Name", "Double Amount"), field("DataType", "<Ref Id='32'/>"),
													field("Source", object(34, "Spotfire.Dxp.Data.CalculatedColumnImpl", field("ColumnProducer",
															object(35, "Spotfire.Dxp.Data.Producers.CalculatedColumnProducer",
																	field("ExpressionTexts", object(36, "Spotfire.Dxp.Data.Expressions.PreprocessorNode",
																			string("Expression", "[Amount] * 2"))),
																	field("Mapper", columns(37, 12))))))))))),
									field("Producer", object(40, "Spotfire.Dxp.Data.Producers.SourceColumnProducer", field("DataFlow",
											object(41, "Spotfire.Dxp.Data.DataFlow", string("DocumentTitle", "Orders query"),
													field("Transformations", array(42, "Spotfire.Dxp.Data.Transformations.DataTransformation")),
													field("DataSource", object(43, "Spotfire.Dxp.Data.Import.DatabaseDataSource", field("Settings",
															object(44, "Spotfire.Dxp.Data.Import.DatabaseDataSourceSettings",
																	string("Provider", "System.Data.SqlClient"),
																	string("ConnectionString", "Server=db1;Database=sales"),
																	string("SqlStatement", "SELECT o.Region, o.Amount FROM dbo.Orders o")))))))))))))))),
			field("PageManager", object(50, "Spotfire.Dxp.Application.PageManager", field("Pages", object(51, "Spotfire.Dxp.Application.PageCollection",
					field("Items", array(52, "Spotfire.Dxp.Application.Page", object(53, "Spotfire.Dxp.Application.Page",
							field("TitleExpression", object(54, "Spotfire.Dxp.Data.Expressions.PreprocessorNode", string("Expression", "Overview"))),
							field("Visuals", object(55, "Spotfire.Dxp.Application.VisualCollection", field("Items", array(56, "Spotfire.Dxp.Application.Visual",
									object(57, "Spotfire.Dxp.Application.Visual",
											field("TitleExpression", object(58, "Spotfire.Dxp.Data.Expressions.PreprocessorNode",
													string("PreProcessedExpression", "Sales by region"))),
											field("InternalContent", object(60, "Spotfire.Dxp.Application.Visuals.BarChart",
													field("X", axis(61, "&lt;[Region]&gt;", 11)),
													field("Y", axis(70, "Sum([Amount])", 12)))))))))))))))))
			+ "</Root>";

	/** Writes a DXP archive holding the analysis document. */
	private Path dxp(String name, String analysisDocument) throws Exception {
		Path file = home.resolve(name);
		// Try-with-resources closes the zip before the file stream, so the archive is complete by
		// the time the path is returned.
		try (OutputStream out = Files.newOutputStream(file); ZipOutputStream zip = new ZipOutputStream(out)) {
			// With null, the archive holds only Metadata.xml, which still names
			// AnalysisDocument.xml.
			if (analysisDocument != null) {
				zip.putNextEntry(new ZipEntry("AnalysisDocument.xml"));
				zip.write(analysisDocument.getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
			zip.putNextEntry(new ZipEntry("Metadata.xml"));
			zip.write(("<FileMetadata><Contents><Property ArchiveElementType='AnalysisDocument' Version='62'"
					+ " ArchiveElementPath='AnalysisDocument.xml'/></Contents></FileMetadata>").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return file;
	}

	private Response run(Path file) throws Exception {
		MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
		String xml = "<RunMimbRequest><Import BridgeIdentifier='TibcoSpotfireDocumentImport'>"
				+ "<BridgeParameter BridgeParameterIdentifier='File'>" + file + "</BridgeParameter>"
				+ "</Import></RunMimbRequest>";
		Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(xml, logger).getDocumentElement());
		return MimbExecutable.executeRequest(request, logger, home.toFile(), null);
	}

	private static MIRFeature source(MIRFeature feature) {
		// Fails with the feature's name when there is no incoming map, instead of throwing a
		// NullPointerException on first().
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		assertNotNull(map, feature.getName() + " has no feature map");
		return map.getSourceFeatures().first();
	}

	@Test
	void tablesFromTheirQueryAndTheChartOfThePage() throws Exception {
		Response response = run(dxp("sales.dxp", DOCUMENT));

		assertEquals(Response.class, response.getClass(), () -> ((ErrorResponse) response).getMessage());
		MIRStoreModel model = assertInstanceOf(MIRStoreModel.class, response.getModel());
		// The model takes its name from the file name without extension: sales.dxp gives sales.
		assertEquals("sales", model.getName());

		// Sales.Region <- the query's Region <- dbo.Orders.Region of the SQL Server connection
		MIRDataSet sales = (MIRDataSet) model.getDesignPackage("Tables").getNamespaceElement("Sales");
		MIRFeature queried = source(sales.getFeature("Region"));
		// The first source is a classifier named after the DocumentTitle of the data flow.
		assertEquals("Orders query", queried.getClassifier().getName());
		MIRFeature column = source(queried);
		MIRClass orders = assertInstanceOf(MIRClass.class, column.getClassifier());
		assertEquals("Orders", orders.getName());
		MIRStoreConnection connection = model.getStoreConnection("Orders query");
		// Derived from the System.Data.SqlClient provider in the data source settings.
		assertEquals("MICROSOFT SQL SERVER", connection.getSystemType());
		assertEquals(orders, connection.getConnectionPackage("dbo").getNamespaceElement("Orders"));
		// The SQL statement is kept as the operation of the query classifier's map.
		assertEquals("SELECT o.Region, o.Amount FROM dbo.Orders o", queried.getClassifier().getDestinationOfClassifierMap().getOperation());

		// the calculated column reads Amount
		MIRFeatureMap calculated = sales.getFeature("Double Amount").getDestinationOfFeatureMap();
		assertEquals("[Amount] * 2", calculated.getOperation());
		// Amount is found through the calculated column's mapper, which refers to column 12.
		assertEquals(sales.getFeature("Amount"), calculated.getSourceFeatures().first());

		// the page holds the bar chart, whose category axis shows Region
		MIRReport report = (MIRReport) model.getDesignPackage("Report").getNamespaceElement("sales");
		MIRReportPage page = (MIRReportPage) report.getReportItemByPosition().get(0);
		assertEquals("Overview", page.getName());
		MIRReportItem chart = page.getChildReportItemByPosition().get(0);
		assertEquals("Sales by region", chart.getName());
		assertEquals("Bar Chart", chart.getNativeType());
		List<String> axes = new ArrayList<String>();
		for (MIRReportItem axis : chart.getChildReportItemByPosition())
			axes.add(axis.getName() + ":" + axis.getChildReportItemByPosition().get(0).getName());
		// Each axis item holds one child named by its expression, for example Category Axis
		// holding <[Region]>.
		assertEquals(Arrays.asList("Category Axis:<[Region]>", "Value axis:Sum([Amount])"), axes);
		MIRFeature expression = report.getClassifier("Expressions").getFeature("<[Region]>");
		// The X axis's name mapper refers to column 11, so the expression feature traces back to
		// Sales.Region.
		assertEquals(sales.getFeature("Region"), source(expression));
	}

	@Test
	void anArchiveWithoutAnalysisDocumentIsNoDocument() throws Exception {
		Path file = dxp("empty.dxp", null);

		Response response = run(file);

		// The message names the archive path and the missing entry.
		assertEquals(MBI_TISF.NOT_DXP_FORMAT.getMessage(file.toString(), "AnalysisDocument.xml"),
				assertInstanceOf(ErrorResponse.class, response).getMessage());
	}
}
