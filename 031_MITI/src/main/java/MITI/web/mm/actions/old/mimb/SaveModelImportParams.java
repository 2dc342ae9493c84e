/*
 * Saves a model's import parameters by handing request values to
 * OperationFacade.saveModelImportParameters. The whole RequestParameters object is passed along
 * with the bridge id, server id, model id and defVersion flag. An empty string means success. A
 * web-layer AuthException comes back as a JSON error string. Service authentication,
 * authorization, license and other service failures become CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.OperationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveModelImportParams extends AbstractJsonAuthenticatedAction {

    /** {@inheritDoc} */
    @Override
    public String runJsonCommand(HttpServletRequest request,
					HttpServletResponse response, RequestParameters params,
					MMServices services, SessionHandle sessionhandle,
					MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {

		String bridgeId = params.getString("bridgeId");
		// Both identifiers use the optional getter, unlike the required getter used when
		// restoring, so what happens when they are absent is left to the facade.
		ObjectIdentifier host = params.getObjectIdentifier("serverId");
		ObjectIdentifier modelId = params.getObjectIdentifier("modelId");		
		// defVersion is true when the parameter is absent.
		boolean defVersion = params.getBoolean("defVersion", true);	

		OperationFacade facade = new OperationFacade(services);
	
		try {
			facade.saveModelImportParameters(mmSession, modelId, params, bridgeId, host, defVersion);
			// An empty body signals success, which callers can tell apart from the JSON error
			// returned for AuthException.
			return "";
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthenticationException e) {
			throw new CommandFaultException(e);
		} catch (AuthorizationException e) {
			throw new CommandFaultException(e);
		} catch (LicenseException e) {	
			throw new CommandFaultException(e);
		} catch (ServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
		}
	}
}
