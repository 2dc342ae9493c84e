/*
 * Creates a worksheet from request parameters and returns the new id as a string. Name,
 * description, where clause, filter field names and select column names are copied as given, and
 * the display mode defaults to GRID. The sort order, defaulting to ASCENDING, is first turned into
 * an order-by string. The Worksheet is then built and passed to the repository.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateWorksheet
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

        String name = params.getString("name");
        String description = params.getString("description");
        String where = params.getString("where");

        List filterFieldNames = params.getStringList("filterFieldNames");

        List selectColumnNames = params.getStringList("selectColumnNames");

        Worksheet.DisplayMode displayMode = (Worksheet.DisplayMode) params.getEnum("displayMode", Worksheet.DisplayMode.class, Worksheet.DisplayMode.GRID);
        UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) params.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
        // Maps the sort order to the stored order-by text: ASCENDING gives "name asc", DESCENDING
        // gives "name desc" and RELEVANCE gives "relevance". Any other value leaves the text
        // empty.
        String orderby = "";
        if (sortOrder == UIWorksheet.SortOrder.ASCENDING) {
            orderby = "name asc";
        } else if (sortOrder == UIWorksheet.SortOrder.DESCENDING) {
            orderby = "name desc";
        } else if (sortOrder == UIWorksheet.SortOrder.RELEVANCE) {
            orderby = "relevance";
        }

        try {
            // Built with id 0; the id reported back is read from the Worksheet that
            // createWorksheet returns, not from this object.
            Worksheet topic = new Worksheet(0);
            topic.setName(name);
            topic.setDescription(description);
            topic.setFilterFieldNames(filterFieldNames);
            topic.setSelect(selectColumnNames);
            topic.setWhere(where);
            topic.setOrderby(orderby);

            topic.setDisplayMode(displayMode);

            Worksheet newTopic = services.getRepository().createWorksheet(session, topic);

            // For example, an id of 42 on the returned worksheet is sent back as the string "42".
            return String.valueOf(newTopic.getId());

        } catch (IllegalNameException e) {
            // A rejected name becomes a CommandAlertException carrying only the message text.
            // Other service, authorization and authentication failures below become a
            // CommandFaultException wrapping the cause.
            throw new CommandAlertException(e.getMessage());
        } catch (ServiceException|AuthorizationException|AuthenticationException exc) {
            throw new CommandFaultException(exc);
        }
    }
}
