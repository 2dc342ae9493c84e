/*
 * Stops a running execution named by processId, choosing the target by whether a url parameter is
 * present. With a url, the value is resolved through Helper.getMimbServiceUrl, and a MimbFacade
 * client initialized on that address stops the process. Without one, processId is parsed as an
 * integer and passed to OperationFacade.stopOperationExecution. An unresolved URL, a remote error,
 * an auth failure or an operation that is not running comes back as a JSON error string. Other
 * failures become CommandFaultException, and success returns a fixed text message.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.server.services.common.SessionHandle;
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
import MITI.web.mm.exceptions.OperationNotRunningException;
import MITI.web.mm.facades.MimbFacade;
import MITI.web.mm.facades.OperationFacade;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StopExecution extends AbstractJsonAuthenticatedAction {

	/** {@inheritDoc} */
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionhandle,
			MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {

		String processId = params.getString("processId");
		// Only the presence of url selects the branch. The remote branch passes processId as a
		// string, while the local branch needs it to be numeric.
		if (params.getString("url") != null) {
			String mimbServiceUrl;
			try {
				mimbServiceUrl = Helper.getMimbServiceUrl(params.getString("url"), mmSession);
				if (mimbServiceUrl == null) {
					// Nothing is contacted when the URL cannot be resolved.
					return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
				} 
			} catch (WebServiceException e1) {
				throw new CommandFaultException(e1);
			} catch (AuthException e) {
				return AppHelper.createJsonizedError(e);
			}
			
			try {
				MimbFacade mimbFacade = new MimbFacade(services);
				mimbFacade.initMimbClient(mimbServiceUrl);
				mimbFacade.stopMimbExecution(processId);			
			} catch (MimbException e) {
				throw new CommandFaultException(e);
			} catch (WebServiceException e) {
				throw new CommandFaultException(e);
			} catch (RemoteException e) {
				// The error text carries both the resolved service URL and the remote exception's
				// message.
				return AppHelper.createJsonizedError(WBCMN.ERR_REMOTE_ERROR.getMessage(mimbServiceUrl, e.getMessage()));
			}
		} else {
			try {
				OperationFacade operationFacade = new OperationFacade(services);
				// Integer.parseInt throws NumberFormatException, a subclass of
				// IllegalArgumentException, for null or for text such as "abc", so that case lands
				// in the first catch as a CommandFaultException.
				operationFacade.stopOperationExecution(Integer.parseInt(processId));		
			} catch (IllegalArgumentException e) {
				throw new CommandFaultException(e);
			} catch (WebServiceException e) {
				throw new CommandFaultException(e);
			} catch (AuthException e) {
				return AppHelper.createJsonizedError(e);
			} catch (OperationNotRunningException e) {
				return AppHelper.createJsonizedError(MIRWEB.ERR_OPERATION_NOTRUNNING.getMessage());
			}
		}
		
		// Both branches return this same text on success.
		return "*********Execution Stopped*************";
	}
}
