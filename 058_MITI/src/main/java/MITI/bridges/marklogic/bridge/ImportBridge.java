/*
 * Imports MarkLogic metadata through a JSON document loader that each subclass supplies.
 * createOptions reads the connection and directory settings into one
 * JsonDatabaseImportOptionsCommon, stored in the options field. browse and exportDatabaseJson
 * later read that field and ask getDatabaseImporter for a loader. browse returns a directory model
 * with one content node per distinct collection name. exportDatabaseJson writes the documents of
 * each selected collection to its own JSON file under a Database folder.
 */
package MITI.bridges.marklogic.bridge;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.json.database.common.IJsonDocumentsLoader;
import MITI.bridges.json.database.common.JsonDatabaseImportBridgeCommon;
import MITI.bridges.json.database.common.JsonDatabaseImportOptionsCommon;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJsonCommon.MBI_JSONCOM;
import MITI.messages.MIRMarkLogic.MBI_MARKLOGIC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
* The bridge that imports metadata from a MarkLogic using REST API JSON client.
*
*/
public abstract class ImportBridge extends JsonDatabaseImportBridgeCommon {
  
  // ==== PROTECTED ====

  protected JsonDatabaseImportOptionsCommon options = null;

  /**
   * Subclasses provide the loader; browse uses it to list collection names and exportDatabaseJson
   * uses it to write documents.
   */
  protected abstract IJsonDocumentsLoader getDatabaseImporter() throws MIRException;

  /**
   * Builds a fresh options object on each call, replacing any earlier one in the field, and ends
   * by passing it to setOptions.
   */
  protected void createOptions(final BridgeOptions options) throws MIRException {

    final String connectionString = options.getValue(MBI_JSONCOM.BP_URL, true);
    final String user = options.getValue(MBI_JSONCOM.BP_USER, true);
    String password =  options.getValue(MBI_JSONCOM.BP_PASSWORD, false);
    final String collections = options.getValue(MBI_MARKLOGIC.BP_DIRECTORIES, false);

    this.options = new JsonDatabaseImportOptionsCommon();
    this.options.setConnectionString(connectionString);
    this.options.setUser(user);
    this.options.setPassword(password);
    this.options.setCollections(collections);

    // The Directories value is parsed as an SQL-style filter and printed with the Schema target
    // type, so collection selection follows filter syntax rather than a plain name list.
    final JdbcSqlFilterPrinter collectionsPrinter = new JdbcSqlFilterPrinter(new SqlFilterParser(collections), SqlFilterPrinter.TargetType.Schema);
    this.options.setCollectionsPrinter(collectionsPrinter);
    // Runs only after every connection field is set, so the temp directory step receives the
    // completed options.
    createJsonOutputTempDirectory(this.options);
    setOptions(this.options);
  }

  @Override
  public MIRDirectoryStructureModel browse(String bridgeConfiguration, BridgeOptions options) throws MIRException {
    // this.options is read further down, so it must be non-null by then; createOptions is what
    // assigns it.
    init(options);

    final HashSet<String> dataPaths = new HashSet<>();

    // get all collection names
    IJsonDocumentsLoader importloader = getDatabaseImporter();
    // A null or empty result logs a warning and leaves the returned model with no content nodes.
    final Set<String> directories = importloader.getAllCollectionsNames();
    if (directories != null && !directories.isEmpty()) {
      // The HashSet drops duplicate names, so each collection gets one node, in no fixed order.
      dataPaths.addAll(directories);
    } else {
      MBI_MARKLOGIC.WRN_EMPTY_DATASCHEMA.log("");
    }
    // The browse node
    final MIRDirectoryStructureModel result = new MIRDirectoryStructureModel();
    // Names the node after the host when it is non-empty, otherwise after the full connection
    // string.
    result.setName(this.options.getHost().isEmpty() ? this.options.getConnectionString() : this.options.getHost());
    result.setImportDate(MIRDate.getCurrentDate());
    final MIRMetadataOrigin mdo = generateMetadataOrigin();
    mdo.setProfileId(ProfileIds.MONGODB__BROWSING);
    result.addMetadataOrigin(mdo);

    for (String dataPath : dataPaths) {
      // Each collection name serves as both the content name and its path.
      createContent(dataPath, dataPath, "", result);
    }

    return result;
  }

  @Override
  public MIRContent fileStoreModelLoaded(String dataStoreName, MIRStoreModel storeModel, short loadTypeValue) {
    // Both the content and the store model get the native type COLLECTION.
    MIRContent result = super.createDatabaseStoreContent(dataStoreName, storeModel);
    result.setNativeType("COLLECTION");
    storeModel.setNativeType("COLLECTION");
    return result;
  }

  @Override
  public MIRContent getFileStoreModelContent(String dataStorePath, String storeModelId, short loadTypeValue) {
    return createIncrementalDatabaseStoreContent(dataStorePath, storeModelId);
  }

  @Override
  protected void exportDatabaseJson( File exportFolder, final JsonDatabaseImportOptionsCommon options) throws MIRException {
    IJsonDocumentsLoader importloader = getDatabaseImporter();
    
    // valid schemas from the option
    final Set<String> schemas = validateSchemaOption(importloader);
    File dbFolder = new File(exportFolder, "Database");
    dbFolder.mkdir();
          
    for (String key : schemas) {

      PrintWriter dt = null;
      
      BLIB.DBG_DEBUG.log("Processing " + key + " ...");

      try {
        // Slashes in a collection name become underscores to form a flat file name, e.g. "a/b" is
        // written to Database/a_b.json.
        String sn = key.replace("/", "_");
        Path postFileName = Paths.get(dbFolder.getAbsolutePath(), sn +".json");
        // Opens the file with UTF-8 encoding, creating it or truncating any existing file of that
        // name.
        dt = new PrintWriter(postFileName.toString(), "UTF-8");
        importloader.saveJsonDocumentsToFile(key, dt);
        BLIB.DBG_DEBUG.log("loaded");
      } catch (IOException e) {
      }
      finally {
          // The writer is closed whether or not saving succeeded, so no file handle outlives its
          // collection.
          if (dt != null) {
              dt.close();
          }
      }
    }
  }
  
  protected String getDirectoryStructureModelRootName() {
    return options.getConnectionString();
  }
  
  @Override
  protected String getBridgeName() {
    return "MarkLogic";
  }

}
