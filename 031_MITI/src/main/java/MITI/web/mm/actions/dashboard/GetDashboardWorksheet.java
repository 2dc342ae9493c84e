/*
 * Returns a worksheet's description for a dashboard block: the worksheet model, the attribute
 * names its entities can carry, and how many business entities match its stored filter. The
 * worksheet's category names are mapped to entity types, and those types to their possible
 * attribute names. No distinct values are computed here, so that slot of the payload is null. An
 * unknown worksheet id serializes as JSON null, and service failures become
 * `CommandFaultException`.
 */
package MITI.web.mm.actions.dashboard;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.search.Search;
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

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDashboardWorksheet extends AbstractJsonAuthenticatedAction {
	public GetDashboardWorksheet() {
	}

	@Override
	public String runJsonCommand(
		HttpServletRequest request,
		HttpServletResponse response,
		RequestParameters parameters,
		MMServices mmServices,
		SessionHandle sh,
		MMSession mmSession)
		throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
		int worksheetId = parameters.getRequiredInt("worksheetId");
		// The search service is chosen per configuration and is later used only for the count.
		Search search = mmServices.getSearch(configId);

		try {
			Worksheet worksheetRequested = mmServices.getRepository().getWorksheet(sh, worksheetId);
			if (worksheetRequested != null) {
				// The UI worksheet is built first because its category names drive the entity-type
				// lookup below.
				UIWorksheet worksheet = ExplorerHelper.createUIWorksheet(mmServices, configId, worksheetRequested, true);
				List<String> categoriesNames = worksheet.getCategoryNames();
				// Category names must be turned into entity types, since attribute names are
				// looked up by type and not by category.
				int[] entityType = mmServices.getBusinessView().getEntityTypes(sh, configId, (String[])categoriesNames.toArray(new String[categoriesNames.size()]));
				List<String> attributeNames = mmServices.getBusinessView().getPossibleAttributeNames(sh, entityType);
				// The count uses the stored worksheet's where clause directly, independent of the
				// attribute lookup.
				int totalCount = search.countBusinessEntities(sh, configId, worksheetRequested.getWhere());
				// A null distinct-value list is sent deliberately, so clients receive only names
				// and the count from this action.
				return JsonUtil.serializeToJson(new UIDashboardWorksheetAttribute(worksheet, attributeNames, (List)null, totalCount));
			}

			return JsonUtil.serializeToJson((Object)null);
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
