package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List entities in the navigator optimized for large lists of entities for the
 * graph
 *
 */

public class ListNavigatorEntitiesByStableIds extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		// The array may be null; that case and an empty array both return an empty JSON array.
		String[] stableIds = params.getStringArray("stableIds");
		// get the list of explict select columns to return
		List<String> selectColumns = params.getStringList("selectColumns");
		// get the maximum number of entities to return
		int limit = params.getInt("limit",1000);
		
		try {
			List<UINavigatorEntity> entities = new ArrayList<>();
			List<ObjectIdentifier> entityIds = new ArrayList<>();
			if (stableIds != null && stableIds.length > 0) {
				Map<ObjectIdentifier, String> contentLookup = new TreeMap<>();
				// retrieve entity identifiers for stable ids
				for (String stableId : stableIds) {
					// Stable ids that do not resolve in this configuration are skipped without
					// error.
					ObjectIdentifier entityId = RepositoryHelper.resolveStableId(sessionId, configId, stableId);
					if (entityId != null) {
						entityIds.add(entityId);
						// store lookup hash here to avoid separate query to resolve content identifier to stable hash
						contentLookup.put(entityId, stableId);
					}
					// enforce limit on number of entities to return, break out of loop and 
					// return results if we hit the limit of entities
					if (entityIds.size() >= limit) {
						// The check runs after every input id, so any ids left after the limit is
						// reached are ignored. A limit of 0 or below still ends the loop after the
						// first id.
						break;
					}
				}

				if (entityIds.size() > 0) {
					// No default column is added here, so an empty selection is joined to an empty
					// query string.
					String selectColumnsString = String.join(", ", selectColumns);
					Collection<AttributeType> allAttributes = services.getSearch(configId)
							.parseMQLQuery(services.getSessionId(), configId, selectColumnsString, "", "", true)
							.getAttributeTypes();


					for (Entity navigatorEntity : services.getRepository().getBusinessEntities(services.getSessionId(),
							entityIds.toArray(new ObjectIdentifier[entityIds.size()]),
							allAttributes.toArray(new AttributeType[allAttributes.size()]))) {
							NavigatorHelper.patchEntityName(services, configId, navigatorEntity);
							UINavigatorEntity entity = new UINavigatorEntity(navigatorEntity);
							entity.setStableId(contentLookup.get(navigatorEntity.getId()));
							entity.setDeletable(services.getBusinessView().isDeletableEntity(services.getSessionId(), navigatorEntity));
							entities.add(entity);
					}
					// Decoration runs once, after all entities have been built.
					NavigatorHelper.decorateNavigatorEntities(services, configId, entities,selectColumns);
				}
			}
			return JsonUtil.serializeToJson(entities);
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
