/*
 * Exports one semantic mapping version to a CSV file at the given path by delegating to the
 * semantic mapping service with the caller's CSV options, running as a server operation thread.
 */
package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.util.csv.CSVOptions;

import java.io.IOException;

public class ExportSemanticMappingIntoCsv extends ServerOperationThread {

	private final Services				services;
	private final ObjectIdentifier		mappingVersionId;
	private final String				filePath;
	private final CSVOptions			csvOptions;
	
	public ExportSemanticMappingIntoCsv(
			Services services,
			ObjectIdentifier mappingVersionId,
			String filePath,
			CSVOptions csvOptions
		) throws ServiceException 
	{
		// services.getOperation() must return an OperationImpl, or the cast fails with
		// ClassCastException.
		super((OperationImpl) services.getOperation(), "Export semantic mapping into csv file", mappingVersionId);
		this.mappingVersionId 	= mappingVersionId;
		this.services 			= services;
		this.filePath 			= filePath;
		this.csvOptions			= csvOptions;
	}

	@Override
	protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {
		try {
			this.services.getSemanticMapping().exportCSV(getOperationSession(), mappingVersionId, filePath, csvOptions);
		} catch (IOException e) {
			// IOException is rethrown as ServiceException keeping its message and cause; a
			// completed export returns true.
			throw new ServiceException(e.getMessage(), e);
		}
        return true;
	}

}
