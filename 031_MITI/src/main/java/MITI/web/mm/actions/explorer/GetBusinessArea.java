/*
 * Returns the business area of a configuration as JSON, after three checks that can each end the
 * request early. Each early exit returns a JSON object holding one accessError message. The id is
 * first looked up as a technical entity. A missing entity, an entity whose type id is not 169, and
 * a user who may not open the configuration each get their own message. Only when all checks pass
 * is the business view asked for the business area, and its result is serialized.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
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

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Get the business area of a configuration in JSON format.
 */
public class GetBusinessArea extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier configId = params.getRequiredObjectIdentifier ("configId");
		try
		{
			// If an invalid OID has been passed, return an appropriate message
			Entity entity = mmservice.getRepository ().getTechnicalEntity (sessionHandle, configId, null);
			if (entity == null)
			{
				// Error payloads are returned as ordinary string results, for example
				// {"accessError":"Specified configuration doesn't exist, maybe it has been
				// deleted"}. The client must look for that key rather than expect a fault.
				JSONStringer jstr = new JSONStringer ();
				jstr.object ().key ("accessError").value ("Specified configuration doesn't exist, maybe it has been deleted");
				jstr.endObject ();
				return jstr.toString ();
			}
			else if (entity.getEntityType ().getId () != 169)
			{
				JSONStringer jstr = new JSONStringer ();
				jstr.object ().key ("accessError").value ("Specified configuration is not a valid configuration");
				jstr.endObject ();
				return jstr.toString ();
			}
			else
				// Check if the user has permission to browse the configuration
				if (!mmservice.getAuthorization ().canOpenConfiguration(sessionHandle, configId))
				{
					JSONStringer jstr = new JSONStringer ();
					jstr.object ().key ("accessError").value ("User is not allowed to view the specified configuration");
					jstr.endObject ();
					return jstr.toString ();
				}
			return JsonUtil.serializeToJson (mmservice.getBusinessView ().getBusinessArea (sessionHandle, configId));
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException | JSONException e)
		{
			// A JSONException from building an error payload is wrapped the same way as the
			// service failures.
			throw new CommandFaultException (e);
		}
	}
}
