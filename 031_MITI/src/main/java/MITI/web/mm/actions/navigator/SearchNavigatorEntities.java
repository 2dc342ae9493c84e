/*
 * Runs a paged navigator search for business entities and returns them as JSON. Request parameters
 * are turned into an MQL query made of select columns, a filter and a sort, and the query is
 * executed for a single page. Each returned entity has its name patched and is wrapped in a UI
 * entity that carries its stable id and deletable flag. The whole list is then decorated using the
 * same select columns. Stable ids for the page are fetched in one batch before the loop.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.Search;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIWorksheet.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 *
 * Search Navigator entities
 *
 *
 */
public class SearchNavigatorEntities extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle s, MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			// Get request parameters
			ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
			String where = params.getString("where");
			// The client's page is 1-based and defaults to 1, while executeMQLQuery receives page
			// - 1, so page 1 becomes index 0. The limit defaults to 10.
			int page = params.getInt("page", 1);
			int pageSize = params.getInt("limit", 10);

			// Determine sort order
			SortOrder sortOrder = (SortOrder)params.getEnum("sortOrder", SortOrder.class, SortOrder.ASCENDING);
			// Starts empty, so a sort order outside the three handled cases leaves no order-by
			// clause.
			String orderBy = "";
			if (sortOrder == SortOrder.ASCENDING) {
				orderBy = "name asc";
			} else if (sortOrder == SortOrder.DESCENDING) {
				orderBy = "name desc";
			} else if (sortOrder == SortOrder.RELEVANCE) {
				// RELEVANCE maps to a relevance ordering instead of ordering by a name column.
				orderBy = "relevance";
			}

			// Set up local variables
	 		Search search = services.getSearch(configId);
	 		List<String> selectColumns = params.getStringList("selectColumns");

	 		// Set up select columns, if needed
	 		if (selectColumns.size() == 0) {
	 			// With no columns requested, only [Name] is selected. The list is joined with ", "
	 			// into the select clause, so [Name] and [Type] become "[Name], [Type]". The same
	 			// list is later passed to decoration.
	 			selectColumns = Arrays.asList(new String[] { "[Name]" });
	 		}

	 		// Set up mql query
	 		MQLQuery mqlQuery = search.parseMQLQuery(s, configId, String.join(", ", selectColumns), where, orderBy, true);

	 		List<UINavigatorEntity> result = new ArrayList<UINavigatorEntity>();

			Entity[] resultList = search.executeMQLQuery(s, configId, mqlQuery, pageSize, page - 1);
			// Stable ids for every entity on the page come from one repository call and are keyed
			// by object id, instead of one call per entity.
			Map<ObjectIdentifier, ContentIdentifier> stableIdMap = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(resultList));

			for (Entity entity : resultList) {
				// Patch entity name, if needed
				NavigatorHelper.patchEntityName(services, configId, entity);

				// Set up UI entity
				UINavigatorEntity uiNavigatorEntity = new UINavigatorEntity(entity);
				// If an entity's id is absent from the map, get returns null and that null is
				// passed to getStableId.
				uiNavigatorEntity.setStableId(RepositoryHelper.getStableId(stableIdMap.get(entity.getId())));
				// Deletability is checked per entity against the business view, using the caller's
				// session.
				uiNavigatorEntity.setDeletable(services.getBusinessView().isDeletableEntity(s, entity));

				result.add(uiNavigatorEntity);
			}

			// Decorate navigator entities
			NavigatorHelper.decorateNavigatorEntities(services, configId, result, selectColumns);

	 		// Decoration runs only after every UI entity has been built, over the full list.
	 		return JsonUtil.serializeToJson(result);
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			// Parameter errors are not caught here and propagate as RequestParameterException.
			throw new CommandFaultException(e);
		}
	}

}
