/*
 * Starts an Excel import job for a data mapping. It turns an uploaded file handle into a server
 * file and looks up the mapping's version id. It then asks the operation service to run the import
 * on the default integration server. The job id comes back as plain decimal text, not JSON.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.MimbServer;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts a data mapping import job from Excel.
 */
public class ImportDataMappingFromExcel extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier configId = requestParameters.getRequiredObjectIdentifier("configId");
		ObjectIdentifier dataMappingId = requestParameters.getRequiredObjectIdentifier("dataMappingId");
		// fileHandle is read with the optional getter and is handed unchanged to the file access
		// service.
		String fileHandle = requestParameters.getString("fileHandle");

		try
		{
			File file = services.getFileAccess().getFile(session, fileHandle);

			// The import targets the mapping's version id rather than the dataMappingId itself, so
			// this lookup has to happen before the job is started.
			ObjectIdentifier versionId = services.getRepository().getVersionId(session, dataMappingId);

			MimbServer server = services.getIntegrationServer().getDefaultServer();
			// The server is passed by its id and the file by its absolute path, together with the
			// configuration and the version.
			long jobId = services.getOperation().startMappingImportFromExcel(session, versionId, configId, server.getId(), file.getAbsolutePath());

			// A job id of 42, for example, is returned as the string "42".
			return String.valueOf(jobId);
		}
		catch (AuthenticationException | AuthorizationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}
}
