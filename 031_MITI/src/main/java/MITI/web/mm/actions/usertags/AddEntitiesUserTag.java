/*
 * Adds one user tag, with a single type and text, to each entity in a request's list of
 * identifiers. The answer is a JSON array that holds one AddEntityUserTagResponse for each entity
 * that got a tag: the new tag, its author's display name, and the entity's updated count of tags
 * of that type. Any service failure inside the loop ends the whole request as a
 * CommandFaultException, and this method does not undo tags it already added for earlier entities.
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

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to handle service requests related to Add Entities User Tag
 *
 */
public class AddEntitiesUserTag extends AbstractJsonAuthenticatedAction {


    /**
     * The parameters are read before the try block, so a bad or missing parameter propagates as a
     * RequestParameterException and is not wrapped as a command fault.
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
                                 RequestParameters parameters,
                                 MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Get arguments from request
        ObjectIdentifier[] entityIds = parameters.getRequiredObjectIdentifierArray("entityIds");
        int tagType = parameters.getRequiredInt("tagType");
        // Text is optional here, and whatever getString returns when it is absent is passed
        // straight to addUserTag.
        String text = parameters.getString("text");

        try {

            // Holds responses only for entities that actually received a tag, in the order of
            // entityIds.
            List<AddEntityUserTagResponse> addEntitiesUserTagResponse = new ArrayList<>();
            for (ObjectIdentifier entityId : entityIds) {
                // Invoke repository service
                UserTag userTag = services.getRepository().addUserTag(sessionHandle, entityId, tagType, text);

                // A null tag from the service means nothing was added for this entity, so it adds
                // no element; for example, three ids with one null result give a two-element
                // array.
                if (userTag == null) {
                    continue;
                }

                UIUserTag tag = new UIUserTag(userTag);
                // The author is looked up once for each added tag, so n entities cost n getGrantee
                // calls.
                Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, userTag.getUserId());
                // A grantee that is not a User gets an empty display name rather than null.
                tag.setUserName(grantee instanceof User ? ((User) grantee).getDisplayName() : "");

                // The count is read after the add, so it includes the new tag, and it covers only
                // this one tag type.
                int count = services.getRepository().countUserTags(sessionHandle, entityId, new int[] {tagType});

                addEntitiesUserTagResponse.add(new AddEntityUserTagResponse(entityId, tagType, count, tag));
            }

            // An empty entityIds array, or an add that returns null for every entity, serializes
            // to an empty JSON array.
            return JsonUtil.serializeToJson(addEntitiesUserTagResponse);

        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
