/*
 * Overwrites a worksheet's query settings (selected columns, filter fields, where clause, sort
 * order and display mode) with values from the request and saves it. The sort order arrives as a
 * UIWorksheet.SortOrder enum and is translated into the order-by string that the Worksheet stores.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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

public class UpdateWorksheet extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		final int worksheetId = parameters.getRequiredInt("worksheetId");
		final String where = parameters.getString("where");
		final List<String> selectColumnNames = parameters.getStringList("selectColumnNames");
		final List<String> filterFieldNames = parameters.getStringList("filterFieldNames");
		// LIST here and ASCENDING below are the fallbacks passed to getEnum for when these
		// parameters are not given.
		final Worksheet.DisplayMode displayMode = parameters.getEnum("displayMode", Worksheet.DisplayMode.class, Worksheet.DisplayMode.LIST);
		final UIWorksheet.SortOrder sortOrderEnum = parameters.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
		// Maps the enum to the stored order-by text: ASCENDING becomes "name asc", DESCENDING
		// becomes "name desc" and RELEVANCE becomes "relevance"; any other constant leaves the
		// empty string.
		String sortOrder = "";
		if (sortOrderEnum == UIWorksheet.SortOrder.ASCENDING) sortOrder = "name asc";
		else if (sortOrderEnum == UIWorksheet.SortOrder.DESCENDING) sortOrder = "name desc";
		else if (sortOrderEnum == UIWorksheet.SortOrder.RELEVANCE) sortOrder = "relevance";
		try {
			Worksheet worksheet = services.getRepository().getWorksheet(handle, worksheetId);
			// An unknown id skips the update and still returns null. Every field is set from the
			// request as read, so leaving out an optional parameter replaces the stored value with
			// whatever getString or getStringList yields for it.
			if (worksheet != null) {
				worksheet.setSelect(selectColumnNames);
				worksheet.setFilterFieldNames(filterFieldNames);
				worksheet.setWhere(where);
				worksheet.setOrderby(sortOrder);
				worksheet.setDisplayMode(displayMode);
				services.getRepository().updateWorksheet(handle, worksheet);
			}			
			return null;
		}
		catch (ServiceException | AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}
}
