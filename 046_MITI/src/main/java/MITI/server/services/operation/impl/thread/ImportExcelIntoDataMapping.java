/*
 * Imports a model into a data mapping version by running a remote bridge transformation and
 * loading what it produces. execute first checks that the parent entity of the operation object
 * has entity type id 352. It then creates a temporary directory and has the remote MIMB driver run
 * the caller's import bridge, with a multi-model XML export bridge writing into that directory.
 * The multi-model file is loaded into a mix cache, and its folder content goes to the data mapping
 * service together with configVersionId. The finally block removes the directory however execute
 * ends, and IOException, MIRException and LicenseException are rethrown as ServiceException.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

/**
 * The operation for importing Excel file into DataMapping model.
 * <p>Valid messages : {@link MBLST}, {@link OPER}
 * 
 */
public class ImportExcelIntoDataMapping extends ModelOperationThread
{
    /**
     * Integration server whose MIMB driver runs the transformation; its name is also looked up and
     * logged.
     */
    private ObjectIdentifier mimbServerId;
    private ObjectIdentifier configVersionId;
    /**
     * Bridge id and parameters for the import side only; execute builds the export side itself.
     */
    private MimbTransformationParameter mimbParameters;
    
    /**
     * The operationId goes to the superclass, and execute reads it back through
     * getOperationObjectId() as the mapping version to import into.
     */
    public ImportExcelIntoDataMapping(Services services,
                                      ObjectIdentifier operationId,
                                      ObjectIdentifier objectId, 
                                      ObjectIdentifier mimbServerId,
                                      MimbTransformationParameter mimbParameters) throws IOException, ServiceException
    {
        super(services, "Import mapping from Excel document", operationId);
        this.mimbServerId = mimbServerId;
        this.mimbParameters = mimbParameters;
        // The objectId argument is kept as the configuration version that importModel receives,
        // not as the import target.
        this.configVersionId = objectId;
    }
    
    @Override
    protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException
    {
        // Declared outside the try so that the finally block deletes the directory only once it
        // has been created.
        File modelDir = null;
        
        try
        {
            SessionHandle session = getOperationSession();
            ObjectIdentifier mappingVersionId = getOperationObjectId();
            
            // the parent content must be a data mapping
            Entity mappingMirEntity = services.getRepository().getParentMirEntity(session, mappingVersionId, new AttributeType[0]);
            
            // A parent of any other entity type is rejected before temporary files or remote calls
            // are made.
            if (mappingMirEntity.getEntityType().getId() != 352)
            {
                throw new ServiceException(OPER.ERR_UNSUPPORTED_MAPPING_CONTENT.getMessage(mappingMirEntity.toString()));
            }
            
            modelDir = createTempDir();
            
            String serverName = services.getIntegrationServer().getServerName(getOperationSession() , mimbServerId);
            OPER.MSG_MIMB_SERVER_URL.log(serverName);
            
            // The export bridge writes into modelDir, the same directory MIRMixManager later
            // searches for the multi-model file.
            MimbTransformationParameter paramMap = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT.getBridge_Id());
            paramMap.addParameter("Directory", modelDir.getAbsolutePath());
            
            RemoteMimbDriver remoteMimbDriver = ((IntegrationServerInternal)services.getIntegrationServer()).getMimbDriver(session, mimbServerId);
            // The operation thread is handed to the driver before the transformation runs.
            remoteMimbDriver.setEnvironment(this);

            // The import side passes false and the export side true for the flag that follows each
            // parameter set; BASIC validation is used and bridge output is logged through
            // MIRLogger.
            boolean result = remoteMimbDriver.executeImportExport( mimbParameters.getBridgeId(), null, mimbParameters.getParameters(), false,
                                                                   paramMap.getBridgeId(), null, paramMap.getParameters(), true, ValidationLevelType.BASIC,
                                                                   new LoggerStreamLog(MIRLogger.getLogger()) );
                        
            // The driver is released before the result is checked, so a failed run returns false
            // after deinit.
            remoteMimbDriver.deinit();
            
            if (result == false)
            {
                return false;
            }
 
            // get multimodel file
            File multiModelFile = MIRMixManager.getMultiModelFile (modelDir);
            
            // load content
            MIRMixCache mixCache = new MIRMixCache (multiModelFile);
            MIRFolderContentModel folderContent = mixCache.loadFolderContentModel();
            
            // Abort is checked after the content has loaded and before importModel, so an abort
            // here writes nothing into the data mapping.
            if (isAbortRequested() == true)
            {
                return false;
            }
            
            // import into DM
            return services.getDataMapping().importModel(session, mappingVersionId, configVersionId, folderContent, mixCache);
        }
        catch (IOException exc)
        {
            // Checked exceptions are wrapped with their message and cause, so callers only handle
            // ServiceException.
            throw new ServiceException(exc.getMessage(), exc);
        }
        catch (MIRException exc)
        {
            throw new ServiceException(exc.getMessage(), exc);
        }
        catch (LicenseException exc)
        {
            throw new ServiceException(exc.getMessage(), exc);
        }
        finally
        {
            // clean up
            if (modelDir != null)
            {
                // Runs after a normal return, an early false return, or an exception alike.
                deleteDirectory(modelDir);
            }            
        }
    }    
}
