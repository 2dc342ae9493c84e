/*
 * Checks proposed table pairs for a bulk mapping. For each element of the tableMappings array it
 * compares the source and target table ids, lists each table's child columns through
 * ExplorerHelper and counts shared column names with countCommonColumNames. Problem pairs are
 * collected as UITableMappingStatus entries with an ERROR or WARNING status and a message, and the
 * list is returned serialized as JSON. Pairs whose columns all match produce no entry, so an empty
 * list means every pair passed.
 */
package MITI.web.mm.actions.mapper;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.mapping.Status;
import MITI.web.mm.models.mapping.UITableMappingStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidateBulkLinks extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
			RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		try {

			List<UITableMappingStatus> tableMapppingStatusList = new ArrayList<UITableMappingStatus>();
			JSONArray jsonTables = parameters.getJSONArray("tableMappings");
			// Pairs are checked independently and in array order; a missing sourceTableId or
			// targetTableId key throws JSONException and aborts the whole validation.
			for (int i = 0; i < jsonTables.length(); i++) {

				JSONObject jsonTransformation = jsonTables.getJSONObject(i);
				ObjectIdentifier sourceTableId = ObjectIdentifierHelper
						.getObjectIdentifier(jsonTransformation.getString("sourceTableId"));
				ObjectIdentifier targetTableId = ObjectIdentifierHelper
						.getObjectIdentifier(jsonTransformation.getString("targetTableId"));

				/* Reject source and target if the same */
				if (sourceTableId.equals(targetTableId)) {
					// A table mapped onto itself is an error, and the continue skips the column
					// lookups for it.
					tableMapppingStatusList.add(new UITableMappingStatus(sourceTableId, targetTableId, Status.ERROR,
							MIRWEB.MSG_VALIDATE_BULK_MAPPING_SOURCE_SAME_AS_TARGET.toString()));
					continue;
				}

				// Both column lists are fetched on every remaining pair, so each pair costs two
				// listings.
				List<Entity> sourceColumns = ExplorerHelper.listClassifierChildren(services, sourceTableId, null, false);
				List<Entity> targetColumns = ExplorerHelper.listClassifierChildren(services, targetTableId, null, false);

				int commonColumnNames = countCommonColumNames(sourceColumns, targetColumns);

				String warningMessage = null;

				/* No common column */
				if (commonColumnNames == 0) {					
					// No shared names gives an ERROR whose message carries the source and target
					// column counts.
					warningMessage = MIRWEB.MSG_VALIDATE_BULK_MAPPING_NO_COMMON_COLUMNS.toString(String.valueOf(sourceColumns.size()), String.valueOf(targetColumns.size()));
					tableMapppingStatusList.add(new UITableMappingStatus(sourceTableId, targetTableId, Status.ERROR, warningMessage));
				}

				else if (commonColumnNames < sourceColumns.size() || commonColumnNames < targetColumns.size()) {
					// Partial overlap gives a WARNING: with source columns A, B, C and target
					// columns B, C, D, the count is 2, which is below 3, so the message shows 2, 3
					// and 3.
					warningMessage = MIRWEB.MSG_VALIDATE_BULK_MAPPING_NOT_ALL_COMMON_COLUMNS.toString(String.valueOf(commonColumnNames), String.valueOf(sourceColumns.size()), String.valueOf(targetColumns.size()));
					tableMapppingStatusList.add(new UITableMappingStatus(sourceTableId, targetTableId, Status.WARNING, warningMessage));
				}

			}

			// Only pairs with problems appear in the serialized list.
			return JsonUtil.serializeToJson(tableMapppingStatusList);
		
		} catch (AuthorizationException | AuthenticationException | ServiceException | JSONException e) {
			throw new CommandFaultException(e);
		}

	}

	/**
	 * Counts target columns whose name also appears among the source column names, matching names
	 * exactly through a HashSet.
	 */
	private int countCommonColumNames(List<Entity> sourceColumns, List<Entity> targetColumns) {
		int result = 0;
		
		// Collapsing source names into a set makes each target lookup constant time, and repeated
		// source names count once.
		Set<String> sourceColumnNames = new HashSet<String>();
		for (Entity sourceColumn: sourceColumns) {
			sourceColumnNames.add(sourceColumn.getName());
		}
		
		// Each target column is counted separately, so a name repeated in the target adds one per
		// occurrence.
		for (Entity targetColumn: targetColumns) {
			if (sourceColumnNames.contains(targetColumn.getName())) {
				result++;
			}
		}
		
		return result;
	}
}
