/*
 * Searches group names through the LDAP query chosen by "queryId", filtered by the optional
 * "searchText", and returns at most 100 of them as JSON search results. Each name found becomes
 * one result with only its name set.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.models.UISearchResult;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LdapFindGroups extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		String sQueryId = params.getRequiredString("queryId");
		String sSearch = params.getString("searchText");
		try {
			List<UISearchResult> sr = new ArrayList<UISearchResult>(0);
			// searchGroups is reached through AuthenticationInternal, so the authentication
			// service must implement it, or the cast throws ClassCastException.
			List<String> entries = ((AuthenticationInternal) services.getAuthentication()).searchGroups(sh, sQueryId, sSearch);
            int i = 0;
			// return at most 100 groups
			for (String entry : entries) {
				// The count is checked before each add, so 250 matches yield exactly 100 results,
				// while 40 matches all pass through.
				if(i == 100)
					break;
				UISearchResult next = new UISearchResult();
				// Entries are plain names, so the id field is left blank.
				next.s_objId = "";
				next.s_objName = entry;
				sr.add(next);
				i++;
			}
			// AppHelper.createJson writes the list using the keys in UISearchResult.keys.
			return AppHelper.createJson(sr, UISearchResult.keys);
		} catch (AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}

}
