/*
 * Builds the JSON list of the user's collections that can be picked as navigator input, with
 * favorites first. Favorite collections are listed and flagged, and their ids are kept in a set.
 * The general collection list is then added minus those ids, so a collection on both lists appears
 * once. A comparator puts favorites ahead of the rest and orders each group by name with the
 * locale collator.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICollection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List collections in the user context that can be used as input lists for the
 * navigator
 */

public class ListNavigatorCollections extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			List<UICollection> collections = new ArrayList<>();
			// Holds the ids of favorites already added, so the second loop can skip collections
			// that are already in the list.
			Set<Integer> favoriteCollectionIds = new TreeSet<>();
			for (UserCollection collection : (Collection<UserCollection>) (Collection) services.getRepository()
					.listFavoriteCollections(sessionId)) {
				UICollection explorerCollection = ExplorerHelper.createUICollection(services, collection);
				// Only collections reached through the favorites list are flagged here; those
				// added from the general list are not.
				explorerCollection.setFavorite(true);
				collections.add(explorerCollection);
				favoriteCollectionIds.add(collection.getId());
			}
			for (UserCollection collection : (Collection<UserCollection>) (Collection) services.getRepository()
					.listCollections(sessionId)) {
				if (!favoriteCollectionIds.contains(collection.getId())) {
					UICollection explorerCollection = ExplorerHelper.createUICollection(services, collection);
					collections.add(explorerCollection);
				}
			}
			
			// Favorites compare lower than non-favorites. Two entries with the same flag compare
			// by name using the collator for the default locale, so the order follows locale rules
			// rather than raw character codes.
			Collections.sort(collections, new Comparator<UICollection>() {

				@Override
				public int compare(UICollection o1, UICollection o2) {
					if (o1.isFavorite() == true && o2.isFavorite() == false) {
						return -1;
					} else if (o1.isFavorite() == false && o2.isFavorite() == true) {
						return 1;
					} else {
						return Collator.getInstance().compare(o1.getName(), o2.getName());
					}
				}
			});

			String json = JsonUtil.serializeToJson(collections);
			return json;
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			// Unlike the entity listings, this action does not catch LicenseException.
			throw new CommandFaultException(e);
		}
	}
}
