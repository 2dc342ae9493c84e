/*
 * Imports CouchDB metadata for the bridge framework: it turns bridge options into a
 * JsonDatabaseImportOptionsCommon record and hands all HTTP work to CouchDbImporter. The shared
 * options field is filled by createOptions and is later read by exportDatabaseJson,
 * testConnection, browse and getDirectoryStructureModelRootName. exportDatabaseJson asks the
 * loader which databases pass the collection filter. It then writes each database's documents to
 * its own JSON file under a Database subfolder of the directory to be zipped. browse lists every
 * database on the server as a folder under one root directory model, and the two store-content
 * hooks delegate to the base class.
 */
package MITI.bridges.apache.couchdb.rest;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.json.database.common.IJsonDocumentsLoader;
import MITI.bridges.json.database.common.JsonDatabaseImportBridgeCommon;
import MITI.bridges.json.database.common.JsonDatabaseImportOptionsCommon;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRCouchDb.MBI_COUCHDB;
import MITI.messages.MIRJsonCommon.MBI_JSONCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class CouchDbImportBridge extends JsonDatabaseImportBridgeCommon
{
    /**
     * Option record shared by every method below; it is null until createOptions assigns it, so
     * reading it earlier throws NullPointerException.
     */
    JsonDatabaseImportOptionsCommon options = null;

    @Override
    protected void createOptions(BridgeOptions bridgeOptions) throws MIRException
    {
        // Retrieve connection settings from the bridge options
        String url = bridgeOptions.getValue(MBI_JSONCOM.BP_URL, true);
        String user = bridgeOptions.getValue(MBI_JSONCOM.BP_USER, true);
        String password = bridgeOptions.getValue(MBI_JSONCOM.BP_PASSWORD, false);
        String tables = bridgeOptions.getValue(MBI_COUCHDB.BP_DATABASE, false);
       
        if (!url.startsWith("http://"))
        {
            BLIB.DBG_DEBUG.log("Undefined URL format ...");
        }
        // The importer queues request paths such as _all_dbs with no leading slash, so the base
        // URL must end in one; for example, host:5984 becomes host:5984/.
        if (!url.endsWith("/"))
        {
            url = url + "/";
        }
        
        BLIB.DBG_DEBUG.log("URL: " + url);

        // instantiate option record
        options = new JsonDatabaseImportOptionsCommon();
        options.setConnectionString(url);
        options.setUser(user);
        options.setPassword(password);
        options.setCollections(tables);
        // The database string is stored raw through setCollections and is also parsed into a
        // filter printer for Schema targets, which goes to the base class through
        // setCollectionsPrinter.
        SqlFilterParser parser = new SqlFilterParser(tables);
        SqlFilterPrinter tablesPrinter = new JdbcSqlFilterPrinter(parser, SqlFilterPrinter.TargetType.Schema);
        options.setCollectionsPrinter(tablesPrinter);
       
         
        // The temp output directory is derived from the finished option record, before setOptions
        // publishes the record to the base class.
        createJsonOutputTempDirectory(options);

        setOptions(options);
    }
    
    @Override
    public String getSystemType()
    {
        return "FILE";
    }
    
    @Override
    protected void exportDatabaseJson(File directoryToZip, JsonDatabaseImportOptionsCommon options) throws MIRException
    {
        // A fresh importer is built for each export; validateSchemaOption uses it to narrow the
        // databases to the set that will be written.
        IJsonDocumentsLoader loader = new CouchDbImporter(options);
        
        Set<String> valids = validateSchemaOption(loader);

        File target = new File(directoryToZip, "Database");
        // The result of mkdir is ignored, so an existing Database folder is reused.
        target.mkdir();
        
        PrintWriter writer = null;
        for (String database : valids)
        {
            BLIB.DBG_DEBUG.log("Processing " + database + " ...");
            try
            {
                // Slashes become underscores so that each database maps to exactly one file
                // directly inside Database; for example, sales/eu is written to sales_eu.json.
                String validname =  database.replace("/", "_");
                Path fileName = Paths.get(target.getAbsolutePath(), validname + ".json");
                // Each database gets its own UTF-8 writer, which the finally block closes after
                // the loader has streamed that database's documents into it.
                writer = new PrintWriter(fileName.toString(), "UTF-8");
                loader.saveJsonDocumentsToFile(database, writer);
                BLIB.DBG_DEBUG.log("loaded");
            }
            catch (IOException ex)
            {
            }
            finally
            {
                if (writer != null)
                {
                    writer.close();
                }
            }
        }
    }

    @Override
    protected boolean testConnection()
    {
        try
        {
            // This importer is built from the current options, so it relies on createOptions
            // having run; an MIRException from the constructor is logged and reported as false.
            CouchDbImporter loader = new CouchDbImporter(options);
            return loader.testConnection();
        }
        catch (MIRException ex)
        {
            BLIB.DBG_DEBUG.log(ex.getMessage());
        }
        return false;
    }

    ////////////////////////
    // Model Bridge methods
    ////////////////////////
    @Override
    public MIRDirectoryStructureModel browse(String nativeType, BridgeOptions bridgeOptions) throws MIRException
    {
        HashSet<String> validSet = new HashSet<>();

        // init options
        init(bridgeOptions);

        CouchDbImporter loader = new CouchDbImporter(options);
        // Lists every database on the server without the filter; a null or empty result logs a
        // warning and yields a root with no folders.
        Set<String> databases = loader.getAllCollectionsNames();
        if (databases == null || databases.isEmpty())
        {
            MBI_COUCHDB.WRN_EMPTY_DATASCHEMA.log("");
        }
        else
        {
            validSet.addAll(databases);
        }

        // Datasets
        MIRDirectoryStructureModel rootDataset = new MIRDirectoryStructureModel();
        {
            // The root takes the host name, or the connection string when getHost returns an empty
            // string.
            rootDataset.setName(options.getHost().isEmpty() ? options.getConnectionString() : options.getHost());
            rootDataset.setImportDate(MIRDate.getCurrentDate());
            {
                MIRMetadataOrigin metaorigin = generateMetadataOrigin();
                metaorigin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING);
                rootDataset.addMetadataOrigin(metaorigin);
            }

            // browse folders
            for (String databaseName : validSet)
            {
                // Each database becomes one folder whose name and native id are both the database
                // name, tagged with the caller's native type.
                MIRStoreContent folder = new MIRStoreContent();
                folder.setName(databaseName);
                folder.setNativeId(databaseName);
                folder.setNativeType(nativeType);

                rootDataset.addFolderContent(folder);
            }
        }

        return rootDataset;
    }

    @Override
    public MIRContent fileStoreModelLoaded(String nativeType, MIRStoreModel fileStoreModel, short majorVersion)
    {
        return super.createDatabaseStoreContent(nativeType, fileStoreModel);
    }

    @Override
    public MIRContent getFileStoreModelContent(String nativeId, String nativeType, short majorVersion)
    {
        return super.createIncrementalDatabaseStoreContent(nativeId, nativeType);
    }
    
    @Override
    protected String getDirectoryStructureModelRootName()
    {
        // The root name is the connection string, including the trailing slash that createOptions
        // guarantees.
        return String.format("%s", options.getConnectionString());
    }
    
    @Override
    protected String getBridgeName()
    {
        return "CouchDb";
    }
}
