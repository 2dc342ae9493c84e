/*
 * Returns, as JSON, the property descriptors that a set of entities share within one
 * configuration. The configuration id and the entity id array are both required parameters, read
 * before any service call. The business view computes the common descriptors across all the given
 * ids, and its result is serialized unchanged.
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
 * Get the common property descriptors of entities for a given configuration.
 */
public class GetCommonEntityPropertyDescriptors extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier configId = params.getRequiredObjectIdentifier ("configId");
		// A request without entityIds fails here with RequestParameterException, so the service is
		// never asked for descriptors of no entities.
		ObjectIdentifier[] entityIds = params.getRequiredObjectIdentifierArray ("entityIds");
		try
        {
        	return JsonUtil.serializeToJson (mmservice.getBusinessView ().getCommonPropertyDescriptors (sessionHandle, configId, entityIds));
        }
        catch (AuthenticationException | LicenseException | AuthorizationException | ServiceException e)
        {
            // Authentication, license, authorization and service failures are rethrown as
            // CommandFaultException with the original as its cause.
            throw new CommandFaultException(e);
        }
	}
}
