/*
 * Collects the session user's favorite ids into a set, then fetches public worksheets with the
 * optional userId and name. Each worksheet is converted to a UIWorksheet for the required
 * configuration, with its favorite flag taken from one set lookup. Unless excludeCurrentUser is
 * set, the session user's own worksheets are kept. The result is sorted by name and returned as
 * JSON.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorksheet;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List public worksheets for given user. Optionally filter on name.
 *
 */
public class ListPublicWorksheets
extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MMServices services,
        SessionHandle session,
        MMSession mmsession)
    throws CommandFaultException,
        RequestParameterException,
        CommandAlertException {

        ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
        ObjectIdentifier userIdentifier = params.getObjectIdentifier("userId");
        String name = params.getString("name");
        // Defaults to false, in which case the user's own public worksheets stay in the result.
        boolean excludeCurrentUser = params.getBoolean("excludeCurrentUser", false);
        // An empty name is turned into null, so an empty name and a missing name reach
        // listPublicWorksheets in the same form.
        if (name != null && name.isEmpty()) {
            name = null;
        }

        try {
            List<UIWorksheet> worksheets = new ArrayList<UIWorksheet>();

            // Gathered before the public list is fetched; with a HashSet, each favorite check is a
            // constant-time lookup instead of a scan.
            Set<Integer> favoriteIds = new HashSet<Integer>();
            Iterator<Worksheet> favIterator = services.getRepository().listFavoriteWorksheets(session).iterator();
            while (favIterator.hasNext()) {
                favoriteIds.add(favIterator.next().getId());
            }

            Collection<Worksheet> pubWksheets = services.getRepository().listPublicWorksheets(session, userIdentifier, name);
            for (Worksheet pubTopic : pubWksheets) {
                // if excluding current user
                if (excludeCurrentUser && pubTopic.getUserId().getObjectId() == session.getUserId()) {
                    // Reached when excludeCurrentUser is set and the owner's object id equals the
                    // session user id. For example, user 7 sending excludeCurrentUser=true skips
                    // every worksheet owned by user 7.
                    continue;
                }

                UIWorksheet topic = ExplorerHelper.createUIWorksheet(services, configId, pubTopic, false);
                // True only when this worksheet's id is among the favorite ids gathered above.
                topic.setFavorite(favoriteIds.contains(pubTopic.getId()));
                worksheets.add(topic);
            }

            // The repository's order is not kept; the result is re-sorted by name with the
            // default-locale Collator.
            Collections.sort(worksheets, new Comparator<UIWorksheet>() {
				@Override
				public int compare(UIWorksheet w1, UIWorksheet w2) {
					return Collator.getInstance().compare(w1.getName(), w2.getName());
				}
            });

            return JsonUtil.serializeToJson(worksheets);

        } catch (AuthorizationException|AuthenticationException|ServiceException exc) {
            throw new CommandFaultException(exc);
        }
    }
}
