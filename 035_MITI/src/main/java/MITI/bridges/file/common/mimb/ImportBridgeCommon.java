package MITI.bridges.file.common.mimb;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.file.common.bridge.FileModelProcessor;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.utils.SystemPathMatcher;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.Collections;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Execution the bridge for a model import.
 */
public abstract class ImportBridgeCommon extends JavaBridge implements IBridgeExecutable, MultiModelImport, Browse, ModelTest
{
    protected MIRLogger            logger                = null;
    protected ImportOptions        options               = null;
    protected Configuration        hadoopConfiguration;
    protected int                  profileId             = ProfileIds.FILE_SYSTEM__FILE;

    /** Disable all log4j logging (e.g. by Hadoop) */
    static
    {
        List<Logger> loggers = Collections.<Logger> list( LogManager.getCurrentLoggers() );
        loggers.add( LogManager.getRootLogger() );

        for (Logger logger : loggers)
        {
            logger.setLevel( Level.OFF );
        }
    }

    /**
     * Import metadata from the file into MIR.
     *
     * @param options
     *            - import options
     *
     * @return the imported model, or null if no metadata was loaded
     *
     * @throws MIRException
     */
    public MIRStoreModel run( final BridgeOptions options ) throws MIRException
    {
        init( options );
        List<FolderData> folders = loadMetadata();

        if (folders != null && !folders.isEmpty())
        {
            return createModel( folders );
        }
        else if (hadoopConfiguration == null)
        {
            MBI_FILEMCOM.ERR_INVALID_FORMAT.log( this.options.getFilePath() );
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    public MIRDirectoryStructureModel run( BridgeOptions options, MIRMixManager sqlWatchManager ) throws MIRException
    {
        return null;
    }

    /**
     * Build MIR model using <code>folders</code>.
     *
     * @param folders
     *
     * @return {@link MIRStoreModel}
     *
     * @throws MIRException
     */
    protected MIRStoreModel createModel( final List<FolderData> folders ) throws MIRException
    {
        MIRDataStoreVersion dataStoreVersion = new MIRDataStoreVersion( "CSV", 1, 0, 0 );
        MIRDataTypeConverter converter = new MIRDataTypeConverter( dataStoreVersion, "MIRGENERIC" );
        String filePath = options.getFilePath();
        String modelName = new Path( filePath ).toString().substring( filePath.lastIndexOf( "/" ) + 1 );

        if (!options.isSimpleModelName())
        {
            if (!SystemPathMatcher.startsWithSystemPrefix( filePath ))
            {
                filePath = "file:/" + new Path( filePath ).toString();
            }

            modelName = SystemPathMatcher.commonPathPattern.matcher( filePath ).replaceAll( "$3$4" );
        }

        FileModelProcessor modelProcessor = new FileModelProcessor( options.isDataProfilingEnabled(), converter, folders, "FILE", modelName );
        MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
        metadataOrigin.setProfileId( profileId );
        metadataOrigin.setSource( options.getFilePath() );

        return modelProcessor.importMetadata( metadataOrigin );
    }

    /**
     * Method to force the initialization of the bridge without performing any operation on it. Useful for testing the bridge.
     */
    protected void init( BridgeOptions bridgeOptions ) throws MIRException
    {
        logger = MIRLogger.getLogger();
        options = createOptions( bridgeOptions );
    }

    /**
     * Create options previously validated.
     *
     * @param bridgeOptions
     *            - {@link BridgeOptions}
     *
     * @return {@link ImportOptions}
     *
     * @throws MIRException
     */
    protected ImportOptions createOptions( final BridgeOptions bridgeOptions ) throws MIRException
    {
        String path = bridgeOptions.getValue( MBI_FILEMCOM.BP_FILE_PATH, true );
        String misc = bridgeOptions.getValue( MBI_FILEMCOM.BP_MISCELLANEOUS, false );
        boolean simpleModelName = bridgeOptions.getBooleanValue( MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME );
        Exec.getMiscellaneousArguments( bridgeOptions.getValue( MBI_FILEMCOM.BP_MISCELLANEOUS, false ) );
        ImportOptions options = createImportOptionsInstance();
        options.setFilePath( path );
        options.setMiscellaneous( misc );

        options.setSimpleModelName( simpleModelName );
        return options;
    }

    /**
     * Returns instance of {@link ImportOptions}.
     *
     * @return {@link ImportOptions}
     */
    protected ImportOptions createImportOptionsInstance()
    {
        return new ImportOptions();
    }

    /**
     * Test if connection is possible and through this make sure that the bridge can be linked and launched.
     *
     * @param options
     *            the bridge options
     *
     * @return true if the test could be executed
     *
     * @throws MIRException
     */
    @Override
    public boolean test( final BridgeOptions options ) throws MIRException
    {
        MBI_FILEMCOM.MSG_TEST_EXECUTED.log();
        init( options );
        return true;
    }

    /**
     * Load metadata objects from the file
     *
     * @return {@link List} of {@link FolderData} loaded from the file.
     *
     * @throws MIRException
     */
    protected List<FolderData> loadMetadata() throws MIRException
    {
        FileProcessorAbstract fileProcessor = getFileProcessor();

        if (!fileProcessor.init( options.getFilePath(), hadoopConfiguration ))
        {
            return null;
        }

        if (!fileProcessor.validateFile( options ))
        {
            return null;
        }

        fileProcessor.processFile();

        return fileProcessor.getFolders();
    }

    /**
     * Return file processor for specific file type.
     *
     * @return {@link FileProcessorAbstract}
     */
    protected abstract FileProcessorAbstract getFileProcessor() throws MIRException;

    /**
     * Debug imported metadata objects.
     *
     * @param folders
     *            - imported folders
     */
    protected void debugMetadataObjects( final List<FolderData> folders )
    {
        BLIB.DBG_DEBUG.log( "iterate over " + folders.size() + " folders " );

        for (FolderData folderData : folders)
        {
            BLIB.DBG_DEBUG.log( "folder: " + folderData.getName() );

            for (FileData fileData : folderData.getItems())
            {
                BLIB.DBG_DEBUG.log( "\tfile: " + fileData.getName() );

                for (ColumnData columnData : fileData.getItems())
                {
                    BLIB.DBG_DEBUG.log( "\t\tcolumn: " + columnData.getName() );
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public MIRDirectoryStructureModel browse( String specification, BridgeOptions options ) throws MIRException
    {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void setHadoopConfiguration( Configuration hadoopConfiguration )
    {
        this.hadoopConfiguration = hadoopConfiguration;
    }

    /** {@inheritDoc} */
    @Override
    public void setDefaultProfileId( int profileId )
    {
        this.profileId = profileId;
    }
}
