package MITI.web.common;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.web.common.mimb.MIMBModelManager;

import java.io.File;

/**
 * What a user session keeps of its bridge runs: the file the last repository browse wrote, the
 * process that writes it, the models of that file, and the parameters of the import and export
 * bridges last asked for.
 */
public class MimbCache {
	private File repoFile;
	private String repoProcessId;
	private MIMBModelManager repoModels;
	private GetBridgeInformationResponseBridgeParameter[] importBridgeParameters;
	private GetBridgeInformationResponseBridgeParameter[] exportBridgeParameters;

	/**
	 * Null until a repository browse is started.
	 */
	public File getRepoFile() {
		return repoFile;
	}

	public synchronized void setRepoFile(File repoFile) {
		this.repoFile = repoFile;
		this.repoModels = null;
	}

	/**
	 * Null until a repository browse is started.
	 */
	public String getRepoProcessId() {
		return repoProcessId;
	}

	public void setRepoProcessId(String repoProcessId) {
		this.repoProcessId = repoProcessId;
	}

	/**
	 * The multi-model file of the repository browse: the file itself, or the multi-model file of
	 * the directory it names; null until a repository browse is started.
	 */
	public File getMultiModelFile() {
		return repoFile == null ? null : MIRMixManager.getMultiModelFile(repoFile);
	}

	private synchronized MIMBModelManager getRepoModels() {
		if (repoModels == null)
			repoModels = new MIMBModelManager(getMultiModelFile());
		return repoModels;
	}

	/**
	 * The model the repository browse wrote; null when no browse was started.
	 */
	public ObjectDefinition getRoot() throws ServiceException, MIRException {
		return repoFile == null ? null : getRepoModels().getRoot();
	}

	/**
	 * The view of the models of the repository browse.
	 */
	public RepositoryView getRepositoryView() {
		return getRepoModels().getRepositoryView();
	}

	/**
	 * The element of the models of the repository browse (all of them read) with the native id;
	 * null when there is none.
	 */
	public MIRElement getObjectByNativeId(String nativeId) throws ServiceException {
		if (nativeId == null || nativeId.isEmpty())
			return null;
		try {
			getRepoModels().getRoot();
			getRepoModels().loadAll();
		} catch (MIRException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		for (MIRObject object : getRepoModels().getModelObjects()) {
			if (object instanceof MIRElement && nativeId.equals(((MIRElement) object).getNativeId()))
				return (MIRElement) object;
		}
		return null;
	}

	/** The parameters of the import bridge last asked for; null before. */
	public GetBridgeInformationResponseBridgeParameter[] getImportBridgeParameters() {
		return importBridgeParameters;
	}

	public void storeImportBridgeParameters(GetBridgeInformationResponseBridgeParameter[] parameters) {
		this.importBridgeParameters = parameters;
	}

	/** The parameters of the export bridge last asked for; null before. */
	public GetBridgeInformationResponseBridgeParameter[] getExportBridgeParameters() {
		return exportBridgeParameters;
	}

	public void storeExportBridgeParameters(GetBridgeInformationResponseBridgeParameter[] parameters) {
		this.exportBridgeParameters = parameters;
	}
}
