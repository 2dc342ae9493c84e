package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * This operation exports a retrieved model version as XMI files
 * into the given file.
 */
public class ExportModelXmi extends RetrieveModel {
	
	/**
	 * Constructor.
	 * @param services
	 * @param modelVersionId
	 * @param zipFile
	 * @throws IOException
	 * @throws ServiceException
	 */
	public ExportModelXmi(Services services,
			ObjectIdentifier modelVersionId,
			File zipFile)
			throws IOException, ServiceException {
		// The caller's zip file is the retrieval target, so the retrieved content is itself the
		// result.
		super(services, "Export model version to XMI file", modelVersionId, zipFile);
	}
	
	/**
	 * Constructor.
	 * @param services
	 * @param operationDescription
	 * @param modelVersionId
	 * @param zipFile
	 * @throws IOException
	 * @throws ServiceException
	 */
	protected ExportModelXmi(Services services,
			String operationDescription,
			ObjectIdentifier modelVersionId,
			File zipFile)
			throws IOException, ServiceException {
		super(services, operationDescription, modelVersionId, zipFile);
	}


	/**
	 * The zip file is the output and must be kept.
	 */
	@Override
	protected void freeTemporaryResources() {
		// NOTE: we don't have temporary resources at all 
	}


	@Override
	protected boolean processRetrievedContent() throws IOException,
			SAXException {
		// No further step follows the retrieval, so success is reported as is.
		return true;
	}

}
