/*
 * Builds the JSON list of the user's worksheets that can be picked as navigator input, with
 * favorites first. Favorite worksheets are converted within the given configuration, flagged, and
 * their ids kept in a set. The general worksheet list is then added minus those ids, so a
 * worksheet on both lists appears once. A comparator puts favorites ahead of the rest and orders
 * each group by name with the locale collator.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Worksheet;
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
 * List worksheets in the user context that can be used as input lists for the
 * navigator
 */

public class ListNavigatorWorksheets extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		// The configuration id is required because each worksheet is converted within that
		// configuration.
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");

		try {
			List<UIWorksheet> worksheets = new ArrayList<>();
			// Holds the ids of favorites already added, so the second loop can skip worksheets
			// that are already in the list.
			Set<Integer> favoriteWorksheetIds = new TreeSet<>();
			for (Worksheet worksheet : (Collection<Worksheet>) (Collection) services.getRepository()
					.listFavoriteWorksheets(sessionId)) {
				// Favorites and other worksheets are both converted with the same false flag, so
				// they differ only in the favorite flag set below.
				UIWorksheet explorerWorksheet = ExplorerHelper.createUIWorksheet(services, configId, worksheet, false);
				explorerWorksheet.setFavorite(true);
				worksheets.add(explorerWorksheet);
				favoriteWorksheetIds.add(worksheet.getId());
			}
			for (Worksheet worksheet : (Collection<Worksheet>) (Collection) services.getRepository()
					.listWorksheets(sessionId)) {
				if (!favoriteWorksheetIds.contains(worksheet.getId())) {
					UIWorksheet explorerWorksheet = ExplorerHelper.createUIWorksheet(services, configId, worksheet, false);
					worksheets.add(explorerWorksheet);
				}
			}
			
			// Favorites compare lower than non-favorites. Two worksheets with the same flag
			// compare by name using the collator for the default locale.
			Collections.sort(worksheets, new Comparator<UIWorksheet>() {

				@Override
				public int compare(UIWorksheet o1, UIWorksheet o2) {
					if (o1.isFavorite() == true && o2.isFavorite() == false) {
						return -1;
					} else if (o1.isFavorite() == false && o2.isFavorite() == true) {
						return 1;
					} else {
						return Collator.getInstance().compare(o1.getName(), o2.getName());
					}
				}
			});

			String json = JsonUtil.serializeToJson(worksheets);
			return json;
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
