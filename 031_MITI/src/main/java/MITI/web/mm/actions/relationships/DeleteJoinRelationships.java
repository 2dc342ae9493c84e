/*
 * Deletes each join relationship whose id is in the required relationshipIds array, one documenter
 * call per id, and returns null. Any service, access or license failure stops the loop and is
 * rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.relationships;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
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

public class DeleteJoinRelationships extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException 
	{
		ObjectIdentifier[] relationshipIds = params.getRequiredObjectIdentifierArray("relationshipIds");
		try
		{
			// Deletions run in array order. When one throws, ids before it have already been
			// deleted and ids after it are not attempted.
			for (ObjectIdentifier relationshipId : relationshipIds)
			{
				services.getDocumenter().deleteJoinRelationship(sessionHandle, relationshipId);
			}
			return null;
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
