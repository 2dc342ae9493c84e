/*
 * Adds a model to a semantic mapping, using the modelId, where and mappingId request parameters.
 * The model id is first resolved to its content id through the repository, and that content id,
 * not the model id, is what the mapping service receives.
 */
package MITI.web.mm.actions.old.mapper;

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

public class AddModelToMapping extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier modelId = params.getObjectIdentifier("modelId");
		String where = params.getString("where");
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		try
		{
			// Only a case-insensitive match of "Source" gives true, so any other where value, such
			// as "Target" or "src", adds the model as a non-source.
			boolean isSource = where.equalsIgnoreCase("Source");
			ObjectIdentifier contentId = services.getRepository().getContentId(sessionHandle, modelId);
			services.getSemanticMapping().addModelToMapping(sessionHandle, mappingId, contentId, isSource);
		}
		catch (AuthenticationException | AuthorizationException | ServiceException e)
		{
			// Service, authentication and authorization failures all reach the caller as one
			// CommandFaultException.
			throw new CommandFaultException(e);
		}
		// A successful call returns no result body.
		return null;
	}
}
