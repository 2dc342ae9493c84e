/*
 * Checks the syntax of search text against the search service for the repository root. The reply
 * is the validation message text, or null when the service returns no message. Missing or empty
 * text is answered with a fixed message, without calling the service.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repository.Repository;
import MITI.server.services.search.ValidationMessage;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ValidateSearchTextSyntax extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services,
			SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
	    String searchText = params.getString("searchText");
        // The reply here is plain text, not JSON, so the client must treat any non-null reply as a
        // message to show.
        if (searchText == null || searchText.isEmpty()){
        	return "Search text cannot be empty";
        }
        try {
        	ValidationMessage msg = services.getSearch(Repository.ROOT)
        			.validateSearchQuery(sessionHandle, searchText);
        	if( msg != null ) {
        		return msg.getMessage();
        	}
        	// A null reply means the service raised no objection to the text.
        	return null;
        }
		catch(Exception e) {
			// Any service failure, including runtime exceptions, is wrapped in a
			// CommandFaultException rather than returned as a message.
			throw new CommandFaultException(e);
		}
        
	}
	
}
