/*
 * Lists one page of an entity's user tags, limited to the requested tag types, and answers with a
 * JSON array of them, each with its author's display name. The paging parameters are optional:
 * without them the request asks for page index 0 with a page size of Integer.MAX_VALUE. Each tag
 * on the page triggers its own author lookup.
 */
package MITI.web.mm.actions.usertags;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.filters.Page;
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
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to handle service requests related to List Entity User Tags
 *
 */
public class ListEntityUserTags extends AbstractJsonAuthenticatedAction {


    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
                                 RequestParameters parameters,
                                 MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Unlike the other tag actions, the parameters are read inside the try, but
        // RequestParameterException is not among the caught types, so it still propagates
        // unwrapped.
        try {
            // Get arguments from request
            ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
            // At least one tag type must be supplied as an array; it filters which tags
            // listUserTags returns.
            int[] tagTypes = parameters.getRequiredIntArray("tagTypes");
            // Defaults to 0 when pageIndex is absent.
            int pageIndex = parameters.getInt("pageIndex", 0);
            // Defaults to Integer.MAX_VALUE when pageSize is absent, so one page can hold as many
            // tags as an int can count.
            int pageSize = parameters.getInt("pageSize", Integer.MAX_VALUE);
            // The constructor takes the size first and then the index, the reverse of the order
            // the parameters are read in.
            Page page = new Page(pageSize, pageIndex, 1);

            // Invoke repository service
            Collection<UserTag> userTags = services.getRepository().listUserTags(sessionHandle, entityId, page, tagTypes);
            List<UIUserTag> uiUserTags = new ArrayList<>();
            // The output keeps the order listUserTags returns, and an empty collection yields an
            // empty JSON array.
            for (UserTag userTag : userTags) {
                UIUserTag tag = new UIUserTag(userTag);
                // This makes one authorization call per tag, so a page of n tags makes n
                // getGrantee calls.
                Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, userTag.getUserId());
                // A grantee that is not a User gets an empty display name.
                tag.setUserName(grantee instanceof User ? ((User) grantee).getDisplayName() : "");
                uiUserTags.add(tag);
            }

            // Return response
            return JsonUtil.serializeToJson(uiUserTags);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
