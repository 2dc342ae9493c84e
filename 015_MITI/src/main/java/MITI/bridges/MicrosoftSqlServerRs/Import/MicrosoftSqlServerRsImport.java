/*
 * Imports a Reporting Services report definition (RDL XML) into a MIR store model. The run methods
 * read options, check that the report file exists and hand it to processModel, which parses the
 * XML and then, in a fixed order, builds the data sources, data sets and queries, the report
 * layout tree, the report parameters, the variables and the built-in globals. After that it
 * resolves expression references and sets types over the whole tree. The layout handlers recurse
 * over elements by node name, wiring report fields to per-item ReportDataSets and to the source
 * data sets through feature and classifier maps. State is shared through static fields: the parsed
 * root element, a position counter, the list of data sets that references resolve against, and the
 * logger and mix manager set by run.
 */
package MITI.bridges.MicrosoftSqlServerRs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportList;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MicrosoftSqlServerRsImport extends JavaBridge implements ModelImport, MultiModelImport, ModelTest {
	/**
	 * Static handle to the running bridge, set by both run methods so that other code can reach
	 * the current instance's options.
	 */
	public static MicrosoftSqlServerRsImport bridgeInstance = null;
	/**
	 * Directory-structure model that the multi-model run builds and saves; it is static, so each
	 * run replaces it.
	 */
	static MIRDirectoryStructureModel directoryStructure = null;
	/**
	 * Parsed miscellaneous options, replaced as a whole by processMiscellaneous and read through
	 * the getMiscellaneous accessors; it stays empty when no miscellaneous option is given.
	 */
	private Map<String, String> miscelleniousMap = new HashMap<String, String>();
	static MIRDate lastModificationTime;
	/**
	 * Document element of the parsed report, set in processModel and read again by
	 * processVariables, so processModel must have parsed the file before any process method that
	 * uses it runs.
	 */
	static Element rootElement;
	static String defaultDbType = "MICROSOFT SQL SERVER";
	static final String defaultFileType = "Flat File";
	HashMap<String, MIRStoreConnection> connections = new HashMap<String, MIRStoreConnection>();
	/**
	 * Static list of every data-set-like classifier (data set Fields, Variables, built-ins,
	 * prompts) that getDataSet and Util.FeatureMapParser search. It is only ever added to here, so
	 * it shares its contents with every import run in the same JVM.
	 */
	static ArrayList<MIRClassifier> sourceDataSets = new ArrayList<MIRClassifier>();
	String miscellaneous = "";

	public static MIRMixManager xmiManager;
	public static MIRLogger logger;

	/**
	 * Shared position counter for charts, gauges, tables, lists and report fields; each created
	 * item takes the current value and advances it, so positions rise in creation order across the
	 * whole report.
	 */
	static short gPosition = 1;

	/**
	 * Replaces the map instead of merging into it, so calling this twice keeps only the second
	 * option string.
	 */
	private void processMiscellaneous(String szMiscellaneous) {
		miscelleniousMap = Exec.getArguments(szMiscellaneous);
	}
	
	/**
	 * Returns the raw option value, or szDefValue only when the key is absent; a key that is
	 * present with an empty value returns the empty string.
	 */
	public String getMiscellaneous(String szKey, String szDefValue)
	{
		String szValue = miscelleniousMap.get(szKey);
		if (szValue != null)
			return szValue;
		else
			return szDefValue;
	}
	
	/**
	 * A key that is present counts as true when its value is empty, TRUE or YES (any case), and as
	 * false for anything else; for example, a value of "no" gives false and an empty value gives
	 * true. The default applies only when the key is missing.
	 */
	public boolean getMiscellaneousBoolean(String szKey, boolean lDefValue)
	{
		String szValue = miscelleniousMap.get(szKey);
		
		if (szValue != null){
			return (szValue.isEmpty() || szValue.equalsIgnoreCase("TRUE") || szValue.equalsIgnoreCase("YES"));
		}
		else
		{
			return lDefValue;
		}
	}

	/**
	 * Both separators are regular expressions, because String.split is used. Example with ";" and
	 * "=": "a=1;b;c=;x=y=z" gives {a=1, c="", x=y}. "b" is skipped because it has no "=", "c="
	 * splits to ["c"] because trailing empty strings are dropped, and "x=y=z" keeps only the first
	 * two parts. A later duplicate key overwrites an earlier one.
	 */
	public static Map<String, String> splitToMap(String parameterList, String entrySeparator, String keyValueSeparator) {
		Map<String, String> resultMap = new HashMap<>();

		String[] parameters = parameterList.split(entrySeparator);

		for (String parameter : parameters) {
			if (parameter.isEmpty() || !parameter.contains(keyValueSeparator)) {
				continue;
			}

			String[] keyValue = parameter.split(keyValueSeparator);
			if (keyValue.length > 0) {
				resultMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
			}
		}

		return resultMap;
	}

	/**
	 * Adds a measure of native type "kpi" to parent, keeps the KPI component name in its
	 * description and hands the expression to Util.setAttributeOperation.
	 */
	void createKpiExpression(MIRClassifier parent, String name, String expression, String kpiComponent) {
		MIRMeasure feature = new MIRMeasure();
		feature.setName(name);
		feature.setDescription(kpiComponent);
		feature.setNativeType("kpi");
		parent.addFeature(feature);
		Util.setAttributeOperation(feature, expression);
	}

	/**
	 * Reuses createSourceConnection, so the connection and the named schema package are created on
	 * demand before the package is looked up.
	 */
	MIRConnectionPackage getConnectionPackage(MIRStoreModel root, String storeName, String physicalCatalogName) {
		MIRStoreConnection connection = createSourceConnection(root, storeName, physicalCatalogName);
		return connection.getConnectionPackage(physicalCatalogName);
	}	

	/**
	 * Finds or creates the connection on the root model, keyed by storeName, so repeated data sets
	 * from one data source share a single connection. A schema package is added only when
	 * physicalCatalogName is non-null and no package of that name exists yet; with null it returns
	 * the connection unchanged.
	 */
	MIRStoreConnection createSourceConnection(MIRStoreModel root, String storeName, String physicalCatalogName) {
		MIRStoreModel bmm = (MIRStoreModel)root.getRootModel();
		MIRStoreConnection connection = bmm.getStoreConnection(storeName);
		if(connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(storeName);
			connection.setNativeType("Catalog");
			connection.setStoreType((byte)0);
			bmm.addStoreConnection(connection);
		}
		if(physicalCatalogName != null && connection.getConnectionPackage(physicalCatalogName) == null) {
			MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(physicalCatalogName);
			connectionPackage.setNativeType("Schema");
			connection.addConnectionPackage(connectionPackage);
		}
		return connection;
	}	

	/**
	 * Dispatches each child element by node name. Rectangles and any unrecognised element are
	 * walked recursively with the same parent item, so nested content lands on the nearest
	 * recognised container.
	 */
	void processReportItems(MIRReportItem item, Element node) throws MIRException {
		for (Element reportItem : Util.getElements(node)) {
			switch (reportItem.getNodeName()) {
			case "Tablix":
			case "Table":
				processTable(item, reportItem);
				break;
			case "List":
				processList(item, reportItem);
				break;
			case "GaugePanel":
				processGaugePanel(item, reportItem);
				break;
			case "Textbox":
				processTextBox(item, reportItem);
				break;
			case "Rectangle":
				processReportItems(item, reportItem);
				break;
			case "Chart":
				processChart(item, reportItem);
				break;
			default:
				processReportItems(item, reportItem);
				break;
			}
		}
	}

	/**
	 * Links the item's ReportDataSet to the data set named in DataSetName. Nothing happens when
	 * the element has no DataSetName or when getDataSet finds no match, so the data sets must
	 * already have been registered by processDataSets.
	 */
	void setDataSetSource(Element node, MIRReportItem receptor) {
		String name = Util.getElementsValue(node, "DataSetName");
		if(!name.isEmpty()) {
			MIRReportDataSet rds = getReportDataSet(receptor);
			MIRDataSet source = getDataSet(name);
			if(source != null) {
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(rds, true), source);
			}
		}
	}

	/**
	 * Builds a dotted path by walking up the parent report items and uses it as the ReportDataSet
	 * name, creating the data set on the report if that name is new. For example, a table "Table1"
	 * in the Body of the Page resolves to "Page.Body.Table1", so every field in that table shares
	 * one ReportDataSet.
	 */
	static MIRReportDataSet getReportDataSet(MIRReportItem item) {
		String name = item.getName();
		while(item.getParentReportItem() != null) {
			item = item.getParentReportItem();
			name = item.getName() + "." + name;
		}
		// getReport is called on the topmost item reached by the loop, so the item must sit in a
		// tree whose root is attached to a report.
		MIRReport report = item.getReport();
		MIRReportDataSet rds = (MIRReportDataSet)report.getClassifier(name);
		if(rds == null) {
			rds = new MIRReportDataSet();
			rds.setNativeType("ReportDataSet");
			rds.setName(name);
			report.addClassifier(rds);
		}
		return rds;
	}

	/**
	 * Collects fields from chart members and chart series under node, all feeding one
	 * ReportDataSet.
	 */
	void createChartItems(MIRReportItem report, MIRReportDataSet rds, Element node) throws MIRException { 
		for(Element chartMember : Util.getChildElements(node, "ChartMembers", "ChartMember")) {
			String szExpression = "";
			Element group = Util.getElementsFirst(chartMember, "Group");
			if(group != null) {
				String structureName = group.getAttribute("Name");
				for(Element chartGroupExpressions : Util.getChildElements(group, "GroupExpressions", "GroupExpression")) {
					String szValue = chartGroupExpressions.getTextContent();
					// Group expressions are joined with ";" after their leading "=" is removed;
					// for example, "=Fields!A.Value" and "=Fields!B.Value" become
					// "Fields!A.Value;Fields!B.Value". An empty value adds no separator.
					if(!szValue.isEmpty() && !szExpression.isEmpty()) {
						szExpression += ";";
					}
					if(szValue.startsWith("=")) {
						szExpression += szValue.substring(1);
					}
					else {
						szExpression += szValue;
					}
				}
				// Each grouped member becomes a field named after its group, and the recursion
				// then looks for further ChartMembers and ChartSeriesCollection elements under
				// that Group element.
				createReportField(report, rds, structureName, szExpression, "ReportText", "ReportText");
				createChartItems(report, rds, group); 
			}
		}
		for(Element series : Util.getChildElements(node, "ChartSeriesCollection", "ChartSeries")) {
			String structureName = series.getAttribute("Name");
			Element chartDataPoints = Util.getChildElementsFirst(series, "ChartDataPoints", "ChartDataPoint");
			// A series without a data point, or without a Y value on its first data point, yields
			// no field; only the first data point's Y value is used.
			if(chartDataPoints == null)
			{
				continue;
			}
			Element chartDataPointValues = Util.getChildElementsFirst(chartDataPoints, "ChartDataPointValues", "Y");
			if(chartDataPointValues == null)
			{
				continue;
			}
			String szExpression = chartDataPointValues.getTextContent();
			createReportField(report, rds, structureName, szExpression, "ReportText", "ReportText");
		}
	}

	/**
	 * An unnamed chart is called "Chart". The chart's ReportDataSet is created before any fields
	 * so that all four hierarchies add their fields into the same data set.
	 */
	void processChart(MIRReportItem node, Element chartItem) throws MIRException {
		String structureName = chartItem.getAttribute("Name");
		if(structureName.isEmpty()) {
			structureName = "Chart";
		}
		MIRReportChart structure = new MIRReportChart();
		structure.setNativeType("Chart");
		structure.setName(structureName);	
		structure.setPosition(gPosition++);
		node.addChildReportItem(structure);
		MIRReportDataSet rds = getReportDataSet(structure);

		Element chartCategoryHierarchy = Util.getElementsFirst(chartItem, "ChartCategoryHierarchy");
		if(chartCategoryHierarchy != null) {
			createChartItems(structure, rds, chartCategoryHierarchy);
		}
		Element chartSeriesHierarchy = Util.getElementsFirst(chartItem, "ChartSeriesHierarchy");
		if(chartSeriesHierarchy != null) {
			createChartItems(structure, rds, chartSeriesHierarchy);
		}
		Element chartData = Util.getElementsFirst(chartItem, "ChartData");
		if(chartData != null) {
			createChartItems(structure, rds, chartData);
		}
		Element chartCatGroupings = Util.getElementsFirst(chartItem, "CategoryGroupings");
		if(chartCatGroupings != null) {
			createChartItems(structure, rds, chartCatGroupings);
		}
		setDataSetSource(chartItem, structure);
	}

	/**
	 * Creates a layout field under item and reuses the ReportDataSet attribute of the same name if
	 * there is one. Two fields with the same name in one container therefore share a single
	 * attribute, whose incoming map operation is overwritten by the later expression. The field
	 * takes one position from gPosition, and a new attribute takes a second one.
	 */
	MIRReportField createReportField(MIRReportItem item, MIRReportDataSet rds, String name, String expression, String szFieldType, String szFeatureNativeType) {
		MIRReportField field = new MIRReportField();
		field.setNativeType(szFieldType);
		field.setName(name);
		field.setPosition(gPosition++);
		item.addChildReportItem(field);

		MIRReportAttribute rda = (MIRReportAttribute)rds.getFeature(name);
		if(rda == null) {
			rda = new MIRReportAttribute();
			rda.setName(name);
			rda.setNativeType(szFeatureNativeType);
			rda.setPosition(gPosition++);
			rds.addFeature(rda);
		}
		field.addFeature(rda);		
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(rda, true);
		featureMap.setOperation(expression);	
		return field;
	}

	/**
	 * Concatenates every Value under the text box, wrapping each expression (text starting with
	 * "=") in brackets; for example, "Total: " and "=Sum(Fields!X.Value)" give "Total:
	 * [=Sum(Fields!X.Value)]". A box with only static text creates no field.
	 */
	void processTextBox(MIRReportItem node, Element textBox) throws MIRException {
		int staticText = 1;
		String fullExpression = "";
		Element location = null;
		String name = textBox.getAttribute("Name");
		for(Element value : Util.getElementsRecursively(textBox, "Value")) {
			String szExpression = value.getTextContent();
			if(szExpression.startsWith("=")) {
				staticText = 0;
				fullExpression += "[" + szExpression + "]";
			}
			else {
				fullExpression += szExpression;
			}
		}
		if(staticText == 0) {
			// The field is attached to the container's ReportDataSet, not to its own, because text
			// boxes get no report item of their own.
			MIRReportDataSet rds = getReportDataSet(node);
			createReportField(node, rds, name, fullExpression, "ReportText", "reportField");
		}
	}

	/**
	 * Children are processed before the data-set link and the input values, so nested items take
	 * their positions first. Each GaugeInputValue adds a field named "GaugeInputValue" to the
	 * gauge's data set, and since those fields share one name they share one attribute.
	 */
	void processGaugePanel(MIRReportItem node, Element gaugePanel) throws MIRException {	
		MIRReportChart gauge = new MIRReportChart();
		gauge.setNativeType("Gauge");
		gauge.setName("Gauge Panel");
		Util.setNamesAndDescriptions(gaugePanel, gauge);
		gauge.setPosition(gPosition++);
		node.addChildReportItem(gauge);
		processReportItems(gauge, gaugePanel);
		setDataSetSource(gaugePanel, gauge);
		for(Element gaugeInputValue : Util.getElementsRecursively(gaugePanel, "GaugeInputValue")) {
			String szExpression = Util.getElementsValue(gaugeInputValue, "Value");
			createReportField(gauge, getReportDataSet(gauge), "GaugeInputValue", szExpression, "ReportText", "ReportText");
		}
	}

	/**
	 * The defaults "Table" and "Table" apply only until Util.setNamesAndDescriptions copies names
	 * from the element. Both Tablix and legacy Table elements come here.
	 */
	MIRReportTable processTable(MIRReportItem node, Element table) throws MIRException {	
		MIRReportTable dt = new MIRReportTable();
		dt.setNativeType("Table");
		dt.setName("Table");
		Util.setNamesAndDescriptions(table, dt);
		dt.setPosition(gPosition++);
		node.addChildReportItem(dt);
		processReportItems(dt, table);
		setDataSetSource(table, dt);
		return dt;
	}

	/**
	 * Same flow as processTable, but it builds a list item.
	 */
	MIRReportList processList(MIRReportItem node, Element table) throws MIRException {	
		MIRReportList dl = new MIRReportList();
		dl.setNativeType("List");
		dl.setName("List");
		Util.setNamesAndDescriptions(table, dl);
		dl.setPosition(gPosition++);
		node.addChildReportItem(dl);
		processReportItems(dl, table);
		setDataSetSource(table, dl);
		return dl;
	}


	/**
	 * Body, header and footer take their positions from the page's current child count rather than
	 * from gPosition, so they are numbered 1, 2, 3 in document order.
	 */
	void processBody(MIRReportPage structure, Element body) throws MIRException {
		MIRReportPageBody rp = new MIRReportPageBody();
		rp.setName("Body");
		rp.setNativeType("PageBody");
		rp.setPosition((short)(structure.getChildReportItemCount() + 1));
		structure.addChildReportItem(rp);
		processReportItems(rp, body);
	}

	void processHeader(MIRReportPage node, Element header) throws MIRException {
		MIRReportPageHeader dp = new MIRReportPageHeader();
		dp.setName("Page Header");
		dp.setNativeType("PageHeader");
		dp.setPosition((short)(node.getChildReportItemCount() + 1));
		node.addChildReportItem(dp);
		processReportItems(dp, header);
	}

	void processFooter(MIRReportPage node, Element footer) throws MIRException {
		MIRReportPageFooter dp = new MIRReportPageFooter();
		dp.setName("Page Footer");	
		dp.setNativeType("PageFooter");
		dp.setPosition((short)(node.getChildReportItemCount() + 1));
		node.addChildReportItem(dp);
		processReportItems(dp, footer);
	}

	/**
	 * For each DataSet it builds, under "Report Data" and then the data-source package, a package
	 * for the data set that holds optional Parameters, a Query data set parsed from CommandText,
	 * and a Fields data set. The Fields data set is registered in sourceDataSets so that report
	 * items and parameters can resolve it by name.
	 */
	void processDataSets(MIRStoreModel root, Element node) throws MIRException {

		for(Element dataSetsElement : Util.getChildElements(node, "DataSets", "DataSet")) {

			String dataSetName = dataSetsElement.getAttribute("Name");

			Element queryElement;
			MIRDesignPackage reportDataPackage = Util.getDesignPackage(root, "Report Data", "Report Data");

			queryElement = Util.getElementsFirst(dataSetsElement, "Query");

			if (queryElement != null) {
				String dataSourceName = Util.getElementsValue(queryElement, "DataSourceName");

				String queryValue = Util.getElementsValue(queryElement, "CommandText");

				MIRDesignPackage sqlPackage = Util.getDesignPackage(reportDataPackage, dataSourceName, "DataSource");

				MIRDesignPackage sourcePackage = Util.getDesignPackage(sqlPackage, dataSetName, "DataSet");
				MIRDataAttribute field;

				MIRDataSet parameters = null;
				// The Parameters data set is created lazily on the first query parameter, so a
				// query without parameters gets none. Each parameter's Value expression becomes
				// the operation of its incoming feature map.
				for(Element queryParameter : Util.getChildElements(queryElement, "QueryParameters", "QueryParameter")) {
					if(parameters == null){
						parameters = new MIRDataSet();
						parameters.setName("Parameters");
						parameters.setNativeType("Parameters");
						sourcePackage.addNamespaceElement(parameters);
					}
					String pname = queryParameter.getAttribute("Name");
					String expression = Util.getElementsValue(queryParameter, "Value");
					field = new MIRDataAttribute();
					field.setName(pname);
					field.setNativeType("DataSetParameter");
					parameters.addFeature(field);
					MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(field, true);
					featureMap.setOperation(expression);	
				}
				Element designerState = Util.getChildElementsFirst(queryElement, "rd:DesignerState", "QueryDefinition");

				MIRDataSet querySet = new MIRDataSet();
				querySet.setName("Query");
				querySet.setNativeType("Query");
				sourcePackage.addNamespaceElement(querySet);

				MIRClassifierMap classifiermap;
				MIRStoreConnection storeconnection = createSourceConnection(root, dataSourceName, null);

				String commandtype = Util.getElementsValue(queryElement, "CommandType");
				// A DesignerState query definition, when present, overrides the command type given
				// directly on the query.
				if(designerState != null) {
					commandtype = Util.getElementsValue(designerState, "CommandType");
				}
				boolean daxQuery = commandtype.equals("DAX");
				boolean mdxQuery = commandtype.equals("MDX");
				boolean storedProcedure = commandtype.equals("StoredProcedure");

				// An empty CommandText skips the whole query model (classifier map, parsing and
				// OLAP packaging), but the Fields data set below is still built.
				if (! queryValue.isEmpty()) {
					classifiermap = new MIRClassifierMap();
					// Every occurrence of "EVALUATE " is removed from the stored operation, so DAX
					// query text is kept without that keyword.
					classifiermap.setOperation(queryValue.replace("EVALUATE ", ""));	
					classifiermap.addDestinationClassifier(querySet);
					querySet.addClassifierMap(classifiermap);

					String schemaName = null;
					MIRDataSet resultDataSet = null;
					if(storedProcedure == true) {
						// Splits the command text on dots from the right; for example,
						// "Sales.dbo.usp_Get" gives procedure usp_Get, schema dbo and database
						// Sales. A bare "usp_Get" keeps the data-source name as the database and
						// an empty schema.
						String [] c = queryValue.split("\\.");
						String szSchemaName = "";
						String szDatabaseName = dataSourceName;
						String szReservedName = "";
						String szStoredProcedureName = c[c.length - 1];
						if(c.length > 1) {
							szSchemaName = c[c.length - 2];
							if(c.length > 2) {
								szDatabaseName = c[c.length - 3];
							}							
						}						
						MIRStoredProcedure storedprocedure = new MIRStoredProcedure();
						storedprocedure.setName(szStoredProcedureName);
						sqlPackage.addNamespaceElement(storedprocedure);

						resultDataSet = new MIRDataSet();
						resultDataSet.setName(szStoredProcedureName);
						storedprocedure.addResultDataSet(resultDataSet);
						MIRConnectionPackage connectionPackage = getConnectionPackage(root, szDatabaseName, szSchemaName);
						connectionPackage.addImportedNamespaceElement(storedprocedure);
					}

					// Only fields without a Value expression become QueryFields, numbered 1, 2, …
					// in document order; for a stored procedure each also gets a result column
					// named after its DataField, mapped into the QueryField.
					for(Element field1 : Util.getChildElements(dataSetsElement, "Fields", "Field")) {
						String structure = field1.getAttribute("Name");
						String expression = Util.getElementsValue(field1, "Value");
						String ColumnName = Util.getElementsValue(field1, "DataField");
						if(expression.isEmpty()) {
							MIRDataAttribute qf = new MIRDataAttribute();
							qf.setName(structure);
							qf.setNativeType("QueryField");
							qf.setPosition((short)(querySet.getFeatureCount() + 1));
							querySet.addFeature(qf);
							if(storedProcedure == true) {
								MIRDataAttribute rf = new MIRDataAttribute();
								rf.setName(ColumnName);
								rf.setNativeType("Column");
								rf.setPosition((short)(querySet.getFeatureCount() + 1));
								resultDataSet.addFeature(rf);
								MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(qf, true), rf);
							}
						}
					}		

					// DAX and MDX queries produce a cube named from the designer's From clause, or
					// "Model" when there is none. Designer Select items map into it by position,
					// and plain DAX text without designer state is parsed instead; all other
					// queries go through SqlParser against the data-source connection.
					if (daxQuery || mdxQuery) {
						MIRClassifier cb = new MIRCube();
						cb.setName("Model");
						sqlPackage.addNamespaceElement(cb);

						cb.setNativeType("Cube");

						Element mdx = null;
						if(designerState != null) {
							String datasourcename = Util.getChildElementsFirstValue(designerState, "QuerySpecification", "From");
							cb.setName(datasourcename.isEmpty() ? "Model" : datasourcename);

							mdx = Util.getChildElementsFirst(designerState, "QuerySpecification", "Select");
						}
						if (mdx != null) {
							createSelectItems(mdx, sqlPackage, cb, querySet);
						} else if (daxQuery) {
							DaxParser parser = new DaxParser(logger, sqlPackage, cb);
							parser.parse(classifiermap);							
						}

					} else {
						SqlParser parser = new SqlParser(logger, storeconnection, querySet);
						parser.parse(classifiermap);
					}

					// expose the data source's cubes (85) and dimensions (87) through an OLAP connection package
					MIRConnectionPackage connectionPackage = null;
					for(MIRNamespaceElement namespaceElement : sqlPackage.getNamespaceElements()) {
						if (!namespaceElement.isInstanceOf((short)85) && !namespaceElement.isInstanceOf((short)87)) continue;
						// The OLAP package is created once, on the first cube or dimension, and
						// turns the connection into an OLAP catalog. A cube then renames the
						// package after itself, so the last cube seen gives the name.
						if(connectionPackage == null) {
							connectionPackage = new MIRConnectionPackage();
							connectionPackage.setName("Model");
							connectionPackage.setNativeType("Cube");
							storeconnection.addConnectionPackage(connectionPackage);
							storeconnection.setNativeType("OLAP Catalog");
							storeconnection.setStoreType((byte)1);
						}
						if (namespaceElement.isInstanceOf((short)85)) {
							connectionPackage.setName(namespaceElement.getName());
						}
						connectionPackage.addImportedNamespaceElement(namespaceElement);
					}

				}

				// The Fields data set is added to sourceDataSets before its features are wired, so
				// getDataSet can find it from any data set processed later.
				MIRDataSet dataSetClass = new MIRDataSet();
				dataSetClass.setName("Fields");
				dataSetClass.setNativeType("Fields");
				sourceDataSets.add(dataSetClass);
				sourcePackage.addNamespaceElement(dataSetClass);

				// i is the position of the next QueryField to link. It only advances when an
				// expression-less field is linked, which keeps it aligned with the QueryField
				// numbering above. Example: fields A (no value), B (=expr) and C (no value) give
				// QueryFields A=1 and C=2. A links to 1, B takes its expression, and C links to 2.
				short i = 1;
				for(Element field1 : Util.getChildElements(dataSetsElement, "Fields", "Field")) {
					String structure = field1.getAttribute("Name");
					String expression =	Util.getElementsValue(field1, "Value");	
					field = new MIRDataAttribute();
					field.setName(structure);
					// The physical name is the reference prefix used in report expressions; for
					// example, field Amount gets "Fields!Amount.".
					field.setPhysicalName(String.format("Fields!%s.", structure));
					field.setNativeType("DataSetField");
					dataSetClass.addFeature(field);

					MIRFeature source = MIRBridgeLib.getFeatureByPosition(querySet, i);

					MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(field, true);
					if(!expression.isEmpty()) {
						featureMap.setOperation(expression);	
					}
					else {
						if (source != null) {
							i++;
							MIRBridgeLib.addSourceFeature(featureMap, source);	
						}
					}
				}		
			}
		}
	}

	/**
	 * Walks the designer's Select items in order and links each dimension attribute or measure to
	 * the feature of rd at the same position. pos advances for every item, including those without
	 * an ID, so the third item always pairs with feature 3.
	 */
	void createSelectItems(Element mdx, MIRDesignPackage cds, MIRClassifier mc, MIRClassifier rd) {
		short pos = 1;
		for(Element item : Util.getChildElements(mdx, "Items", "Item")) {
			Element id = Util.getElementsFirst(item, "ID");
			MIRFeature structure = null;
			if(id != null) {
				String idType = id.getAttribute("xsi:type");
				String uniqueName = Util.getElementsValue(id, "UniqueName");
				switch(idType) {
				// Level items become dimension attributes named after the hierarchy, grouped under
				// a dimension named DimensionName.
				case "Level": {	
					String dimName = Util.getElementsValue(id, "DimensionName");
					String hieraName = Util.getElementsValue(id, "HierarchyName");
					String uName = Util.getElementsValue(id, "HierarchyUniqueName");	
					structure = createDimensionAttribute(dimName, hieraName, uName, cds);
				} break;
				case "Measure": {
					String name = Util.getElementsValue(id, "MeasureName");
					structure = new MIRMeasure();
					structure.setName(name);
					structure.setNativeType("Measure");
					mc.addFeature(structure);
				} break;
				// A KPI measure takes its name from Util.getFeatureName of the unique name and
				// keeps the KPI component in its description.
				case "KPIMeasure": {
					String KPIComponent = Util.getElementsValue(id, "KPIComponent");
					structure = new MIRMeasure();
					structure.setName(Util.getFeatureName(uniqueName));
					structure.setDescription(KPIComponent);
					structure.setNativeType("KPI");
					mc.addFeature(structure);
				}
				break;
				default:
				}				
			}
			// Unknown ID types, and levels whose dimension name belongs to a non-dimension
			// element, leave structure null, so no link is made.
			if (structure != null) {
				MIRFeature p = MIRBridgeLib.getFeatureByPosition(rd, pos);
				if (p != null) {
					MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(p, true), structure);					 
				}		
			}
			pos++;
		}	
	}

	/**
	 * Looks up the first namespace element in cds whose name equals dimName and reuses it only
	 * when the type check passes; otherwise it returns null. When no element has that name, a new
	 * dimension is created. Each call adds a new attribute, even when one with the same hierarchy
	 * name already exists.
	 */
	MIRDimensionAttribute createDimensionAttribute(String dimName, String hieraName,	String uName, MIRDesignPackage cds) {		
		MIRNamespaceElement root = cds.getNamespaceElements().stream().filter(
				namespaceElement -> namespaceElement.getName().equals(dimName)
		).findFirst().orElse(null);
		MIRDimension di = null;

		MIRDimensionAttribute attribute = null;
		if(root == null) {
			di = new MIRDimension();
			di.setName(dimName);
			di.setNativeType("Dimension");
			cds.addNamespaceElement(di);
		} else {
			if(root.isInstanceOf((short)87)) {
				di = (MIRDimension)root;
			}
		}
		if(di != null) {
			attribute = new MIRDimensionAttribute();
			attribute.setName(hieraName);
			attribute.setNativeType("DimensionAttribute");
			di.addFeature(attribute);	
		}
		return attribute;
	}

	void processReport(MIRStoreModel root, Element report) throws MIRException {
		// When the report has a ReportSections/ReportSection element, the layout is read from that
		// section instead of from the report's own children.
		Element reportsection = Util.getChildElementsFirst(report, "ReportSections", "ReportSection");	

		List<Element> reportItem = Util.getElements(report);

		if(reportsection != null) {
			reportItem = Util.getElements(reportsection);
		}	

		// The report is named after the store model, so processModel must set the model name
		// before this runs.
		MIRDesignPackage cds = Util.getDesignPackage(root, "Report Design");
		cds.setNativeType("ReportDesign");
		cds.setDescription(root.getDescription());

		MIRReport rd = new MIRReport();
		rd.setName(root.getName());
		rd.setNativeType("Report");
		cds.addNamespaceElement(rd);

		MIRReportPage rp = new MIRReportPage();
		rp.setName("Page");
		rd.addReportItem(rp);

		// Only Body and Page children are used; within Page only PageHeader and PageFooter are
		// handled, and other elements are ignored.
		for(Element ritem : reportItem) {
			switch(ritem.getNodeName()) {
			case "Body":
				processBody(rp, ritem);
				break;
			case "Page":
				for(Element item : Util.getElements(ritem)) {
					switch(item.getNodeName()) {
					case "PageHeader":
						processHeader(rp, item);						
						break;
					case "PageFooter":
						processFooter(rp, item);
						break;
					default:
					}
				}
				break;
			default:
			}
		}
	}

	/**
	 * For classifiers of type 75 inside each type-9 child package that have at most one incoming
	 * classifier-map source, it moves each feature's incoming operation, sources and control
	 * features onto the feature's first outgoing map, then deletes the classifier. Downstream
	 * features then point straight at the upstream ones.
	 */
	void removeTemprioryTables(MIRDesignPackage root) {
		for (MIRNamespaceElement ne : root.getNamespaceElements()) {
			if(!ne.isInstanceOf((short)9)) {
				continue;
			}
			// The loop iterates over an array copy because abstractTable.delete() removes elements
			// from the collection being walked.
			for(MIRNamespaceElement namespaceElement : 
				((MIRDesignPackage)ne).getNamespaceElements().toArray(
						new MIRNamespaceElement[((MIRDesignPackage)ne).getNamespaceElementCount()])) {
				if(!namespaceElement.isInstanceOf((short)75)) {
					continue;
				}
				MIRClassifier abstractTable = (MIRClassifier)namespaceElement;
				if (abstractTable.getSourceOfClassifierMapCount() > 1) continue;

				for (MIRFeature feature : abstractTable.getFeatures() ) {
					MIRFeatureMap featureMap = feature.getSourceOfFeatureMaps().first();					
					MIRFeatureMap featureMap2 = feature.getDestinationOfFeatureMap();

					// Features lacking either an outgoing or an incoming map are left as they are,
					// but the classifier is still deleted.
					if(featureMap == null || featureMap2 == null) continue;
					featureMap.setOperation(featureMap2.getOperation());
					for(MIRFeature sourceFeature : featureMap2.getSourceFeatures()) {
						MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
					}
					for(MIRFeature controlFeature : featureMap2.getControlFeatures()) {
						MIRBridgeLib.addControlFeature(featureMap, controlFeature);
					}
					featureMap2.removeSourceFeature(feature);

				}
				abstractTable.delete();
			}
		}
	}

	/**
	 * Returns the first registered data set whose parent passes the type-9 check, is named like
	 * the RDL data set and has native type "DataSet". In practice this is the Fields data set
	 * built in processDataSets, and when two data sources hold data sets with the same name, the
	 * one registered first wins.
	 */
	MIRDataSet getDataSet(String name) { 
		for(MIRClassifier dataSet : sourceDataSets) {
			if(dataSet.getParent().isInstanceOf((short)9) && 
					dataSet.getParent().getName().equals(name) &&
					((MIRDesignPackage)dataSet.getParent()).getNativeType().equals("DataSet")) {
				return (MIRDataSet)dataSet;
			}
		}

		return null;
	}

	/**
	 * The physical name is the Globals reference; for example, "ExecutionTime" becomes
	 * "Globals!ExecutionTime".
	 */
	void createBuildInsAttribute(MIRDataSet bids, String name) {
		MIRDataAttribute attribute = new MIRDataAttribute();
		attribute.setName(name);
		attribute.setNativeType("BuildIn");
		attribute.setPhysicalName("Globals!" + name);
		bids.addFeature(attribute);
	}

	/**
	 * Runs after parameters and variables, and it is registered in sourceDataSets before
	 * FeatureMapParser runs so that Globals references in expressions can resolve.
	 */
	void createBuildIns(MIRStoreModel root) throws MIRException {
		MIRDesignPackage reportDataPackage = Util.getDesignPackage(root, "Report Data", "Report Data");
		MIRDataSet bids = new MIRDataSet();
		bids.setName("Build-in Fields");
		reportDataPackage.addNamespaceElement(bids);
		sourceDataSets.add(bids);

		createBuildInsAttribute(bids, "ExecutionTime");
		createBuildInsAttribute(bids, "PageNumber");
		createBuildInsAttribute(bids, "ReportFolder");
		createBuildInsAttribute(bids, "ReportName");
		createBuildInsAttribute(bids, "ReportServerUrl");
		createBuildInsAttribute(bids, "TotalPages");
		createBuildInsAttribute(bids, "UserID");
		createBuildInsAttribute(bids, "Language");

	}

	/**
	 * Reads the Variables from the static rootElement rather than from the report argument. The
	 * Variables data set is created lazily, so a report without variables adds none, and
	 * addNamespaceElementUniqueName is used when adding it to Report Data.
	 */
	void processVariables(MIRStoreModel root, Element report) throws MIRException {
		MIRDataSet rb = null;
		for(Element variable : Util.getChildElements(rootElement, "Variables", "Variable")) {

			String expression = "";
			// All Value children are concatenated without separators into one expression.
			for(Element value : Util.getElements(variable, "Value")) {					
				expression += value.getTextContent();			
			}

			if(rb == null) {
				rb = new MIRDataSet();
				rb.setName("Variables");
				sourceDataSets.add(rb);
				Util.getDesignPackage(root, "Report Data", "Report Data").addNamespaceElementUniqueName(rb);
			}

			MIRDataAttribute field = new MIRDataAttribute();
			Util.setNamesAndDescriptions(variable, field);
			field.setNativeType("Variable");
			field.setPhysicalName(String.format("Variables!%s.", field.getName()));			
			rb.addFeature(field);

			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(field, true);
			featureMap.setOperation(expression);
		}

	}

	/**
	 * Each ReportParameter becomes a prompt in "Report Data/Parameters" with one answer feature.
	 * The answer's operation, initial value and the prompt's description are built from the
	 * default values, the static valid values and the data-set references, and any referenced
	 * Fields data set is linked to the prompt through a classifier map.
	 */
	void processParameter(MIRStoreModel root, Element parameter) throws MIRException {			
		MIRDesignPackage reportDataPackage = Util.getDesignPackage(
				Util.getDesignPackage(root, "Report Data", "Report Data"),
				"Parameters", "Parameters");

		String promptName = parameter.getAttribute("Name");
		String question = Util.getElementsValue(parameter, "Prompt");
		String nullable = Util.getElementsValue(parameter, "Nullable");
		String multiValue = Util.getElementsValue(parameter, "MultiValue");

		MIRPrompt prompt = new MIRPrompt();
		prompt.setName(promptName);
		prompt.setNativeType("ReportParameter");
		prompt.setQuestion(question);
		// Only the literal "true" (any case) sets multiple selection and optional; a missing
		// element gives false.
		prompt.setMultipleSelection(multiValue.equalsIgnoreCase("true") ? true : false);
		reportDataPackage.addNamespaceElement(prompt);
		sourceDataSets.add(prompt);

		MIRPromptAnswer promptAnswer = new MIRPromptAnswer();
		promptAnswer.setName(question);
		promptAnswer.setPhysicalName(String.format("Parameters!%s.", promptName));
		promptAnswer.setOptional(nullable.equalsIgnoreCase("true") ? true : false);
		prompt.addFeature(promptAnswer);

		// Expression and description grow in the same order; the description only adds the
		// "Default: " and "\nValue(s): " markers. Example: defaults "=Today()" and "1", then valid
		// values labelled "All" with value 0, give the expression "[=Today()]1All:0".
		String description = "Default: ";
		String expression = "";
		Element dataSetReference = Util.getChildElementsFirst(parameter, "DefaultValue", "DataSetReference");
		if(dataSetReference != null) {
			String dataSetName = Util.getElementsValue(dataSetReference, "DataSetName");
			String valueField = Util.getElementsValue(dataSetReference, "ValueField");
			expression += String.format("[=(Fields!%s.Value,\"%s\")", valueField, dataSetName);
			description += String.format("[=(Fields!%s.Value,\"%s\")", valueField, dataSetName);
			MIRDataSet source = getDataSet(dataSetName);
			if(source != null) {				
				// promptAnswer.getClassifier() is the prompt created above, so the data set
				// becomes a classifier-map source of the prompt itself.
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(promptAnswer.getClassifier(), true), source);
			}		
		}
		Element validValueRef = Util.getChildElementsFirst(parameter, "ValidValues", "DataSetReference");
		Element values = Util.getChildElementsFirst(parameter, "DefaultValue", "Values");
		if(values != null) {
			for(Element value : Util.getElements(values, "Value")) {
				String szValue = value.getTextContent();
				if(szValue.startsWith("=")) {
					szValue = String.format("[%s]", szValue);
				}
				expression += szValue;
				description += szValue;
			}
		}
		description += "\nValue(s): ";
		Element pValues = Util.getChildElementsFirst(parameter, "ValidValues", "ParameterValues");
		if(pValues != null) {
			for(Element pValue : Util.getElements(pValues, "ParameterValue")) {
				String value = Util.getElementsValue(pValue, "Value");
				String label = Util.getElementsValue(pValue, "Label");
				if(value.startsWith("=")) {
					value = String.format("[%s]", value);
				}
				if(label.startsWith("=")) {
					label = String.format("[%s]", label);
				}
				expression += String.format("%s:%s", label, value);
				description += String.format("%s:%s", label, value);
			}
		}
		
		// This reads the same ValidValues/DataSetReference as validValueRef and appends a
		// value/label reference after any static valid values.
		Element dataSetRefer = Util.getChildElementsFirst(parameter, "ValidValues", "DataSetReference");
		if(dataSetRefer != null) {
			String dataSetName = Util.getElementsValue(dataSetRefer, "DataSetName");
			String valueField = Util.getElementsValue(dataSetRefer, "ValueField");
			String labelField = Util.getElementsValue(dataSetRefer, "LabelField");
			MIRDataSet source = getDataSet(dataSetName);
			if(source != null) {				
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(promptAnswer.getClassifier(), true), source);
			}
			expression += String.format("[=(Fields!%s.Value,Fields!.%s.Value,\"%s\")", valueField, labelField, dataSetName);
			description += String.format("[=(Fields!%s.Value,Fields!.%s.Value,\"%s\")", valueField, labelField, dataSetName);
		}
		
		
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(promptAnswer, true);
		featureMap.setOperation(expression);

		promptAnswer.setInitialValue(expression);	
		prompt.setDescription(description);
	}

	/**
	 * Links a prompt answer's incoming feature map to the value and label fields of a named data
	 * set. Nothing is linked when the reference is null, the data set can't be found or a field
	 * name is empty or missing from that data set.
	 */
	void referenceParamDataSet(MIRPromptAnswer promptAnswer, Element valueRef){
		if(valueRef == null) {
			return;
		}
		String dataSetName = Util.getElementsValue(valueRef, "DataSetName");
		String valueField = Util.getElementsValue(valueRef, "ValueField");
		String labelField = Util.getElementsValue(valueRef, "LabelField");
		if(!dataSetName.isEmpty()) {
			MIRDataSet source = getDataSet(dataSetName);
			if(source != null) {
				if(!valueField.isEmpty()) {
					MIRFeature field = source.getFeature(valueField);
					if(field != null) {
						MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(promptAnswer, true), field);
					}
				}
				if(!labelField.isEmpty()) {
					MIRFeature field = source.getFeature(labelField);
					if(field != null) {
						MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(promptAnswer, true), field);	
					}
				}
			}

		}
	}
	
	/**
	 * Parses the report and builds the store model. The step order matters: data sets are
	 * registered before the layout, parameters and variables look them up, built-ins are added
	 * last, and only then does FeatureMapParser resolve expressions against sourceDataSets,
	 * followed by TypeSetter setting types. Exceptions other than MIRException are wrapped in one.
	 */
	MIRStoreModel processModel(File rsFile) throws MIRException {
		try	{
			MBC_SSRSRDL.MSG_PARSING_FILE.log(rsFile.getPath());
			
			DocumentBuilder docBuilder = null;

			try	{
				docBuilder = XmlUtil.getDocumentBuilder();
				// Every external entity resolves to empty input, so DOCTYPE or entity references
				// never cause the parser to load outside files.
				docBuilder.setEntityResolver(new EntityResolver() {
					@Override
					public InputSource resolveEntity(String publicId,
							String systemId) throws SAXException, IOException {
						return new InputSource(new StringReader(""));
					}
				});
				docBuilder.setErrorHandler(new SAXErrorHandler(logger));
				rootElement = docBuilder.parse(rsFile).getDocumentElement();
			}
			catch (Exception e)
			{
				// On a parse error caused by invalid characters or a bad "&" entity, and unless
				// XML_SKIP_INVALID_CHARS is set to a value other than empty, TRUE or YES, the file
				// is copied to a temp file with invalid XML characters removed and parsed again.
				// Any other error, or a second failure, is rethrown as MIRException.
				if (getMiscellaneousBoolean("XML_SKIP_INVALID_CHARS", true) &&
					docBuilder != null && 
					(e.getMessage().startsWith("[MSAX_F0005]") || e.getMessage().contains("follow the '&' in the entity") || e.getMessage().contains("An invalid XML character")))
				{
					File destFile = null;

					try
					{
						destFile = MIRBridgeLib.makeTempFile("MIR", ".mir");

						MIRBridgeLib.removeInvalidXmlChars(rsFile, destFile);
						rootElement = docBuilder.parse(destFile).getDocumentElement();
					}
					catch (Exception e1)
					{
						throw new MIRException(e1.getMessage());
					}
					finally {
						// The temp copy is deleted whether the re-parse works or not.
						if (destFile != null)
							destFile.delete();
					}
				}
				else
					throw new MIRException(e.getMessage());
			}

			if(rootElement == null) {
				return null;
			}
			MIRStoreModel root = new MIRStoreModel();
			Util.setNamesAndDescriptions(rootElement, root);
			// When the report element gives no name, the file name is used; processReport later
			// names the report after it.
			if(root.getName().isEmpty()) {
				root.setName(rsFile.getName());
			}
			root.setNativeType("Report");
			root.setStoreType((byte)4);
			root.setSystemType("MICROSOFT SQL SERVER");

			String author = Util.getSSRSPropertyValue(rootElement, "Author", "Author");			
			root.setAuthor(author);			

			MIRMetadataOrigin origin = generateMetadataOrigin();
			root.addMetadataOrigin(origin);
			origin.setFormatName("XML");
			origin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
			origin.setSource(rsFile.getPath());
			origin.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPORTING_SERVICES);

			processDataSets(root, rootElement);
			processReport(root, rootElement);
			
			for(Element parameter : Util.getChildElements(rootElement, "ReportParameters", "ReportParameter")) {					
				processParameter(root, parameter);				
			}

			processVariables(root, rootElement);

			createBuildIns(root);

			root.depthTraversal(new Util.FeatureMapParser(root, sourceDataSets));
			root.depthTraversal(new Util.TypeSetter());
			
			return root;
		}
		catch(Exception e) {
			if(e instanceof MIRException) {
				throw e;
			}
			throw new MIRException(e);
		}
	}

	/**
	 * Connection testing always reports success without checking anything.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		return true;
	}

	/**
	 * Multi-model entry point. It sets the static logger and mix manager, reads the file and
	 * miscellaneous options, builds a directory-structure model with its own repository-profile
	 * origin, runs processModel, stamps the file's modification time on the directory structure
	 * and saves it through the mix manager.
	 */
	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManager) throws MIRException {
		// SDK name lookups are made case-insensitive for the whole run; this affects the
		// name-based getFeature and getClassifier lookups used throughout.
		MIRObjectCollections.__setSdkCaseSensitive(false);
		MicrosoftSqlServerRsImport.bridgeInstance = this;
		MicrosoftSqlServerRsImport.xmiManager = xmiManager;
		MicrosoftSqlServerRsImport.logger = MIRLogger.getLogger();
		String reportFile = options.getValue(MBC_SSRSRDL.RS_FILE_I);
		File rs_file = new File(reportFile);
		// A missing file fails here, before any static state other than the instance, logger and
		// mix manager is changed.
		if(!rs_file.exists()) {
			throw new MIRException(new FileNotFoundException(reportFile));
		}
		lastModificationTime = new MIRDate(rs_file.lastModified());		
		if(options.hasOption(MBC_SSRSRDL.BP_MISCELLANEOUS))	{
			miscellaneous = options.getValue(MBC_SSRSRDL.BP_MISCELLANEOUS);			
			processMiscellaneous(miscellaneous);			
		}
		directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setType((byte)1);
		directoryStructure.setName("Business Intelligence Models and Reports");
		
		MIRMetadataOrigin origin = generateMetadataOrigin();
		directoryStructure.addMetadataOrigin(origin);

		origin.setFormatName("XML");
		origin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
		origin.setSource(rs_file.getPath());
		origin.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPOSITORY);
				
		this.processModel(rs_file);
		directoryStructure.setModificationTime(lastModificationTime);
		
		xmiManager.saveDirectoryStructure(directoryStructure);
		return directoryStructure;
	}
	
	/**
	 * Single-model entry point. It does the same option and file checks as the multi-model run,
	 * but leaves xmiManager unset and returns the parsed store model directly.
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		MIRObjectCollections.__setSdkCaseSensitive(false);
		MicrosoftSqlServerRsImport.bridgeInstance = this;
		MicrosoftSqlServerRsImport.logger = MIRLogger.getLogger();
		String reportFile = options.getValue(MBC_SSRSRDL.RS_FILE_I);
		File rs_file = new File(reportFile);
		if(!rs_file.exists()) {
			throw new MIRException(new FileNotFoundException(reportFile));
		}
		lastModificationTime = new MIRDate(rs_file.lastModified());
		if(options.hasOption(MBC_SSRSRDL.BP_MISCELLANEOUS))	{
			miscellaneous = options.getValue(MBC_SSRSRDL.BP_MISCELLANEOUS);
			processMiscellaneous(miscellaneous);	
		}

		return this.processModel(rs_file);
	}


}
