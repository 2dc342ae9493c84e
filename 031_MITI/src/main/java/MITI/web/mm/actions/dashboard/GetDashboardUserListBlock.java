/*
 * Builds the JSON for a dashboard block that lists the members of one user collection. It loads
 * the collection for `listId` and lists its content identifiers. Each identifier is resolved to an
 * object identifier in the given configuration, and its stable id is kept in a side map. The
 * resolved entities are fetched with optional name and description attributes, renamed through
 * `NavigatorHelper`, sorted by name, cut to `limit` and decorated. The result is wrapped with the
 * collection and the untrimmed count. An unknown collection serializes as JSON null, and
 * repository or service failures are rethrown as `CommandFaultException`.
 */
package MITI.web.mm.actions.dashboard;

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
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICollection;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UINavigatorEntityDisplayOptions;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDashboardUserListBlock extends AbstractJsonAuthenticatedAction {
	public GetDashboardUserListBlock() {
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
		final int listId = parameters.getRequiredInt("listId");
		final UINavigatorEntityDisplayOptions displayOptions = new UINavigatorEntityDisplayOptions(parameters);
		// `limit` defaults to 50 and only caps how many entities are returned; the reported total
		// still counts every resolved member.
		final int limit = parameters.getInt("limit", 50);

		try {
			// This list stays empty when the collection has no member that resolves, so the reply
			// then carries an empty list with a count of 0.
			List<UINavigatorEntity> entities = new ArrayList();
			UserCollection uiCollectionRequested = mmServices.getRepository().getCollection(sh, listId);
			if (uiCollectionRequested != null) {
				UICollection uiCollection = ExplorerHelper.createUICollection(mmServices, uiCollectionRequested);
				List<ObjectIdentifier> entityListid = new ArrayList();
				// Stable ids are keyed by resolved object id because sorting later breaks the link
				// to listing order, and the id is the only way back. As a `TreeMap`, its keys must
				// be mutually comparable. If two content identifiers resolve to the same object,
				// the later stable id wins while the id list keeps both entries.
				Map<ObjectIdentifier, String> stableIdMap = new TreeMap();
				Collection<ContentIdentifier> entityCHistry = mmServices.getRepository().listCollection(sh, listId);
				for (ContentIdentifier contentIdentifier : entityCHistry) {
					// Identifiers that resolve to null in this configuration are dropped, so they
					// are neither fetched nor counted.
					ObjectIdentifier entityObjectId = RepositoryHelper.resolveContentIdentifier(sh, configId, contentIdentifier);
					if (entityObjectId != null) {
						stableIdMap.put(entityObjectId, RepositoryHelper.getStableId(contentIdentifier));
						entityListid.add(entityObjectId);
					}
				}

				// When neither display option is set, an empty attribute array is sent to the
				// repository.
				List<AttributeType> attributeType = new ArrayList();
				if (displayOptions.isIncludeAlternateName()) {
					attributeType.add(AttributeSystemType.BUSINESS_NAME);
					attributeType.add(AttributeSystemType.PHYSICAL_NAME);
				}
				if (displayOptions.isIncludeDescription()) {
					attributeType.add(AttributeSystemType.BUSINESS_DESCRIPTION);
					attributeType.add(AttributeSystemType.DESCRIPTION);
				}

				// An empty id list skips the repository fetch entirely and falls through to the
				// reply with zero entities.
				if (entityListid.size() > 0) {
					Entity[] entityList = mmServices.getRepository().getBusinessEntities(sh, (ObjectIdentifier[])entityListid.toArray(new ObjectIdentifier[entityListid.size()]), (AttributeType[])attributeType.toArray(new AttributeType[attributeType.size()]));
					Entity[] patchedEntities = entityList;
					int patchedCount = entityList.length;

					// Names are patched before sorting because the comparator reads `getName()`,
					// so the order follows the patched names.
					for(int index = 0; index < patchedCount; ++index) {
						Entity entity = patchedEntities[index];
						NavigatorHelper.patchEntityName(mmServices, configId, entity);
					}

					// Entities with a null name sort as the text "<No name>", compared by a
					// `Collator` for the default locale.
					Arrays.sort(entityList, new Comparator<Entity>() {
						public int compare(Entity o1, Entity o2) {
							String s1 = o1.getName() != null ? o1.getName() : "<No name>";
							String s2 = o2.getName() != null ? o2.getName() : "<No name>";
							return Collator.getInstance().compare(s1, s2);
						}
					});

					// Example: with 120 fetched entities and a limit of 50, the first 50 in name
					// order are kept and the total stays 120. A limit of 0 or less keeps none.
					for(int i = 0; i < entityList.length && i < limit; ++i) {
						Entity entity = entityList[i];
						UINavigatorEntity uiEntity = new UINavigatorEntity(entity);
						// The stable id is looked up by the fetched entity's id, and it is null if
						// that id was not put in the map.
						uiEntity.setStableId((String)stableIdMap.get(entity.getId()));
						entities.add(uiEntity);
					}

					// Decoration only touches the trimmed list, using the columns chosen in the
					// display options.
					NavigatorHelper.decorateNavigatorEntities(mmServices, configId, entities, displayOptions.getSelectColumns());
					// The total is the full fetched length, not the number kept after the limit.
					return JsonUtil.serializeToJson(new UIDashboardUserList(uiCollection, entities, entityList.length));
				}

				return JsonUtil.serializeToJson(new UIDashboardUserList(uiCollection, entities, 0));
			}

			// A null collection from the repository yields serialized null rather than an empty
			// payload.
			return JsonUtil.serializeToJson((Object)null);
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
