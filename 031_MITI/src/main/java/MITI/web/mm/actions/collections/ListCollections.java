/*
 * Lists every collection that listCollections returns for the session, marks which are favorites
 * and returns them as a JSON array sorted by name. It first gathers favorite ids into a set. It
 * then converts each collection with ExplorerHelper.createUICollection, flags it by set membership
 * and sorts the result with a locale-aware Collator. Repository exceptions become
 * CommandFaultException.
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

public class ListCollections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException {
        try {
            List<UICollection> uiCollections = new ArrayList<>();
            // Favorites are fetched once into a HashSet, so each collection's check is a
            // constant-time lookup rather than a rescan of the favorite list. With ids 4 and 9
            // favored, collection 9 gets favorite true and collection 5 gets false.
            Set<Integer> favoriteCollectionIds = new HashSet<>();
            for (UserCollection collection: (Collection<UserCollection>) (Collection)
                    services.getRepository().listFavoriteCollections(sessionHandle)) {
                favoriteCollectionIds.add(collection.getId());
            }
            for (UserCollection userCollection: (Collection<UserCollection>) (Collection)
                    services.getRepository().listCollections(sessionHandle)) {
                UICollection uiCollection = ExplorerHelper.createUICollection(services, userCollection);
                uiCollection.setFavorite(favoriteCollectionIds.contains(userCollection.getId()));
                uiCollections.add(uiCollection);
            }
            Collections.sort(uiCollections, new Comparator<UICollection>() {
                @Override
                public int compare(UICollection first, UICollection second) {
                    // Collator.getInstance() uses the default locale and is obtained on every
                    // comparison. Names are ordered by that locale's collation rules rather than
                    // by raw char values, so case and accents sort the way the locale expects.
                    return Collator.getInstance().compare(first.getName(), second.getName());
                }
            });
            return JsonUtil.serializeToJson(uiCollections);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
