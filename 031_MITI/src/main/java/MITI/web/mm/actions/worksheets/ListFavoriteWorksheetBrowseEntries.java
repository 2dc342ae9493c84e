/*
 * Returns the session user's favorite worksheets as browse entries holding id, name and
 * description. The entries are sorted by name and capped at limit, which defaults to 10. The
 * favorites are copied into a list, sorted, converted in sorted order until the cap is reached,
 * and serialized to JSON.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBrowseEntry;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListFavoriteWorksheetBrowseEntries
extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters params, MMServices services, SessionHandle session,
            MMSession mmsession)
    throws CommandFaultException,
        RequestParameterException,
        CommandAlertException {

        int limit = params.getInt("limit", 10);
        try {
            List<UIBrowseEntry> brwEntries = new ArrayList<UIBrowseEntry>();
            List<Worksheet> worksheets = new ArrayList<Worksheet>();

            // Copied into a new ArrayList so Collections.sort works on a list this method owns
            // rather than on the collection the repository returned.
            worksheets.addAll(services.getRepository().listFavoriteWorksheets(session));

            // sort by name
            Collections.sort(worksheets, new Comparator<Worksheet>() {
				@Override
				public int compare(Worksheet o1, Worksheet o2) {
					// Collator.getInstance() uses the default locale, so ordering follows that
					// locale's rules rather than raw character codes. For example, under an
					// English locale "apple" and "Apple" sort together ahead of "Banana".
					return Collator.getInstance().compare(o1.getName(), o2.getName());
				}
            });

            for (Worksheet ws : worksheets) {
                UIBrowseEntry entry = new UIBrowseEntry(ws.getId(), ws.getName(), ws.getDescription());

                brwEntries.add(entry);
                // The cap is checked only after an add, so a limit of 0 or below never matches and
                // every favorite is returned.
                if (brwEntries.size() == limit) {
                    break;
                }
            }

            return JsonUtil.serializeToJson(brwEntries);
        } catch (AuthorizationException|AuthenticationException|ServiceException exc) {
            throw new CommandFaultException(exc);
        }
    }
}
