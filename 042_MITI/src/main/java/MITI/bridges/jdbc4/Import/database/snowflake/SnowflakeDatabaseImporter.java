/*
 * Reads Snowflake database metadata over JDBC by querying the INFORMATION_SCHEMA views and turning
 * each result row into catalog, schema, table, column, sequence and view-text objects handed to
 * the base importer's add methods. loadProperties selects the warehouse, then sets the catalog or
 * reads it from the connection, then calls loadCatalogs so the description lookup sees the final
 * current catalog. Each load method builds one query from the shared filter builders, walks its
 * rows, and closes the result set and statement in a finally block. The static _systemSchemas set
 * is shared state: the constructor and loadSchemas write it, and
 * buildShowflakeSystemObjectCondition reads it to exclude those schemas from every query.
 */
package MITI.bridges.jdbc4.Import.database.snowflake;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.jdbc.JdbcDatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

public class SnowflakeDatabaseImporter extends JdbcDatabaseImporter {
	
	private static final long serialVersionUID = 5482057964581467220L;
	
	/**
	 * Static, so one set is shared by every instance; the last constructor or loadSchemas call to
	 * assign it decides what the NOT IN filter excludes for all of them.
	 */
	protected static TreeSet<String> _systemSchemas;
	
    /**
     * The views queried by the load methods below, handed to the base class through
     * setMetadataTables.
     */
    static transient String[] metadataTables = {
        "INFORMATION_SCHEMA.DATABASES",
        "INFORMATION_SCHEMA.SCHEMATA",
        "INFORMATION_SCHEMA.TABLES",
        "INFORMATION_SCHEMA.COLUMNS",
        "INFORMATION_SCHEMA.SEQUENCES",
        "INFORMATION_SCHEMA.VIEWS",       
    };
    
    @Override
    protected void setMetadataTables() {
    	setMetadataTables(metadataTables);
    }
    
	/**
	 * SYSTEM_SCHEMAS is already filled here, because the static initializer runs when the class is
	 * initialised, before any constructor can run.
	 */
	protected SnowflakeDatabaseImporter(SnowflakeImportBridge b, final ImportOptions options)  throws MIRException {
		super(b, options);
		supportsOperationsOverloading = true;
		_systemSchemas = SYSTEM_SCHEMAS;
		setDbType("SNOWFLAKE");
	}
	
	@Override
	protected DatabaseEnvironmentImporter getDatabaseEnvironmentImporterInstance() throws MIRException, SQLException {
    	return new SnowflakeEnvironmentImporter(options);
	}
	
	@Override
	protected void loadProperties(Connection connection) throws MIRException {
		vendorName = "Snowflake Corporation";

		hostName = options.getHost();
		domainName = options.getConnectionString();
		dbName = "";
		dbDescription ="";
		
		// The cast requires the options to be SnowflakeImportOptions; any other type throws
		// ClassCastException.
		SnowflakeImportOptions opt = (SnowflakeImportOptions) options;
		
		String warehouse = opt.getWarehouse();
		// A warehouse is required; without one this fails with an IllegalArgumentException that
		// has no message.
		if (warehouse == null) {
			throw new IllegalArgumentException();
		}
		// The warehouse name is formatted into the command text as given, e.g. "WH1" gives "use
		// warehouse WH1".
		runCommandDirect(connection, String.format("use warehouse %s", warehouse));
		
		String catalog = opt.getCatalog();
		// An explicit catalog is applied to the connection and becomes dbName; a failure to set it
		// is wrapped in MIRException.
		if (catalog != null) {
			try {
				connection.setCatalog(catalog);
			}
			catch( SQLException e ) {
					throw new MIRException(e);
			}
			dbName = catalog;
		}
		else {
			// Without an explicit catalog, dbName takes the connection's current catalog; any
			// exception is swallowed and dbName stays "".
			try {
				dbName = connection.getCatalog();
			}
			catch( Exception e ) {
			}
		}
		
		// Runs last so that connection.getCatalog() inside loadCatalogs returns the catalog chosen
		// above.
		loadCatalogs(connection);
	}
	
	/**
	 * Runs a command through executeQuery and discards the result; the result set and statement
	 * are closed even on failure, and SQLException is rethrown as MIRException.
	 */
	private void runCommandDirect(final Connection connection, String cmd) throws MIRException {
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		try {
			BLIB.DBG_DEBUG.log(String.format("%s", cmd));
			st = connection.createStatement();
			rs = st.executeQuery(cmd);
		}
		catch( SQLException e ) {
				throw new MIRException(e);
		}
		finally {
			close(rs);
			close(st);
		}
	}
	
	/**
	 * Adds every non-system database name as a catalog and takes dbDescription from the COMMENT of
	 * the row whose name equals the connection's current catalog; if that catalog is null no row
	 * matches and dbDescription keeps its earlier value.
	 */
	protected void loadCatalogs(final Connection connection) throws MIRException {
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		try {
			String current_catalog = connection.getCatalog();
			
			String sql = "SELECT DATABASE_OWNER, DATABASE_NAME, COMMENT, CREATED, LAST_ALTERED FROM INFORMATION_SCHEMA.DATABASES"
					+ " WHERE 1=1 "
					+ buildShowflakeSystemObjectCondition("DATABASE_NAME");
			st = connection.createStatement();
			rs = st.executeQuery(sql);
			String _catalog;
			while(rs.next()) {
				_catalog = rs.getString(2);
				addCatalog(_catalog);
				if( _catalog.equals(current_catalog) ) dbDescription = rs.getString(3);
			}
		}
		catch( SQLException e ) {
				throw new MIRException(e);
		}
		finally {
			close(rs);
			close(st);
		}
	}
	
	@Override
	protected void loadSchemas(final Connection connection) throws MIRException {
		loadSchemas(connection, _systemSchemas);
	}
	
	@Override
	protected void loadSchemas(final Connection connection, TreeSet<String> systemSchemas) throws MIRException {
		// Replaces the shared set before the query is built, so the system-schema condition in
		// this and later queries uses the caller's set.
		_systemSchemas = systemSchemas;
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		
		String sql =  "SELECT CATALOG_NAME, SCHEMA_NAME,COMMENT,SCHEMA_OWNER FROM INFORMATION_SCHEMA.SCHEMATA WHERE 1=1 " + buildSchemaCondition("SCHEMA_NAME") + buildShowflakeSystemObjectCondition("SCHEMA_NAME");
		
        try
        {
            st = connection.createStatement();
            rs = st.executeQuery(sql);
            while(rs.next())
            {
            	String catalogName = rs.getString(1);
            	// Trimmed so that padding in the name cannot defeat the system-schema lookup
            	// below.
            	String schemaName = rs.getString(2).trim();
            	
            	Schema schema = new Schema(catalogName, schemaName);
				// With the case-insensitive SYSTEM_SCHEMAS set, a schema named
				// "information_schema" is still flagged as system.
				if (systemSchemas.contains(schemaName)) {
					schema.setSystem(true);
				}
				addSchema(schema);
            }
         }
         catch( SQLException e ) {
        	 // Wraps the failure together with the SQL text that caused it.
        	 throw prepareLoadDbObjectsException(sql, e);
         }
         finally { 
        	 close(rs);
        	 close(st);
         }    
	}


	@Override
	protected void loadClassifiers(final Connection connection, final Collection<Schema> schemas) throws MIRException {
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		
		// Only rows typed BASE TABLE or VIEW are returned; the schema, table-name and
		// system-schema conditions are appended after that filter.
		String sql =  "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE, COMMENT FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE IN('BASE TABLE', 'VIEW') "
				+ buildSchemaCondition("TABLE_SCHEMA") 
				+ buildTableCondition("TABLE_NAME") 
				+ buildShowflakeSystemObjectCondition("TABLE_SCHEMA");
		try
		{
			st = connection.createStatement();
			rs = st.executeQuery(sql);
				
			String catalog;
			String schemaName;
			String tableName;
			String classifierType;
			String comment;
			while(rs.next())
			{
				catalog = rs.getString(1);
				schemaName = rs.getString(2);
				tableName = rs.getString(3);
				classifierType = rs.getString(4);
				comment = rs.getString(5);
				
				Classifier cls = new Classifier(catalog, schemaName, tableName);
				switch(classifierType) {
				case "BASE TABLE" :
					cls.setType(Classifier.ClassifierType.TABLE);
					break;
				case "VIEW":
					cls.setType(Classifier.ClassifierType.VIEW);
					break;
				// Any other type is logged and imported as a table rather than skipped.
				default:
					BLIB.DBG_DEBUG.log("Detected undefined Table type - [" + classifierType + "]. Trying to import as a table.");
					cls.setType(Classifier.ClassifierType.TABLE);
					break;
				}
				cls.setComment(comment);	
				addClassifier(cls);
			}
		}
		catch( SQLException e ) {
			throw prepareLoadDbObjectsException(sql, e);
		}
			finally { 
			close(rs);
			close(st);
		}
	}

	@Override
	protected void loadFeatures(final Connection connection, final Collection<Schema> schemas) throws MIRException {
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		
		// INFORMATION_SCHEMA is excluded by literal name here, in addition to the system-schema
		// condition built from the shared set.
		String sql =  "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, ORDINAL_POSITION, COLUMN_DEFAULT, IS_NULLABLE, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, NUMERIC_SCALE, COMMENT"
				+ " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA' "
				+ buildSchemaCondition("TABLE_SCHEMA") 
				+ buildTableCondition("TABLE_NAME")
				+ buildShowflakeSystemObjectCondition("TABLE_SCHEMA");
		try
		{
			st = connection.createStatement();
			rs = st.executeQuery(sql);
			
			String catalog;
			String schemaName;
			String tableName;
			String columnName;
			int    position;
			String defaultValue;
			String isNullable;
			String typeName;
			int size;
			int scale;
			String comment;

			while(rs.next())
			{
				catalog = rs.getString(1);
				schemaName = rs.getString(2);
				tableName = rs.getString(3);
				columnName = rs.getString(4);
				position = rs.getInt(5);
				defaultValue = rs.getString(6);
				isNullable = rs.getString(7);
				typeName = rs.getString(8);
				// getInt returns 0 for SQL NULL, so a column with no character length or numeric
				// scale gets size or scale 0.
				size = rs.getInt(9);
				scale = rs.getInt(10);
				comment = rs.getString(11);
				
				// The canonical name is the upper-cased column name, e.g. "order_id" becomes
				// "ORDER_ID".
				Feature ftr = new Feature(catalog, schemaName, tableName, columnName, getNameCanonicalForm(columnName));
				
				ftr.setTypeName(typeName);
				ftr.setTypeDisplayName(typeName);
				ftr.setSize(size);
				ftr.setScale(scale);
				// Nullable only when IS_NULLABLE equals "YES", ignoring case; any other value
				// means not nullable.
				ftr.setNullable(isNullable.equalsIgnoreCase("YES"));
				ftr.setPosition(position);
				ftr.setDefaultValue(defaultValue);
				ftr.setComment(comment);
				addFeature(ftr);
			}
		}
		catch( SQLException e ) {
			throw prepareLoadDbObjectsException(sql, e);
		}
			finally { 
			close(rs);
			close(st);
		}
	}

	@Override
	protected void loadSequences(final Connection connection, final Collection<Schema> schemas) throws MIRException {
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		
		String sql = "SELECT SEQUENCE_CATALOG, SEQUENCE_SCHEMA, SEQUENCE_NAME, " + 
				"   DATA_TYPE, NUMERIC_PRECISION, NUMERIC_SCALE, " + 
				"   START_VALUE, MINIMUM_VALUE, MAXIMUM_VALUE, \"INCREMENT\", CYCLE_OPTION, " + 
				"   \"COMMENT\" FROM INFORMATION_SCHEMA.SEQUENCES WHERE 1=1 "
				+ buildSchemaCondition("SEQUENCE_SCHEMA")
				+ buildShowflakeSystemObjectCondition("SEQUENCE_SCHEMA");
		
		// Drops a leading "1=1 AND", e.g. "WHERE 1=1 AND X" becomes "WHERE X"; if no condition
		// follows 1=1 the pattern does not match and the text is unchanged.
		sql = sql.replaceFirst("\\s+1=1\\s+AND\\s+", " ");
		try
		{
			st = connection.createStatement();
			rs = st.executeQuery(sql);
			
			String catalog;
			String schemaName;
			String sequenceName;
			String typeName;
			int size;
			int scale;
			
			while(rs.next()) {
				catalog = rs.getString(1);
				schemaName = rs.getString(2);
				sequenceName = rs.getString(3);
				typeName = rs.getString(4);
				size = rs.getInt(5);
				scale = rs.getInt(6);
				// START_VALUE is what is passed to the Sequence constructor as its initial value,
				// together with the increment.
				String minInitialValue = rs.getString(7);
				String minValue = rs.getString(8);
				String maxValue = rs.getString(9);
				String increment = rs.getString(10);
				String isCyclic = rs.getString(11);
				String comment = rs.getString(12);
				
				Sequence seq = new Sequence(catalog, schemaName, sequenceName, 
						minInitialValue, 
						increment);

				seq.setComment(comment);
				
				seq.setTypeName(typeName);
				seq.setTypeDisplayName(typeName);
				seq.setSize(size);
				seq.setScale(scale);
				seq.setMinValue(minValue);
				seq.setMaxValue(maxValue);
				// Cycling is set only when CYCLE_OPTION is exactly "Y", case-sensitive.
				seq.setCycleOption(isCyclic.equals("Y"));
				
				addSequence(seq);
			}
		}
		catch( SQLException e ) {
			throw prepareLoadDbObjectsException(sql, e);
		}
			finally { 
			close(rs);
			close(st);
		}
	}

	@Override
	protected void loadSqlTexts(final Connection connection, final Collection<Schema> schemas) throws MIRException {
		java.sql.Statement st = null;
		java.sql.ResultSet rs = null;
		
		String sql =  "SELECT TABLE_CATALOG,TABLE_SCHEMA,TABLE_NAME,VIEW_DEFINITION, COMMENT FROM INFORMATION_SCHEMA.VIEWS WHERE 1=1 "
				+ buildSchemaCondition("TABLE_SCHEMA") 
				+ buildShowflakeSystemObjectCondition("TABLE_SCHEMA");
		try
		{
			st = connection.createStatement();
			rs = st.executeQuery(sql);
				
			String catalogName;
			String schemaName;
			String tableName;
			String code;
			String comment;
			
			while(rs.next())
			{
				catalogName = rs.getString(1);
				schemaName = rs.getString(2);
				tableName = rs.getString(3);
				code = rs.getString(4);
				comment = rs.getString(5);
				
				SqlText sqlText = new SqlText(catalogName, schemaName, tableName);
				sqlText.setObjectType(SqlText.ObjectType.VIEW);
				sqlText.setSqlText(code);
				sqlText.setComment(comment);
				addSqlText(sqlText);
			}
		}
		catch( SQLException e ) {
			throw prepareLoadDbObjectsException(sql, e);
		}
			finally { 
			close(rs);
			close(st);
		}
	}

	@Override
	protected void loadTimeProperties(final Connection connection, final Collection<Schema> schemas) throws MIRException {
		// No query is run; both dates take the base class default.
		creationDate = getDefaultDate();
		
		modificationDate = getDefaultDate();
	}
	
	@Override
	protected JdbcSqlFilterPrinter getTablesPrinter() {
		// Returns null unless the configured printer is a JdbcSqlFilterPrinter, which includes the
		// case of no printer at all.
		SqlFilterPrinter printer = options.getTablesPrinter();
		JdbcSqlFilterPrinter result = null;
		if (printer instanceof JdbcSqlFilterPrinter) {
			result = (JdbcSqlFilterPrinter) printer;
		}
		return result;
	}
	
    /**
     * Ordered with CASE_INSENSITIVE_ORDER, so contains() matches schema names regardless of case.
     */
    private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
    static{
        Collections.addAll(SYSTEM_SCHEMAS, 
        		"INFORMATION_SCHEMA"
        		);
    }
    
    /**
     * Turns the shared system-schema set into a comma-separated list and builds a NOT IN (...)
     * condition on the given column.
     */
    protected String buildShowflakeSystemObjectCondition(String fieldName) {
    	String list = getCommaSeparatedList(SnowflakeDatabaseImporter._systemSchemas);
    	return buildSystemObjectsCondition(fieldName, " NOT IN ", "(" + list + ")");
    }
    
    protected String getNameCanonicalForm(String name) {
    	return name.toUpperCase();
    }
    
	protected String getDatatypeMappingCode() {
		return "SNOWFLAKE";
	}
	
    protected DatabaseImporter.JdbcDriverInfo getJdbcDriverInfo() {
    	// Built on the first call and cached in driverInfo, so every later call returns the same
    	// object.
    	if (driverInfo == null) {
    		driverInfo = new DatabaseImporter.JdbcDriverInfo(this, "Snowflake", 3, 6, 1, 0);
    	}
    	return driverInfo;
    }
    
    /**
     * Joins the two names with a dot and no quoting, e.g. ("PUBLIC", "ORDERS") gives
     * "PUBLIC.ORDERS".
     */
    public String buildQueryTableName(String schemaName, String tableName) {
    	return String.format("%s.%s", schemaName, tableName);
    }

    /**
     * Joins all three arguments with dots, e.g. ("DB", "PUBLIC", "ORDERS") gives
     * "DB.PUBLIC.ORDERS".
     */
    public String buildQueryColumnName(String catalogName, String schemaName, String tableName) {
    	return String.format("%s.%s.%s", 
    			catalogName,
    			schemaName,
    			tableName);
    }
    
	@Override
	protected int getCaseSensitive() { 
		return 0;
	}

	/**
	 * For example, a limit of 100 gives "LIMIT 100".
	 */
	public String buildSqlLimitCondition(long limit) {
		return String.format("LIMIT %d", limit);
	}

	/**
	 * Returns true on every call.
	 */
	public boolean isSuffixLimitCondition() {
		return true;
	}

}
