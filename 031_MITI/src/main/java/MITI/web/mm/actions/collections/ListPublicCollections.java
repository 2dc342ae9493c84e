/*
 * Answers a request for public collections with a JSON list sorted by name, each entry marked as a
 * favorite or not for the calling user. It reads the owner, name filter and exclusion flag from
 * the request, gathers the caller's favorite ids first, then walks the public collections from the
 * repository, converting each with ExplorerHelper and flagging it against that id set.
 * Authorization, authentication and service failures all become a CommandFaultException.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICollection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListPublicCollections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier userId = params.getObjectIdentifier("userId");
        String filter = params.getString("name");
        boolean excludeCurrentUser = params.getBoolean("excludeCurrentUser", false);
        // An empty name is turned into null so that a blank filter and an absent one both reach
        // the repository as no filter.
        if (filter != null && filter.isEmpty()) {
            filter = null;
        }

        try {

            List<UICollection> result = new ArrayList<UICollection>();
            // Favorites are gathered into a set of ids before the main loop, so each public
            // collection needs one lookup; with favorites 3 and 8, a listed collection 8 is
            // flagged and collection 5 is not.
            Set<Integer> favIds = new HashSet<Integer>();
            // The cast through the raw Collection views the repository result as UserCollection
            // elements without a check, so a wrong element type would only fail when the loop
            // reads it.
            for (UserCollection coll : (Collection<UserCollection>) (Collection) services.getRepository().listFavoriteCollections(sessionHandle)) {
                favIds.add(coll.getId());
            }

            Collection<UserCollection> colls = (Collection<UserCollection>) (Collection) services.getRepository().listPublicCollections(sessionHandle, userId, filter);
            for (UserCollection coll : colls) {
                // When requested, collections whose owner id matches the session's user are
                // dropped before conversion.
                if (excludeCurrentUser && coll.getUserId().getObjectId() == sessionHandle.getUserId()) {
                    continue;
                }

                UICollection uic = ExplorerHelper.createUICollection(services, coll);
                uic.setFavorite(favIds.contains(coll.getId()));
                result.add(uic);
            }

            // Sorting uses the default-locale Collator, so names follow language ordering rules
            // rather than raw character codes.
            Collections.sort(result, new Comparator<UICollection>() {

                @Override
                public int compare(UICollection o1, UICollection o2) {
                    return Collator.getInstance().compare(o1.getName(), o2.getName());
                }

            });

            return JsonUtil.serializeToJson(result);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}
