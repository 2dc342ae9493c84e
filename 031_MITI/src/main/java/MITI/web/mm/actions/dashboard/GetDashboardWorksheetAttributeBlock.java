/*
 * Profiles one attribute over a worksheet's result set for a dashboard block. It loads the
 * worksheet and derives the allowed attribute names from the worksheet's categories. Only when
 * `attributeName` is one of them does it ask search for distinct value counts under the
 * worksheet's where clause. Those counts are copied into `DataProfileValue` items and sorted with
 * the largest count first. The reply always carries the attribute names and the total matching
 * count, and the value list stays empty when the attribute is absent, empty or not allowed. An
 * unknown worksheet serializes as JSON null.
 */
package MITI.web.mm.actions.dashboard;

import MITI.server.services.businessview.DataProfileValue;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.search.Search;
import MITI.server.services.search.ValueCountPair;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDashboardWorksheetAttributeBlock extends AbstractJsonAuthenticatedAction {
	public GetDashboardWorksheetAttributeBlock() {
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
		final int worksheetId = parameters.getRequiredInt("worksheetId");
		// `attributeName` is optional and may be null; that case skips profiling rather than
		// failing.
		final String attributeName = parameters.getString("attributeName");
		// `profilingCount` defaults to 100000 and is forwarded unchanged to the distinct-value
		// query.
		final int profilingCount = parameters.getInt("profilingCount", 100000);
		Search search = mmServices.getSearch(configId);

		try {
			Worksheet worksheetRequested = mmServices.getRepository().getWorksheet(sh, worksheetId);
			if (worksheetRequested != null) {
				UIWorksheet worksheet = ExplorerHelper.createUIWorksheet(mmServices, configId, worksheetRequested, true);
				// The value list starts empty so the payload holds a list even when no profiling
				// runs.
				List<DataProfileValue> distinctResults = new ArrayList();
				List<String> categoriesNames = worksheet.getCategoryNames();
				int[] entityType = mmServices.getBusinessView().getEntityTypes(sh, configId, (String[])categoriesNames.toArray(new String[categoriesNames.size()]));
				List<String> attributeNames = mmServices.getBusinessView().getPossibleAttributeNames(sh, entityType);
				// The membership check means only names valid for the worksheet's entity types
				// reach the query text built below. A null list of allowed names also skips
				// profiling.
				if (attributeName != null && !attributeName.isEmpty() && attributeNames != null && attributeNames.contains(attributeName)) {
					// The select expression is built by prefixing the name, so "Owner" becomes
					// "DISTINCT Owner", and it is filtered by the worksheet's own where clause.
					List<ValueCountPair> searchResults = search.getAttributeDistinctValueCounts(sh, configId, "DISTINCT " + attributeName, worksheetRequested.getWhere(), "Relevance", profilingCount, -1, true);
					Iterator iterator = searchResults.iterator();

					while(iterator.hasNext()) {
						ValueCountPair searchResult = (ValueCountPair)iterator.next();
						distinctResults.add(new DataProfileValue(searchResult.value, searchResult.count));
					}

					// The comparator puts the larger count first, so counts 3, 9, 5 come out as 9,
					// 5, 3.
					Collections.sort(distinctResults, new Comparator<DataProfileValue>() {
						public int compare(DataProfileValue r1, DataProfileValue r2) {
							return r1.getCount() < r2.getCount() ? 1 : -1;
						}
					});
				}

				// The count is taken even when profiling was skipped, so the total always reflects
				// the worksheet's filter.
				int totalCount = search.countBusinessEntities(sh, configId, worksheetRequested.getWhere());
				return JsonUtil.serializeToJson(new UIDashboardWorksheetAttribute(worksheet, attributeNames, distinctResults, totalCount));
			}

			return JsonUtil.serializeToJson((Object)null);
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
