/*
 * Saves a glossary's workflow settings from six boolean request flags. Each flag is read with a
 * default of false and packed in a fixed order into a WorkflowSettings object. That object is sent
 * to the glossary service for the given content identifier, and the action then answers with an
 * empty string.
 */
package MITI.web.mm.actions.glossary;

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

public class SetWorkflowSettings extends AbstractJsonAuthenticatedAction {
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
        ObjectIdentifier glossaryContentId = requestParameters.getObjectIdentifier("glossaryContentId");
        // Every flag defaults to false. A request that sends only workflow=true yields settings
        // (true, false, false, false, false, false), and omitting all flags turns every option
        // off.
        boolean useWorkflow = requestParameters.getBoolean("workflow", false);
        boolean useProposals = requestParameters.getBoolean("propose", false);
        boolean useApproval = requestParameters.getBoolean("approve", false);
        boolean useReview = requestParameters.getBoolean("review", false);
        boolean useAutoPublish = requestParameters.getBoolean("autoPublish", false);
        boolean useStewards = requestParameters.getBoolean("stewards", false);

        try {
            // The constructor takes positional booleans, and the order used here is workflow,
            // proposals, approval, review, auto-publish, stewards. It must match WorkflowSettings'
            // parameter order, because swapping two arguments would still compile but store the
            // wrong option.
            WorkflowSettings settings = new WorkflowSettings(
                    useWorkflow,
                    useProposals,
                    useApproval,
                    useReview,
                    useAutoPublish,
                    useStewards);
            // The settings are stored for glossaryContentId under the caller's session. The three
            // checked failures are folded into a CommandFaultException.
            services.getGlossary().setWorkflowSettings(sessionHandle, glossaryContentId, settings);
        } catch (AuthorizationException | ServiceException | AuthenticationException exc) {
            throw new CommandFaultException(exc);
        }

        // An empty string, not null, is returned on success. It is reached only when
        // setWorkflowSettings returned without throwing.
        return "";
    }
}
