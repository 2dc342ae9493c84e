/*
 * Returns the members of a user collection as navigator entities, sorted and paged in memory,
 * together with the total count. Each member's content identifier is resolved within the given
 * configuration and its stable id is remembered. The resolved ids are loaded in one repository
 * call, with only the system attributes that the display options ask for. After decoration the
 * full list is sorted and then either returned whole or cut to the requested page, wrapped in a
 * response carrying the total number of entities.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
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
import MITI.web.mm.models.entity.UINavigatorEntityDisplayOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List entities in a collection that are also in the navigator
 */

public class ListNavigatorCollectionEntities extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		int collectionId = params.getRequiredInt("collectionId");

		UINavigatorEntityDisplayOptions options = new UINavigatorEntityDisplayOptions(params);
		// paging
		int page = params.getInt("page", 1); // default is first page
		int limit = params.getInt("limit", 50); // default is fifty entities
		// Sort order is a plain string here: only the exact value "ascending" passes true to the
		// sort helper, and any other value passes false.
		String sortOrder = params.getString("sortOrder", "ascending");
		
		List<UINavigatorEntity> entities = new ArrayList<>();

		try {
			List<ObjectIdentifier> entityIds = new ArrayList<>();
			// create a hash of the stable identifiers for each object id
			Map<ObjectIdentifier, String> stableIds = new TreeMap<>();
			// Members whose resolution yields null are skipped, so they count toward neither the
			// returned entities nor the total.
			for (ContentIdentifier contentId : (Collection<ContentIdentifier>) (Collection) services.getRepository()
					.listCollection(sessionId, collectionId)) {
				ObjectIdentifier entityId = RepositoryHelper.resolveContentIdentifier(sessionId, configId, contentId);
				if (entityId != null) {
					// The stable id comes from the content identifier already at hand and is keyed
					// by entity id. Each loaded entity can then get it back without another
					// lookup.
					stableIds.put(entityId,RepositoryHelper.getStableId(contentId));
					entityIds.add(entityId);
				}
			}
			// the list of attributes to query including standard system attributes
			List<AttributeType> attributeSystemTypes = new ArrayList<>();
			// setup the list of system attributes based on the requested
			// display options
			if (options.isIncludeAlternateName()) {
				// With neither display option set, the attribute list stays empty and the entities
				// are loaded without these extra system attributes.
				attributeSystemTypes.add(AttributeSystemType.BUSINESS_NAME);
				attributeSystemTypes.add(AttributeSystemType.PHYSICAL_NAME);
			}
			if (options.isIncludeDescription()) {
				attributeSystemTypes.add(AttributeSystemType.BUSINESS_DESCRIPTION);
				attributeSystemTypes.add(AttributeSystemType.DESCRIPTION);
			}

			// An empty or wholly unresolved collection skips the repository call, yielding an
			// empty list with total 0.
			if (entityIds.size() > 0) {
				Entity[] navigatorEntities = services.getRepository().getBusinessEntities(sessionId,
						entityIds.toArray(new ObjectIdentifier[entityIds.size()]),
						attributeSystemTypes.toArray(new AttributeType[attributeSystemTypes.size()]));
				for (int idx = 0; idx < navigatorEntities.length; idx++) {
					Entity navigatorEntity = navigatorEntities[idx];
					NavigatorHelper.patchEntityName(services, configId, navigatorEntity);
					UINavigatorEntity entity = new UINavigatorEntity(navigatorEntity);
					entity.setStableId(stableIds.get(navigatorEntity.getId()));
					entities.add(entity);
				}
			}

			NavigatorHelper.decorateNavigatorEntities(services, configId, entities, options.getSelectColumns());

			// The whole list is sorted before paging, so every page is cut from the same sorted
			// order.
			NavigatorHelper.sortNavigatorEntities(entities, "ascending".equals(sortOrder));
				
			// if all results fit on the first page, return them all
			if (page == 1 && entities.size() < limit) {
				// For example, 30 entities with limit 50 on page 1 are all returned with total 30.
				// Otherwise the slice runs from limit*(page-1) to min(limit*page, size), so 120
				// entities with limit 50 on page 3 give entities 100 to 119 with total 120.
				ListNavigatorCollectionEntitiesResponse response1 = new ListNavigatorCollectionEntitiesResponse(entities, entities.size());
				return JsonUtil.serializeToJson(response1);
			} else {
				// return only the requested page along with the total count
				return JsonUtil.serializeToJson(new ListNavigatorCollectionEntitiesResponse(entities.subList(limit * (page - 1),
						Math.min(limit * page, entities.size())), entities.size()));
			}

		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
