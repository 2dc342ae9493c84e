/*
 * Deletes a set of business entities in one configuration and returns the service's result as
 * JSON. The configuration id and the entity id array are both read with the required-parameter
 * getters before any service call. A request missing either one therefore ends in
 * RequestParameterException and nothing is deleted. The business view service performs the
 * deletion, and its return value is serialized unchanged.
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

public class DeleteBusinessEntities extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier configId = params.getRequiredObjectIdentifier ("configId");
        ObjectIdentifier[] entities = params.getRequiredObjectIdentifierArray("entityIds");
        try
        {
        	// All listed entity ids go to the service in a single call; this action adds nothing
        	// to the result it gets back.
        	return JsonUtil.serializeToJson (mmservice.getBusinessView ().deleteBusinessEntities (sessionHandle, configId, entities));
        }
        catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e)
        {
            // Authorization, authentication, service and license failures all become
            // CommandFaultException with the original as its cause, so callers handle one fault
            // type.
            throw new CommandFaultException(e);
        }
    }
}
