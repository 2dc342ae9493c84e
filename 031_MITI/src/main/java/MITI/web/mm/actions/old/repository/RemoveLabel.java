/*
 * Removes labels or comments from objects, as selected by the type parameter, and answers with a
 * JSON object holding commentsCount. For "Comment", the count is read again from the first objId
 * after the removal. For "Label" or any other type the count stays 0, and any other type removes
 * nothing. Web service and JSON failures become command faults; authorization failures become a
 * JSON error body.
 */
package MITI.web.mm.actions.old.repository;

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

import org.json.JSONException;
import org.json.JSONStringer;

public class RemoveLabel extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(final HttpServletRequest req,
			final HttpServletResponse res,
			final RequestParameters paramRuntime,
			final MMServices services,
			final SessionHandle clientSession,
			final MMSession session)
	throws CommandFaultException, RequestParameterException
	, CommandAlertException {
	  // The same label array is passed as the second argument to both removeLabel and
	  // removeComment.
	  String label [] = paramRuntime.getStringArray("label");
	  String objId [] = paramRuntime.getStringArray("objId");
	  String type = paramRuntime.getString("type");
	  
	  // Sent back as 0 unless the comment branch replaces it.
	  int commentsCount=0;

	  RepositoryFacade facade = new RepositoryFacade(services);
	  try {
	      if(type.equals("Label"))
	          facade.removeLabel(objId,label);
	      else if(type.equals("Comment")){
	          facade.removeComment(objId,label);
	          // The count is read after the removal and only for objId[0], so with several objects
	          // the response reflects the first one alone.
	          commentsCount = facade.getCommentsCount(objId[0]);
	      }
	  } catch (WebServiceException e) {
		  throw new CommandFaultException(e);
	  } catch (AuthException e) {
		  return AppHelper.createJsonizedError(e);
	  }
	  
      JSONStringer s = new JSONStringer();
      try {
          s.object();
          // For a comment removal that leaves two comments on the first object, the body is
          // {"commentsCount":2}.
          s.key("commentsCount").value(commentsCount);
          s.endObject();
      } catch (JSONException e) {
          throw new CommandFaultException(e);
      }
		
	  return s.toString();
	}
}
