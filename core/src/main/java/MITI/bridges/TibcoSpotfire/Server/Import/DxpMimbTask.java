/*
 * Runs the import of one downloaded document as a bridge task. prepareParameters sets the document
 * bridge with the file and document name, and the MIR XML export into the cache resource's file.
 * The inherited internalCall runs both bridges, and only after it succeeds is the resource marked
 * written. The start and error messages name the document by its name and id.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRMetaIntegrationXml.MBC_MIRXML;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;

import java.io.File;
import java.io.IOException;

/**
 * Imports a downloaded Spotfire document with the document bridge, and exports the model to the
 * document's converted cache file (MIR XMI file export), which then counts as written.
 */
class DxpMimbTask extends MIMBTask {
	private final String name;
	private final String id;
	private final String bridgeId;
	private final File documentFile;
	private final MIMBCacheResourceFile xmiResource;

	DxpMimbTask(String name, String id, String bridgeId, File documentFile, MIMBCacheResourceFile xmiResource) {
		super(null);
		this.name = name;
		this.id = id;
		this.bridgeId = bridgeId;
		this.documentFile = documentFile;
		this.xmiResource = xmiResource;
	}

	@Override
	public void prepareParameters() throws MIRException {
		setImportBridge(bridgeId);
		addImportOption(MBI_TISF.BP_FILE.getParameterId(), documentFile.getPath());
		addImportOption(MBI_TISF.BP_DOCUMENT_NAME.getParameterId(), name);
		setExportBridge(MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT.getBridge_Id());
		addExportOption(MBC_MIRXML.BP_FILE.getParameterId(), xmiResource.getFile().getPath());
	}

	@Override
	public Boolean internalCall() {
		if (!super.internalCall()) {
			return false;
		}
		// An IOException from marking the file written is kept in the inherited exception field
		// and the task reports failure, so displayErrorMessage logs it like a failed import.
		try {
			xmiResource.setWritten();
			return true;
		} catch (IOException e) {
			exception = e;
			return false;
		}
	}

	@Override
	public void displayStartMessage() {
		MBI_TSFS.STS_IMPORTING_DOCUMENT.log(logger, name, id);
	}

	@Override
	public void displayErrorMessage() {
		MBI_TSFS.ERR_IMPORTING_DOCUMENT.log(logger, exception, name, id);
	}
}
