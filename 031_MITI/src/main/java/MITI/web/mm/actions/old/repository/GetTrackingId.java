/*
 * Returns tracking ids as JSON name-value pairs for the given objId values and version. When no
 * objId is sent, it instead returns the numeric id of the given text as a bare string. An empty
 * result list for the objects is raised as a CommandAlertException telling the user the object
 * cannot be bookmarked. A request with neither parameter gets an empty string.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.NameValuePair;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetTrackingId extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(final HttpServletRequest req,
			final HttpServletResponse res,
			final RequestParameters paramRuntime,
			final MMServices services,
			final SessionHandle clientSession,
			final MMSession session)
	throws CommandFaultException, RequestParameterException
	, CommandAlertException {
		String v = paramRuntime.getString("version");
		String id [] = paramRuntime.getStringArray("objId");
		String text = paramRuntime.getString("text");
		
		try {
			RepositoryFacade facade = new RepositoryFacade(services);
			if (id != null) {
				// The version string is passed together with the whole id array in a single facade
				// call.
				List l = facade.getTrackingId(id, v);
				if(l.size() > 0){
					return AppHelper.createJson(l, NameValuePair.keys);
				}
			   // Reached only when the facade returned an empty list, so the user sees an alert
			   // instead of an empty JSON array.
			   throw new CommandAlertException("The object you selected does not support bookmarking.");
			} else if (text != null) {
				// String.valueOf makes the text id the whole response body, with no JSON wrapping.
				return String.valueOf(facade.getTextId(text));
			}
			return "";
		} catch (ListObjectException e) {
			return AppHelper.createJsonizedError(e);
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
		} catch (WebServiceException e) {	
			throw new CommandFaultException(e);
		}
	}
}
