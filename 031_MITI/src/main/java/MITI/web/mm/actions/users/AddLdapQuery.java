/*
 * Creates or updates an LDAP group query from request parameters and replies with a JSON object
 * naming that query. The "id" parameter chooses the branch. When it is absent, a new query is
 * created under the "name" value. Otherwise the query with that id is updated. Either way, the
 * "role" value is parsed into an object identifier and passed on. Authorization, authentication
 * and JSON failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class AddLdapQuery extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		String queryId = null;
		String queryName = params.getString("id");
		String groupPrefix = params.getString("name"); 
		String askforgroupname = params.getString("root");    
		String groupFilter = params.getString("filter");
		String setgroupids = params.getString("role");
		String setgroupDN = params.getString("groupDN");

		JSONStringer js =  new JSONStringer();
		try {
			// Parsed before the branch, so the "role" value must parse on the create path as well
			// as on the update path.
			ObjectIdentifier setgroupID = ObjectIdentifierHelper.getObjectIdentifier(setgroupids);
			if (queryName == null){
				services.getAuthentication().createLDAPQuery(sh,groupPrefix, setgroupDN, askforgroupname, groupFilter, setgroupID);
				// The created query is identified by its "name" value, so a request with name
				// "Sales" and no id gets the reply {"id":"Sales"}.
				queryId = groupPrefix;
			}else{
				services.getAuthentication().updateLDAPQuery(sh, queryName, groupPrefix, setgroupDN, askforgroupname, groupFilter, setgroupID);
				// On update the reply echoes the incoming id, not the name.
				queryId = queryName;
			}
			
			js.object();
			js.key("id").value(queryId);
			js.endObject();
		} catch (AuthorizationException | AuthenticationException | JSONException e) {
            throw new CommandFaultException(e);
        }
		return js.toString();
	}
}
