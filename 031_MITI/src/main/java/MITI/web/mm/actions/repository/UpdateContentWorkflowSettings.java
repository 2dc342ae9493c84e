/*
 * Replaces the glossary workflow settings of one content item. The action reads six required
 * booleans, packs them into one WorkflowSettings value and hands it to the glossary service in a
 * single call. A missing flag raises RequestParameterException before any service call, so
 * settings are never partly saved.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.WorkflowSettings;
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
 * Update the workflow settings for a content item
 */
public class UpdateContentWorkflowSettings extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        ObjectIdentifier contentId = requestParams.getRequiredObjectIdentifier("contentId");
        boolean workflowEnabled = requestParams.getRequiredBoolean("workflowEnabled");
        boolean stewardsEnabled = requestParams.getRequiredBoolean("stewardsEnabled");
        boolean proposeEnabled = requestParams.getRequiredBoolean("proposeEnabled");
        boolean approvalEnabled = requestParams.getRequiredBoolean("approvalEnabled");
        boolean reviewEnabled = requestParams.getRequiredBoolean("reviewEnabled");
        boolean autoPublishingEnabled = requestParams.getRequiredBoolean("autoPublishingEnabled");

        try
        {
            // The constructor takes its flags in a different order from the one in which they are
            // read: stewardsEnabled comes last, after autoPublishingEnabled. Reordering the
            // arguments would silently swap the meanings of the flags, because all of them are
            // booleans.
            WorkflowSettings settings = new WorkflowSettings(workflowEnabled, proposeEnabled, approvalEnabled,
                    reviewEnabled, autoPublishingEnabled, stewardsEnabled);
            services.getGlossary().setWorkflowSettings(session, contentId, settings);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e)
        {
            // Service exceptions are rethrown as CommandFaultException, and the action returns
            // null on success.
            throw new CommandFaultException(e);
        }
        return null;
    }
}
