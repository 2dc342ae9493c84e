package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>addColumnsToPrimaryKey</i> command
 */
public class AddColumnsToPrimaryKey extends AbstractJsonAuthenticatedAction
{
	/**
	 * Run the 'addColumnsToPrimaryKey' command.
	 * 
	 * @param request
	 *            the HTTP request
	 * @param response
	 *            the HTTP response
	 * @param requestParameters
	 *            the request parameters
	 * @param services
	 *            the MMServices instance for this request
	 * @param sessionHandle
	 *            the {@link SessionHandle} instance for this request
	 * @param session
	 *            the custom UI object for this web session
	 * 
	 * @throws CommandFaultException
	 *             runtime exception, triggers a 500 status code
	 * @throws RequestParameterException
	 *             parameter validation exception, triggers a 400 status code
	 * @throws CommandAlertException
	 *             alert exception, defines the exception message to display in the UI
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// tableId must be present. columnIds is read with the non-required getter and passed to
		// addKeyColumns without checks here.
		ObjectIdentifier tableId = requestParameters.getRequiredObjectIdentifier("tableId");
		ObjectIdentifier[] columnIds = requestParameters.getObjectIdentifierArray("columnIds");

		try
		{
			// Get the primary key of the provided table.
			// Create one if it doesn't exist.
			ObjectIdentifier keyId = ExplorerHelper.getPrimaryKeyId(services, tableId, true);

			// This calls addKeyColumns, where CreateKeyFromColumns calls setKeyColumns on the
			// primary key. The key id is returned so the client can refer to a key that may have
			// just been created.
			services.getPhysicalDataModel().addKeyColumns(sessionHandle, keyId, columnIds);
			
			//Return the primary key.
			return JsonUtil.serializeToJson(keyId);
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
		{
			// Every service failure, including authentication, authorization and license errors,
			// becomes a 500 fault rather than a JSON error body.
			throw new CommandFaultException(e);
		}
	}
}
