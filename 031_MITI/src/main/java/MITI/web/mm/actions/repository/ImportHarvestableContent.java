/*
 * Starts a model import for a stored content entry and returns the operation's result as text. The
 * auto-create-views and auto-create-versions settings are read from the content entity and passed
 * to the import. A configuration id can also be passed to add the result to that configuration.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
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
 * Created the import operation given the content id and boolean options to perform automatic updating of views and versions for the content
 */
public class ImportHarvestableContent extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sHandle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        ObjectIdentifier contentId = params.getRequiredObjectIdentifier("contentId");
        // addToConfigId is optional and is passed to the import as it was read.
        ObjectIdentifier configurationId = params.getObjectIdentifier("addToConfigId");

        try {
            // The two attribute types are requested with the entity so that their boolean values
            // can be read from the returned entity below.
            AttributeType AUTO_CREATE_VIEWS_ATTR = new AttributeType(520);
            AttributeType AUTO_CREATE_VERSIONS_ATTR = new AttributeType(524);
            Entity contentEntity = services.getRepository().getMirEntity(sHandle, contentId, 
            		new AttributeType[] { AUTO_CREATE_VIEWS_ATTR, AUTO_CREATE_VERSIONS_ATTR });
            
            // Missing content is reported as a CommandAlertException, a separate exception type
            // from the CommandFaultException used for service failures.
            if (contentEntity == null) {
                throw new CommandAlertException("Content does not exist");

            } else {
                boolean autoCreateViews = contentEntity.getBooleanValue(AUTO_CREATE_VIEWS_ATTR); 
                boolean autoCreateVersions = contentEntity.getBooleanValue(AUTO_CREATE_VERSIONS_ATTR); 
        
                // The null third argument is passed as given, and whatever startModelImport
                // returns is turned into a string with String.valueOf.
                return String.valueOf(services.getOperation().startModelImport(sHandle, contentId, null, autoCreateViews,
                    autoCreateVersions, configurationId));
            }

        } catch (ServiceException | AuthenticationException | AuthorizationException e) {
            // Service, authentication and authorization failures from the lookup or the import are
            // wrapped as CommandFaultException.
            throw new CommandFaultException(e);
        }
    }
}
