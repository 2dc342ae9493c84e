/*
 * Replaces the stewards of one entity, choosing the service by the kind of model that holds it.
 * The action asks the repository for the entity's ModelInfo. A null result sends the steward ids
 * to the repository service, model type 303 sends them to the glossary service, and any other type
 * is rejected with CommandFaultException. The action returns null on success.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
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
 * Update the entity stewards for a specific entity.
 */
public class UpdateEntityStewards extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        ObjectIdentifier entityId = requestParams.getRequiredObjectIdentifier("entityId");
        // The steward array is optional and is passed on unchanged, possibly null.
        ObjectIdentifier[] stewardIds = requestParams.getObjectIdentifierArray("stewardIds");
        Repository repository = services.getRepository();
        Glossary glossary = services.getGlossary();
        
        try
        {
            ModelInfo modelInfo = repository.getModelInfo(session, entityId);
            
            // A null ModelInfo means the entity resolved to no model, and in that case the
            // repository service sets its stewards directly.
            if (modelInfo == null)
            {
                repository.setStewards(session, entityId, stewardIds);
            }
            else if (modelInfo.getType() == 303)
            {
                // Only model type 303 is routed to the glossary; every other non-null type falls
                // to the "Unsupported model type" fault.
                glossary.setStewards(session, entityId, stewardIds);
            }
            else
                throw new CommandFaultException("Unsupported model type for Stewards");
            
            return null;
        }
        catch (ServiceException | AuthenticationException | AuthorizationException e)
        {
            // Checked service exceptions are wrapped; the CommandFaultException thrown above
            // passes through untouched.
            throw new CommandFaultException(e);
        }
    }
}
