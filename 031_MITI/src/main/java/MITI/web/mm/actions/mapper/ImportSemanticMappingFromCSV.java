/*
 * Starts a CSV import job for a semantic mapping. The uploaded file handle is resolved to a file,
 * the delimiter is wrapped in CSVOptions, and the operation service starts the job, whose id comes
 * back as plain text. Unlike the Excel data mapping import, the mapping id is passed as given,
 * with no version lookup or server choice.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.csv.CSVOptions;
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
 * Starts a semantic mapping import job from CSV.
 */
public class ImportSemanticMappingFromCSV extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier semanticMappingId = requestParameters.getRequiredObjectIdentifier("semanticMappingId");
		String fileHandle = requestParameters.getString("fileHandle");
		// The delimiter falls back to a comma when the request does not supply one; a request with
		// delimiter set to ";" builds options with a semicolon instead.
		CSVOptions options = new CSVOptions(requestParameters.getChar("delimiter", ','));

		try
		{
			File file = services.getFileAccess().getFile(session, fileHandle);

			// The semantic mapping id goes through unchanged, and the file is passed by its
			// absolute path.
			long jobId = services.getOperation().startSemanticMappingImportFromCSV(session, semanticMappingId, file.getAbsolutePath(), options);

			return String.valueOf(jobId);
		}
		catch (AuthenticationException | AuthorizationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}
}
