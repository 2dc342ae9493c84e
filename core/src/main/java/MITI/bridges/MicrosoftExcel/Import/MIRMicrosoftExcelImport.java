package MITI.bridges.MicrosoftExcel.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCEL;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * A bridge importing data mappings from an Excel 2007 (XLSX) workbook (Metadata Excel Format),
 * as the multi-model the data mapping's import from Excel reads.
 * <p>
 * The workbook's first sheet holds the mappings. Its first row names the columns, in any order
 * (case ignored): <code>Mapping</code>, <code>Source Model</code>, <code>Source Schema</code>,
 * <code>Source Table</code>, <code>Source Column</code>, <code>Target Model</code>,
 * <code>Target Schema</code>, <code>Target Table</code>, <code>Target Column</code> and
 * <code>Expression</code>. Each further row is a line of the mapping it names:
 * <ul>
 * <li>a model is the name of a connection of the data mapping (or of a model of its
 * configuration); the schema, table and column are the names of the objects in it;</li>
 * <li>a row naming a target column maps its source column (when it names one) to it; the rows of
 * one target column give its sources, and the first expression given (SQL, e.g.
 * <code>UPPER(Customer.Name)</code>) is its expression; without one the column is mapped as
 * is;</li>
 * <li>a row naming no column adds its source table to the mapping's sources;</li>
 * <li>a mapping none of whose rows names a column is a bulk mapping: each row links its source
 * table to its target table (the tables of one source schema and one target schema).</li>
 * </ul>
 * A mapping that is not a bulk mapping has one target table, that of its first row. A row is
 * skipped, with a warning, when it names no mapping, target model or target table, names a source
 * table or column without the source model and table, or names another target table than its
 * mapping's first row.
 * <p>
 * Each mapping becomes a data integration design content whose model, saved in its own file, is a
 * SQL query whose input data sets are the source tables and whose output data set is the target
 * table, with a classifier map whose feature maps carry the expressions (bulk feature maps between
 * the tables' <code>*</code> columns for a bulk mapping); the tables are in the packages (schemas)
 * of the models' store connections.
 */
public class MIRMicrosoftExcelImport extends JavaBridge implements MultiModelImport, ModelTest {
	private static final String[] COLUMNS = { "Mapping", "Source Model", "Source Schema", "Source Table", "Source Column",
			"Target Model", "Target Schema", "Target Table", "Target Column", "Expression" };
	private static final int MAPPING = 0;
	/** The first of the four columns of a side: its model, schema, table and column follow. */
	private static final int SOURCE = 1;
	private static final int TARGET = 5;
	private static final int MODEL = 0, SCHEMA = 1, TABLE = 2, COLUMN = 3;
	private static final int EXPRESSION = 9;
	/** The row's number, kept after its values. */
	private static final int ROW = COLUMNS.length;

	/** Reads the workbook's mappings; a file that cannot be read is refused. */
	public boolean test(BridgeOptions options) throws MIRException {
		readMappings(options.getValue(MBI_EXCEL.BP_FILE, true));
		return true;
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		String filePath = options.getValue(MBI_EXCEL.BP_FILE, true);
		Map<String, List<String[]>> mappings = readMappings(filePath);
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		String name = new File(filePath).getName();
		model.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
		model.setSystemType("DATA MAPPING");
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setSource(filePath);
		model.addMetadataOrigin(origin);
		for (Map.Entry<String, List<String[]>> mapping : mappings.entrySet()) {
			MBI_EXCEL.IMPORTING_MAPPING.log(mapping.getKey());
			MIRDiDesignContent content = new MIRDiDesignContent();
			content.setName(mapping.getKey());
			content.setLastModificationTime(MIRDate.getCurrentDate());
			content.setExecutable(true);
			model.addFolderContent(content);
			content.addModel(isBulk(mapping.getValue()) ? bulkMapping(mapping.getKey(), mapping.getValue())
					: queryMapping(mapping.getKey(), mapping.getValue()));
			// the model goes to its own file (the content gets its model key), beside the
			// multi-model file, where the data mapping's import reads it
			mixManager.saveModel(content);
			content.removeModel();
		}
		return model;
	}

	/**
	 * The rows of the first sheet by their mapping's name, in the order the mappings come; each
	 * row holds the trimmed text of the columns, then its number.
	 */
	private Map<String, List<String[]>> readMappings(String filePath) throws MIRException {
		File file = new File(filePath);
		if (!file.isFile()) {
			throw new MIRException(MBI_FILEMCOM.ERR_FILE_NOT_FOUND.getMessage(filePath));
		}
		Map<String, List<String[]>> mappings = new LinkedHashMap<String, List<String[]>>();
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			Sheet sheet = workbook.getSheetAt(0);
			DataFormatter formatter = new DataFormatter();
			int[] columns = new int[COLUMNS.length];
			Row header = sheet.getRow(sheet.getFirstRowNum());
			for (int i = 0; i < COLUMNS.length; i++) {
				columns[i] = -1;
				for (Cell cell : header) {
					if (COLUMNS[i].equalsIgnoreCase(formatter.formatCellValue(cell).trim())) {
						columns[i] = cell.getColumnIndex();
					}
				}
				if (columns[i] < 0) {
					throw new MIRException(MBI_EXCEL.ERR_COLUMN_MISSING.getMessage(COLUMNS[i], sheet.getSheetName()));
				}
			}
			for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				if (row == null) {
					continue;
				}
				String[] values = new String[COLUMNS.length + 1];
				boolean blank = true;
				for (int i = 0; i < COLUMNS.length; i++) {
					values[i] = formatter.formatCellValue(row.getCell(columns[i])).trim();
					blank &= values[i].isEmpty();
				}
				values[ROW] = String.valueOf(r + 1);
				if (blank) {
					continue;
				}
				boolean namesSource = !values[SOURCE + TABLE].isEmpty() || !values[SOURCE + COLUMN].isEmpty();
				if (values[MAPPING].isEmpty() || values[TARGET + MODEL].isEmpty() || values[TARGET + TABLE].isEmpty()
						|| namesSource && (values[SOURCE + MODEL].isEmpty() || values[SOURCE + TABLE].isEmpty())) {
					MBI_EXCEL.WRN_ROW_SKIPPED.log(values[ROW]);
					continue;
				}
				mappings.computeIfAbsent(values[MAPPING], k -> new ArrayList<String[]>()).add(values);
			}
		} catch (IOException | RuntimeException e) {
			throw new MIRException(MBI_EXCEL.ERR_FILE_NOT_READ.getMessage(filePath, String.valueOf(e.getMessage())), e);
		}
		return mappings;
	}

	/** True when no row of the mapping names a column, and each names its source table. */
	private static boolean isBulk(List<String[]> rows) {
		for (String[] row : rows) {
			if (!row[SOURCE + COLUMN].isEmpty() || !row[TARGET + COLUMN].isEmpty() || row[SOURCE + TABLE].isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private MIRDiModel newModel(String name) {
		MIRDiModel model = new MIRDiModel();
		model.setName(name);
		model.addMetadataOrigin(generateMetadataOrigin());
		MIRSqlQuery query = new MIRSqlQuery();
		query.setName(name);
		model.addTransformation(query);
		return model;
	}

	/**
	 * The query of the mapping: its sources into the target table of its first row, through one
	 * classifier map.
	 */
	private MIRDiModel queryMapping(String name, List<String[]> rows) {
		MIRDiModel model = newModel(name);
		MIRSqlQuery query = model.getSqlQuery();
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(name);
		query.addClassifierMap(classifierMap);
		String[] first = rows.get(0);
		MIRQueryTable target = table(model, first, TARGET, false);
		classifierMap.addDestinationClassifier(target);
		for (String[] row : rows) {
			if (!row[TARGET + MODEL].equals(first[TARGET + MODEL]) || !row[TARGET + SCHEMA].equals(first[TARGET + SCHEMA])
					|| !row[TARGET + TABLE].equals(first[TARGET + TABLE])) {
				MBI_EXCEL.WRN_ROW_SKIPPED.log(row[ROW]);
				continue;
			}
			MIRQueryTable source = row[SOURCE + TABLE].isEmpty() ? null : table(model, row, SOURCE, true);
			if (source != null) {
				MIRBridgeLib.addSourceClassifier(classifierMap, source);
			}
			if (row[TARGET + COLUMN].isEmpty()) {
				continue;
			}
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(column(model, target, row[TARGET + COLUMN]), true);
			if (featureMap.getOperation().isEmpty() && !row[EXPRESSION].isEmpty()) {
				featureMap.setOperation(row[EXPRESSION]);
			}
			if (!row[SOURCE + COLUMN].isEmpty()) {
				MIRBridgeLib.addSourceFeature(featureMap, column(model, source, row[SOURCE + COLUMN]));
			}
		}
		return model;
	}

	/** Bulk feature maps from each row's source table to its target table, between their * columns. */
	private MIRDiModel bulkMapping(String name, List<String[]> rows) {
		MIRDiModel model = newModel(name);
		for (String[] row : rows) {
			MIRFeature sourceStar = star(table(model, row, SOURCE, true));
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(star(table(model, row, TARGET, false)), true);
			featureMap.setBulk(true);
			MIRBridgeLib.addSourceFeature(featureMap, sourceStar);
		}
		return model;
	}

	/**
	 * The table the row names on the side, an input (source) or output data set of the model's
	 * query, in the package of its schema in the store connection of its model; made when missing.
	 */
	private static MIRQueryTable table(MIRDiModel model, String[] row, int side, boolean source) {
		MIRStoreConnection connection = model.getStoreConnection(row[side + MODEL]);
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(row[side + MODEL]);
			model.addStoreConnection(connection);
		}
		if (source && connection.getSourceOfMappingModel() == null) {
			model.addSourceStoreConnection(connection);
		} else if (!source && connection.getDestinationOfMappingModel() == null) {
			model.addDestinationStoreConnection(connection);
		}
		MIRConnectionPackage schema = connection.getConnectionPackage(row[side + SCHEMA]);
		if (schema == null) {
			schema = new MIRConnectionPackage();
			schema.setName(row[side + SCHEMA]);
			connection.addConnectionPackage(schema);
		}
		MIRSqlQuery query = model.getSqlQuery();
		for (MIRClassifier classifier : schema.getClassifiers()) {
			if (classifier.getName().equals(row[side + TABLE]) && (source ? query.containsInputTransformationDataSet((MIRQueryTable) classifier)
					: query.containsOutputTransformationDataSet((MIRQueryTable) classifier))) {
				return (MIRQueryTable) classifier;
			}
		}
		MIRQueryTable table = new MIRQueryTable();
		table.setName(row[side + TABLE]);
		schema.addClassifier(table);
		if (source) {
			query.addInputTransformationDataSet(table);
		} else {
			query.addOutputTransformationDataSet(table);
		}
		return table;
	}

	/** The column of the table, made (of the undefined type) when missing. */
	private static MIRFeature column(MIRDiModel model, MIRQueryTable table, String name) {
		MIRFeature column = table.getFeature(name);
		if (column == null) {
			column = new MIRQueryColumn();
			column.setName(name);
			column.addType(MIRTypeLib.getUndefinedBaseType(model));
			table.addFeature(column);
		}
		return column;
	}

	/** The table's * column, which stands for all its columns. */
	private static MIRFeature star(MIRQueryTable table) {
		MIRFeature star = table.getFeature("*");
		if (star == null) {
			star = new MIRQueryColumn();
			star.setName("*");
			star.setLineageOption(256);
			table.addFeature(star);
		}
		return star;
	}
}
