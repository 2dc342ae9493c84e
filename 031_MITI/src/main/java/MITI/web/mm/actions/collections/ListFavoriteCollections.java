/*
 * Returns the session's favorite collections as a JSON array of UICollection objects sorted by
 * name. Each collection from listFavoriteCollections goes through
 * ExplorerHelper.createUICollection and is flagged as a favorite. The list is then sorted with a
 * default-locale Collator, and repository exceptions are wrapped in CommandFaultException.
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
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListFavoriteCollections extends AbstractJsonAuthenticatedAction {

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
            List<UICollection> uiFavoriteCollections = new ArrayList<>();
            for (UserCollection userCollection: (Collection<UserCollection>) (Collection)
                    services.getRepository().listFavoriteCollections(sessionHandle)) {
                UICollection uiCollection = ExplorerHelper.createUICollection(services, userCollection);
                // Every item came from the favorites listing, so the flag is set to true without
                // the id set that ListCollections builds to decide it.
                uiCollection.setFavorite(true);
                uiFavoriteCollections.add(uiCollection);
            }
            // Sorting uses the same Collator comparison as ListCollections, so a favorite keeps
            // the same relative name order in both responses; Collator.getInstance() is called
            // again for every comparison.
            Collections.sort(uiFavoriteCollections, new Comparator<UICollection>() {
                @Override
                public int compare(UICollection first, UICollection second) {
                    return Collator.getInstance().compare(first.getName(), second.getName());
                }
            });
            return JsonUtil.serializeToJson(uiFavoriteCollections);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
