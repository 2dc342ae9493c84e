/*
 * Handles a JSON request that swaps one model for another inside a semantic mapping: it reads two
 * object identifiers and a connection name from the request and hands them to the semantic mapping
 * service. Any service, authentication or authorization failure is rethrown as a
 * CommandFaultException.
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

/**
 * This action class replaces a model in a semantic mapping, using the requested connection.
 */
public class ReplaceModelInMapping extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters parameters, MMServices services, SessionHandle session, MMSession webSession)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier oldModelID = parameters.getObjectIdentifier("modelId");
        // The identifier read from "mappingId" becomes the second argument of replaceModel, and
        // the "modelId" identifier becomes the third.
        ObjectIdentifier newModelID = parameters.getObjectIdentifier("mappingId");
        String lineageType = parameters.getString("connection");

        try
        {
            // The argument order is newModelID, then oldModelID, then the connection text, as the
            // service signature takes them.
            services.getSemanticMapping().replaceModel(session, newModelID, oldModelID, lineageType);
        }
        catch (ServiceException | AuthenticationException | AuthorizationException e)
        {
            throw new CommandFaultException(e);
        }
        // No JSON is built here, so success yields null.
        return null;
    }
}
