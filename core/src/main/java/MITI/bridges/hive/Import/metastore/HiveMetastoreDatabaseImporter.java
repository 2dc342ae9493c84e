/*
 * Reads Hive databases, tables, columns, keys, partitions and bucketing from the metastore's own
 * tables over JDBC and hands them to the inherited add methods. loadSchemas must run first: it
 * records each database's DB_ID in schemaIds, which initSchema and loadClassifiers look up.
 * loadClassifiers rebuilds the tables list and then drives loadFeatures, loadKeys and, when the
 * options ask, loadPartitions and loadIndexes, all of which walk that list. loadFeatures fills
 * each table's partitionColumns and partitioned flag, so it has to run before the partition and
 * index steps. prepare sets the catalog and the quote that q applies to every name in every query.
 */
package MITI.bridges.hive.Import.metastore;

import static MITI.messages.MIRModelBridge.BLIB.DBG_DEBUG;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Classifier.ClassifierType;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.ddl.util.HiveTableCustomPropertyFormatter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRApacheHive.MBI_HIVEMSTOR;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Hive metadata from the tables of the metastore database: the databases (DBS,
 * DATABASE_PARAMS), the tables and views (TBLS with their storage SDS and SERDES, TABLE_PARAMS),
 * their columns (COLUMNS_V2) and partition columns (PARTITION_KEYS), their primary and foreign
 * keys (KEY_CONSTRAINTS), bucketing columns (BUCKETING_COLS) and partitions (PARTITIONS).
 * <p>
 * The names of the metastore's tables and columns are quoted with the quote of the database
 * (the metastore writes them in upper case), so the same queries serve MySQL, PostgreSQL, Derby
 * and the others. The metastore database name selects the database of the connection where the
 * driver takes a catalog.
 */
public class HiveMetastoreDatabaseImporter extends DatabaseImporter {
	/**
	 * Returned by getDbName as the name of the imported model.
	 */
	private static final String DEAFULT_MODEL_NAME = "Hive Metastore";

	/** The metastore's constraint types of KEY_CONSTRAINTS. */
	private static final int PRIMARY_KEY_CONSTRAINT = 0;
	/**
	 * Any other CONSTRAINT_TYPE value matches neither branch in loadKeys, so that row is skipped.
	 */
	private static final int FOREIGN_KEY_CONSTRAINT = 1;

	/**
	 * Group 1 is the base name, up to the first '(', '<' or blank. Groups 3 and 5 are the numbers
	 * inside a leading parenthesis. For "decimal(10,2)" this gives "decimal", "10" and "2". For
	 * "array<int>" it gives "array" with no numbers, and ".*" with DOTALL swallows the rest,
	 * including line breaks.
	 */
	private static final Pattern TYPE_PATTERN = Pattern.compile("\\s*([^(<\\s]+)\\s*(\\(\\s*(\\d+)\\s*(,\\s*(\\d+)\\s*)?\\))?.*", Pattern.DOTALL);

	/**
	 * Database name to DB_ID, filled by loadSchemas. Callers unbox the lookup to a long, so every
	 * schema passed in later must have come from loadSchemas.
	 */
	private final Map<String, Long> schemaIds = new HashMap<String, Long>();
	/**
	 * Cleared and refilled by each loadClassifiers call, in database and then result order. It
	 * holds only the tables whose type is known, and it is the only input of the later load steps.
	 */
	private final List<MetastoreTable> tables = new ArrayList<MetastoreTable>();
	/**
	 * Kept as a double quote until prepare replaces it with the driver's quote, or with empty so
	 * that names go unquoted.
	 */
	private String quote = "\"";

	/** A table of the metastore with its ids there. */
	private static class MetastoreTable {
		final Classifier classifier;
		final long tableId;
		/**
		 * Null when the table has no SDS row or no CD_ID, because of the LEFT JOIN; only partition
		 * columns are then read for it.
		 */
		final Long columnsId;
		/**
		 * Null when the table has no SDS row; loadIndexes then skips the bucketing query.
		 */
		final Long storageId;
		/**
		 * Filled by loadFeatures in PARTITION_KEYS order. Its size sets how many folders
		 * loadPartitions strips, and its entries form the PARTITION index.
		 */
		final List<String> partitionColumns = new ArrayList<String>();

		MetastoreTable(Classifier classifier, long tableId, Long columnsId, Long storageId) {
			this.classifier = classifier;
			this.tableId = tableId;
			this.columnsId = columnsId;
			this.storageId = storageId;
		}
	}

	public HiveMetastoreDatabaseImporter(HiveImportOptions options) throws MIRException {
		super(options);
	}

	@Override
	public String getDbName() {
		return DEAFULT_MODEL_NAME;
	}

	@Override
	protected boolean isCaseSensitive() {
		return false;
	}

	/**
	 * Selects the metastore database and reads the quote of the database's names.
	 */
	private void prepare(Connection connection) throws SQLException {
		String databaseName = options.getMetastoreDatabaseName();
		// The catalog is switched only when a non-empty name is given and it differs from the
		// current one, so drivers without catalogs are left alone when no name is set.
		if (databaseName != null && !databaseName.isEmpty() && !databaseName.equals(connection.getCatalog()))
			connection.setCatalog(databaseName);
		String identifierQuote = connection.getMetaData().getIdentifierQuoteString();
		// JDBC reports a single space when identifier quoting is unsupported; trimming turns that,
		// or a null, into no quote at all.
		quote = identifierQuote == null || identifierQuote.trim().isEmpty() ? "" : identifierQuote.trim();
	}

	/** A name of the metastore's tables and columns, quoted. */
	private String q(String name) {
		// With a backtick quote, q("DBS") yields `DBS`. With no quote the bare upper-case name is
		// used.
		return quote + name + quote;
	}

	/**
	 * The connection is good when it reads the metastore's databases table.
	 */
	@Override
	protected boolean testConnection(Connection connection) {
		if (connection == null)
			return false;
		// Starts empty so the catch can log whatever query was built; a failure inside prepare
		// logs an empty query.
		String query = "";
		try {
			prepare(connection);
			query = "SELECT COUNT(*) FROM " + q("DBS");
			try (Statement statement = createStatement(connection); ResultSet rs = statement.executeQuery(query)) {
				// COUNT(*) returns one row whenever the query runs, so the result hinges on DBS
				// being reachable; any SQLException is logged and gives false.
				return rs.next();
			}
		} catch (SQLException e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
			return false;
		}
	}

	@Override
	protected void loadSchemas(Connection connection) throws MIRException {
		String query = "";
		try {
			// Runs prepare again, so the catalog and quote are set even without a prior
			// testConnection call.
			prepare(connection);
			query = "SELECT " + q("DB_ID") + ", " + q("NAME") + ", " + q("DESC") + ", " + q("DB_LOCATION_URI") + ", " + q("OWNER_NAME") + " FROM " + q("DBS");
			try (Statement statement = createStatement(connection); ResultSet rs = statement.executeQuery(query)) {
				while (rs.next()) {
					Schema schema = new Schema(rs.getString(2));
					schema.setComment(rs.getString(3));
					schema.addUDP("location", rs.getString(4));
					schema.addUDP("owner_name", rs.getString(5));
					// Keyed by name, so a second DBS row with the same name replaces the first
					// one's id.
					schemaIds.put(schema.getName(), rs.getLong(1));
					addSchema(schema);
				}
			}
		} catch (SQLException e) {
			handleLoadingDbObjectException(e, MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(query, e.getMessage()));
		}
	}

	/**
	 * The database's parameters, as {name=value, ...}.
	 */
	@Override
	protected void initSchema(Connection connection, Schema schema) {
		String query = "SELECT " + q("PARAM_KEY") + ", " + q("PARAM_VALUE") + " FROM " + q("DATABASE_PARAMS") + " WHERE " + q("DB_ID") + " = ?";
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		try (PreparedStatement statement = connection.prepareStatement(query)) {
			// The DB_ID comes from schemaIds, as loadSchemas stored it under the schema's name.
			statement.setLong(1, schemaIds.get(schema.getName()));
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					parameters.put(rs.getString(1), rs.getString(2));
			}
		} catch (SQLException e) {
			// A failure is only logged. Any parameters read before it are still recorded below.
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		}
		// The LinkedHashMap keeps the read order, so two rows give a value such as {a=1, b=2}; a
		// database without parameters gets no UDP.
		if (!parameters.isEmpty())
			schema.addUDP("parameters", parameters.toString());
	}

	/**
	 * The tables and views of the schemas that the table filter keeps; then their columns, keys
	 * and indexes.
	 */
	@Override
	protected void loadClassifiers(Connection connection, Collection<Schema> schemata) throws MIRException {
		tables.clear();
		JdbcSqlFilterPrinter printer = options.getTablePrinter();
		// Result columns by index: 1 TBL_ID, 2 name, 3 type, 4 owner, 5 create time, 6 view text,
		// 7 CD_ID, 8 SD_ID, 9 location, 10 input format, 11 output format, 12 serde library. The
		// LEFT JOINs keep tables with no storage or serde row, which then read as nulls.
		String query = "SELECT t." + q("TBL_ID") + ", t." + q("TBL_NAME") + ", t." + q("TBL_TYPE") + ", t." + q("OWNER") + ", t." + q("CREATE_TIME")
				+ ", t." + q("VIEW_ORIGINAL_TEXT") + ", s." + q("CD_ID") + ", s." + q("SD_ID") + ", s." + q("LOCATION") + ", s." + q("INPUT_FORMAT")
				+ ", s." + q("OUTPUT_FORMAT") + ", d." + q("SLIB") + " FROM " + q("TBLS") + " t LEFT JOIN " + q("SDS") + " s ON s." + q("SD_ID") + " = t."
				+ q("SD_ID") + " LEFT JOIN " + q("SERDES") + " d ON d." + q("SERDE_ID") + " = s." + q("SERDE_ID") + " WHERE t." + q("DB_ID") + " = ?";
		// Fetches the parameters of every table of one database in a single query; rows are
		// matched to tables by TBL_ID afterwards.
		String parametersQuery = "SELECT p." + q("TBL_ID") + ", p." + q("PARAM_KEY") + ", p." + q("PARAM_VALUE") + " FROM " + q("TABLE_PARAMS") + " p JOIN "
				+ q("TBLS") + " t ON t." + q("TBL_ID") + " = p." + q("TBL_ID") + " WHERE t." + q("DB_ID") + " = ?";
		// Both statements are prepared once and re-run for each schema with its DB_ID.
		try (PreparedStatement statement = connection.prepareStatement(query); PreparedStatement parametersStatement = connection.prepareStatement(parametersQuery)) {
			for (Schema schema : schemata) {
				long schemaId = schemaIds.get(schema.getName());
				// Keyed by TBL_ID for loadTableParameters, and linked so that tables are added in
				// result order.
				Map<Long, MetastoreTable> schemaTables = new LinkedHashMap<Long, MetastoreTable>();
				statement.setLong(1, schemaId);
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						String tableName = rs.getString(2);
						// The filter sees only the table name. A filtered table is never put in
						// schemaTables, so its parameter rows are dropped later too.
						if (printer != null && !printer.isPrinted(tableName)) {
							DBG_DEBUG.log("Filtered table '" + tableName + "'");
							continue;
						}
						Classifier classifier = new Classifier(schema.getName(), tableName);
						String tableType = rs.getString(3);
						classifier.setType(getClassifierType(tableType));
						classifier.addUDP("Table Type", tableType);
						classifier.addUDP(TABLE_OWNER_PROPERTY, rs.getString(4));
						// CREATE_TIME is in seconds and MIRDate takes milliseconds, so 1500000000
						// becomes 1500000000000. A NULL value reads as 0.
						classifier.addUDP(TABLE_CREATE_TIME_PROPERTY, new MIRDate(rs.getLong(5) * 1000).toString());
						classifier.addUDP(TABLE_LOCATION_PROPERTY, rs.getString(9));
						classifier.addUDP(TABLE_INPUTFORMAT_PROPERTY, rs.getString(10));
						classifier.addUDP(TABLE_OUTPUTFORMAT_PROPERTY, rs.getString(11));
						classifier.addUDP(TABLE_SERDELIB_PROPERTY, rs.getString(12));
						long columnsId = rs.getLong(7);
						// getLong returns 0 for SQL NULL, so wasNull is what separates a missing
						// id from id 0.
						Long columns = rs.wasNull() ? null : columnsId;
						long storageId = rs.getLong(8);
						Long storage = rs.wasNull() ? null : storageId;
						schemaTables.put(rs.getLong(1), new MetastoreTable(classifier, rs.getLong(1), columns, storage));
						// Only views carrying original text yield a SqlText, stored under the
						// database and view name.
						if (classifier.getType() == ClassifierType.VIEW && rs.getString(6) != null) {
							SqlText sqlText = new SqlText(null, schema.getName(), tableName);
							sqlText.setObjectType(SqlText.ObjectType.VIEW);
							sqlText.setSqlText(rs.getString(6));
							addSqlText(sqlText);
						}
					}
				}
				// Parameters are read before unknown-type tables are dropped, so those tables get
				// UDPs that are then discarded with them.
				loadTableParameters(parametersStatement, schemaId, schemaTables);
				for (MetastoreTable table : schemaTables.values()) {
					// UNKNOWN comes from any TBL_TYPE that getClassifierType does not map,
					// including null.
					if (table.classifier.getType() == ClassifierType.UNKNOWN) {
						DBG_DEBUG.log("Ignore unknown table " + table.classifier);
						continue;
					}
					addClassifier(table.classifier);
					tables.add(table);
				}
			}
		} catch (SQLException e) {
			handleLoadingDbObjectException(e, MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(query, e.getMessage()));
		}
		DBG_DEBUG.log("Loaded " + tables.size() + " tables from " + schemata.size() + " databases");
		// Fixed order: loadFeatures fills partitionColumns and the partitioned flag that
		// loadPartitions and loadIndexes read. All these steps run even after a failed table
		// query, on whatever tables were gathered.
		loadFeatures(connection);
		loadKeys(connection);
		if (options.isImportPartitions())
			loadPartitions(connection);
		if (options.isImportIndexes())
			loadIndexes(connection);
	}

	/** The metastore's table types, as DESCRIBE FORMATTED shows them. */
	private static ClassifierType getClassifierType(String tableType) {
		// Comparing from the constant side lets a null type fall through to UNKNOWN without an
		// exception.
		if ("MANAGED_TABLE".equals(tableType))
			return ClassifierType.TABLE;
		if ("EXTERNAL_TABLE".equals(tableType))
			return ClassifierType.EXTERNAL_TABLE;
		if ("VIRTUAL_VIEW".equals(tableType))
			return ClassifierType.VIEW;
		DBG_DEBUG.log("Found unsupported table type '" + tableType + "'");
		return ClassifierType.UNKNOWN;
	}

	/**
	 * The comment parameter is the table's comment and transient_lastDdlTime a date (in seconds);
	 * the other parameters are formatted together as the TBLPROPERTIES property.
	 */
	private void loadTableParameters(PreparedStatement statement, long schemaId, Map<Long, MetastoreTable> schemaTables) throws SQLException {
		// One formatter per TBL_ID, created on the first parameter that is neither the comment nor
		// a time.
		Map<Long, HiveTableCustomPropertyFormatter> formatters = new HashMap<Long, HiveTableCustomPropertyFormatter>();
		statement.setLong(1, schemaId);
		try (ResultSet rs = statement.executeQuery()) {
			while (rs.next()) {
				MetastoreTable table = schemaTables.get(rs.getLong(1));
				// Rows of filtered tables have no entry in schemaTables and are skipped.
				if (table == null)
					continue;
				String name = rs.getString(2);
				String value = rs.getString(3);
				if ("comment".equals(name)) {
					table.classifier.setComment(value);
				} else if ("transient_lastDdlTime".equals(name) || TABLE_LAST_MODIFIED_TIME_PROPERTY.equals(name)) {
					try {
						// Seconds times 1000, as for CREATE_TIME; surrounding blanks are trimmed
						// first.
						table.classifier.addUDP(name, new MIRDate(Long.parseLong(value.trim()) * 1000).toString());
					} catch (NumberFormatException e) {
						// A non-numeric value is kept as text under the same name.
						table.classifier.addUDP(name, value);
					}
				} else {
					formatters.computeIfAbsent(table.tableId, id -> new HiveTableCustomPropertyFormatter()).addPropertyValue(name, value);
				}
			}
		}
		// Each table with at least one other parameter gets exactly one TBLPROPERTIES UDP.
		for (Map.Entry<Long, HiveTableCustomPropertyFormatter> entry : formatters.entrySet())
			schemaTables.get(entry.getKey()).classifier.addUDP(TBLPROPERTIES_UDP, entry.getValue().getAllPropertyValuesFormatted());
	}

	/**
	 * The columns of each table, then its partition columns after them.
	 */
	@Override
	protected void loadFeatures(Connection connection) throws MIRException {
		MBI_HIVEMSTOR.MSG_LOADING_FEATURES.log();
		String query = "SELECT " + q("COLUMN_NAME") + ", " + q("TYPE_NAME") + ", " + q("COMMENT") + " FROM " + q("COLUMNS_V2") + " WHERE " + q("CD_ID")
				+ " = ? ORDER BY " + q("INTEGER_IDX");
		String partitionQuery = "SELECT " + q("PKEY_NAME") + ", " + q("PKEY_TYPE") + ", " + q("PKEY_COMMENT") + " FROM " + q("PARTITION_KEYS") + " WHERE "
				+ q("TBL_ID") + " = ? ORDER BY " + q("INTEGER_IDX");
		try (PreparedStatement statement = connection.prepareStatement(query); PreparedStatement partitionStatement = connection.prepareStatement(partitionQuery)) {
			for (MetastoreTable table : tables) {
				// Numbering runs on from the regular columns into the partition columns. Three
				// columns and two partition keys give positions 1–3, then 4 and 5.
				int position = 0;
				if (table.columnsId != null) {
					statement.setLong(1, table.columnsId);
					try (ResultSet rs = statement.executeQuery()) {
						// ORDER BY INTEGER_IDX makes the positions follow the declared column
						// order.
						while (rs.next())
							addFeature(createColumn(table, rs.getString(1), rs.getString(2), rs.getString(3), ++position));
					}
				}
				partitionStatement.setLong(1, table.tableId);
				try (ResultSet rs = partitionStatement.executeQuery()) {
					while (rs.next()) {
						addFeature(createColumn(table, rs.getString(1), rs.getString(2), rs.getString(3), ++position));
						table.partitionColumns.add(rs.getString(1));
					}
				}
				// Set here, and read by loadPartitions to decide which tables to query.
				table.classifier.setPartitioned(!table.partitionColumns.isEmpty());
			}
		} catch (SQLException e) {
			handleLoadingDbObjectException(e, MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(query, e.getMessage()));
		}
	}

	/**
	 * A column of the Hive type: "decimal(10,2)" is decimal of size 10 and scale 2, "array<int>"
	 * is array; a type without a size takes Hive's default length of it.
	 */
	private Feature createColumn(MetastoreTable table, String name, String typeText, String comment, int position) {
		String typeName = typeText;
		int size = -1;
		int scale = 0;
		// A null type text is matched as "", which fails the pattern because a base name needs at
		// least one character. The type name then stays null and the size stays -1.
		Matcher matcher = TYPE_PATTERN.matcher(typeText == null ? "" : typeText);
		if (matcher.matches()) {
			typeName = matcher.group(1);
			if (matcher.group(3) != null) {
				// "varchar(20)" gives size 20 and scale 0; "decimal(10,2)" gives size 10 and scale
				// 2.
				size = Integer.parseInt(matcher.group(3));
				if (matcher.group(5) != null)
					scale = Integer.parseInt(matcher.group(5));
			} else if (defaultLength.containsKey(typeName.toLowerCase())) {
				size = defaultLength.get(typeName.toLowerCase());
			}
		}
		return createFeature(null, table.classifier.getSchemaName(), table.classifier.getName(), name, comment, typeName, typeText, size, scale, 1, position,
				null);
	}

	/**
	 * The primary and foreign keys of the tables loaded, in the order of their columns. A
	 * metastore without constraints (before Hive 2.1) has no KEY_CONSTRAINTS table: nothing is
	 * loaded then.
	 */
	private void loadKeys(Connection connection) {
		// Only constraints whose tables were loaded, and so passed the filter and type checks, are
		// turned into keys.
		Map<Long, Classifier> classifiers = new HashMap<Long, Classifier>();
		for (MetastoreTable table : tables)
			classifiers.put(table.tableId, table.classifier);
		// Column names come from joining COLUMNS_V2 on CD_ID and INTEGER_IDX. The child side is a
		// LEFT JOIN so primary keys, which have no child, still return a row. Ordering by name and
		// POSITION keeps each key's columns in key order.
		String query = "SELECT k." + q("CONSTRAINT_NAME") + ", k." + q("CONSTRAINT_TYPE") + ", k." + q("PARENT_TBL_ID") + ", pc." + q("COLUMN_NAME") + ", k."
				+ q("CHILD_TBL_ID") + ", cc." + q("COLUMN_NAME") + " FROM " + q("KEY_CONSTRAINTS") + " k JOIN " + q("COLUMNS_V2") + " pc ON pc." + q("CD_ID")
				+ " = k." + q("PARENT_CD_ID") + " AND pc." + q("INTEGER_IDX") + " = k." + q("PARENT_INTEGER_IDX") + " LEFT JOIN " + q("COLUMNS_V2") + " cc ON cc."
				+ q("CD_ID") + " = k." + q("CHILD_CD_ID") + " AND cc." + q("INTEGER_IDX") + " = k." + q("CHILD_INTEGER_IDX") + " ORDER BY k." + q("CONSTRAINT_NAME")
				+ ", k." + q("POSITION");
		try (Statement statement = createStatement(connection); ResultSet rs = statement.executeQuery(query)) {
			while (rs.next()) {
				String constraintName = rs.getString(1);
				int type = rs.getInt(2);
				Classifier parent = classifiers.get(rs.getLong(3));
				if (parent == null)
					continue;
				// Named after the constraint, but used only for a primary key.
				KeyColumn parentColumn = new KeyColumn(null, parent.getSchemaName(), parent.getName(), constraintName, rs.getString(4));
				if (type == PRIMARY_KEY_CONSTRAINT) {
					parentColumn.setUnique(true);
					parentColumn.setPrimary(true);
					addCandidateKeyColumn(parentColumn);
				} else if (type == FOREIGN_KEY_CONSTRAINT) {
					// A foreign key is kept only when its child table was loaded too.
					Classifier child = classifiers.get(rs.getLong(5));
					if (child == null)
						continue;
					// the key referred to is the parent table's primary key
					KeyColumn pkColumn = new KeyColumn(null, parent.getSchemaName(), parent.getName(), null, rs.getString(4));
					addForeignKeyColumn(new Association(pkColumn, new KeyColumn(null, child.getSchemaName(), child.getName(), constraintName, rs.getString(6))));
				}
			}
		} catch (SQLException e) {
			// Only logged, so a missing KEY_CONSTRAINTS table leaves the tables without keys and
			// the import goes on.
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		}
	}

	/**
	 * The locations of the partitions of the partitioned tables: each location less one folder a
	 * partition column is the folder merged from them; the first three locations are kept as
	 * samples, or all of them when asked.
	 */
	private void loadPartitions(Connection connection) {
		// Sorted by PART_NAME, so the kept samples are the first names in that order.
		String query = "SELECT p." + q("PART_NAME") + ", s." + q("LOCATION") + " FROM " + q("PARTITIONS") + " p JOIN " + q("SDS") + " s ON s." + q("SD_ID")
				+ " = p." + q("SD_ID") + " WHERE p." + q("TBL_ID") + " = ? ORDER BY p." + q("PART_NAME");
		try (PreparedStatement statement = connection.prepareStatement(query)) {
			for (MetastoreTable table : tables) {
				if (!table.classifier.isPartitioned())
					continue;
				statement.setLong(1, table.tableId);
				// Counted per table. Partitions without a location are skipped before this counter
				// is reached.
				int samples = 0;
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						String location = rs.getString(2);
						if (location == null)
							continue;
						// Strips as many trailing folders as there are partition columns, plus an
						// optional final slash. With two columns, "/wh/t/a=1/b=2/" becomes
						// "/wh/t".
						table.classifier.addPartitionMergedLocation(location.replaceFirst("((/[^/]+){" + table.partitionColumns.size() + "})/?$", ""));
						if (options.isImportAllPartitionSamples() || samples < 3) {
							// Yields text such as PARTITION(a=1/b=2) location: '/wh/t/a=1/b=2'.
							table.classifier.addPartitionLocationSample(String.format("PARTITION(%s) location: '%s'", rs.getString(1), location));
							samples++;
						}
					}
				}
			}
		} catch (SQLException e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		}
	}

	/**
	 * The bucketing columns of a table form its CLUSTERED index and its partition columns its
	 * PARTITION index, as the HiveServer2 import reads them.
	 */
	@Override
	protected void loadIndexes(Connection connection) throws MIRException {
		MBI_HIVEMSTOR.MSG_LOADING_INDEXES.log();
		String query = "SELECT " + q("BUCKET_COL_NAME") + " FROM " + q("BUCKETING_COLS") + " WHERE " + q("SD_ID") + " = ? ORDER BY " + q("INTEGER_IDX");
		try (PreparedStatement statement = connection.prepareStatement(query)) {
			for (MetastoreTable table : tables) {
				// Numbering is shared: two bucketing columns take positions 0 and 1, and partition
				// columns continue from 2.
				short position = 0;
				if (table.storageId != null) {
					statement.setLong(1, table.storageId);
					try (ResultSet rs = statement.executeQuery()) {
						while (rs.next())
							addIndexMember(createIndexMember(table, "CLUSTERED", rs.getString(1), position++, true));
					}
				}
				// Partition columns are never clustered, and the table needs no storage row for
				// them.
				for (String column : table.partitionColumns)
					addIndexMember(createIndexMember(table, "PARTITION", column, position++, false));
			}
		} catch (SQLException e) {
			handleLoadingDbObjectException(e, MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(query, e.getMessage()));
		}
	}

	private static IndexMember createIndexMember(MetastoreTable table, String indexName, String column, short position, boolean clustered) {
		IndexMember index = new IndexMember(table.classifier.getSchemaName(), table.classifier.getName(), indexName, column);
		index.setPosition(position);
		// Neither index kind is unique.
		index.setUnique(false);
		index.setClustered(clustered);
		return index;
	}

	@Override
	protected void loadTimeProperties(Connection connection) throws MIRException {
		// Both dates take the default; no metastore timestamp is read for them.
		creationDate = getDefaultDate();
		modificationDate = getDefaultDate();
	}

	@Override
	public String buildSqlLimitCondition(long limit) {
		// A limit of 100 gives "LIMIT 100".
		return String.format("LIMIT %d", limit);
	}

	@Override
	public boolean isSuffixLimitCondition() {
		return true;
	}
}
