/*
 * Resolves a client's list of stable entity ids within one configuration into repository entities
 * and returns them as JSON, each tagged with the stable id it came from. Ids are resolved one at a
 * time through RepositoryHelper. The resolved ones are fetched from the repository in a single
 * batch, and NavigatorHelper patches their names before each is wrapped in a UIStableEntity. An
 * absent or empty id array yields a serialized empty list, and service failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIStableEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Web service command that retrieve a list of artifacts
 */
public class ListRecentEntities extends AbstractJsonAuthenticatedAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices services, SessionHandle sessionId, MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		final ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		final String[] stableEntityIds = params.getStringArray("stableEntityIds");
		// The limit defaults to 10 and bounds how many resolved ids are sent to the repository;
		// ids that fail to resolve do not count toward it.
		final int limit = params.getInt("limit", 10);
		
		try {
			final List<UIStableEntity> entities = new ArrayList<>();
			if (stableEntityIds != null && stableEntityIds.length > 0) {
				final List<ObjectIdentifier> entityIds = new ArrayList<>();
				// Maps each resolved identifier back to the stable id it came from, so entities
				// returned by the batch fetch can be re-tagged by id without relying on their
				// order. If two stable ids resolve to the same entity, the later one wins.
				final Map<ObjectIdentifier, String> stableIdHash = new TreeMap<>();
				
				for (String stableId : stableEntityIds) {
					final ObjectIdentifier entityId = RepositoryHelper.resolveStableId(sessionId, configId, stableId);
					if (entityId != null) {
						entityIds.add(entityId);
						stableIdHash.put(entityId, stableId);
					}
					
					// The check runs after every input id, so resolution stops as soon as the
					// resolved count exceeds limit instead of walking the whole array.
					if (entityIds.size() > limit) {
						break;
					}
				}
				
				if (!entityIds.isEmpty()) {
					final ObjectIdentifier[] entitiesToSearch = entityIds.toArray(new ObjectIdentifier[entityIds.size()]);
					final Entity[] retrievedEntities = services.getRepository().getBusinessEntities(sessionId, entitiesToSearch, null);
					
					for (Entity entity : retrievedEntities) {
						NavigatorHelper.patchEntityName(services, configId, entity);
						final UIStableEntity uiEntity = new UIStableEntity(entity);
						// Looked up by the returned entity's id; an entity whose id was not among
						// those resolved would get a null stable id.
						uiEntity.setStableId(stableIdHash.get(entity.getId()));
						
						entities.add(uiEntity);
					}
				}
			}
			
			return JsonUtil.serializeToJson(entities);
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
