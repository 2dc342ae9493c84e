/*
 * Tests a mail server connection with the request's host, port, name and password through the
 * notification service. It replies with a JSON object whose only key, "success", holds the boolean
 * that testConnection returned. The connection test runs before any JSON is built, so the reply
 * reflects a completed test call.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class TestEmailServer extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		String hostName = parameters.getString("hostName");
		int port = parameters.getInteger("port");
		String name = parameters.getString("name");
		String password = parameters.getString("password");
		boolean success = services.getNotification().testConnection(hostName, port, name, password);
		
		// Compose the information
		JSONStringer json = new JSONStringer();
		
		try {
			json.object();
			
			json.key("success").value(success);
			json.endObject();
		} catch (JSONException e) {
			ServerLogUtil.logCriticalError(e);
		}
		return json.toString();
	}
	
}
