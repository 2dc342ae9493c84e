/*
 * Lists one page of the entities related to a given entity through business groups of a given
 * entity type, as a JSON array of navigator entities. Request parameters become an entity type, a
 * page and the attribute types to load. The repository then returns the matching relationships in
 * one call, and a second call fetches content identifiers for all their entities. Each
 * relationship becomes a navigator entity with its relationship type, stable id and deletable
 * flag, and the whole list is then decorated and serialized.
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
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIRelationshipType;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List entities in the navigator by group entity type
 */
public class ListGroupNavigatorEntities extends AbstractJsonAuthenticatedAction {

	/**
	 * Run the command and produce a JSON response with the result
	 * @throws RequestParameterException
	 */

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
			ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");

			int groupEntityType = params.getRequiredInt("groupType");
			int groupSystemType = params.getRequiredInt("groupSystemType");
			// The required group type and group system type together form the entity type that
			// selects which groups the repository lists.
			EntityType entityType = new EntityType(groupEntityType, groupSystemType);
			
			String filter = params.getString("where");
			// paging
			int page = params.getInt("page", 1); // default is first page
			int limit = params.getInt("limit", 10); // default is only 10 entities
			UIWorksheet.SortOrder sortOrder = (UIWorksheet.SortOrder) params.getEnum("sortOrder",
					UIWorksheet.SortOrder.class, UIWorksheet.SortOrder.ASCENDING);
			boolean orderByRelevance = (sortOrder == UIWorksheet.SortOrder.RELEVANCE);
			// The page index passed on is zero-based, so page 3 with limit 10 becomes Page(10, 2,
			// 0). Ascending maps to 0 and any other order, relevance included, maps to 1;
			// relevance is also signalled separately through orderByRelevance.
			Page thePage = new Page(limit, (page - 1), (sortOrder==UIWorksheet.SortOrder.ASCENDING) ? 0 : 1);
			
			// get the list of explict select columns to return
			List<String> selectColumns = params.getStringList("selectColumns");
			// An empty column list falls back to the name column alone, so the query parsed below
			// has at least one column.
			if(selectColumns.size()==0)
			{
				// no selected columns specified, return name 
				selectColumns = Arrays.asList("[Name]");
			}
			
			// The columns are joined into one comma-separated select clause, e.g. [Name] and
			// [Description] give "[Name], [Description]". The search service parses this clause
			// only to obtain the attribute types to load for each entity.
			String selectColumnsString = String.join(", ", selectColumns);
			List<UINavigatorEntity> entities = new ArrayList<>();
			Collection<AttributeType> allAttributes = services.getSearch(configId)
					.parseMQLQuery(sessionId, configId, selectColumnsString, "", "", true).getAttributeTypes();

			Relationship[] relationships = services.getRepository().listBusinessGroupRelationships(sessionId,
					entityId, entityType, filter, allAttributes.toArray(new AttributeType[allAttributes.size()]), thePage, orderByRelevance);
			
			// Content identifiers for all related entities are fetched in a single call and then
			// looked up per entity inside the loop, instead of making one repository call per
			// entity.
			Map<ObjectIdentifier,ContentIdentifier> contentIdentifiers = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(relationships));

			for (Relationship entityRelationship : relationships) {
				Entity entity = entityRelationship.getEntity();
				NavigatorHelper.patchEntityName(services, configId, entity);
				UINavigatorEntity navigatorEntity = new UINavigatorEntity(entity);
				navigatorEntity.setRelationshipType(new UIRelationshipType(entityRelationship.getRelationshipType()));
				navigatorEntity.setStableId(RepositoryHelper.getStableId(contentIdentifiers.get(entity.getId())));
				navigatorEntity.setDeletable(services.getBusinessView().isDeletableEntity(sessionId, entity));
				entities.add(navigatorEntity);
			}

			// Decoration runs once over the complete list after the loop, with the same select
			// columns that chose the attributes.
			NavigatorHelper.decorateNavigatorEntities(services, configId, entities, selectColumns);

			String json = JsonUtil.serializeToJson(entities);
			return json;
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			// Service failures are wrapped as command faults. A missing or malformed required
			// parameter surfaces as RequestParameterException, which is not caught here.
			throw new CommandFaultException(e);
		}
	}
}
