/*
 * Logs in a user who was authenticated before the request arrived. Every non-empty request header,
 * plus the container's remote user name, becomes an attribute passed to loginPlainText with no
 * user name or password. setupUserSession then registers the session and sets the x-auth cookie,
 * and the token is also returned in the JSON reply. Authentication or session setup failures
 * become CommandFaultException.
 */
package MITI.web.mm.actions.auth;

import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.Action;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONStringer;

public class ExternalLogin extends Action {
	@Override
	protected void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters) throws Exception {
		try {
			// build attributes
			List<AttributeValue> attrList = new ArrayList<AttributeValue>();
			Enumeration headerNames = request.getHeaderNames();
			while (headerNames.hasMoreElements()) {
				String headerName = (String)headerNames.nextElement();
				String headerValue = request.getHeader(headerName);
				// Empty or missing header values are dropped; the remote user attribute below is
				// added even when it is null.
				if (headerValue != null && headerValue.length() > 0) {
					attrList.add(new AttributeValue(headerName, headerValue));
				}
			}
			attrList.add(new AttributeValue("Remote User Name", request.getRemoteUser()));
			AttributeValue[] attributes = attrList.toArray(new AttributeValue[attrList.size()]);
			
			AuthenticationInternal authentication = (AuthenticationInternal)MMServicesServlet.getServices().getAuthentication();
			// Both credentials are null, so identification rests entirely on the attribute list.
			SessionHandle sessionHandle = authentication.loginPlainText(null, null, attributes, true);
			AuthHelper.setupUserSession(sessionHandle, request.isSecure(), response);
			JSONStringer res = new JSONStringer();
			res.object();
			res.key("success");
			res.value(true);
			res.key("token");
			// The reply repeats the token that was just placed in the x-auth cookie.
			res.value(AuthHelper.sessionToToken(sessionHandle));
			res.endObject();
			sendJson(res.toString(), request, response);
		} catch (AuthenticationException | ServletException e) {
			throw new CommandFaultException(e);
		}
	}

}
