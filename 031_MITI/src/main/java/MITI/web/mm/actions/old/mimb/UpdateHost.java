/*
 * Updates a stored host entry from request parameters through RepositoryFacade.updateServer and
 * returns an empty string on success. A WebServiceException surfaces as a CommandAlertException
 * carrying only its message. An AuthException comes back as a JSON error string.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.SessionHandle;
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
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateHost extends AbstractJsonAuthenticatedAction {

	/** {@inheritDoc} */
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionhandle,
			MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {

		String hostId = params.getString("hostId");
		String name = params.getString("name");
		String url = params.getString("url");
		String desc = params.getString("desc");
		// isDefault is true when the parameter is absent.
		boolean isDefault = params.getBoolean("isDefault", true);
		String hostType = params.getString("hostType"); 
		// compress is read as text and converted with Boolean.parseBoolean. Only "true", in any
		// letter case, gives true, while null or anything else gives false, which is unlike the
		// true default of isDefault.
		String compress = params.getString("compress");		
		
		RepositoryFacade facade = new RepositoryFacade(services);

		try {
			facade.updateServer(hostId, name, url, desc, isDefault, hostType, Boolean.parseBoolean(compress));
			return "";
		} catch (WebServiceException e) {
			// Only the message is kept, not the exception itself as a cause.
			throw new CommandAlertException(e.getMessage());
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
		}		
	}
}
