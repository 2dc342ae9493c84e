/*
 * Reads Hive metadata over JDBC into the base importer's model. Databases come from SHOW DATABASES
 * and DESC DATABASE EXTENDED, and tables from SHOW TABLES per database, optionally filtered. Each
 * table then goes through DESCRIBE FORMATTED, either sequentially on the caller's connection or in
 * parallel on a pool of separate sessions. The describe step feeds classifiers, columns, keys,
 * indexes, partition locations and view text to the base class. The shared `tables` list must be
 * filled by loadClassifiers before describing starts. When an HQL export folder is set, SHOW
 * CREATE TABLE output is appended per database, and finish() then zips the files with a runner
 * script.
 */
package MITI.bridges.hive.Import.service;

import static MITI.messages.MIRModelBridge.BLIB.DBG_DEBUG;
import static java.lang.System.currentTimeMillis;

import MITI.MIRException;
import MITI.bridges.bridgelib.session.SessionPool;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveEnvironmentImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Classifier.ClassifierType;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.hive.Import.service.parser.HiveTableDescriptionLoader;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class HiveDatabaseImporter extends DatabaseImporter {
    public static final String DEAFULT_MODEL_NAME = "Hive";
    
    /**
     * Set on every schema pass of loadClassifiers from whether a table printer is configured; when
     * true, only table names the printer accepts are kept.
     */
    private boolean useTableFilter = false;
    
    /**
     * One exporter is shared by all describe tasks, so describeFormatted writes to it only inside
     * a block synchronized on this object.
     */
    HiveQLUnloader ddlExporter = new HiveQLUnloader();
    
    public HiveDatabaseImporter(HiveImportOptions options) throws MIRException {
        super(options);
    }

    @Override
    protected boolean isCaseSensitive() {
        return false;
    }

    @Override
    protected boolean testConnection(Connection connection) {
        // Runs "set -v" only to log every Hive configuration variable for diagnosis. The
        // connection then counts as usable when metadata is returned; any SQLException is logged
        // and reported as false.
        try {
            if (connection == null) {
                return false;
            }
            DBG_DEBUG.log("Test HIVE bridge environment");
            
        	@SuppressWarnings("unused")
			String value = "";
			Statement statement = createStatement(connection);

			DBG_DEBUG.log("configuration variables:");

			String query = "set -v";
			DBG_DEBUG.log(query);
			ResultSet set = statement.executeQuery(query);
			while (set.next()) {
				String conf = set.getString(1);
				DBG_DEBUG.log("variable - " + conf);
			}
	    	
            return connection.getMetaData() != null;
        } catch (SQLException e) {
        	MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log("getMetaData", e.getMessage());
            return false;
        }
    }
    
	@Override
	protected void loadSchemas(Connection connection) throws MIRException {

		// Each row's first column becomes a Schema. A failure mid-loop is logged, not thrown, so
		// databases added before the failure stay registered.
		Statement statement = null;
		ResultSet rs = null;
		String query = "SHOW DATABASES";

		try {
			statement = createStatement(connection);
			rs = statement.executeQuery(query);
			
			while (rs.next()) {
				Schema schema = new Schema(rs.getString(1));
				addSchema(schema);
			}
		}
		catch (Exception e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		}
		finally {
			close(rs);
			close(statement);
		}
	}
	
	@Override
	protected void initSchema(Connection connection, Schema schema) {

		Statement statement = null;
		ResultSet rs = null;
		// The result column layout depends on the bridge: a bridge name containing "Hortonsworks"
		// reads comment, location and parameters from columns 2 to 4. Any other bridge reads owner
		// from column 4 and parameters from column 6.
		String query = "DESC DATABASE EXTENDED " + schema.getName();

		try {
			statement = createStatement(connection);
			rs = statement.executeQuery(query);

			while (rs.next()) {

				if (ImportBridge.bridgeName.indexOf("Hortonsworks") != -1) {
					schema.setComment(rs.getString(2));
					schema.addUDP("location", rs.getString(3));
					schema.addUDP("parameters", rs.getString(4));
				} else {
					schema.setComment(rs.getString(2));
					schema.addUDP("location", rs.getString(3));
					schema.addUDP("owner_name", rs.getString(4));
					schema.addUDP("parameters", rs.getString(6));
				}
			}

		} catch (Exception e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		} finally {
			close(rs);
			close(statement);
		}
	}

	/**
	 * Issues ADD JAR for each non-empty path on the given statement so the SerDe classes can be
	 * used by later queries on the session. Error code 1 is reported as a missing remote jar,
	 * other errors are only debug-logged, and no failure stops the loop.
	 */
	private void addJarsSerDe(Statement statement, List<String> serdeJars) {
		for (String serdeJar : serdeJars) {
			if (!serdeJar.isEmpty()) {
				String query = "ADD JAR " + serdeJar;
				try {
					BLIB.DBG_DEBUG.log("Execute " + query);
					statement.execute(query);
				} catch (SQLException e) {
					if (e.getErrorCode() == 1)
						MBI_APCHHIVE.ERR_REMOTE_JAR_NOT_FOUND.log(query);
					else
						DBG_DEBUG.log(e, "SQL Exception");
				}
			}
		}
	}

	/**
	 * Filled by loadClassifiers and only read afterwards, both to size the thread count and to
	 * submit one describe task per entry.
	 */
	private List<HiveTable> tables = new ArrayList<>();

	/**
	 * Plain pair of database name and table name, as listed by SHOW TABLES.
	 */
	class HiveTable {
		public String schema;
		public String table;
		public HiveTable(String schemaName, String tableName) {
			schema = schemaName;
			table = tableName;
		}
	}
	
    @Override
    protected void loadClassifiers(Connection connection, Collection<Schema> schemata) throws MIRException {

        // Cleared so a repeated call does not describe tables twice.
        tables.clear();

		for (Schema schema : schemata) {
			String schemaName = schema.getName();

			Statement statement = null;
			ResultSet rs = null;
			String query = "";
			try {
				statement = createStatement(connection);

				// Jars are added again on each new statement, once per database.
				addJarsSerDe(statement, options.getSerDeJars());

				JdbcSqlFilterPrinter printer = options.getTablePrinter();
				useTableFilter = printer != null;

				query = "SHOW TABLES IN " + schemaName;
				rs = statement.executeQuery(query);
				while (rs.next()) {
					String tableName = rs.getString(1);
					DBG_DEBUG.log("Found table '"+tableName+"'");

					if (useTableFilter) {
						if (printer.isPrinted(tableName))
							tables.add(new HiveTable(schemaName, tableName));
						else
							DBG_DEBUG.log("Filtered table '" + tableName + "'");
					} else
						tables.add(new HiveTable(schemaName, tableName));
				}
				// Closed and nulled here so the finally block does not close the same result set a
				// second time.
				close(rs);
				rs = null;
			} catch (Exception e) {
				MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
			} finally {
				close(rs);
				close(statement);
			}
		}

		BLIB.DBG_DEBUG.log("Loaded " + tables.size() + " tables list from " + schemata.size() + " databases");

		try {
			// A result of 0 or 1 takes the sequential path on the caller's connection. Only that
			// path also runs SHOW INDEXES, in addition to any indexes the describe loader
			// supplies.
			int maxThreads = calculateMaxThreads();
			
			if (maxThreads > 1) {
				runHiveCommandParallel(maxThreads); 
			} else {
				BLIB.DBG_DEBUG.log("Selected single thread environment");
				for(HiveTable table : tables) {
					new DescribeTableTask(table).describeFormatted(connection);
					if (options.isImportIndexes())
		    			showIndexes(connection, table.schema, table.table);
				}
			}
			// Runs after every table is described on either path, so the export folder holds all
			// per-database files before they are zipped.
			ddlExporter.finish();

		} catch (SQLException | IOException e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log("DESCRIBE TABLE FORMATTED", e.getMessage());
		}
	}

	/**
	 * Keeps the configured worker count while there are more than ten tables per worker; otherwise
	 * it uses one thread per ten tables, with at least 1. For example, with 8 workers, 200 tables
	 * gives 8 threads because 200 > 80, 35 tables gives 3, 5 tables gives 1, and 0 tables gives 0.
	 */
	private int calculateMaxThreads() {
		int threadCnt = options.getMaxWorkerThreads();
		int tablesCnt = tables.size();
		if(tablesCnt==0)
			threadCnt = 0;
		else if (tablesCnt>threadCnt*10) {
		}
		else {
			threadCnt = tablesCnt/10;
			// min-thread count
			if(threadCnt==0) 
				threadCnt = 1;
		}
		return threadCnt;
	}
	
	/**
	 * Builds HiveQL text from SHOW CREATE output and writes it to the export folder. usedSchemas
	 * remembers every database written so that finish() can emit a CREATE DATABASE line for each.
	 */
	class HiveQLUnloader {
		final String fileNameExtension = "ddl";
		final String eL = System.getProperty("line.separator");;
		private Set<String> usedSchemas = new HashSet<String>();

		/**
		 * Appends one block per query to a file named schema.table.ddl, headed by a dashed line
		 * that contains the query itself.
		 */
		public void saveHiveQLTextByTable(Statement statement, String query, String schemaName, String tableName) throws SQLException {
			ResultSet set = statement.executeQuery(query);

			usedSchemas.add(schemaName);

			// Append hive query to do ddl
	    	StringBuilder text = new StringBuilder(eL + "----------- " + query + eL);
			while (set.next())
				text.append(set.getString(1) + eL);

	    	String hqlExportFolder = options.getHqlExportFolder();
	    	if (hqlExportFolder != null) {
	    		File ddlFile = new File(hqlExportFolder, schemaName + "." + tableName + "." + fileNameExtension);
				if (!ddlFile.exists()) {
				}
	
				// FileWriter opens in append mode, so repeated calls for the same table accumulate
				// in one file.
				try (BufferedWriter writer = new BufferedWriter(new FileWriter(ddlFile, true))){
					writer.write(text.toString());
				} catch (IOException e) {
					DBG_DEBUG.log(e, "IO Exception");
				}
			}
		}
		
		/**
		 * Writes all_schemes.ddl, then bundles every file found in the folder into hive_ddl.zip
		 * together with imp.sh. imp.sh holds one "hive -f name" line per file. The loose files and
		 * the script are then deleted, leaving the zip behind.
		 */
		public void finish() throws FileNotFoundException, IOException {
	    	String hqlExportFolder = options.getHqlExportFolder();
	    	if (hqlExportFolder != null) {
				StringBuilder schemes = new StringBuilder();
				for (String scheme: usedSchemas)
					schemes.append("CREATE DATABASE " + scheme + ";" + eL);
	
				try {
					Files.write(Paths.get(hqlExportFolder + "/all_schemes." + fileNameExtension), 
							schemes.toString().getBytes(), StandardOpenOption.CREATE);
				} catch (IOException e) {
					DBG_DEBUG.log(e, "IO Exception");
				}
	
			    File hqlFolder = new File(options.getHqlExportFolder());
				// The listing is taken before the zip is created, so the zip itself is not added
				// to it; it does include all_schemes.ddl and any other file already in the folder.
				File[] files = hqlFolder.listFiles();
				
				if (files.length>0) {
					File shellFile = new File(hqlFolder, "imp.sh");
					String zipFileName = hqlFolder.getAbsolutePath() + "/hive_" + fileNameExtension + ".zip";
				    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFileName)); ){
						try (BufferedWriter writer = new BufferedWriter(new FileWriter(shellFile, false))){
							for(File f: files) {
								writer.write("hive -f " + f.getName() + "\n");
								zip.putNextEntry(new ZipEntry(f.getName()));
								Files.copy(f.toPath(), zip);
							}
						}
						zip.putNextEntry(new ZipEntry(shellFile.getName()));
						Files.copy(shellFile.toPath(), zip);
						for(File f: files)
							f.delete();
						shellFile.delete();
				    }
				}
	    	}
		}

		/**
		 * With DOTALL, a line matches when it contains any of these clauses anywhere, including
		 * across an embedded line break.
		 */
		Pattern ignorePattern = Pattern.compile(".*(PARTITIONED BY|CLUSTERED BY|SORTED BY|SKEWED BY|STORED AS DIRECTORIES|ROW FORMAT).*", Pattern.DOTALL);  
		
		/**
		 * Once a line matches ignorePattern, that line and all later lines of this table's output
		 * are prefixed with "-- ". For example, the lines after "PARTITIONED BY (...)" such as
		 * LOCATION become comments, leaving only the column definition active. A ";" closes each
		 * table's block. Tables go to schema.ddl and views to views_schema.ddl, both opened for
		 * create and append.
		 */
		public void saveHiveQLTextBySchema(Statement statement, String query, String schemaName, String tableName, ClassifierType tableType) throws SQLException {
			ResultSet set = statement.executeQuery(query);

			usedSchemas.add(schemaName);

			// Append hive query to do ddl
			final String eL = System.getProperty("line.separator");
	    	StringBuilder text = new StringBuilder(eL + "----------- " + schemaName+"."+tableName + " -----------" + eL);
	    	// line comments flag
	    	boolean section_flag = false;
			while (set.next()) {
				String line = set.getString(1) + eL;
				
				if (section_flag) {
					text.append("-- " + line);
					continue;
				}
				if (testLine(line)) {
					section_flag = true;
					text.append("-- " + line);
					continue;
				}
				text.append(line);
			}
			text.append(";"+eL);

	    	String hqlExportFolder = options.getHqlExportFolder();
	    	if (hqlExportFolder != null) {
				String prefix="";
				if(tableType==ClassifierType.VIEW)
					prefix="views_";
					
	    		File ddlFile = new File(hqlExportFolder, prefix + schemaName + "." + fileNameExtension);

				try {
					Files.write(Paths.get(ddlFile.getPath()), text.toString().getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				} catch (IOException e) {
					DBG_DEBUG.log(e, "IO Exception");
				}
			}
		}

		private boolean testLine(String line) {
			return ignorePattern.matcher(line).matches();
		}

	}
	
    /**
     * Counts tables described by pooled tasks that obtained a connection; increments are
     * synchronized on the class because tasks run on several threads.
     */
    static int cnt = 0;
    
    /**
     * The pool-less constructor serves the sequential path, which calls describeFormatted
     * directly; internalCall needs the pooled constructor because it reads connectionsPool.
     */
    public class DescribeTableTask extends SimpleTask {
    	private HiveTable table = null;
    	private SessionPool<HiveEnvironmentImporter> connectionsPool;

        public DescribeTableTask(SessionPool<HiveEnvironmentImporter> connectionsPool, HiveTable table) throws MIRException {
			this.table = table;
			this.connectionsPool = connectionsPool;
        }
        
        public DescribeTableTask(HiveTable table) {
			this.table = table;
        }
        
        @Override
        protected Boolean internalCall() throws Exception {

        	Connection connection = null;

        	// When the pool yields no session, the task returns false without describing the
        	// table.
        	HiveEnvironmentImporter session = connectionsPool.getSession();
			if (session != null) {
				connection = session.getDbConnection();
			} else
				return false;

			if (connection != null) {
	            describeFormatted(connection);
	            synchronized(HiveDatabaseImporter.class) {
	            	cnt++;
	            }
			}
            else
                DBG_DEBUG.log("Can't get Hive connection");

            DBG_DEBUG.log("Processed " + cnt + " tables.");
            return true;
        }
        	
    	/**
    	 * Rewrites a SHOW PARTITIONS name into a PARTITION clause body. For example, "dt=a/hr=3"
    	 * becomes "`dt`='a',`hr`='3',", and the trailing comma is stripped afterwards.
    	 */
    	private final Pattern partitionPattern = Pattern.compile("(([^=]+)=([^=\\/]+))(\\/)?");
		
		/**
		 * Parses DESCRIBE FORMATTED through HiveTableDescriptionLoader, optionally exports the
		 * DDL, and collects partition locations. It then registers the classifier, view text,
		 * columns, partition columns, optional indexes and keys with the importer.
		 */
		private void describeFormatted(Connection connection) {

			String schemaName = table.schema;
			String tableName = table.table;
			Statement statement = null;
	        ResultSet set = null;
	        String query = "";
	        
	        query = String.format("DESCRIBE FORMATTED %s.`%s`", schemaName, tableName);
	        
	        try {
	            statement = createStatement(connection);

	            set = statement.executeQuery(query);
	            
	            HiveTableDescriptionLoader loader = new HiveTableDescriptionLoader(query, schemaName, tableName);

	            loader.loadResultSet(set);

	            Classifier table = loader.getClassifier();
	            String hqlExportFolder = options.getHqlExportFolder();
	            // The DDL export runs before the UNKNOWN check, so tables of unknown type are
	            // still written to the export files.
	            if (hqlExportFolder != null) {
	            	query = "SHOW CREATE TABLE " + schemaName + "." + tableName;
		            synchronized (ddlExporter) {
		            	ddlExporter.saveHiveQLTextBySchema(statement, query, schemaName, tableName, table.getType());
					}
	            }
	            
                // Unknown types stop here, so none of their columns or keys are registered.
                if(table.getType() == ClassifierType.UNKNOWN) {
                    DBG_DEBUG.log("Ignore unknown table " + tableName);
                    return;
                }
	            
	            List<Feature> partitionedColumns = loader.getPartitionedColumns();
	            if (options.isImportPartitions() && table.isPartitioned()) {
                    long t_begin = currentTimeMillis();

	                DBG_DEBUG.log("Detected partitioned table " + tableName);
	                Map<String, String> partitions = new HashMap<String, String>();
	                query = String.format("SHOW PARTITIONS %s.`%s`", schemaName, tableName);
	                // The describe result set is closed before the same statement runs the next
	                // query.
	                set.close();
	                set = statement.executeQuery(query);
	
	                while (set.next()) {
	                    String partitionName = set.getString(1);
	                    partitions.put(partitionName, partitionPattern.matcher(partitionName).replaceAll("`$2`='$3',").replaceFirst(",$", ""));
	                }
	                
	                // The sample counter spans all partitions of this table, so at most 3 location
	                // samples are kept unless all samples are requested.
	                int maxSamplesCount = 3, partitionsCount2 = 0;
	                for (Entry<String, String> partition : partitions.entrySet())
	                {
	                	// USE runs before each partition lookup because SHOW TABLE EXTENDED LIKE
	                	// names the table without its database.
	                	query = String.format("USE %s", schemaName);
						statement.execute(query);
						set.close();
	                    String key = partition.getKey();
	                    String merged = "";
	                    String loc = "";
	                    String partitionName = partition.getValue();
	                    query = String.format("SHOW TABLE EXTENDED LIKE `%s` PARTITION(%s)", tableName, partitionName);
	                    set = statement.executeQuery(query);

	                    while (set.next()) {
	                    	String extInfo = set.getString(1);
	                    	if(extInfo.startsWith("location:")) {
	                    		// 9 is the length of the "location:" prefix.
	                    		loc = extInfo.substring(9);
	                    		// prepare merged compound location
	                    		if(loc.contains(String.format("/%s/", table.getName())))
	                    			merged = Pattern.compile("(.*)(\\/" + table.getName() + ")(\\/.*)").matcher(loc).replaceFirst("$1$2");
	                    		else {
		                           	// Otherwise one trailing path segment is removed per partition
		                           	// column; with 2 columns, "/data/x/dt=a/hr=3" gives "/data/x".
		                           	String pat = "((\\/[^\\/]+){" + partitionedColumns.size() + "})$";
		                        	merged = Pattern.compile(pat).matcher(loc).replaceFirst("");
	                    		}

	                    		table.addPartitionMergedLocation(merged);
		                        if (options.isImportAllPartitionSamples() || partitionsCount2 < maxSamplesCount) {
		                            // The sample shows the raw partition name, for example
		                            // "PARTITION(dt=a/hr=3) location: '...'".
		                            loc = String.format("PARTITION(%s) location: '%s'", key, loc);
		                            table.addPartitionLocationSample(loc);
		                            partitionsCount2++;
		                        }
	                    	}
	                    }
	                }
                    long delta = currentTimeMillis() - t_begin;
	                BLIB.DBG_DEBUG.log(String.format("Loaded %d merged locations and %s samples for %f seconds", table.getPartitionMergedLocations().size(), table.getPartitionLocationSamples().size(), ((float)delta)/1000));
	            }

	            // The classifier is registered only after partition data is attached; an
	            // SQLException before this point leaves the table out of the model.
	            addClassifier(table);
	            if(table.getType() == ClassifierType.VIEW) {
	            	SqlText sqlText = loader.getViewText();
	            	addSqlText(sqlText);
	            }

	            loader.getColumns().forEach(feature -> addFeature(feature));	            
	            partitionedColumns.forEach(feature -> addFeature(feature));
	            if (options.isImportIndexes())
	            	loader.getIndexes().forEach(im -> addIndexMember(im));	            
	            loader.getPrimaryKeyColumns().forEach(key -> addCandidateKeyColumn(key));
	            loader.getForeignKeysColumns().forEach(key -> addForeignKeyColumn(key));

	        }
	        catch (SQLException e) {
	            // Logs the last query attempted, which tells which step failed.
	            MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
	        } finally {
	            close(set);
	            set = null;
	            close(statement);
	            statement = null;
	        }
		}
    }
    
    /**
     * Opens threadCount separate environments, each with its own connection, and throws
     * IllegalStateException if any cannot be created. It submits one task per table and waits up
     * to 24 hours. On timeout or interruption it forces shutdown, then closes every pooled
     * session.
     */
    private void runHiveCommandParallel(int threadCount) throws SQLException, MIRException {
    	SimpleThreadPool pool;
    	if (threadCount > 1)
			MBI_APCHHIVE.MSG_START_PARALLEL_TASK.log(tables.size(), "tables", threadCount);
		else {
			BLIB.DBG_DEBUG.log("Start to load " + tables.size() + " hive  tables");
		}
		SessionPool<HiveEnvironmentImporter> connectionsPool = new SessionPool<HiveEnvironmentImporter>();
    	for(int i = 0; i < threadCount; i++) {
    		HiveEnvironmentImporter session = createDatabaseEnvironment(options);
			if (session != null)
				connectionsPool.addSession(session);
			else
				throw new IllegalStateException();
    	}
		BLIB.DBG_DEBUG.log(String.format("Created connections pool for %d threads", threadCount));

    	pool = new SimpleThreadPool("hive tables", threadCount);
		for (HiveTable s : tables)
			pool.submit(new DescribeTableTask(connectionsPool, s));
		
        BLIB.DBG_DEBUG.log(String.format("Submitted %d parallel tasks ...", tables.size()));

		try {
			pool.shutdown();
			if (!pool.awaitTermination(24L, TimeUnit.HOURS))
				pool.shutdownNow();
		} catch (InterruptedException e) {
			pool.shutdownNow();
			BLIB.DBG_DEBUG.log(e.getMessage());
			BLIB.DBG_DEBUG.log(e, "Interrupted Exception");
		}

        BLIB.DBG_DEBUG.log("Loaded " + getClassifiers().size() + " hive tables");
        connectionsPool.CloseAll();
    }

    private void showIndexes(Connection connection, String schemaName, String tableName) throws SQLException {
    	String query = null;
    	Statement statement = null;
    	ResultSet set = null;
        
		try {
			statement = createStatement(connection);

			// Row columns are read as 1 index name, 3 comma-separated key columns and 4 qualifier.
			// Each key becomes a non-unique, non-clustered member with positions from 0, so "a, b"
			// gives a at 0 and b at 1. Errors are logged, and members added before the failure are
			// kept.
			query = "SHOW INDEXES ON " + tableName + " FROM " + schemaName;
			set = statement.executeQuery(query);

			while (set.next()) {
				String indexName = set.getString(1).trim();
				String indexKeys = set.getString(3);
				String indexQualifier = set.getString(4);

				short indexKeyPos = 0;
				for (String ik: indexKeys.split(",")) {
					IndexMember im = new IndexMember(schemaName, tableName, indexName, ik.trim());
					im.setPosition(indexKeyPos++);
					im.setIndexQualifier(indexQualifier);
					im.setUnique(false);
					im.setClustered(false);
					addIndexMember(im);
				}
			}
		} catch (Exception e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		} finally {
			close(set);
			set = null;
			close(statement);
			statement = null;
		}
	}
	
	@Override
	protected void loadTimeProperties(Connection connection) throws MIRException {
		
		// No query is made; both dates take the default value.
		creationDate =    getDefaultDate();
		modificationDate = getDefaultDate();
	}

	/**
	 * Empty because indexes are gathered while tables are described in loadClassifiers.
	 */
	@Override
	protected void loadIndexes(Connection connection) {}

	/**
	 * Empty because columns are registered by describeFormatted during loadClassifiers.
	 */
	@Override
	protected void loadFeatures(Connection connection) throws MIRException{}

	@Override
	public String buildSqlLimitCondition(long limit) {
		return String.format("LIMIT %d", limit);
	}

	@Override
	public boolean isSuffixLimitCondition () {
		return true;
	}
}
