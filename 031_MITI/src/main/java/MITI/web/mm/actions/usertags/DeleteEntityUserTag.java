/*
 * Removes one user tag, identified by entity, tag id and tag type. It answers with the entity's
 * remaining count of tags of that type as a bare number string, not a JSON object.
 */
package MITI.web.mm.actions.usertags;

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
 * Action to handle service requests related to Delete Entity User Tag
 *
 */
public class DeleteEntityUserTag extends AbstractJsonAuthenticatedAction {


    /**
     * The parameters are read outside the try block, so a missing entityId, tagId or tagType
     * propagates as a RequestParameterException, not as a command fault.
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
                                 RequestParameters parameters,
                                 MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Get arguments from request
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
        int tagId = parameters.getRequiredInt("tagId");
        // The same tag type selects the tag to remove and limits the recount, so the returned
        // number covers that type only.
        int tagType = parameters.getRequiredInt("tagType");

        // Removal runs before counting, so the count reflects the state after the delete; if
        // removeUserTag throws, no count is taken and the request fails as a command fault. For
        // example, an entity with three tags of this type answers "2" after a delete that takes
        // effect.
        try {
            // Invoke repository service
            services.getRepository().removeUserTag(sessionHandle, entityId, tagId, tagType);

            // Return response
            return String.valueOf(services.getRepository().countUserTags(sessionHandle, entityId, new int[] {tagType}));
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
