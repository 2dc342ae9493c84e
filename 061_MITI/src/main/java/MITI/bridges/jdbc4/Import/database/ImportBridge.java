/*
 * Abstract base for JDBC import bridges that turns database metadata, read live or restored from
 * an archive, into MIR models. init must run first: it builds the shared options through the
 * subclass's createOptions, and every entry point reads them. Single-model import loads metadata
 * once and builds one model, optionally profiling table data. Multi-model import builds and saves
 * one model per schema through pool tasks, then merges schema dependency clusters. browse, test
 * and compute serve the Browse, ModelTest and ModelChecksum roles, while buildJdbcUrl and quote
 * are helpers for subclasses.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.jdbc4.Import.DataQuality.DatabaseDataProfiler;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.SqlServerImportOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.Tuple;
import MITI.util.log.MIRLogger;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ImportBridge extends JavaBridge implements Browse, ModelTest, ModelChecksum
{
  /**
   * buildJdbcUrl returns a URL starting with this prefix unchanged, so callers can pass either a
   * bare address or a full JDBC URL.
   */
  protected static final String JDBC_URL_PREFIX = "jdbc:";
  /**
   * Native type for system schemas in browse, but only in the branch without schema dependencies;
   * that branch uses SCHEMA for both kinds.
   */
  protected static final String SYSTEM_SCHEMA="System schema";
  protected static final String SCHEMA="Schema";
  protected MIRLogger logger = null;
  /**
   * Null until init assigns it, so any method that reads it (compute included) requires an earlier
   * init call on this instance.
   */
  protected ImportOptions options = null;
  /**
   * One analyzer is shared by every ModelProcessor this instance creates, including those in
   * concurrent schema tasks; its dependency clusters drive the merge step of multi-model import.
   */
  private DependenciesAnalyzer dependenciesAnalyzer = new DependenciesAnalyzer();
  DependenciesAnalyzer da = new DependenciesAnalyzer();

  protected ImportBridge() { }

  /**
   * Builds options, then replaces the schema and table filters with the profiled ones when
   * profiling data is imported, so the import covers only profiled objects.
   */
  protected void init(BridgeOptions bridgeOptions) throws MIRException
  {
    logger = MIRLogger.getLogger();
    options = createOptions(bridgeOptions);
   
    DataQualityOptions profileOptions = options.getProfileOptions();

    if (profileOptions.isImportProfilngData())
    {
      BLIB.DBG_DEBUG.log("Detected profiling data mode. Resetting schemas and tables filters ...");

      String profiledSchemas = profileOptions.getProfiledSchemasFilter();
      String profiledTables = profileOptions.getProfiledTablesFilter();

      // Overwrites whatever schema and table filters createOptions set from the bridge options.
      createFilters(options, profiledSchemas, profiledTables);

      BLIB.DBG_DEBUG.log("Schemas filter was changed to '" + profiledSchemas + "'");
      BLIB.DBG_DEBUG.log("Tables filter was changed to '" + profiledTables + "'");
    }
    
    // The base getSSLOption returns false; subclasses may derive the flag from the connection
    // string.
    boolean sslOption = getSSLOption(options.getConnectionString());  
    options.setSSLInitializeRequired(sslOption);
    
  }

  protected int getDirectoryProfileId()
  {
    return ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING;
  }

  protected int getModelProfileId()
  {   
   return ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE;
    
  }

  /**
   * Loads metadata once, then builds and saves one model per schema into a directory named after
   * the connection string, and finally merges models of dependent schemas when that option is on.
   */
  protected MIRDirectoryStructureModel runMultiModelImport(BridgeOptions bridgeOptions, 
    MIRMixManager manager) throws MIRException
  {
    init(bridgeOptions);
    MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
    directory.setName(options.getConnectionString());
    directory.setImportDate(MIRDate.getCurrentDate());

    MIRMetadataOrigin origin = generateMetadataOrigin();
    origin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__SERVER);
    directory.addMetadataOrigin(origin);

    // Only a single catalog is supported; the check runs before any metadata is loaded.
    if (options.getCatalogs().size() > 1)
    {
      throw new IllegalStateException("Multiple database Catalogs import doesn't sopported.");
    }

    SimpleThreadPool threadPool = new SimpleThreadPool("JDBC Multimodel", 1);

    // The loaded importer and one postprocessor are shared by all schema tasks submitted below.
    final DatabaseImporter db = loadMetadata();
    ExternalDependenciesPostprocessor dependenciesPostprocessor = new ExternalDependenciesPostprocessor(db);
    db.getSchemas().forEach(schema -> threadPool.submit(new SimpleTask()
    {
      @Override
      protected Boolean internalCall()
      {
        Boolean result = true;

        try
        {
          createSchemaModel(db, manager, directory, schema, dependenciesPostprocessor);
        }
        catch (MIRException e)
        {
          e.printStackTrace();
          // A task reports false only when createSchemaModel throws MIRException.
          result = false;
        }
        return result;
      }
    }));

    // The merge below reads dependency clusters filled while the tasks built their models, so it
    // comes after close().
    threadPool.close();

    if (options.isImportSchemaDependencies())
    {
      dependenciesAnalyzer.debug();
      ModelMergeProcessor mergeProcessor = new ModelMergeProcessor(manager, directory);
      // Each cluster key plus its dependent schemas forms one set that the merge processor handles
      // together.
      for (Map.Entry<String, HashSet<String>> entry : dependenciesAnalyzer.getDependenciesClusters().entrySet())
      {
        String parent = entry.getKey();
        Set<String> schRel = new HashSet<String>();
        schRel.add(parent);
        schRel.addAll(entry.getValue());
        mergeProcessor.run(schRel, dependenciesPostprocessor);
      }
    }

    return directory;
  }

  /**
   * Synchronized because pool tasks call it concurrently; it serializes changes to the directory
   * and the saveModel calls. The model is attached only while it is saved and removed afterwards,
   * so the directory keeps just the schema's store content.
   */
  private synchronized void attachModelToDirectory(MIRMixManager manager, MIRDirectoryStructureModel directory, 
    MIRStoreModel model, String schemaName) throws MIRException
  {
    MIRStoreContent storeContent = new MIRStoreContent();
    storeContent.setName(schemaName);
    storeContent.setNativeType("SCHEMA");
    storeContent.setLastModificationTime(MIRDate.getCurrentDate());
    storeContent.setCreationTime(MIRDate.getCurrentDate());
    // The model key is the current date as text, not the schema name.
    storeContent.setModelKey(MIRDate.getCurrentDate().toString());
    directory.addFolderContent(storeContent);
    MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
    int modelProfleId = getModelProfileId();
    metadataOrigin.setProfileId(modelProfleId);
    storeContent.addModel(model);
    manager.saveModel(storeContent);
    storeContent.removeModel();		
  }
	
  
  
  /**
   * Builds a model for a single schema by passing a one-element schema list to a fresh
   * ModelProcessor. Any Throwable from building or saving is printed here and not rethrown.
   */
  protected void createSchemaModel(DatabaseImporter db, MIRMixManager manager, MIRDirectoryStructureModel directory, 
    Schema schema, ExternalDependenciesPostprocessor dependenciesPostprocessor) throws MIRException
  {

    BLIB.DBG_DEBUG.log("Building MIR model for schema [" + schema.getName() + "]");
    
    ModelProcessor mp = new ModelProcessor(dependenciesAnalyzer, dependenciesPostprocessor,options);
    
    
    List<String> schemas = new ArrayList<String>();
    schemas.add(schema.getName());

    try
    {
      MIRStoreModel model = mp.importSchemaMetadata(this, db, schemas);
      MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
      int modelProfleId = getModelProfileId();
      metadataOrigin.setProfileId(modelProfleId);
        	
      attachModelToDirectory(manager, directory, model, schema.getName());
       
    }
    catch(Throwable t)
    {
      t.printStackTrace();        	
    }
	  
	 
  }

  /**
   * Loads metadata, builds one model for everything the filters allow, and profiles table data
   * only when that option is on.
   */
  protected MIRStoreModel runSingleModelImport(BridgeOptions bridgeOptions) throws MIRException
  {
    init(bridgeOptions);

    MIRStoreModel model;
    DatabaseImporter db = loadMetadata();
    model = createModel(db);

    if (options.isImportProfilingData())
    {
      BLIB.DBG_DEBUG.log("Profiling database tables ...");
      // The worker thread count comes from MIRThreadPoolManager.computeWorkerThreadsCount; the
      // profiler writes its statistics onto the model.
      new DatabaseDataProfiler(db.getDatabaseEnvironment(), model, MIRThreadPoolManager.computeWorkerThreadsCount("8", false), db, options.getProfileOptions()).setDataProfilingStatistic();
    }

    BLIB.DBG_DEBUG.log("Bridge is finished");
    return model;
  }

  /**
   * A null or empty import path means a live connection; any other value names an archive to
   * restore from.
   */
  protected DatabaseImporter loadMetadata() throws MIRException
  {
    DatabaseImporter db = null;
    String importPath = options.getImportPath();

    if (importPath == null || importPath.isEmpty())
    {
      BLIB.DBG_DEBUG.log("Importing metadata via live database connection ...");
      db = getDatabaseImporter(options.getCatalog());
      db.loadProperties();

      importFromDatabase(db);
    }
    else
    {
      BLIB.DBG_DEBUG.log("Restoring metadata from '" + importPath + "' ...");
      db = restoreFromDirectory(importPath);
    }

    return db;
  }

  protected MIRStoreModel createModel(DatabaseImporter db) throws MIRException
  {
    // The postprocessor is built over the same importer the model is read from.
    MIRStoreModel model = new ModelProcessor(dependenciesAnalyzer, new ExternalDependenciesPostprocessor(db), options).importMetadata(this, db);
    MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
    int id = getModelProfileId();
    metadataOrigin.setProfileId(id);

    return model;
  }

  /**
   * Loads metadata for the validated schema filter, then saves and zips a snapshot when an export
   * path is set. IO errors are logged and the import goes on with the loaded metadata.
   */
  private void importFromDatabase(DatabaseImporter db) throws MIRException
  {
    String filter = db.validateSchemaOption(db, true);
    db.loadMetadata(filter);
	  
    String exportPath = options.getExportPath();

    if (exportPath != null && !exportPath.isEmpty())
    {
      MetadataProxy proxy = getMetadataProxy(exportPath, db);

      try
      {
        proxy.save();
        proxy.zip();
      }
      catch (IOException e)
      {
        BLIB.DBG_DEBUG.log(e, "IO Exception");
      }
    }
  }

  private DatabaseImporter restoreFromDirectory(String importPath) throws MIRException
  {
    // Static flag, so it affects every DatabaseImporter, not only the one created next; it is
    // cleared before that importer is created.
    DatabaseImporter.isRequireDatabaseConnection = false;
    DatabaseImporter db  = getDatabaseImporter(options.getCatalog());
    MetadataProxy proxy = getMetadataProxy(importPath, db);

    try
    {
      if (!proxy.unzip())
      {
        // unzip returning false means the archive can't be used, and restoring stops here.
        throw new IllegalStateException("Wrong metadata archive");
      }
      // The restored importer replaces the one created above.
      db = proxy.load();
    }
    catch (IOException e)
    {
      BLIB.DBG_DEBUG.log(e, "IO Exception");
    }

    return db;
  }

  /**
   * Factory that subclasses can override to supply their own proxy.
   */
  protected MetadataProxy getMetadataProxy(String name, DatabaseImporter db) throws MIRException
  {
    return new MetadataProxy(name, db);
  }

  /**
   * Static and set only by browse; no code here resets it.
   */
  public static boolean IsBrowseMode = false;
  @Override
  public MIRDirectoryStructureModel browse(String nativeId, BridgeOptions bridgeOptions) throws MIRException
  {
	  IsBrowseMode = true;
    init(bridgeOptions);
    Set<String> schemas = new HashSet<String>();
    
    Set<String> catalogs = null;
    List<Tuple<String, String>> procedures = null;

    MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
    directory.setImportDate(MIRDate.getCurrentDate());

    MIRMetadataOrigin origin = generateMetadataOrigin();
    int id = getDirectoryProfileId();
    origin.setProfileId(id);
    
    directory.addMetadataOrigin(origin);

    if (isSchemaParameter(nativeId))
    {
      // The schema listing clears the profile id set just above.
      origin.setProfileId(0);

      DatabaseImporter db = getDatabaseImporter(options.getCatalog());
      db.loadProperties();

      // For example host "srv" and database "sales" give "srv\sales"; an empty host gives just
      // "sales".
      directory.setName((db.getHostName().isEmpty() ? "" : db.getHostName() + "\\") + db.getDbName());

      if (directory.getName().isEmpty())
      {
        BLIB.DBG_DEBUG.log("Can't load host name or database name. The model name is initialized by a default velue.");
        directory.setName("Database");
      }

      options.setSchemasFilter(null);  // reset schemas filter in scope of this directory scan
      if(options.isImportSchemaDependencies())
      {
        // System schemas are added under their plain names; non-system ones are labelled with
        // their feature count and get the quoted name as native id.
        List<Schema> schemasWithDependencies = db.getSchemasWithDependencies();

        //-- system schemas
        schemasWithDependencies.stream().filter(s -> s.isSystem()).forEach(s -> this.createContent(s.getName(), s.getName(), SCHEMA, directory));

        //-- non-system schemas
        schemasWithDependencies.stream().filter(s -> !s.isSystem()).forEach(
          s -> this.createContent(String.format("%s (%d features)", s.getName(), s.getFeaturesCount()), 
              quote(s.getName()), SCHEMA, directory));

        //-- link each non-system schema to the schemas it depends on
        schemasWithDependencies.stream().filter(s -> !s.isSystem()).forEach(
          s -> {
            // The key must be built exactly as the label above, for example "HR (12 features)", or
            // the lookup finds nothing.
            String key = String.format("%s (%d features)", s.getName(), s.getFeaturesCount());
            final MIRFolderContent child = directory.getFolderContent(key);      
            if(child != null)
            {
              BLIB.DBG_DEBUG.log("found " + child.getPath());
              s.getDependentShemas().forEach(
                ds->
                {
                  Optional<MIRFolderContent> nativeSchemaOption =
                  directory.getFolderContents().stream().filter(fc->
                  {
                      // Each dependency name is compared case-insensitively with the native id of
                      // every root content.
                      return fc.getNativeId().equalsIgnoreCase(ds);
                  }).findAny();
                  if(nativeSchemaOption.isPresent())
                  {
                      MIRFolderContent nativeSchema = nativeSchemaOption.get();
                      if(nativeSchema != null)
                      {
                          try
                          {
                              MIRConnection dependencyConnection = new MIRConnection();
                              dependencyConnection.setName(child.getName() + " -> " + nativeSchema);
                              // The dependency becomes the client and the schema that depends on
                              // it the supplier.
                              dependencyConnection.addClientContent(nativeSchema);
                              dependencyConnection.addSupplierStoreContent((MIRStoreContent)child);
                              BLIB.DBG_DEBUG.log("\tcreated link from " + child.getName() + " to " + nativeSchema);
                          }
                          catch(Exception ex)
                          {
                          BLIB.DBG_DEBUG.log("\tCAN't create link from " + child.getName() + " to " + nativeSchema);
                          }
                      }
                      
                  }
                  else
                  {
                      BLIB.DBG_DEBUG.log("\tN/A " + ds);
                  }
                  
                }
               );
            }

            }
          );

      }//if(options.isImportSchemaDependencies())
      else
      {
        // Used only to detect a failed or empty listing; the contents below come from
        // db.getSchemas().
        schemas =  db.getAllSchemaNames();
      
        if (schemas == null || schemas.isEmpty())
        {
          MBI_JDBC4.MSG_SCHEMAS_LIST_LOAD_FAILED.log();
        }
        else
        {
          for(Schema s : db.getSchemas())
          {
            final String title = s.getName();
            if(!s.isSystem())
            {
              // Non-system names go through quote, while system names stay raw and get the
              // SYSTEM_SCHEMA type.
              createContent(quote(title), quote(title), SCHEMA, directory);
            }
            else
            {
              createContent(title, title, SYSTEM_SCHEMA, directory);
            }
          }
        }
      }//if-else(options.isImportSchemaDependencies())
    }
    else if (isProceduresParameter(nativeId))
    {
      if(options instanceof SqlServerImportOptions)
      {
        // Only SQL Server options clear the procedures filter for this listing.
        options.setProceduresFilter(null);//-- same reset as for the schemas filter
      }
      DatabaseImporter db = getDatabaseImporter(options.getCatalog());
      db.loadProperties();
      procedures = db.getProcedureNames(false);

      if (procedures == null || procedures.isEmpty())
      {
        MBI_JDBC4.MSG_OPERATIONS_LIST_LOAD_FAILED.log();
      }
      else
      {
        directory.setName((db.getHostName().isEmpty() ? "" : db.getHostName() + "\\") + db.getDbName());

        for (Tuple<String, String> inferface : procedures)
        {
          // obj1 supplies both the name and the native id, and obj2 the native type.
          createContent(inferface.obj1, inferface.obj1, inferface.obj2, directory);
        }
      }
    }
    else
    {
      // A null catalog asks for a server-level importer so that all catalogs can be listed, each
      // as a "Database" content.
      DatabaseImporter db = getDatabaseImporter(null);
      db.loadProperties();
      catalogs = db.getCatalogs();

      if (catalogs != null && !catalogs.isEmpty())
      {
        // Named after the host, or "Database" when the host name is empty.
        directory.setName(db.getHostName().isEmpty() ? "Database" : db.getHostName());

        for (String item : catalogs)
        {
          createContent(item, item, "Database", directory);
        }
      }
    }

    return directory;
  }

  /**
   * Content names must be unique at the directory root: a second content with an existing name is
   * logged and skipped, so the first one wins.
   */
  protected void createContent(String name, String nativeId, String nativeType, MIRDirectoryStructureModel directory)
  {
    MIRFolderContent content = null;

    if(directory.getFolderContent(name) == null)
    {
      content = new MIRStoreContent();
      content.setName(name);
      content.setNativeId(nativeId);
      content.setNativeType(nativeType);
      directory.addFolderContent(content);
    }
    else
    {
      BLIB.DBG_DEBUG.log("The " + name + " (" + nativeId + ") is duplicated and can not be added to root directory");
    }
  }

  @Override
  public boolean test(BridgeOptions bridgeOptions) throws MIRException
  {
    MBI_JDBC4.MSG_TEST_EXECUTED.log();
    init(bridgeOptions);
    boolean testResult = false;

    DatabaseImporter db = getDatabaseImporter(options.getCatalog());
    db.loadProperties();

    if (db.testConnection())
    {
      String filter = db.validateSchemaOption(db, false);

      return !filter.isEmpty();
    }
    else
    {
      MBI_JDBC4.MSG_CONNECTION_TEST_FAILED.log();
    }

    return testResult;
  }

  protected boolean isProceduresParameter(String nativeId)
  {
    // Default: no procedure parameter is recognised, so browse never takes the procedure branch
    // unless a subclass overrides this.
    return false;
  }

  protected abstract ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

  protected abstract boolean isSchemaParameter(String nativeId);

  protected abstract DatabaseImporter getDatabaseImporter(String catalogName) throws MIRException;

  public void setMiscellaneous(BridgeOptions bridgeOptions, ImportOptions options) throws MIRException
  {
    // Copies the miscellaneous bridge parameter into the given options, not into this bridge's own
    // field.
    options.setMiscellaneous(bridgeOptions.getValue(MBI_JDBC4.BP_MISCELLANEOUS,false));
  }

  @Override
  public MixChecksum compute(MIRModel model) throws MIRException
  {
    // The difference detection level comes from options, so init must have run first.
    JdbcChecksum result = new JdbcChecksum(options.getDifferenceDetectionLevel());
    result.compute(model);

    return result;
  }

  /**
   * Index and stored-procedure settings change only when the bridge options contain them, leaving
   * the ImportOptions defaults otherwise; keys are forced on.
   */
  public void initCommonOptions(ImportOptions importOptions, BridgeOptions bridgOptions) throws MIRException
  {
    if (bridgOptions.hasOption(MBI_JDBC4.BP_IMPORT_INDEXES))
    {
      importOptions.setImportIndexes(bridgOptions.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES));
    }
    
    if(bridgOptions.hasOption(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS))
    {
       importOptions.setImportStoredProcedures(bridgOptions.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS));
    } 
   
    importOptions.setImportKeys(true);//-keys are always imported
  }

  /**
   * Runs of these characters are counted by quote.
   */
  static final Pattern validSymbolsPattern = Pattern.compile("[A-z0-9]+");

  // Quotes the name when it contains more than one run of valid symbols
  public static String quote(String name)
  {
  // Counts runs of pattern characters: "HR" has one run and stays as it is, "my schema" has two
  // and becomes 'my schema', and O'Neil becomes 'O''Neil' because inner apostrophes are doubled.
  Matcher matcher = validSymbolsPattern.matcher(name);
  int count=0;
  while (matcher.find())
  {
    count++;
  }
  return count > 1 ? String.format("'%s'", name.replace("'", "''")) : name;
  }

  protected void printJdbcUrlConstructedLogMessage(String url) 
  {
    BLIB.DBG_DEBUG.log("Constructed URL: " + url); 
  }

  //-- each optional part is appended only when both of its values are present
  protected String buildJdbcUrl( String prefixFullJdbc,
                                 String url,
                                 String urlDelimiterPatternSpecChar,
                                 String urlDelimiter,
                                 String service,
                                 String vendorSpecificJdbcParameters
                               )
  {
    StringBuilder jdbcUrl = new StringBuilder();

    // Trimmed before the prefix check, so a full URL with surrounding spaces is still returned as
    // it is, without them.
    url = url.trim();

    if(url.startsWith(JDBC_URL_PREFIX))
    {
      return url;
    }

    jdbcUrl.append(prefixFullJdbc);

    jdbcUrl.append(url);

    if(urlDelimiterPatternSpecChar != null && urlDelimiter != null)//-- both present?
    {
      jdbcUrl.append(urlDelimiterPatternSpecChar);
      jdbcUrl.append(urlDelimiter.trim());
    }

    if(service != null && vendorSpecificJdbcParameters != null)//-- both present?
    {
      jdbcUrl.append(service);
      jdbcUrl.append(vendorSpecificJdbcParameters.trim());
    }

    return jdbcUrl.toString();
  }

  protected boolean getSSLOption(String jdbcConnectionString)
  {
    // Subclasses override this to read the SSL setting from their connection strings.
    return false;//By default, SSL is disabled
  }

  protected String buildJdbcUrl( String prefixFullJdbc,
                                 String url
                               )
  {
    // Null optional parts mean only the prefix and trimmed url are joined.
    return buildJdbcUrl(prefixFullJdbc, url,  null, null,  null, null);
  }

  /**
   * Parses each filter text and stores a printer aimed at schemas or tables in the given options.
   */
  public void createFilters(ImportOptions options1, String schemasFilter, String tablesFilter)
  {
    options1.setSchemasFilter(new SqlFilterPrinter(new SqlFilterParser(schemasFilter),SqlFilterPrinter.TargetType.Schema));
    options1.setTableFilter(new SqlFilterPrinter(new SqlFilterParser(tablesFilter), SqlFilterPrinter.TargetType.Table));
  }
	
	
}
