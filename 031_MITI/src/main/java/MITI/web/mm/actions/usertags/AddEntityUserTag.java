/*
 * Adds a single user tag to one entity and answers with one JSON object. The object gives the
 * entity, the tag type, the entity's count of tags of that type after the add, and the new tag
 * with its author's display name. It builds the same response shape as each element of the batch
 * add action. When the service returns no tag, the action returns null instead of JSON.
 */
package MITI.web.mm.actions.usertags;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserTag;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIUserTag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to handle service requests related to Add Entity User Tag
 *
 */
public class AddEntityUserTag extends AbstractJsonAuthenticatedAction {


    /**
     * Parameter errors are raised before the try block and propagate unwrapped, while service
     * errors inside it become a CommandFaultException.
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
                                 RequestParameters parameters,
                                 MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Get arguments from request
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
        int tagType = parameters.getRequiredInt("tagType");
        // Text may be absent, and then the value getString gives is passed to the service
        // unchanged.
        String text = parameters.getString("text");

        try {
            // Invoke repository service
            UserTag userTag = services.getRepository().addUserTag(sessionHandle, entityId, tagType, text);

            // No tag means nothing was added, so there is nothing to count or name, and the caller
            // gets null.
            if(userTag == null) {
                return null;
            }

            UIUserTag tag = new UIUserTag(userTag);
            // The author comes from the stored tag's user id, not from the request.
            Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, userTag.getUserId());
            // Only a User grantee contributes a display name; any other grantee leaves the name
            // empty.
            tag.setUserName(grantee instanceof User ? ((User) grantee).getDisplayName() : "");

            // The count is taken after addUserTag, so a first tag of this type gives a count of at
            // least 1, assuming the add is visible to the count.
            int count = services.getRepository().countUserTags(sessionHandle, entityId, new int[] {tagType});

            // Return response
            return JsonUtil.serializeToJson(new AddEntityUserTagResponse(entityId, tagType, count, tag));
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
