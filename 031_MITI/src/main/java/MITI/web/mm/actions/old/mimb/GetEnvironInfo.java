package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Handler that returns information about the environment that the web
 * application is running in.
 * 
 * Expects the following parameters:
 * <ul>
 * <li>nothing</li>
 * </ul>
 * <p/>
 * 
 * Returns:
 * <ul>
 * <li>JSON Object containing keys
 *     <ul>
 *     <li>hostMachine: The IP address of the machine running the web app</li>
 *     <li>localMachine: The IP address the request came from</li>
 *     <li>MIMBWebServices: The URL for MIMB services</li>
 *     <li>exportOnly: The session's exportOnly attribute</li>
 *     </ul>
 * </li>
 * </ul>
 * 
 */
public class GetEnvironInfo extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		JSONStringer jst = new JSONStringer();
		try {
			jst.object();
			
			final String localMachine;
			// Resolved before any key is written; if the host cannot be resolved the error is only
			// logged and no keys are added to the object.
			localMachine = InetAddress.getLocalHost().getHostAddress();
			
			// The origin IP of the request is reported as the local machine
			jst.key("localMachine").value(request.getRemoteAddr());
			// Read from the servlet context init parameters, so it is null when the deployment
			// does not set "miti.localtomcat.url".
			String mimbWebServ = request.getServletContext().getInitParameter("miti.localtomcat.url");
			jst.key("MIMBWebServices").value(mimbWebServ);
			jst.key("hostMachine").value(localMachine);
			// Taken from the HTTP session, not from the MMSession argument; getSession() creates
			// an HTTP session when none exists.
			jst.key("exportOnly").value(request.getSession().getAttribute("exportOnly"));
			
			jst.endObject();
		} catch (final JSONException e) {
			ServerLogUtil.logCriticalError(e);
		} catch (final UnknownHostException e) {
			ServerLogUtil.logCriticalError(e);
		}
		return jst.toString();
	}
}
