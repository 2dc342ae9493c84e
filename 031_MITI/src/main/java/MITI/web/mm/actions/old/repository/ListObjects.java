/*
 * Lists repository items of the kind named by objType as JSON, each kind with its own facade call
 * and key set. "Label" lists labels for objId within modelId, "Comment" lists the comments on
 * objId, and "Glossary Version" lists glossary versions without using objId. Any other value is
 * passed to a generic object listing. Authorization errors come back as a JSON error body; web
 * service and listing errors are rethrown as command faults.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UILabel;
import MITI.web.mm.models.UIUserNote;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListObjects extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(final HttpServletRequest req,
			final HttpServletResponse res,
			final RequestParameters paramRuntime,
			final MMServices services,
			final SessionHandle clientSession,
			final MMSession session)
	throws CommandFaultException, RequestParameterException, CommandAlertException {
	  String type = paramRuntime.getString("objType");
	  String rid = paramRuntime.getString("objId");
	
	  RepositoryFacade facade = new RepositoryFacade(services);
		
	  try {
	      // Type names are matched exactly and case-sensitively, in this order; a value that
	      // matches none reaches listObjects as the type itself.
	      if(type.equals("Label"))
	          return AppHelper.createJson(
	                  facade.listLabel(rid,paramRuntime.getString("modelId"),paramRuntime.getBoolean("isEntireModel", true)), UILabel.keys);
	      else if(type.equals("Comment"))
	          return AppHelper.createJson(facade.listComments(rid,null), UIUserNote.keys);
	      else if(type.equals("Glossary Version"))
	          return AppHelper.createJson(facade.listGlossaryVersion(), UIMIRObject.keys);
		  else
			  return AppHelper.createJson(facade.listObjects(type), UIMIRObject.keys);
	  } catch (WebServiceException e) {
		  throw new CommandFaultException(e);
	  } catch (AuthException e) {
		  return AppHelper.createJsonizedError(e);
	  } catch (ListObjectException e) {
		  throw new CommandFaultException(e);
	  }
	}
}
