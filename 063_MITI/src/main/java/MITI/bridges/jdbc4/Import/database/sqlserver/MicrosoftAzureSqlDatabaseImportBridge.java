/*
 * Serves as the bridge entry point for Azure SQL Database and reuses all of the SQL Server
 * bridge's option parsing. The two nested classes pick single-model or multi-model import, and
 * each delegates run to the matching shared routine. getDatabaseImporter builds its importer once
 * and caches it in the inherited dbImporter field.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

public class MicrosoftAzureSqlDatabaseImportBridge extends SqlServerImportBridge
{
    public static class MicrosoftAzureSqlDatabaseImportBridgeMultiModel extends MicrosoftAzureSqlDatabaseImportBridge
            implements MultiModelImport
    {
        @Override
        public MIRDirectoryStructureModel run( BridgeOptions options, MIRMixManager mixManager ) throws MIRException
        {
            return runMultiModelImport( options, mixManager );
        }
    }

    public static class MicrosoftAzureSqlDatabaseImportBridgeSingleModel extends MicrosoftAzureSqlDatabaseImportBridge
            implements ModelImport
    {
        @Override
        public MIRStoreModel run( BridgeOptions options ) throws MIRException
        {
            return runSingleModelImport( options );
        }
    }

    @Override
    public DatabaseImporter getDatabaseImporter(String database) throws MIRException 
    {
        // The first call fixes the importer, so on later calls the database argument is ignored.
        if (dbImporter != null) return dbImporter;

        if (DatabaseImporter.isRequireDatabaseConnection)
        {
            // The database name is added as a driver option before the importer is built, so
            // connections made from these options target it.
            this.options.addDriverOption("database", database);
            dbImporter = new AzureDatabaseImporter(this.options);
            BLIB.DBG_DEBUG.log("Created Azure compatible instance.");
        }
        else
        {
            // When no connection is required, the plain SQL Server importer is used and no
            // Azure-specific overrides apply.
            dbImporter = new SqlServerDatabaseImporter(this.options);
        }

        return dbImporter;
    }
}
