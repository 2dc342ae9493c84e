/*
 * Returns JSON for a list of collections given by id, in the order the ids arrive, each flagged as
 * a favorite of the calling user. With no ids the empty list is serialized; otherwise favorite ids
 * are loaded once, and each id is fetched from the repository, converted through ExplorerHelper
 * and added until the limit is reached. Service, authorization and authentication failures become
 * a CommandFaultException.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListRecentCollections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        int[] collectionIds = params.getIntArray("collectionIds");
        // Without a limit parameter, at most 100 collections are returned.
        int limit = params.getInt("limit", 100);

        try {

            List<UICollection> result = new ArrayList<UICollection>();
            if (collectionIds != null) {
                Set<Integer> favIds = new HashSet<Integer>();
                for (UserCollection coll : (Collection<UserCollection>) (Collection) services.getRepository().listFavoriteCollections(sessionHandle)) {
                    favIds.add(coll.getId());
                }

                for (int id : collectionIds) {

                    UserCollection coll = services.getRepository().getCollection(sessionHandle, id);
                    // Ids that resolve to no collection are skipped and do not count toward the
                    // limit.
                    if (coll != null) {
                        UICollection uic = ExplorerHelper.createUICollection(services, coll);
                        uic.setFavorite(favIds.contains(coll.getId()));
                        result.add(uic);
                    }

                    // The limit is checked after each id, so the loop stops once enough
                    // collections were found: ids 5, 9, 7 with limit 2 and no collection 9 yield 5
                    // and 7.
                    if (result.size() == limit) {
                        break;
                    }
                }
            }

            return JsonUtil.serializeToJson(result);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}
