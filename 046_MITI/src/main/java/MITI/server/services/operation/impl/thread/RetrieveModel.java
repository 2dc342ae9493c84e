/*
 * Base for worker threads that first write a stored model version into a directory and then let a
 * subclass process those files. execute takes the session and target version and calls
 * retrieveModelContent, which writes a full backup for model type 106 and a MIX export for other
 * types. It stops if nothing was written or an abort was requested, and otherwise returns the
 * result of processRetrievedContent. freeTemporaryResources runs in a finally block, and SAX, IO
 * and MIR exceptions are wrapped in ServiceException.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * root class for all threads generating some model file
 */
public abstract class RetrieveModel extends ModelOperationThread
{
	/**
	 * The directory retrieveModelContent writes into; subclasses read it back through
	 * getXmiDirectory.
	 */
	private File xmiDirectory = null;

	//---------------
	// PURPOSE: Builds a model operation worker thread
	//---------------
	public RetrieveModel(Services services, String operationName, ObjectIdentifier modelIdentifier, File bkpDirectory) throws ServiceException
	{
		super(services, operationName, modelIdentifier);
		this.xmiDirectory = bkpDirectory;
	}

	//---------------
	// PURPOSE: Executes the operation, worker thread
	//---------------
	protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException
	{
		try
		{
			SessionHandle handle = getOperationSession();
			ObjectIdentifier versionId = getOperationObjectId();

			try
			{
                // False means the version has no ModelInfo or is not a store model; the finally
                // block still frees resources.
                if(!retrieveModelContent(handle, versionId))
				    return false;

				// Abort is checked only between retrieval and processing, so a request made during
				// either step takes effect afterwards.
				if(isAbortRequested())
				{
					return false;
				}

				// the content of the file must be parsed and processed
				return processRetrievedContent();
			}
			finally
			{
				freeTemporaryResources();
			}
		}
		catch(SAXException e)
		{
			// Each wrapper keeps the original message and cause, so callers see only
			// ServiceException.
			throw new ServiceException(e.getMessage(), e);
		}
		catch(IOException e)
		{
		    throw new ServiceException(e.getMessage(), e);
		}
		catch(MIRException e)
		{
			throw new ServiceException(e.getMessage(), e);
		}
	}

    //---------------
    // PURPOSE: Process the retrieval of models
    //---------------
    protected abstract boolean processRetrievedContent() throws IOException, SAXException, MIRException, AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Called from the finally block in execute, so it must cope with a retrieval that failed part
     * way or never wrote anything.
     */
    protected abstract void freeTemporaryResources();

	//---------------
	// PURPOSE: Retrieves the model content into the xmi directory
	//---------------
	private boolean retrieveModelContent(SessionHandle handle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException, MIRException
	{
		// The result of mkdir is ignored: an existing directory is used as is, and missing parent
		// directories are not created.
		xmiDirectory.mkdir();

		ModelInfo root = services.getRepository().getModelInfo(handle, modelId);
		
		// copy/extract file content to the xmi directory
		if(root != null && root._isStoreModel())
		{
			OPER.MSG_RETRIEVING_MODEL.log(modelId.toString(), xmiDirectory.getAbsolutePath());

			// backup file content
			if(root.getType() == 106)
			{
				((RepositoryInternal) services.getRepository()).backupVersion(handle, modelId, xmiDirectory, BackupOptions.FULL);
			}
			else  // generate mix file
			{
				MIRObject model = ((RepositoryInternal) services.getRepository()).restoreContent(handle, modelId);
				if(model == null)
					throw new ServiceException(OPER.CANNOT_RETRIEVE_MODEL_FROM_CACHE.getMessage());

				// The MIX export is skipped when the model file already exists, so a file already
				// in the directory is kept rather than regenerated.
				File modelFile = MIRMixManager.getModelFile(xmiDirectory); 
				if(!modelFile.exists())
				{
					MIRMIXExport exp = new MIRMIXExport();
					exp.run(modelFile, model);
				}
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	public File getXmiDirectory()
	{
		return this.xmiDirectory;
	}
}
