package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.jdbc4.Import.DataQuality.IQuerySyntaxAdapter;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.util.Tuple;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads the metadata of a database through its JDBC driver: the properties of the database, its
 * catalogs and schemas, and for the schemas imported their tables and views with their columns,
 * keys, indexes, procedures with their arguments, triggers, sequences, synonyms and the SQL text
 * of views and procedures. The model is built from these lists (see {@link ModelProcessor}).
 * <p>
 * This class reads what the JDBC API tells of every database (java.sql.DatabaseMetaData); the
 * importers of each database override the loads that their catalog tells better, and add what
 * JDBC does not tell. The metadata read can be saved to a metadata archive and read back
 * without a connection ({@link MetadataProxy}).
 */
public class DatabaseImporter extends JdbcCommonSerializable
		implements FilterValidator.ISchemaNamesProvider, IJDBCSessionClosable, IQuerySyntaxAdapter
{
	private static final long serialVersionUID = -6338102543208934263L;

	/**
	 * False when the metadata is read back from an archive: the importers then open no
	 * connection.
	 */
	public static boolean isRequireDatabaseConnection = true;

	/** Schema names that are system schemas whatever the database (compared in any case). */
	private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	static
	{
		Collections.addAll(SYSTEM_SCHEMAS, "INFORMATION_SCHEMA", "SYS", "PG_CATALOG", "PG_TOAST");
	}

	protected ImportOptions options = null;
	private DatabaseEnvironmentImporter dbEnv = null;

	protected String vendorName = "";
	protected String hostName = "";
	protected String domainName = "";
	protected String dbName = "";
	protected String dbDescription = "";
	protected transient MIRDate creationDate = null;
	protected transient MIRDate modificationDate = null;

	/**
	 * True when several procedures of a schema may have one name: they are then told apart by
	 * their native ids.
	 */
	protected boolean supportsOperationsOverloading = false;
	private String dbType = "JDBC";
	protected transient JdbcDriverInfo driverInfo = null;
	private String[] metadataTables = new String[0];
	private transient MIRDataTypeConverter typeConverter = null;

	private final Set<String> catalogs = new TreeSet<String>();
	private final List<Schema> schemas = new ArrayList<Schema>();
	private final List<Classifier> classifiers = new ArrayList<Classifier>();
	private final List<Feature> features = new ArrayList<Feature>();
	private final List<Constraint> constraints = new ArrayList<Constraint>();
	private final List<KeyColumn> ckColumns = new ArrayList<KeyColumn>();
	private final List<Association> fkColumns = new ArrayList<Association>();
	private final List<IndexMember> idxMembers = new ArrayList<IndexMember>();
	private final List<Procedure> procedures = new ArrayList<Procedure>();
	private final List<Argument> arguments = new ArrayList<Argument>();
	private final List<Trigger> triggers = new ArrayList<Trigger>();
	private final List<Sequence> sequences = new ArrayList<Sequence>();
	private final List<Synonym> publicSynonyms = new ArrayList<Synonym>();
	private final List<Synonym> privateSynonyms = new ArrayList<Synonym>();
	private final List<SqlText> sqlTexts = new ArrayList<SqlText>();

	/**
	 * The driver a database's importer requires: a driver name containing the given name, and a
	 * driver version and JDBC version at least those given.
	 */
	public static class JdbcDriverInfo
	{
		private final DatabaseImporter importer;
		private final String driverName;
		private final int driverMajorVersion;
		private final int driverMinorVersion;
		private final int jdbcMajorVersion;
		private final int jdbcMinorVersion;

		public JdbcDriverInfo(DatabaseImporter importer, String driverName, int driverMajorVersion, int driverMinorVersion, int jdbcMajorVersion,
				int jdbcMinorVersion)
		{
			this.importer = importer;
			this.driverName = driverName;
			this.driverMajorVersion = driverMajorVersion;
			this.driverMinorVersion = driverMinorVersion;
			this.jdbcMajorVersion = jdbcMajorVersion;
			this.jdbcMinorVersion = jdbcMinorVersion;
		}

		/**
		 * What the connected driver lacks, one line each; empty when it has all.
		 */
		public String validate()
		{
			DatabaseEnvironmentImporter env = importer.getDatabaseEnvironment();
			StringBuilder missing = new StringBuilder();
			if (env.isSupportedDriverName() && !env.getDriverName().toLowerCase().contains(driverName.toLowerCase()))
			{
				missing.append("- driver name '" + driverName + "' (found '" + env.getDriverName() + "')\n");
			}
			if (env.getDriverMajorVersion() != -1 && isLower(env.getDriverMajorVersion(), env.getDriverMinorVersion(), driverMajorVersion, driverMinorVersion))
			{
				missing.append("- driver version " + driverMajorVersion + "." + driverMinorVersion + " or newer (found " + env.getDriverMajorVersion() + "."
						+ env.getDriverMinorVersion() + ")\n");
			}
			if (env.isSupportedJdbcMajorVersion() && isLower(env.getJdbcMajorVersion(), env.getJdbcMinorVersion(), jdbcMajorVersion, jdbcMinorVersion))
			{
				missing.append("- JDBC version " + jdbcMajorVersion + "." + jdbcMinorVersion + " or newer (found " + env.getJdbcMajorVersion() + "."
						+ env.getJdbcMinorVersion() + ")\n");
			}
			return missing.toString();
		}

		private static boolean isLower(int major, int minor, int minMajor, int minMinor)
		{
			return major < minMajor || (major == minMajor && minor < minMinor);
		}
	}

	public DatabaseImporter(ImportOptions options)
	{
		this.options = options;
	}

	/**
	 * The importer of the database whose environment the bridge read already (to choose the
	 * importer by the database's version); its connection is used.
	 */
	public DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		this.options = options;
		this.dbEnv = env;
	}

	// ---------------------------------------------------------------------------------------
	// The metadata read

	public final List<Schema> getSchemas()
	{
		return schemas;
	}

	public final List<Classifier> getClassifiers()
	{
		return classifiers;
	}

	public final List<Feature> getFeatures()
	{
		return features;
	}

	public final List<Constraint> getConstraints()
	{
		return constraints;
	}

	public final List<KeyColumn> getCandidateKeyColumns()
	{
		return ckColumns;
	}

	public final List<Association> getForeignKeyColumns()
	{
		return fkColumns;
	}

	public final List<IndexMember> getIndexMembers()
	{
		return idxMembers;
	}

	public final List<Procedure> getProcedures()
	{
		return procedures;
	}

	public final List<Argument> getArguments()
	{
		return arguments;
	}

	public final List<Trigger> getTriggers()
	{
		return triggers;
	}

	public final List<Sequence> getSequences()
	{
		return sequences;
	}

	public final List<Synonym> getPublicSynonyms()
	{
		return publicSynonyms;
	}

	public final List<Synonym> getPrivateSynonyms()
	{
		return privateSynonyms;
	}

	public final List<SqlText> getSqlTexts()
	{
		return sqlTexts;
	}

	public final Set<String> getCatalogs()
	{
		return catalogs;
	}

	protected final synchronized void addCatalog(String catalog)
	{
		if (catalog != null)
			catalogs.add(catalog);
	}

	protected final synchronized void addSchema(Schema schema)
	{
		if (schema != null)
			schemas.add(schema);
	}

	protected final synchronized void addClassifier(Classifier classifier)
	{
		if (classifier != null)
			classifiers.add(classifier);
	}

	protected final synchronized void addFeature(Feature feature)
	{
		if (feature != null)
			features.add(feature);
	}

	protected final synchronized void addConstraint(Constraint constraint)
	{
		if (constraint != null)
			constraints.add(constraint);
	}

	protected final synchronized void addCandidateKeyColumn(KeyColumn column)
	{
		if (column != null)
			ckColumns.add(column);
	}

	protected final synchronized void addForeignKeyColumn(Association column)
	{
		if (column != null)
			fkColumns.add(column);
	}

	protected final synchronized void addIndexMember(IndexMember member)
	{
		if (member != null)
			idxMembers.add(member);
	}

	protected final synchronized void addProcedure(Procedure procedure)
	{
		if (procedure != null)
			procedures.add(procedure);
	}

	protected final synchronized void addArgument(Argument argument)
	{
		if (argument != null)
			arguments.add(argument);
	}

	protected final synchronized void addTrigger(Trigger trigger)
	{
		if (trigger != null)
			triggers.add(trigger);
	}

	protected final synchronized void addSequence(Sequence sequence)
	{
		if (sequence != null)
			sequences.add(sequence);
	}

	protected final synchronized void addSynonym(Synonym synonym)
	{
		if (synonym == null)
			return;
		if (synonym.getSynonymType() == Synonym.SynonymType.PUBLIC_SYNONYM)
			publicSynonyms.add(synonym);
		else
			privateSynonyms.add(synonym);
	}

	protected final synchronized void addSqlText(SqlText sqlText)
	{
		if (sqlText != null)
			sqlTexts.add(sqlText);
	}

	// ---------------------------------------------------------------------------------------
	// Connection and properties

	/**
	 * The environment of the database (its versions, driver and connection); null until the
	 * properties are loaded.
	 */
	public DatabaseEnvironmentImporter getDatabaseEnvironment()
	{
		return dbEnv;
	}

	protected DatabaseEnvironmentImporter getDatabaseEnvironmentImporterInstance() throws MIRException, SQLException
	{
		return new DatabaseEnvironmentImporter(options);
	}

	/**
	 * Connects (loading the driver class first), checks the driver and the metadata tables the
	 * importer reads, and reads the properties of the database.
	 */
	public void loadProperties() throws MIRException
	{
		if (dbEnv == null)
		{
			try
			{
				Class.forName(options.getDriverClassName());
			}
			catch (ClassNotFoundException | NoClassDefFoundError e)
			{
				throw new MIRException(MBI_JDBC4.MSG_LOAD_DRIVER_FAILED.getMessage(options.getDriverClassName()), e);
			}
			try
			{
				dbEnv = getDatabaseEnvironmentImporterInstance();
			}
			catch (SQLException e)
			{
				throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
			}
			catch (MIRException e)
			{
				throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
			}
		}
		JdbcDriverInfo info = getJdbcDriverInfo();
		if (info != null)
		{
			String missing = info.validate();
			if (!missing.isEmpty())
			{
				MBI_JDBC4.MSG_VALIDATE_DRIVER_FAILED.log(options.getDriverClassName(), missing);
			}
		}
		Connection connection = dbEnv.getDbConnection();
		setMetadataTables();
		checkMetadataTables(connection);
		MBI_JDBC4.MSG_START_LOADING_PROPERTIES.log();
		loadProperties(connection);
	}

	/**
	 * Reads the vendor, host, database name and description, and the catalogs. The database is
	 * the catalog asked for, else the one connected to.
	 */
	protected void loadProperties(Connection connection) throws MIRException
	{
		vendorName = dbEnv.getProductName();
		hostName = getUrlHostName(options.getConnectionString());
		String catalog = options.getCatalog();
		try
		{
			if (catalog != null && !catalog.equals(connection.getCatalog()))
			{
				connection.setCatalog(catalog);
			}
			String current = connection.getCatalog();
			dbName = catalog != null ? catalog : (current == null ? "" : current);
		}
		catch (SQLException e)
		{
			dbName = catalog == null ? "" : catalog;
		}
		loadCatalogs(connection);
	}

	protected void loadCatalogs(Connection connection) throws MIRException
	{
		ResultSet rs = null;
		try
		{
			rs = connection.getMetaData().getCatalogs();
			while (rs.next())
			{
				addCatalog(rs.getString(1));
			}
		}
		catch (SQLException e)
		{
			BLIB.DBG_DEBUG.log("The JDBC driver doesn't list the catalogs: " + e.getMessage());
		}
		finally
		{
			close(rs);
		}
	}

	/**
	 * The host of a URL of the form prefix://host[:port][/...][?...]; else the host the options
	 * give.
	 */
	private String getUrlHostName(String url)
	{
		int start = url == null ? -1 : url.indexOf("://");
		if (start < 0)
			return options.getHost() == null ? "" : options.getHost();
		start += 3;
		int end = url.length();
		for (char c : new char[] { ':', '/', '?', ';' })
		{
			int i = url.indexOf(c, start);
			if (i >= 0 && i < end)
				end = i;
		}
		return url.substring(start, end);
	}

	/**
	 * Sets the tables of the database's catalog the importer reads (checked for access when the
	 * properties are loaded); none for the JDBC API.
	 */
	protected void setMetadataTables()
	{
	}

	protected void setMetadataTables(String[] tables)
	{
		metadataTables = tables;
	}

	private void checkMetadataTables(Connection connection)
	{
		for (String table : metadataTables)
		{
			Statement statement = null;
			ResultSet rs = null;
			try
			{
				statement = connection.createStatement();
				statement.setMaxRows(1);
				rs = statement.executeQuery("SELECT * FROM " + table + " WHERE 1=0");
			}
			catch (SQLException e)
			{
				MBI_JDBC4.ERR_INSUFFICIENT_TABLE_PRIVILEGIES.log(table);
			}
			finally
			{
				close(rs);
				close(statement);
			}
		}
	}

	/**
	 * True when the connection is open.
	 */
	public boolean testConnection()
	{
		try
		{
			return dbEnv != null && dbEnv.getDbConnection() != null && !dbEnv.getDbConnection().isClosed();
		}
		catch (SQLException e)
		{
			return false;
		}
	}

	/**
	 * The driver the importer requires; null when any driver will do.
	 */
	protected JdbcDriverInfo getJdbcDriverInfo()
	{
		return driverInfo;
	}

	/**
	 * True when the metadata is read on the connection alone, one kind after the other; else each
	 * group of kinds is read on a connection of its own at the same time.
	 */
	protected boolean isSingleThreaded()
	{
		return false;
	}

	protected Statement createStatement(Connection con) throws SQLException
	{
		Statement statement = con.createStatement();
		statement.setFetchSize(options.getFetchSize());
		return statement;
	}

	// ---------------------------------------------------------------------------------------
	// Schemas and the schema filter

	/**
	 * The names of every schema of the database, the system ones included; the schemas read are
	 * the importer's schemas from then on.
	 */
	@Override
	public Set<String> getAllSchemaNames() throws MIRException
	{
		schemas.clear();
		MBI_JDBC4.MSG_LOADING_SCHEMAS.log();
		loadSchemas(dbEnv.getDbConnection());
		Set<String> names = new LinkedHashSet<String>();
		for (Schema schema : schemas)
		{
			names.add(schema.getName());
		}
		return names;
	}

	/**
	 * The schemas the options' schema filter keeps, written as a filter (see
	 * {@link FilterValidator#validateSchema}); empty when none.
	 */
	public String validateSchemaOption(FilterValidator.ISchemaNamesProvider provider, boolean strict) throws MIRException
	{
		return new FilterValidator(options.getSchemasText(), options.getSchemaPrinter()).validateSchema(provider, strict);
	}

	protected void loadSchemas(Connection connection) throws MIRException
	{
		loadSchemas(connection, SYSTEM_SCHEMAS);
	}

	/**
	 * Reads the schemas of the database, marking those of the set as system schemas. A database
	 * without schemas has one schema without a name.
	 */
	protected void loadSchemas(Connection connection, TreeSet<String> systemSchemas) throws MIRException
	{
		ResultSet rs = null;
		try
		{
			rs = connection.getMetaData().getSchemas();
			while (rs.next())
			{
				Schema schema = new Schema(rs.getString(2), rs.getString(1));
				schema.setSystem(systemSchemas.contains(schema.getName()));
				addSchema(schema);
			}
		}
		catch (SQLException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		finally
		{
			close(rs);
		}
		if (schemas.isEmpty())
		{
			addSchema(new Schema(dbName.isEmpty() ? null : dbName, ""));
		}
	}

	/** The catalog that names the schema in the calls of the JDBC API. */
	protected String jdbcCatalog(Schema schema)
	{
		return schema.getCatalogName();
	}

	/** The schema pattern that names the schema in the calls of the JDBC API. */
	protected String jdbcSchema(Schema schema)
	{
		return schema.getName();
	}

	/** The schema of the catalog and schema the JDBC API names. */
	protected Schema fromJdbc(String catalog, String schema)
	{
		return new Schema(catalog, schema);
	}

	private boolean isSchemaPrinted(String name)
	{
		SqlFilterPrinter printer = options.getSchemaPrinter();
		return printer == null || printer.isPrinted(name);
	}

	protected boolean isTablePrinted(String name)
	{
		SqlFilterPrinter printer = options.getTablesPrinter();
		return printer == null || printer.isPrinted(name);
	}

	// ---------------------------------------------------------------------------------------
	// Loading

	/**
	 * Reads the metadata of the schemas the filter keeps (as {@link #validateSchemaOption} gives
	 * it; every schema when it is empty); system schemas only when system objects are asked for.
	 * The connection is closed after.
	 */
	public void loadMetadata(String filter) throws MIRException
	{
		MBI_JDBC4.MSG_LOADING_METADATA_FROM_DBMS.log(getProductName());
		if (filter != null && !filter.isEmpty())
		{
			options.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(filter), SqlFilterPrinter.TargetType.Schema));
		}
		Connection connection = dbEnv.getDbConnection();
		if (schemas.isEmpty())
		{
			MBI_JDBC4.MSG_LOADING_SCHEMAS.log();
			loadSchemas(connection);
		}
		List<Schema> selected = new ArrayList<Schema>();
		for (Schema schema : schemas)
		{
			if (isSchemaPrinted(schema.getName()) && (!schema.isSystem() || options.isSystemObjectsImport()))
			{
				selected.add(schema);
			}
		}
		schemas.clear();
		schemas.addAll(selected);
		try
		{
			loadSchemasMetadata(connection, selected);
		}
		finally
		{
			// what is read later (the data profiler) opens connections of its own
			dbEnv.closeConnection();
		}
		MBI_JDBC4.MSG_METADATA_LOADED.log();
	}

	private interface Load
	{
		void run(Connection connection) throws MIRException;
	}

	/**
	 * A group of loads, run one after the other, with the lists they fill.
	 */
	private class LoadGroup
	{
		final String name;
		final List<Load> loads = new ArrayList<Load>();
		final List<Collection<? extends DbObject>> lists = new ArrayList<Collection<? extends DbObject>>();

		LoadGroup(String name)
		{
			this.name = name;
		}

		void add(Load load, Collection<? extends DbObject> list)
		{
			loads.add(load);
			lists.add(list);
		}

		void run(Connection connection) throws MIRException
		{
			for (Load load : loads)
			{
				load.run(connection);
			}
		}
	}

	private void loadSchemasMetadata(Connection connection, final List<Schema> selected) throws MIRException
	{
		loadTimeProperties(connection, selected);
		// what the other loads read belongs to the classifiers read first
		MBI_JDBC4.MSG_START_LOADING_CLASSIFIERS.log();
		loadClassifiers(connection, selected);

		LoadGroup objects = new LoadGroup("features");
		objects.add(con -> {
			MBI_JDBC4.MSG_START_LOADING_FEATURES.log();
			loadFeatures(con, selected);
		}, features);
		objects.add(con -> loadConstraints(con, selected), constraints);
		objects.add(con -> {
			MBI_JDBC4.MSG_START_LOADING_STATEMENT.log();
			loadSqlTexts(con, selected);
		}, sqlTexts);

		LoadGroup keys = new LoadGroup("keys");
		if (options.isImportKeys())
		{
			keys.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_PK.log();
				loadCandidateKeyColumns(con, selected);
			}, ckColumns);
			keys.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_FK.log();
				loadForeignKeyColumns(con, selected);
			}, fkColumns);
		}
		if (options.isImportIndexes())
		{
			keys.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_INDEXES.log();
				loadIndexes(con, selected);
			}, idxMembers);
		}

		LoadGroup code = new LoadGroup("procedures");
		if (options.isImportStoredProcedures())
		{
			code.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_PROCEDURES.log();
				loadProcedures(con, selected);
			}, procedures);
			code.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_ARGUMENTS.log();
				loadArguments(con, selected);
			}, arguments);
		}
		if (options.getIsLoadTriggers())
		{
			code.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_TRIGGERS.log();
				loadTriggers(con, selected);
			}, triggers);
		}
		if (options.getIsLoadSequences())
		{
			code.add(con -> {
				MBI_JDBC4.MSG_START_LOADING_SEQUENCES.log();
				loadSequences(con, selected);
			}, sequences);
		}
		code.add(con -> {
			MBI_JDBC4.MSG_START_LOADING_SYNONYMS.log();
			loadSynonyms(con, selected);
		}, privateSynonyms);

		List<LoadGroup> groups = Arrays.asList(objects, keys, code);
		if (isSingleThreaded())
		{
			for (LoadGroup group : groups)
			{
				group.run(connection);
			}
			return;
		}

		final JdbcSimpleTimer timer = new JdbcSimpleTimer("JDBC metadata");
		final List<MIRException> failures = Collections.synchronizedList(new ArrayList<MIRException>());
		SimpleThreadPool pool = new SimpleThreadPool("JDBC metadata", groups.size());
		for (final LoadGroup group : groups)
		{
			pool.submit(new SimpleTask()
			{
				@Override
				protected Boolean internalCall()
				{
					Thread.currentThread().setName(group.name);
					timer.watch(Thread.currentThread(), group.lists);
					Connection con = null;
					try
					{
						con = dbEnv.createConnection();
						group.run(con);
					}
					catch (MIRException e)
					{
						failures.add(e);
					}
					finally
					{
						if (con != null)
						{
							try
							{
								con.close();
							}
							catch (SQLException e)
							{
								// the metadata is read
							}
						}
					}
					return true;
				}
			});
		}
		pool.close();
		timer.stop();
		if (!failures.isEmpty())
		{
			if (failures.size() > 1)
			{
				MBI_JDBC4.ERR_MULTIPLE_IMPORT_ERRORS.log(failures.size());
			}
			throw failures.get(0);
		}
	}

	/**
	 * Reads the creation and modification dates of the database; the JDBC API tells none.
	 */
	protected void loadTimeProperties(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	/**
	 * Reads the tables, views and materialized views of the schemas that the tables filter
	 * keeps.
	 */
	protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Schema schema : schemas)
		{
			ResultSet rs = null;
			try
			{
				rs = connection.getMetaData().getTables(jdbcCatalog(schema), jdbcSchema(schema), "%", null);
				while (rs.next())
				{
					Classifier.ClassifierType type = getClassifierType(rs.getString(4));
					String name = rs.getString(3);
					if (type == null || !isTablePrinted(name))
						continue;
					Classifier classifier = new Classifier(schema.getCatalogName(), schema.getName(), name);
					classifier.setType(type);
					classifier.setComment(rs.getString(5));
					classifier.setCaseSensitive(isCaseSensitiveName(name));
					addClassifier(classifier);
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
	}

	/**
	 * The classifier type of a JDBC table type; null for the kinds that are not imported (indexes,
	 * sequences, types, synonyms).
	 */
	private static Classifier.ClassifierType getClassifierType(String tableType)
	{
		String type = tableType == null ? "" : tableType.toUpperCase();
		if (type.equals("VIEW") || type.equals("SYSTEM VIEW"))
			return Classifier.ClassifierType.VIEW;
		if (type.equals("MATERIALIZED VIEW"))
			return Classifier.ClassifierType.MATERIALIZED_VIEW;
		if (type.endsWith("TABLE") || type.endsWith("TEMPORARY"))
			return Classifier.ClassifierType.TABLE;
		return null;
	}

	/**
	 * The schema and name of each classifier read, for the loads of what belongs to them.
	 */
	protected Map<String, Classifier> getClassifiersByName(Collection<Schema> schemas)
	{
		Set<String> selected = new HashSet<String>();
		for (Schema schema : schemas)
		{
			selected.add(schema.getName());
		}
		Map<String, Classifier> result = new HashMap<String, Classifier>();
		synchronized (this)
		{
			for (Classifier classifier : classifiers)
			{
				if (selected.contains(classifier.getSchemaName()))
					result.put(classifier.getSchemaName() + "." + classifier.getName(), classifier);
			}
		}
		return result;
	}

	/**
	 * Reads the columns of the tables and views read, in each schema.
	 */
	protected void loadFeatures(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Schema schema : schemas)
		{
			ResultSet rs = null;
			try
			{
				rs = connection.getMetaData().getColumns(jdbcCatalog(schema), jdbcSchema(schema), "%", "%");
				while (rs.next())
				{
					String tableName = rs.getString("TABLE_NAME");
					if (!isTablePrinted(tableName))
						continue;
					String name = rs.getString("COLUMN_NAME");
					Feature feature = new Feature(schema.getCatalogName(), schema.getName(), tableName, name, getNameCanonicalForm(name));
					feature.setCaseSensitive(isCaseSensitiveName(name));
					String nativeType = rs.getString("TYPE_NAME");
					int size = rs.getInt("COLUMN_SIZE");
					int scale = rs.getInt("DECIMAL_DIGITS");
					int jdbcType = rs.getInt("DATA_TYPE");
					feature.setTypeName(getTypeName(jdbcType, nativeType));
					feature.setTypeDisplayName(getTypeDisplayName(jdbcType, nativeType, size, scale));
					feature.setSize(size);
					feature.setScale(scale);
					feature.setNullable(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls);
					feature.setPosition(rs.getInt("ORDINAL_POSITION"));
					feature.setDefaultValue(rs.getString("COLUMN_DEF"));
					feature.setComment(rs.getString("REMARKS"));
					feature.setIsIdentity("YES".equalsIgnoreCase(getOptionalString(rs, "IS_AUTOINCREMENT")));
					addFeature(feature);
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
		// columns of objects that were not read as tables or views (indexes, types) are left out
		Map<String, Classifier> read = getClassifiersByName(schemas);
		synchronized (this)
		{
			features.removeIf(f -> read.get(f.getSchemaName() + "." + f.getClassifierName()) == null && isSchemaOf(schemas, f.getSchemaName()));
		}
	}

	private static boolean isSchemaOf(Collection<Schema> schemas, String name)
	{
		for (Schema schema : schemas)
		{
			if (schema.getName().equals(name))
				return true;
		}
		return false;
	}

	/** A column of the result that a JDBC 4 driver gives and an older one may not. */
	private static String getOptionalString(ResultSet rs, String column)
	{
		try
		{
			return rs.getString(column);
		}
		catch (SQLException e)
		{
			return null;
		}
	}

	/**
	 * The type name the bridge maps: the SQL type JDBC reports, or the database's own name for a
	 * type JDBC does not name (OTHER, DISTINCT, STRUCT...).
	 */
	protected String getTypeName(int jdbcType, String nativeType)
	{
		switch (jdbcType)
		{
		case Types.OTHER:
		case Types.DISTINCT:
		case Types.STRUCT:
		case Types.JAVA_OBJECT:
		case Types.REF:
		case Types.ARRAY:
		case Types.NULL:
			return nativeType;
		default:
			try
			{
				return JDBCType.valueOf(jdbcType).getName();
			}
			catch (IllegalArgumentException e)
			{
				return nativeType;
			}
		}
	}

	/**
	 * The type as the database writes it: its name, with the length of a character or binary
	 * type and the precision and scale of a decimal type, e.g. varchar(20), numeric(10,2).
	 */
	protected String getTypeDisplayName(int jdbcType, String nativeType, int size, int scale)
	{
		if (nativeType == null || nativeType.indexOf('(') >= 0)
			return nativeType;
		switch (jdbcType)
		{
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.BINARY:
		case Types.VARBINARY:
			return size > 0 && size < Integer.MAX_VALUE ? nativeType + "(" + size + ")" : nativeType;
		case Types.DECIMAL:
		case Types.NUMERIC:
			return size > 0 && size < 1000 ? nativeType + "(" + size + "," + scale + ")" : nativeType;
		default:
			return nativeType;
		}
	}

	/**
	 * Reads the check constraints of the tables; the JDBC API tells none.
	 */
	protected void loadConstraints(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	/**
	 * Reads the primary keys of the tables, and their unique indexes as unique keys.
	 */
	protected void loadCandidateKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Classifier table : getClassifiersByName(schemas).values())
		{
			if (table.getType() != Classifier.ClassifierType.TABLE)
				continue;
			ResultSet rs = null;
			Set<String> primaryKeys = new HashSet<String>();
			try
			{
				DatabaseMetaData metaData = connection.getMetaData();
				rs = metaData.getPrimaryKeys(jdbcCatalog(table.getSchema()), jdbcSchema(table.getSchema()), table.getName());
				while (rs.next())
				{
					String keyName = rs.getString("PK_NAME");
					KeyColumn column = new KeyColumn(table.getCatalogName(), table.getSchemaName(), table.getName(), keyName, rs.getString("COLUMN_NAME"));
					column.setPosition(rs.getShort("KEY_SEQ"));
					column.setPrimary(true);
					column.setUnique(true);
					addCandidateKeyColumn(column);
					primaryKeys.add(keyName);
				}
				close(rs);
				rs = metaData.getIndexInfo(jdbcCatalog(table.getSchema()), jdbcSchema(table.getSchema()), table.getName(), true, true);
				while (rs.next())
				{
					String indexName = rs.getString("INDEX_NAME");
					String columnName = rs.getString("COLUMN_NAME");
					if (indexName == null || columnName == null || primaryKeys.contains(indexName) || rs.getShort("TYPE") == DatabaseMetaData.tableIndexStatistic)
						continue;
					KeyColumn column = new KeyColumn(table.getCatalogName(), table.getSchemaName(), table.getName(), indexName, columnName);
					column.setPosition(rs.getShort("ORDINAL_POSITION"));
					column.setUnique(true);
					addCandidateKeyColumn(column);
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
	}

	/**
	 * Reads the foreign keys of the tables, each column with the key column it refers to.
	 */
	protected void loadForeignKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Classifier table : getClassifiersByName(schemas).values())
		{
			if (table.getType() != Classifier.ClassifierType.TABLE)
				continue;
			ResultSet rs = null;
			try
			{
				rs = connection.getMetaData().getImportedKeys(jdbcCatalog(table.getSchema()), jdbcSchema(table.getSchema()), table.getName());
				while (rs.next())
				{
					Schema pkSchema = fromJdbc(rs.getString(1), rs.getString(2));
					KeyColumn pkColumn = new KeyColumn(pkSchema.getCatalogName(), pkSchema.getName(), rs.getString(3), rs.getString(13), rs.getString(4));
					KeyColumn fkColumn = new KeyColumn(table.getCatalogName(), table.getSchemaName(), table.getName(), rs.getString(12), rs.getString(8));
					fkColumn.setPosition(rs.getShort(9));
					Association association = new Association(pkColumn, fkColumn);
					association.setUpdateRule(getRuleType(rs.getShort(10)));
					association.setDeleteRule(getRuleType(rs.getShort(11)));
					association.setDeferrability(rs.getShort(14));
					addForeignKeyColumn(association);
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
	}

	private static Association.RuleType getRuleType(short rule)
	{
		switch (rule)
		{
		case DatabaseMetaData.importedKeyNoAction:
			return Association.RuleType.NONE;
		case DatabaseMetaData.importedKeyCascade:
			return Association.RuleType.CASCADE;
		case DatabaseMetaData.importedKeySetNull:
			return Association.RuleType.SET_NULL;
		case DatabaseMetaData.importedKeySetDefault:
			return Association.RuleType.SET_DEFAULT;
		case DatabaseMetaData.importedKeyRestrict:
			return Association.RuleType.RESTRICT;
		default:
			return Association.RuleType.UNSPECIFIED;
		}
	}

	/**
	 * Reads the indexes of the tables (a unique index is tied to the key of its name).
	 */
	protected void loadIndexes(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Classifier table : getClassifiersByName(schemas).values())
		{
			if (table.getType() != Classifier.ClassifierType.TABLE)
				continue;
			ResultSet rs = null;
			try
			{
				rs = connection.getMetaData().getIndexInfo(jdbcCatalog(table.getSchema()), jdbcSchema(table.getSchema()), table.getName(), false, true);
				while (rs.next())
				{
					String indexName = rs.getString("INDEX_NAME");
					String columnName = rs.getString("COLUMN_NAME");
					short type = rs.getShort("TYPE");
					if (indexName == null || columnName == null || type == DatabaseMetaData.tableIndexStatistic)
						continue;
					IndexMember member = new IndexMember(table.getCatalogName(), table.getSchemaName(), table.getName(), indexName, columnName);
					member.setUnique(!rs.getBoolean("NON_UNIQUE"));
					member.setClustered(type == DatabaseMetaData.tableIndexClustered);
					member.setAscending(!"D".equals(rs.getString("ASC_OR_DESC")));
					member.setPosition(rs.getShort("ORDINAL_POSITION"));
					member.setCandidateKeyName(indexName);
					addIndexMember(member);
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
	}

	/**
	 * Reads the procedures and functions of the schemas (those a driver lists as functions only
	 * too); a function returns a result.
	 */
	protected void loadProcedures(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Schema schema : schemas)
		{
			ResultSet rs = null;
			Set<String> read = new HashSet<String>();
			try
			{
				rs = connection.getMetaData().getProcedures(jdbcCatalog(schema), jdbcSchema(schema), "%");
				while (rs.next())
				{
					String type = rs.getShort("PROCEDURE_TYPE") == DatabaseMetaData.procedureReturnsResult ? "FUNCTION" : "PROCEDURE";
					Procedure procedure = new Procedure(schema.getCatalogName(), schema.getName(), null, getProcedureName(rs.getString("PROCEDURE_NAME")), type);
					procedure.setComment(rs.getString("REMARKS"));
					procedure.setNativeId(getOptionalString(rs, "SPECIFIC_NAME"));
					read.add(procedure.getNativeId() == null ? procedure.getName() : procedure.getNativeId());
					addProcedure(procedure);
				}
				close(rs);
				rs = connection.getMetaData().getFunctions(jdbcCatalog(schema), jdbcSchema(schema), "%");
				while (rs.next())
				{
					Procedure procedure = new Procedure(schema.getCatalogName(), schema.getName(), null, rs.getString("FUNCTION_NAME"), "FUNCTION");
					procedure.setComment(rs.getString("REMARKS"));
					procedure.setNativeId(getOptionalString(rs, "SPECIFIC_NAME"));
					if (read.add(procedure.getNativeId() == null ? procedure.getName() : procedure.getNativeId()))
						addProcedure(procedure);
				}
			}
			catch (AbstractMethodError | SQLFeatureNotSupportedException e)
			{
				// a driver older than JDBC 4 lists no functions
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
	}

	/**
	 * Reads the arguments and results of the procedures of the schemas.
	 */
	protected void loadArguments(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Schema schema : schemas)
		{
			ResultSet rs = null;
			try
			{
				rs = connection.getMetaData().getProcedureColumns(jdbcCatalog(schema), jdbcSchema(schema), "%", "%");
				while (rs.next())
				{
					Argument argument = new Argument(schema.getCatalogName(), schema.getName(), getProcedureName(rs.getString("PROCEDURE_NAME")),
							getOptionalString(rs, "SPECIFIC_NAME"), rs.getString("COLUMN_NAME"));
					switch (rs.getShort("COLUMN_TYPE"))
					{
					case DatabaseMetaData.procedureColumnIn:
						argument.setKind(Argument.ArgumentType.IN);
						break;
					case DatabaseMetaData.procedureColumnInOut:
						argument.setKind(Argument.ArgumentType.IN_OUT);
						break;
					case DatabaseMetaData.procedureColumnOut:
						argument.setKind(Argument.ArgumentType.OUT);
						break;
					case DatabaseMetaData.procedureColumnReturn:
					case DatabaseMetaData.procedureColumnResult:
						argument.setKind(Argument.ArgumentType.RESULT);
						break;
					default:
						argument.setKind(Argument.ArgumentType.UNKNOWN);
						break;
					}
					int jdbcType = rs.getInt("DATA_TYPE");
					String nativeType = rs.getString("TYPE_NAME");
					int size = rs.getInt("PRECISION");
					int scale = rs.getInt("SCALE");
					argument.setType(getTypeName(jdbcType, nativeType), getTypeDisplayName(jdbcType, nativeType, size, scale), size, scale);
					argument.setComment(rs.getString("REMARKS"));
					argument.setPosition(getOptionalInt(rs, "ORDINAL_POSITION"));
					addArgument(argument);
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				close(rs);
			}
		}
	}

	/**
	 * The procedure's name without the group number some drivers give with it (name;1).
	 */
	private static String getProcedureName(String name)
	{
		return name == null ? null : name.replaceAll(";\\d+$", "");
	}

	private static int getOptionalInt(ResultSet rs, String column)
	{
		try
		{
			return rs.getInt(column);
		}
		catch (SQLException e)
		{
			return 0;
		}
	}

	/** Reads the triggers of the schemas; the JDBC API tells none. */
	protected void loadTriggers(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	/**
	 * Reads the triggers of the tables and views read from the information schema of the SQL
	 * standard: one for each event they fire on, with their action as their text.
	 */
	protected void loadInformationSchemaTriggers(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		final Map<String, Classifier> tables = getClassifiersByName(schemas);
		final Set<String> texts = new HashSet<String>();
		queryBySchema(connection, "SELECT t.trigger_name, t.event_manipulation, t.event_object_table, t.action_timing, t.action_statement"
				+ " FROM information_schema.triggers t WHERE t.trigger_schema = ?", schemas, (schema, rs) -> {
					Classifier owner = tables.get(schema.getName() + "." + rs.getString(3));
					if (owner == null)
						return;
					String timing = rs.getString(4);
					byte type = "BEFORE".equalsIgnoreCase(timing) ? (byte) 0 : "INSTEAD OF".equalsIgnoreCase(timing) ? (byte) 2 : (byte) 1;
					Trigger.TriggerEventType event = Trigger.TriggerEventType.UNDEFINED;
					for (Trigger.TriggerEventType e : Trigger.TriggerEventType.values())
					{
						if (e.name().equalsIgnoreCase(rs.getString(2)))
							event = e;
					}
					Trigger trigger = new Trigger(schema.getCatalogName(), schema.getName(), rs.getString(1), null, schema.getCatalogName(), schema.getName(),
							owner.getName(), type, event);
					if (owner.getType() != Classifier.ClassifierType.TABLE)
						trigger.setOwnerType(Trigger.OwnerType.VIEW);
					addTrigger(trigger);
					if (texts.add(owner.getName() + "." + trigger.getName()))
					{
						SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), trigger.getName(), schema.getName(), owner.getName());
						sqlText.setObjectType(SqlText.ObjectType.TRIGGER);
						sqlText.setSqlText(rs.getString(5));
						addSqlText(sqlText);
					}
				});
	}

	/** Reads the sequences of the schemas; the JDBC API tells none. */
	protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	/** Reads the synonyms of the schemas; the JDBC API tells none. */
	protected void loadSynonyms(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	/** Reads the SQL text of the views and procedures; the JDBC API tells none. */
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	/**
	 * The catalog, schema and name of a name written with up to three parts ([a].[b].c, "a".b),
	 * the missing parts null.
	 */
	protected static String[] splitQualifiedName(String qualified)
	{
		List<String> parts = new ArrayList<String>();
		if (qualified != null)
		{
			StringBuilder part = new StringBuilder();
			char quote = 0;
			for (char c : qualified.trim().toCharArray())
			{
				if (quote != 0)
				{
					if (c == quote)
						quote = 0;
					else
						part.append(c);
				}
				else if (c == '"' || c == '`')
					quote = c;
				else if (c == '[')
					quote = ']';
				else if (c == '.')
				{
					parts.add(part.toString());
					part.setLength(0);
				}
				else
					part.append(c);
			}
			parts.add(part.toString());
		}
		String[] result = new String[3];
		for (int i = 1; i <= 3 && i <= parts.size(); i++)
		{
			result[3 - i] = parts.get(parts.size() - i);
		}
		return result;
	}

	/**
	 * Reads a row of a query of the database's catalog.
	 */
	protected interface RowReader
	{
		void read(Schema schema, ResultSet rs) throws SQLException;
	}

	/**
	 * Runs the query once for each schema, each of its parameters given the schema's name, and
	 * gives its rows to the reader.
	 */
	protected void queryBySchema(Connection connection, String sql, Collection<Schema> schemas, RowReader reader) throws MIRException
	{
		PreparedStatement statement = null;
		ResultSet rs = null;
		try
		{
			statement = connection.prepareStatement(sql);
			statement.setFetchSize(options.getFetchSize());
			int parameters = statement.getParameterMetaData().getParameterCount();
			for (Schema schema : schemas)
			{
				for (int i = 1; i <= parameters; i++)
				{
					statement.setString(i, schema.getName());
				}
				rs = statement.executeQuery();
				while (rs.next())
				{
					reader.read(schema, rs);
				}
				close(rs);
				rs = null;
			}
		}
		catch (SQLException e)
		{
			throw prepareLoadDbObjectsException(sql, e);
		}
		finally
		{
			close(rs);
			close(statement);
		}
	}

	/**
	 * The error of a query of the metadata: the query is reported with the database's message.
	 */
	protected MIRException prepareLoadDbObjectsException(String sql, SQLException e)
	{
		MBI_JDBC4.ERR_SQL_QUERY_FAILED.log(e.getMessage(), sql);
		return new MIRException(MBI_JDBC4.ERR_SQL_QUERY_FAILED.getMessage(e.getMessage(), sql), e);
	}

	// ---------------------------------------------------------------------------------------
	// Browsing

	/**
	 * The schemas of the database with the number of columns of each and the schemas each refers
	 * to by its foreign keys (written as the browsed contents name them); the metadata of every
	 * schema is read.
	 */
	public List<Schema> getSchemasWithDependencies() throws MIRException
	{
		getAllSchemaNames();
		List<Schema> all = new ArrayList<Schema>(schemas);
		loadMetadata("");
		Map<String, Schema> byName = new HashMap<String, Schema>();
		for (Schema schema : all)
		{
			byName.put(schema.getName(), schema);
		}
		for (Feature feature : features)
		{
			Schema schema = byName.get(feature.getSchemaName());
			if (schema != null)
				schema.setFeaturesCount(schema.getFeaturesCount() + 1);
		}
		for (Association association : fkColumns)
		{
			Schema schema = byName.get(association.getFkColumn().getSchemaName());
			String referenced = association.getPkColumn().getSchemaName();
			if (schema != null && referenced != null && !referenced.equals(schema.getName()))
				schema.addDependentSchema(byName.containsKey(referenced) && byName.get(referenced).isSystem() ? referenced : ImportBridge.quote(referenced));
		}
		return all;
	}

	/**
	 * The procedures of the database, each as its qualified name with its kind (PROCEDURE or
	 * FUNCTION), without those of system schemas unless asked for.
	 */
	public List<Tuple<String, String>> getProcedureNames(boolean includeSystem) throws MIRException
	{
		List<Tuple<String, String>> result = new ArrayList<Tuple<String, String>>();
		ResultSet rs = null;
		try
		{
			rs = dbEnv.getDbConnection().getMetaData().getProcedures(options.getCatalog(), null, "%");
			while (rs.next())
			{
				String schema = rs.getString("PROCEDURE_SCHEM");
				if (!includeSystem && schema != null && SYSTEM_SCHEMAS.contains(schema))
					continue;
				String type = rs.getShort("PROCEDURE_TYPE") == DatabaseMetaData.procedureReturnsResult ? "FUNCTION" : "PROCEDURE";
				String name = (schema == null || schema.isEmpty() ? "" : schema + ".") + rs.getString("PROCEDURE_NAME");
				Tuple<String, String> procedure = new Tuple<String, String>(name, type);
				if (!result.contains(procedure))
					result.add(procedure);
			}
		}
		catch (SQLException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		finally
		{
			close(rs);
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------
	// SQL conditions of the catalog queries

	/**
	 * The condition of the options' schema filter on the column, as " AND condition"; empty when
	 * there is no filter.
	 */
	protected String buildSchemaCondition(String column)
	{
		String condition = options.getSchemasFilter(column);
		return condition.isEmpty() ? "" : " AND " + condition;
	}

	protected String buildTableCondition(String column)
	{
		String condition = options.getTableFilter(column);
		return condition.isEmpty() ? "" : " AND " + condition;
	}

	/**
	 * The condition that leaves the system objects out, as " AND column operator values"; empty
	 * when system objects are imported.
	 */
	protected String buildSystemObjectsCondition(String column, String operator, String values)
	{
		if (options.isSystemObjectsImport())
			return "";
		return " AND " + column + operator + values;
	}

	/**
	 * The names as SQL string literals joined by commas, e.g. 'A', 'B'.
	 */
	protected String getCommaSeparatedList(Collection<String> names)
	{
		List<String> literals = new ArrayList<String>();
		for (String name : names)
		{
			literals.add("'" + name.replace("'", "''") + "'");
		}
		return String.join(", ", literals);
	}

	protected JdbcSqlFilterPrinter getTablesPrinter()
	{
		SqlFilterPrinter printer = options.getTablesPrinter();
		return printer instanceof JdbcSqlFilterPrinter ? (JdbcSqlFilterPrinter) printer : null;
	}

	// ---------------------------------------------------------------------------------------
	// Properties of the database

	public String getProductName()
	{
		return dbEnv == null ? "" : dbEnv.getProductName();
	}

	public String getHostName()
	{
		return hostName == null ? "" : hostName;
	}

	public String getDomainName()
	{
		return domainName;
	}

	public String getDbName()
	{
		return dbName == null ? "" : dbName;
	}

	public String getDescription()
	{
		return dbDescription;
	}

	public int getMajorVersion()
	{
		return dbEnv == null ? 0 : dbEnv.getDatabaseMajorVersion();
	}

	public int getMinorVersion()
	{
		return dbEnv == null ? 0 : dbEnv.getDatabaseMinorVersion();
	}

	public int getSystemReleaseVersion()
	{
		return 0;
	}

	/**
	 * The type of the database as the model names its system (ORACLE, SNOWFLAKE...).
	 */
	public String getDbType()
	{
		return dbType;
	}

	protected void setDbType(String type)
	{
		dbType = type;
	}

	/**
	 * The case the database keeps names in when they are not quoted, as the model's system case:
	 * 0 mixed, 1 upper, 2 lower.
	 */
	protected int getCaseSensitive()
	{
		if (dbEnv == null)
			return 0;
		if (dbEnv.getStoresUpperCase())
			return 1;
		if (dbEnv.getStoresLowerCase())
			return 2;
		return 0;
	}

	/**
	 * The form the database keeps a name in when it is not quoted.
	 */
	protected String getNameCanonicalForm(String name)
	{
		switch (getCaseSensitive())
		{
		case 1:
			return name.toUpperCase();
		case 2:
			return name.toLowerCase();
		default:
			return name;
		}
	}

	/**
	 * True when the name must be matched in its exact case: it differs from its canonical form.
	 */
	protected boolean isCaseSensitiveName(String name)
	{
		return name != null && !name.equals(getNameCanonicalForm(name));
	}

	public MIRDate getCreationDate()
	{
		return creationDate == null ? getDefaultDate() : creationDate;
	}

	public MIRDate getModificationDate()
	{
		return modificationDate == null ? getDefaultDate() : modificationDate;
	}

	protected MIRDate getDefaultDate()
	{
		return new MIRDate(new Date());
	}

	/**
	 * True when the importer sets the lineage options of the objects itself.
	 */
	public boolean isInheritsLineageOptions()
	{
		return false;
	}

	/**
	 * True for a database without schemas: its objects are in a schema named after the model.
	 */
	public boolean isSchemalessSystem()
	{
		return false;
	}

	public boolean isParseSqlViews()
	{
		return true;
	}

	public boolean isImportStoredProceduresLineage()
	{
		return options.isImportStoredProceduresLineage();
	}

	/**
	 * The data store whose data types the converter maps.
	 */
	protected String getDatatypeMappingCode()
	{
		return getDbType();
	}

	public MIRDataTypeConverter getTypeConverter()
	{
		if (typeConverter == null)
		{
			typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(getDatatypeMappingCode(), getMajorVersion(), getMinorVersion(), 0), "MIRGENERIC");
		}
		return typeConverter;
	}

	// ---------------------------------------------------------------------------------------
	// Queries of the data profiler

	public String buildQueryTableName(String schemaName, String tableName)
	{
		return schemaName == null || schemaName.isEmpty() ? quoteName(tableName) : quoteName(schemaName) + "." + quoteName(tableName);
	}

	public String buildQueryColumnName(String schemaName, String tableName, String columnName)
	{
		return quoteName(columnName);
	}

	/**
	 * The limit of the rows read, written after the table.
	 */
	public String buildSqlLimitCondition(long recordsCount)
	{
		return "FETCH FIRST " + recordsCount + " ROWS ONLY";
	}

	public boolean isSuffixLimitCondition()
	{
		return true;
	}

	private static String quoteName(String name)
	{
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	// ---------------------------------------------------------------------------------------

	public void close(ResultSet rs)
	{
		if (rs != null)
		{
			try
			{
				rs.close();
			}
			catch (SQLException e)
			{
				// closed or lost: nothing more to read
			}
		}
	}

	public void close(Statement stmt)
	{
		if (stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch (SQLException e)
			{
				// closed or lost: nothing more to read
			}
		}
	}
}
