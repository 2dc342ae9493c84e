/*
 * Resolves the worksheet ids given in the request into UIWorksheet objects for the required
 * configuration, each with its favorite flag, and returns them as JSON in request order with no
 * sorting. Ids the repository does not return are skipped. At most limit worksheets are returned,
 * with limit defaulting to 100.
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListRecentWorksheets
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

        int[] worksheetIds = params.getIntArray("worksheetIds");
        int limit = params.getInt("limit", 100);

        try {
            List<UIWorksheet> worksheets = new ArrayList<UIWorksheet>();

            // Without worksheetIds the result is an empty JSON list, and no repository call is
            // made.
            if (worksheetIds != null) {

                // Favorite ids are loaded only when there are ids to resolve, and are then reused
                // for every worksheet in the loop.
                Set<Integer> favoriteIds = new HashSet<Integer>();
                Iterator<Worksheet> favIterator = services.getRepository().listFavoriteWorksheets(session).iterator();
                while (favIterator.hasNext()) {
                    favoriteIds.add(favIterator.next().getId());
                }

                for (int wid : worksheetIds) {
                    Worksheet pubTopic = services.getRepository().getWorksheet(session, wid);
                    // A null result for an id is skipped rather than failing the request.
                    if (pubTopic != null) {

                        UIWorksheet topic = ExplorerHelper.createUIWorksheet(services, configId, pubTopic, false);
                        topic.setFavorite(favoriteIds.contains(pubTopic.getId()));
                        worksheets.add(topic);
                    }

                    // Checked after every id, whether found or not. With limit 5 and ids
                    // [1,2,3,4,5,6,7] all existing, ids 6 and 7 are never fetched.
                    if (worksheets.size() == limit) {
                        break;
                    }
                }
            }

            return JsonUtil.serializeToJson(worksheets);
        } catch (AuthorizationException|AuthenticationException|ServiceException exc) {
            throw new CommandFaultException(exc);
        }
    }
}
