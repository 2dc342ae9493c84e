/*
 * Exports one page of an entity's business group relationships to a server-side CSV file and
 * reports how many rows were added. The requested columns are parsed as an MQL select list into
 * attribute types, which the repository uses when it lists the page of relationships. Stable ids
 * for all returned entities are then fetched in one batch. Each entity is name-patched and wrapped
 * as a UINavigatorEntity with its relationship type, stable id and deletable flag. The list is
 * decorated for the selected columns and appended to the file, and the JSON reply holds
 * addedRowCount and hasMore.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.Search;
import MITI.util.csv.CSVOptions;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIRelationshipType;
import MITI.web.mm.models.entity.UIWorksheet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class ExportGroupNavigatorEntities extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters requestParameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {

		try {

			// Collect the parameters
			final ObjectIdentifier configId = requestParameters.getRequiredObjectIdentifier("configId");
			final String fileName = requestParameters.getRequiredString("fileName");
			final ObjectIdentifier entityId = requestParameters.getRequiredObjectIdentifier("entityId");
			final int groupType = requestParameters.getRequiredInt("groupType");
			final int groupSystemType = requestParameters.getRequiredInt("groupSystemType");
			final EntityType groupEntityType = new EntityType(groupType, groupSystemType);
			final String query = requestParameters.getString("where");
			// Pages are 1-based in the request, and the Page filter takes startPage - 1, so page 1
			// maps to index 0.
			final int startPage = requestParameters.getInt("page", 1);
			final int pageSize = requestParameters.getInt("limit", 10);
			final UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) requestParameters.getEnum("sortOrder", UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
            // Relevance ordering reaches the repository as a separate flag; in the Page filter it
            // is not ascending, so it gets sort flag 1.
            final boolean orderByRelevance = sortOrder == UIWorksheet.SortOrder.RELEVANCE;
			// Page sort flag: 0 ascending, 1 descending
			final Page pageFilter = new Page(pageSize, startPage - 1, (sortOrder == UIWorksheet.SortOrder.ASCENDING ? 0 : 1));
			List<String> attributesList = requestParameters.getStringList("selectColumns");
			// With no selected columns the export uses the name column alone, so the MQL select
			// list is never empty and the same list drives decoration and the CSV columns.
			if (attributesList.size() == 0)
				attributesList = Arrays.asList(new String[]{"[Name]"});
			String columnsToQuery = String.join(", ", attributesList);

			// Produce the attributes
			final Search search = services.getSearch(configId);
			// Only the select list is parsed here, with an empty where and sort. The where text
			// goes to the repository instead, and only the resulting attribute types are used.
			final MQLQuery parseResult = search.parseMQLQuery(handle, configId,
					columnsToQuery, "", "", true);
			final Collection<AttributeType> attributeTypes = parseResult.getAttributeTypes();
			
			// Grab the entities
			List<UINavigatorEntity> resultSet = new ArrayList<UINavigatorEntity>();
			final Relationship[] relationships = services.getRepository().listBusinessGroupRelationships(handle, entityId, groupEntityType, query, 
					attributeTypes.toArray(new AttributeType[attributeTypes.size()]), pageFilter, orderByRelevance);
			
			// Grab the stable IDs
			final Map<ObjectIdentifier, ContentIdentifier> stableIds = services.getRepository()
					.getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(relationships));
			
			// Iterate
			for (Relationship relationship : relationships) {
				
				// Patch the entities
				final Entity entity = relationship.getEntity();
				NavigatorHelper.patchEntityName(services, configId, entity);
						
				// Create the Navigator Entities
				UINavigatorEntity uiNavigatorEntity = new UINavigatorEntity(entity);
				uiNavigatorEntity.setRelationshipType(new UIRelationshipType(relationship.getRelationshipType()));
                uiNavigatorEntity.setStableId(RepositoryHelper.getStableId(stableIds.get(entity.getId())));
                uiNavigatorEntity.setDeletable(services.getBusinessView().isDeletableEntity(handle, entity));
                resultSet.add(uiNavigatorEntity);
			}
			
			// Decoration runs once over the whole page after all entities are built, using the
			// possibly defaulted column list.
			NavigatorHelper.decorateNavigatorEntities(services, configId, resultSet, attributesList);

			// Serialize the items to the CSV file
			ExplorerHelper.appendNavigatorEntitiesToCsvFile(services, services.getFileAccess().getFile(handle, fileName), configId, resultSet,
					attributesList, new CSVOptions(requestParameters.getChar("delimiter", ',')), startPage == 1);

			// Generate the JSON response
			final JSONStringer json = new JSONStringer();
			json.object();
			json.key("addedRowCount").value(resultSet.size());
			// hasMore is inferred from a full page: with limit 10, ten rows give true even if no
			// further rows exist, while seven rows give false.
			json.key("hasMore").value(resultSet.size() == pageSize);
			json.endObject();
			return json.toString();

		} catch (JSONException | AuthenticationException | AuthorizationException | LicenseException | IOException | ServiceException e) {
			// JSON, file, license and service failures all surface as the one command-level
			// CommandFaultException.
			throw new CommandFaultException(e);
		}

	}

}
