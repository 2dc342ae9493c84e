/*
 * Returns, as JSON, the configuration model that the business view builds for a configuration id
 * paired with a content id. Both ids are required parameters, so a request missing either fails
 * with RequestParameterException before the service is called.
 */
package MITI.web.mm.actions.explorer;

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
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get the configuration model for a configuration and content in JSON format.
 */
public class GetConfigurationModel extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier configId = params.getRequiredObjectIdentifier ("configId");
		ObjectIdentifier contentId = params.getRequiredObjectIdentifier ("contentId");
		try
		{
			// The service result is serialized exactly as returned; any shaping of the model
			// happens in the business view, not in this action.
			return JsonUtil.serializeToJson (mmservice.getBusinessView ().getConfigurationModel (sessionHandle, configId, contentId));
		}
		catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e)
		{
			// Authorization, authentication, service and license failures are wrapped in
			// CommandFaultException, which keeps the original exception as its cause.
			throw new CommandFaultException (e);
		}
	}
}
