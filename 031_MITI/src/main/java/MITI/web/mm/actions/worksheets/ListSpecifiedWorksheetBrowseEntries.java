/*
 * Turns the worksheet ids given in the request into browse entries holding id, name and
 * description, and returns them as JSON in request order. Ids for which the repository returns
 * nothing are skipped. The loop stops once limit entries have been collected, with limit
 * defaulting to 10. No favorite lookup or sorting takes place.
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

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListSpecifiedWorksheetBrowseEntries
extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters params, MMServices services, SessionHandle session,
            MMSession mmsession)
    throws CommandFaultException,
        RequestParameterException,
        CommandAlertException {

        int[] worksheetIds = params.getIntArray("worksheetIds");
        int limit = params.getInt("limit", 10);
        try {
            List<UIBrowseEntry> brwEntries = new ArrayList<UIBrowseEntry>();

            // With no worksheetIds parameter, the response is an empty JSON list.
            if (worksheetIds != null) {
                for (int wid : worksheetIds) {
                    Worksheet worksheet = services.getRepository().getWorksheet(session, wid);

                    // Missing worksheets leave no entry, so fewer entries than ids can come back.
                    if (worksheet != null) {
                        UIBrowseEntry entry = new UIBrowseEntry(worksheet.getId(), worksheet.getName(), worksheet.getDescription());

                        brwEntries.add(entry);
                    }
                    // The cap is tested after each id. With limit 2 and ids [4, 9, 12, 15] where 9
                    // does not exist, the loop stops after 12 with entries for 4 and 12, and 15 is
                    // never fetched.
                    if (brwEntries.size() == limit) {
                        break;
                    }
                }
            }

            return JsonUtil.serializeToJson(brwEntries);
        } catch (AuthorizationException|AuthenticationException|ServiceException exc) {
            throw new CommandFaultException(exc);
        }
    }
}
