/*
 * Returns LDAP server information as JSON, in one of two shapes chosen by the "isAll" flag. When
 * isAll is true, it lists one UILdapServer per LdapServerType constant without calling the
 * service. Otherwise it fetches the configured server for the session and wraps it. Authorization
 * and authentication failures become CommandFaultException.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authentication.ldap.LdapServerType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UILdapServer;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLdapServer extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		// Defaults to false, so a request without the flag gets the configured server.
		boolean isAll = params.getBoolean("isAll", false);
		try {
			if (isAll) {
				List<UILdapServer> uiServers = new ArrayList<UILdapServer>();
				// One entry per enum constant in declaration order, so the list has as many
				// entries as LdapServerType has values.
				for (LdapServerType t : LdapServerType.values())
					uiServers.add(new UILdapServer(t));

                return JsonUtil.serializeToJson(uiServers);
			} else {
				// Stays null when getLdapServer returns null, and that null is what gets
				// serialized.
				UILdapServer uiServer = null;
				LdapServer server = services.getAuthentication().getLdapServer(sh);
				if (server != null) {
					uiServer = new UILdapServer(server);
				}

                return JsonUtil.serializeToJson(uiServer);
			}
		} catch (AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
		}
	}

}
