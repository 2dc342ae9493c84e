/*
 * Creates a proposed glossary term under a category from the request's name and definition, and
 * returns the new object's identifier in serialized form. Naming problems reported by the glossary
 * service are shown to the user as an alert. Other service and security failures become faults.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProposeTerm extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest,
                                  HttpServletResponse httpServletResponse,
                                  RequestParameters requestParameters,
                                  MMServices services,
                                  SessionHandle sessionHandle,
                                  MMSession session)
            throws CommandFaultException,
                   RequestParameterException,
                   CommandAlertException {
        // All three inputs are read before the try. A RequestParameterException from any of them
        // therefore propagates unchanged rather than being wrapped into a fault.
        ObjectIdentifier categoryId = requestParameters.getRequiredObjectIdentifier("categoryId");
        String name = requestParameters.getRequiredString("name");
        String definition = requestParameters.getRequiredString("definition");

        try {
            // ObjectIdentifierHelper converts the identifier returned by proposeTerm to its string
            // form, and that string is the whole response body.
            return ObjectIdentifierHelper.serializeObjectIdentifier(
                    services.getGlossary().proposeTerm(sessionHandle, categoryId, name, definition));
        } catch (IllegalNameException exc) {
            // IllegalNameException has its own clause ahead of the broader one. Only its message
            // is kept, so the client gets the name problem as a CommandAlertException instead of a
            // fault.
            throw new CommandAlertException(exc.getMessage());
        } catch (ServiceException | AuthenticationException | AuthorizationException exc) {
            // Any other service, authentication or authorization failure is wrapped whole into a
            // CommandFaultException.
            throw new CommandFaultException(exc);
        }
    }
}
