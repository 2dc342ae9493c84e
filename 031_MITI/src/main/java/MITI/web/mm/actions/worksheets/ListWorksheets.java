/*
 * Builds the JSON list of worksheets visible to the session for one configuration, each flagged as
 * a favorite or not. The repository is queried twice, first for favorites and then for all
 * worksheets. Each worksheet is converted to a UIWorksheet through ExplorerHelper for the
 * requested configId. The entries are then sorted by name and serialized, and service failures are
 * rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.worksheets;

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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListWorksheets extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		// This is read before the try block, so a RequestParameterException from here propagates
		// unchanged instead of being wrapped.
		final ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
		try {
			final List<UIWorksheet> worksheets = new ArrayList<UIWorksheet>();
			// Favorite ids are collected first so each worksheet below needs only a set lookup;
			// for example, favorites {3, 7} make worksheet 7 a favorite and worksheet 5 not.
			final Set<Integer> favorites = new HashSet<Integer>();

			for (final Worksheet worksheet : (Collection<Worksheet>) (Collection) services.getRepository().listFavoriteWorksheets(handle)) {
				favorites.add(worksheet.getId());
			}
			for (final Worksheet worksheet : (Collection<Worksheet>) (Collection) services.getRepository().listWorksheets(handle)) {
				final UIWorksheet uiWorksheet = ExplorerHelper.createUIWorksheet(services, configId, worksheet, false);
				uiWorksheet.setFavorite(favorites.contains(worksheet.getId()));
				worksheets.add(uiWorksheet);
			}

			Collections.sort(worksheets, new Comparator<UIWorksheet>() {
				@Override
				public int compare(UIWorksheet o1, UIWorksheet o2) {
					// Collator.getInstance uses the default locale, so the order follows that
					// locale's collation rules rather than String.compareTo.
					return Collator.getInstance().compare(o1.getName(), o2.getName());
				}
			});

			return JsonUtil.serializeToJson(worksheets);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
		
	}
}
