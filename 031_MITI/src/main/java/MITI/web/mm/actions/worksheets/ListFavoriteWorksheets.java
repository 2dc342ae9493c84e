/*
 * Returns all of the session user's favorite worksheets as full UIWorksheet objects for the
 * required configuration, sorted by name and serialized to JSON. Each favorite from the repository
 * is converted through ExplorerHelper.createUIWorksheet and then marked as a favorite. Unlike the
 * browse-entry listing, no limit is applied, so the response grows with the number of favorites.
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
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListFavoriteWorksheets
extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
        RequestParameters params, MMServices services, SessionHandle session, MMSession mmsession)
    throws CommandFaultException,
        RequestParameterException,
        CommandAlertException {

        ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
        try {
            List<UIWorksheet> worksheets = new ArrayList<UIWorksheet>();
            Collection<Worksheet> favorites = services.getRepository().listFavoriteWorksheets(session);
            Iterator<Worksheet> it = favorites.iterator();
            while (it.hasNext()) {
                Worksheet worksheet = it.next();
                // Passes false here, where GetWorksheet passes true to the same helper.
                UIWorksheet topic = ExplorerHelper.createUIWorksheet(services, configId, worksheet, false);
                // Set unconditionally, because every worksheet here came from
                // listFavoriteWorksheets.
                topic.setFavorite(true);
                worksheets.add(topic);
            }

            // Sorting happens after conversion, so it compares the names held by the UIWorksheet
            // objects using the default-locale Collator. Worksheets with equal names keep their
            // listing order because Collections.sort is stable.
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
