/*
 * Writes the overview fields of a repository content item. It stores the description as attribute
 * 65 and replaces the stewards and the labels. For entities of type 308 it also stores the
 * "propagateDocumentation" flag as attribute 521. The entity is read once up front only to learn
 * its type, and the writes run in sequence on the repository service and RepositoryHelper with the
 * same session. Checked service failures become CommandFaultException, and the action returns
 * null.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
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
 * Action to update the repository content overview.
 */
public class UpdateContentOverviewSettings extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        ObjectIdentifier contentId = requestParams.getRequiredObjectIdentifier("contentId");
        // Description, steward ids and labels are optional parameters, so each may be null when
        // the client omits it, and they are passed on as they are.
        String description = requestParams.getString("description");
        ObjectIdentifier[] stewardIds = requestParams.getObjectIdentifierArray("stewardIds");
        String[] labels = requestParams.getStringArray("labels");
        
        try
        {
            Entity entity = services.getRepository().getMirEntity(session, contentId, null); // get the entity to determine if this is a documenter or not
            // The description is written even when it is null, as a single AttributeValue with
            // attribute id 65.
            services.getRepository().set(session, contentId, new AttributeValue[] {new AttributeValue((short) 65, description)});
            services.getRepository().setStewards(session, contentId, stewardIds);
            // Labels go through the static RepositoryHelper rather than the repository service,
            // using the same session and content id.
            RepositoryHelper.updateEntityLabels(session, contentId, labels);
            
            if (entity.getEntityType().getId() == 308)
            {
                // The flag defaults to false when absent, and String.valueOf stores it as the text
                // "true" or "false", not as a boolean.
                boolean propagateDocumentation = requestParams.getBoolean("propagateDocumentation", false);
                services.getRepository().set(session, contentId, new AttributeValue[]{new AttributeValue((short) 521, String.valueOf(propagateDocumentation))});
            }
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }
        return null;
    }

}
