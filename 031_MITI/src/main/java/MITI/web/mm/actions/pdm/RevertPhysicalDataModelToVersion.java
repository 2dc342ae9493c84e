/*
 * Reverts a physical data model to a chosen version by passing the required versionId straight to
 * the physical data model service's revertDocumentableVersion. On success the action returns null.
 * Service, authentication and authorization failures are wrapped in CommandFaultException so the
 * caller sees a command fault.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RevertPhysicalDataModelToVersion extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Read before the try block, so a RequestParameterException from this getter passes to the
		// caller unwrapped and no revert is attempted.
		ObjectIdentifier versionId = params.getRequiredObjectIdentifier("versionId");
		try
		{
			services.getPhysicalDataModel().revertDocumentableVersion(sessionHandle, versionId);
			return null;
		}
		catch (ServiceException | AuthenticationException | AuthorizationException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
