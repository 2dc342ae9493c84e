/*
 * Replaces the text of one user tag on an entity, then reads the tag back and answers with it as
 * JSON, including its author's display name. The edit and the read are separate repository calls,
 * so the response shows the tag as the repository returns it after the edit. If the read finds no
 * tag, the action returns null instead of JSON.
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
 * Action to handle service requests related to Update Entity User Tag
 *
 */
public class UpdateEntityUserTag extends AbstractJsonAuthenticatedAction {


    /**
     * The parameters are read before the try block, so validation errors propagate unwrapped and
     * only service errors become a CommandFaultException.
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
                                 RequestParameters parameters,
                                 MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Get arguments from request
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
        int tagId = parameters.getRequiredInt("tagId");
        int tagType = parameters.getRequiredInt("tagType");
        // Text is required here, unlike the add actions, where it may be absent.
        String text = parameters.getRequiredString("text");

        try {

            // Invoke repository service
            services.getRepository().editUserTag(sessionHandle, entityId, tagId, tagType, text);
            // The tag is fetched back with the same entity, id and type used for the edit, so the
            // answer reflects the stored result rather than the request text.
            UserTag userTag = services.getRepository().getUserTag(sessionHandle, entityId, tagId, tagType);

            // A null read-back means the tag could not be found after the edit, and the caller
            // gets null.
            if(userTag == null) {
                return null;
            }

            UIUserTag uiTag = new UIUserTag(userTag);
            // The author is taken from the stored tag's user id, which the edit call is given no
            // value for.
            Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, userTag.getUserId());
            // Only a User grantee contributes a display name, and any other grantee leaves it
            // empty, as in the other tag actions.
            uiTag.setUserName(grantee instanceof User ? ((User) grantee).getDisplayName() : "");

            return JsonUtil.serializeToJson(uiTag);

        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
