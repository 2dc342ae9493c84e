package MITI.web.mimb;

import MITI.messages.MIMB.MIMBWEB;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OpenModeType;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.text.MessageLiteral;
import MITI.web.common.DownloadFileStuff;
import MITI.web.common.RemoteMIMBHelper;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.models.BridgeFileParameterInfo;
import MITI.web.common.models.BridgeParameterInfo;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.FacadeFaultException;
import MITI.web.mimb.exceptions.PostProcessFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The MIMBServiceExportFacade class is designed to
 * provide Export methods for the MIMB web servlet.
 */
public class MIMBServiceExportFacade extends MIMBServiceFacade {
    /**
     * Create a new MIMBServiceExportFacade with a new
     * export MIMB driver.
     *
     * @param currentMimbPath The MIMB path the driver is created for.
     */
    public MIMBServiceExportFacade( String currentMimbPath ) throws FacadeFaultException, MimbException {
        // The direction is set before init so it is in place before the driver connects.
        direction = "EXPORT";

        init( currentMimbPath );
    }

    /**
     * Called to finish construction of the facade.
     *
     * @param currentMimbPath The MIMB path the driver is created for.
     */
    private void init( String currentMimbPath ) throws FacadeFaultException, MimbException {
        this.currentMimbPath = currentMimbPath;

        try {
            // The RMI connection failures are subclasses of RemoteException and must be caught
            // before it; they become a FacadeFaultException with no message, while MIMB faults are
            // wrapped in a MimbException.
            mimbDriver = new MIMBDriver( DirectionType.EXPORT, currentMimbPath );
        } catch ( UnknownHostException e ) {
            throw new FacadeFaultException();
        } catch ( ConnectException e ) {
            throw new FacadeFaultException();
        } catch ( AccessException e ) {
            throw new FacadeFaultException();
        } catch ( MimbErrorResponse e ) {
            throw new MimbException( e );
        } catch ( MimbAgentFault e ) {
            throw new MimbException( e );
        } catch ( RemoteException e ) {
            throw new FacadeFaultException();
        } catch ( MalformedURLException e ) {
            throw new FacadeFaultException();
        }
    }

    /**
     * Initiate an export operation from the previously imported XML file.
     *
     * @param exportBridgeName Set this to the external bridge that
     * is desired for export.
     *
     * @param paramValues Export parameter values, keyed by parameter identifier.
     *
     * @param preProcess Set this to true if the file options should be
     * pre-processed and kept for post-processing.
     *
     * @param downloadScenario Download a xml and export options profiles. 
     * 
     * @param skipExportOptions If true, the export options are not
     * pre-processed nor kept for post-processing.
     *
     * @param outputExtension set the output extension
     *
     * @param facadeState The session that stores information
     * about what options are being worked on.
     *
     * @param debugLogging Set this to true if debug logging is
     * desired.
     */
    public void executeExportOperation( String exportBridgeName, Map<String, String[]> paramValues,
            boolean preProcess, boolean downloadScenario, boolean skipExportOptions,
            String outputExtension, MIMBSession facadeState, boolean debugLogging)
            throws CommandFaultException, PreProcessFaultException, MimbException {

        // set up the list of files to import
        File xmiFile = facadeState.getSubsetXmiFile();
        // A subset XML file, when present, takes precedence over the full imported temp file.
        if (xmiFile == null) {
            xmiFile = facadeState.getTmpXmiFile();
        }
        if (xmiFile == null) {
            throw new CommandFaultException( "Cannot find the imported XML file." );
        }

        ArrayList<BridgeParameterInfo> fileParams = new ArrayList<BridgeParameterInfo>();

        // A multi-model import produces a directory rather than a single file, so the parameter
        // name must match the intermediate bridge chosen further down for the same flag.
        if( !facadeState.getImportBridge().mult) {
            fileParams.add(new BridgeFileParameterInfo( "File", "File", xmiFile.getAbsolutePath(), false, true));
        } else {
            fileParams.add(new BridgeFileParameterInfo("Directory", "Directory", xmiFile.getAbsolutePath(),
                    false, true, "directory"));
        }

        // Set up the list of export options
        ArrayList<BridgeParameterInfo> fileOptions = new ArrayList<BridgeParameterInfo>();

        GetBridgeInformationResponseBridgeParameter[] bridgeParams = facadeState.getMimbCache().getExportBridgeParameters();

        for (int i = 0; i < bridgeParams.length; i++) {
            GetBridgeInformationResponseBridgeParameter param = bridgeParams[i];
            BridgeParameterInfo uploadOption = null;

            // See if this is a FILE parameter--in which case we need
            // to send along the filename.
            if (TypeType.FILE.equals(param.getType()) || TypeType.DIRECTORY.equals(param.getType())) {
                BridgeFileParameterInfo fileParameterInfo = new BridgeFileParameterInfo();

                // See whether the bridge wants to write this file
                boolean isForWriting = true;
                // DEFAULT open mode means write-only. For example, READWRITE gives read and write,
                // READ gives read only, and a null mode gives neither.
                if (!OpenModeType.DEFAULT.equals(param.getOpenMode())) {
                    isForWriting = ((OpenModeType.WRITE.equals(param.getOpenMode())) ||
                            (OpenModeType.READWRITE.equals(param.getOpenMode())));
                }

                // See whether the bridge wants to read this file
                boolean isForReading = false;
                if (!OpenModeType.DEFAULT.equals(param.getOpenMode())) {
                    isForReading = ((OpenModeType.READ.equals(param.getOpenMode())) ||
                            (OpenModeType.READWRITE.equals(param.getOpenMode())));
                }

                fileParameterInfo.isForReading = isForReading;
                fileParameterInfo.isForWriting = isForWriting;

                uploadOption = fileParameterInfo;
            } else {
                // NORMAL parameter. Need to keep normal configuration info
                uploadOption = new BridgeParameterInfo();
            }

            uploadOption.paramId = param.getBridgeParameterIdentifier();

            uploadOption.type = getBridgeParamInfoType(param.getType());

            // Every export bridge parameter must have an entry in paramValues. Only the first
            // element is used, so the array must not be empty.
            String[] oldValArr = paramValues.get(uploadOption.paramId);

            // if there is no value then the param is not recognized
            if (oldValArr == null) {
                throw new CommandFaultException("Parameter not recognized!");
            }

            String oldVal = oldValArr[0];

            uploadOption.value = uploadOption.originalValue = oldVal;
            
            //if the paramenter is a file and the value is null set it to a temp file
            if (((TypeType.FILE.equals(param.getType()) || TypeType.DIRECTORY.equals(param.getType())) && uploadOption.getValue().equals("null") ) ) {
                // The caller's extension wins for both files and directories. For example, "csv"
                // gives "temp.csv".
                if (outputExtension != null) {
                    uploadOption.value = "temp." + outputExtension;
                } else {
                    if (TypeType.DIRECTORY.equals(param.getType())) {
                        // A fixed folder named "export" under java.io.tmpdir is reused: a plain
                        // file of that name is deleted, or the folder's top-level entries are
                        // deleted, before it is created again.
                        File tempDir = new File(System.getProperty("java.io.tmpdir"), "export");
                        if (tempDir.exists()) {
                            if (tempDir.isFile()) {
                                tempDir.delete();
                            } else {
                                File[] files = tempDir.listFiles();
                                for (File f : files) {
                                    f.delete();
                                }
                            }
                        }
                        tempDir.mkdir();
                        uploadOption.value = tempDir.getAbsolutePath();
                    } else if (param.getFileExtension() == null) {
                        // With no extension known, the value stays the string "null".
                        System.out.println("There are no extensions for this file! - " + uploadOption.paramId);
                    } else {
                        // Only the first declared extension is used. For example, {"xml","txt"}
                        // gives "temp.xml".
                        uploadOption.value = "temp." + param.getFileExtension()[0];
                    }
                }
            }

            fileOptions.add( uploadOption );
        }


        // if the preProcess or downloadScenario flags are set, then add all of the parameters to the file processor
        if( preProcess || downloadScenario ) {
            try {
                // skipExportOptions only skips the export options; the intermediate XML file
                // parameters are always pre-processed when either flag is set.
                if( !skipExportOptions ) {
                    RemoteMIMBHelper.preProcessFileOptions( mimbDriver, fileOptions );
                }
                RemoteMIMBHelper.preProcessFileOptions( mimbDriver, fileParams );
            } catch( MimbErrorResponse e ) {
                ServerLogUtil.logCriticalError( e );
                throw new PreProcessFaultException( e );
            } catch( MimbAgentFault e ) {
                ServerLogUtil.logCriticalError( e );
                throw new PreProcessFaultException( e );
            } catch( IOException e ) {
                ServerLogUtil.logCriticalError( e );
                throw new PreProcessFaultException( e );
            }
        }

        // call bridge with parameters
        RunMimbType command = new RunMimbType();

        command.setUserIdentity(facadeState.getUserIdentity());

        BridgeRunConfigurationType importConfig = new BridgeRunConfigurationType();
        BridgeRunConfigurationType exportConfig = new BridgeRunConfigurationType();

        if (!facadeState.getImportBridge().mult) {
            // The import side always runs the intermediate XML bridge over the file or directory
            // from fileParams, and the export side then runs the requested bridge.
            initBridgeConfig( importConfig, "MetaIntegrationXml", "MIMB Intermediate Step", true, fileParams );
        } else {
            initBridgeConfig( importConfig, "MetaIntegrationMultiModelXml", "MIMB Intermediate Step", true, fileParams );
        }
        command.set_import( importConfig );
        initBridgeConfig( exportConfig, exportBridgeName, null, false, fileOptions );
        command.setExport( exportConfig );

        command.setValidationLevel( ValidationLevelType.NONE );
        if ( debugLogging ) {
            // Without debugLogging the log level is left unset.
            command.setLogLevel( MessageLiteral.DEBUG );
        }

        StartMimbResponse response = null;

        try {
            // The process id for this MIMB URL is null on the first run, and a later run reuses
            // the stored one.
            response = mimbDriver.getMimb().startMimb( new StartMimbRequest( command, facadeState.getProcessId( mimbDriver.getMimbUrl() ) ), getMimbToken() );
        } catch ( UnknownHostException e ) {
            throw new CommandFaultException( MIMBWEB.ERR_UNKNOW_HOST.getMessage( mimbDriver.getMimbUrl() ) );
        } catch ( ConnectException e ) {
            throw new CommandFaultException( MIMBWEB.ERR_CONNECTION_FAILURE.getMessage( mimbDriver.getMimbUrl() ) );
        } catch ( AccessException e ) {
            throw new CommandFaultException( MIMBWEB.ERR_ACCESS_FAILURE.getMessage( mimbDriver.getMimbUrl() ) );
        } catch( MimbErrorResponse e ) {
            throw new MimbException( e );
        } catch( MimbAgentFault e ) {
            throw new MimbException( e );
        } catch ( RemoteException e ) {
            // Any other RemoteException is reported as a MimbException, not as a
            // CommandFaultException.
            throw new MimbException( e );
        }

        // Store the file options in the facade state so that
        // they can be postProcessed later
        if( preProcess || downloadScenario ) {
            // This point is reached only after startMimb returns. If it throws, the session keeps
            // whatever options it held before.
            facadeState.setDownloadScenaratio(downloadScenario);
            // Storing null here keeps doneExecutingExport from post-processing options that were
            // never pre-processed.
            facadeState.setExportBridgeOptions( !skipExportOptions ? fileOptions : null );
            facadeState.setImportXmiOptions( fileParams );
        } else {
            facadeState.setExportBridgeOptions( null );
            facadeState.setImportXmiOptions( null );
        }
        
        // Only the first process id per URL is recorded; later responses do not replace it.
        if( facadeState.getProcessId( mimbDriver.getMimbUrl() ) == null) {
            facadeState.setProcessId( mimbDriver.getMimbUrl(), response.getMimbProcessId() );
        }
    }

    @Override
    protected void cacheBridgeParameters( MIMBSession facadeState, GetBridgeInformationResponseBridgeParameter[] bridgeParams) {
        // These are the parameters read back by getExportBridgeParameters in
        // executeExportOperation.
        facadeState.getMimbCache().storeExportBridgeParameters( bridgeParams );
    }

    /**
     * Post-processes the file options stored by the export operation,
     * keeps the downloaded files when a scenario is downloaded, and
     * deletes the uploaded files directory.
     */
    public void doneExecutingExport( MIMBSession facadeState, String userDirForDownloadedFiles ) throws CommandFaultException, PostProcessFaultException {
        // Downloaded files from an earlier run are kept only when this run is a download scenario.
        if( !facadeState.isDownloadScenaratio() ) {
            facadeState.setDownloadedFiles(null);
        }
        if( facadeState.getImportXmiOptions() != null ) {
            try {
                // The intermediate XML options are post-processed with no download directory and a
                // false flag, unlike the export options below.
                RemoteMIMBHelper.postProcessFileOptions( mimbDriver, facadeState.getImportXmiOptions(), null, false );
            } catch( MimbErrorResponse e ) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            } catch( MimbAgentFault e ) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            } catch( IOException e ) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            } finally{
                // This is cleared even when post-processing fails, so a second call does not
                // process the same options again.
                facadeState.setImportXmiOptions(null);
            }
        }

        if( facadeState.getExportBridgeOptions() != null ) {
            try {
                DownloadFileStuff tmpDownloadFileStuff =
                            RemoteMIMBHelper.postProcessFileOptions( mimbDriver, facadeState.getExportBridgeOptions(), userDirForDownloadedFiles, true );
                // The download result is kept only for a download scenario; otherwise it is
                // dropped.
                if(facadeState.isDownloadScenaratio()) {
                    facadeState.setDownloadedFiles(tmpDownloadFileStuff);
                }
            } catch( MimbErrorResponse e ) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            } catch( MimbAgentFault e ) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            } catch( IOException e ) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            } finally{
                facadeState.setExportBridgeOptions(null);
            }
        }


        // The uploaded files directory is deleted last. Any exception thrown by the
        // post-processing above skips this step.
        if( facadeState.getUploadedFilesDir() != null ) {
            try {
                facadeState.delFile( facadeState.getUploadedFilesDir() );
            } catch (IOException e) {
                ServerLogUtil.logCriticalError(e);
                throw new PostProcessFaultException(e);
            }
        }
    }
}
