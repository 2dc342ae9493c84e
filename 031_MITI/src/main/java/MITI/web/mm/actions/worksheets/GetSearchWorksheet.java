/*
 * Builds a worksheet view for a search and returns it as JSON without reading or saving a stored
 * worksheet. The configuration id is required, the where clause and selected column names come
 * from the request as given, the display mode defaults to GRID and the sort order defaults to
 * ASCENDING. ExplorerHelper.createUIWorksheet assembles the UIWorksheet from these values, and
 * JsonUtil serializes it.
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetSearchWorksheet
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
        String where = params.getString("where");
        Worksheet.DisplayMode displayMode = (Worksheet.DisplayMode) params.getEnum("displayMode", Worksheet.DisplayMode.class, Worksheet.DisplayMode.GRID);
        UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) params.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);

        try {
            // Unlike GetWorksheet, no repository lookup happens and no favorite flag is set. The
            // fixed string "Worksheet" and the trailing true are handed to the helper unchanged.
            UIWorksheet topic = ExplorerHelper.createUIWorksheet(services, configId, "Worksheet",
                params.getStringList("selectColumns"), where, sortOrder, displayMode, true);
            return JsonUtil.serializeToJson(topic);

        } catch (ServiceException|AuthorizationException|AuthenticationException exc) {
            // Service, authorization and authentication errors from the helper are all wrapped in
            // one CommandFaultException.
            throw new CommandFaultException(exc);
        }
    }
}
