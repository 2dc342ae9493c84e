/*
 * Reports whether one of the given users is a steward and which one, replying with an object with
 * the keys "isSteward" and "user". With several ids it checks them in order and stops at the first
 * steward; with a single id it checks only that one. Service and JSON failures become
 * CommandFaultException.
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

public class IsContentSteward extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier[] objId = params.getRequiredObjectIdentifierArray("objId");
		try {
			boolean isSteward = false;
			ObjectIdentifier vId = null;

			// Example: for ids A, B, C where only B is a steward, the reply holds true and B. If
			// none is a steward, isSteward stays false and vId stays null.
			if (objId.length > 1) {
				for (int i = 0; i < objId.length; i++) {
					isSteward = services.getAuthorization().getGrantee(sh, objId[i]).isSteward();
					if (isSteward) {
						vId = objId[i];
						break;
					}
				}
			} else {
				// The single id is reported as the user whether or not it is a steward.
				isSteward = services.getAuthorization().getGrantee(sh, objId[0]).isSteward();
				vId = objId[0];
			}
			
            JSONStringer js = new JSONStringer();
            js.object();
            js.key("isSteward").value(isSteward);
            // vId can be null here in the multi-id case when no steward was found.
            js.key("user").value(ObjectIdentifierHelper.serializeObjectIdentifier(vId));
            js.endObject();
            return js.toString();
		} catch (AuthorizationException | AuthenticationException | JSONException e) {
            throw new CommandFaultException(e);
		}
	}

}
