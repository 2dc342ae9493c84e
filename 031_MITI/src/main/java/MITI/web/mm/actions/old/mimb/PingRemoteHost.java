package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.remoterequest.RemoteRequestException;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MimbFacade;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class PingRemoteHost extends AbstractJsonAuthenticatedAction {

	/** {@inheritDoc} */
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionhandle,
			MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {

		// The raw value is both resolved to a service URL and, in the non-listener branch, echoed
		// back unchanged as typeHostId.
		String url = params.getString("url");
		JSONStringer jsonStringer = null;
		Object object = null;
		
		jsonStringer = new JSONStringer();
		try {
			// The object is opened before the URL is resolved, so on the early return below this
			// half-written stringer is dropped and a separate JSON error string is returned
			// instead.
			jsonStringer.object();
			String mimbServiceUrl = Helper.getMimbServiceUrl(url, mmSession);
			if (mimbServiceUrl == null) {
				return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
			}
			
			boolean isAvailable;
			if (mimbServiceUrl.startsWith("listener://")) {
				String agentName = mimbServiceUrl.substring("listener://".length());
				isAvailable = services.getRemoteRequest().checkAgentStatus(agentName);
				jsonStringer.key("isAvailable").value(isAvailable);
			} else {
				MimbFacade mimbFacade = new MimbFacade(services);
				// This call is the reachability test: if it throws, control leaves for the catch
				// blocks, so reaching the lines below means the client could be initialized.
				mimbFacade.initMimbClient(mimbServiceUrl);
				
				jsonStringer.key("typeHostId").value(url);
				jsonStringer.key("isAvailable").value(true);
			}

			jsonStringer.endObject();			
		} catch (MimbException e) {
			throw new CommandFaultException(e);
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (CommandFaultException e) {
			// Unlike the wrapped exceptions, these two cases return null instead of JSON text.
			return null;
		} catch (RemoteException e) {
			return null;
		} catch (AuthException e) {
			throw new CommandFaultException(e);
		} catch (RemoteRequestException e) {
			throw new CommandFaultException(e);
		} catch (JSONException e) {
			throw new CommandFaultException(e);
		}
		return jsonStringer.toString();
	}
}
