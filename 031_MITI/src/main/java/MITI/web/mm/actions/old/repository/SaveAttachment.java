/*
 * Creates a new attachment on a model, or updates an existing attachment's name, description and
 * version setting, depending on whether objId is sent. A new attachment gets the file parameter,
 * name, description and version flag. An existing one gets its id, the new name and description,
 * the flag and the model id. Success returns an empty string; authorization, duplicate and listing
 * errors return a JSON error body, and web service errors become a command fault.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.DuplicateException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveAttachment extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(final HttpServletRequest req,
			final HttpServletResponse res,
			final RequestParameters paramRuntime,
			final MMServices services,
			final SessionHandle clientSession,
			final MMSession session)
  throws CommandFaultException, RequestParameterException, CommandAlertException {

	  String modelId = paramRuntime.getString("modelId");
	  String fileName = paramRuntime.getString("file");	//Gets the file to be attached.
	  String aName = paramRuntime.getString("name");
	  String aDesc = paramRuntime.getString("desc");
      // versionspec defaults to true when absent and is passed to both the create call and the
      // update call.
      boolean versionSpec = paramRuntime.getBoolean("versionspec", true);
      String aObjId = paramRuntime.getString("objId");
	
	  RepositoryFacade facade = new RepositoryFacade(services);
	
	  try {
        // objId decides the mode: absent means create from the file parameter, present means
        // update the existing attachment's attributes without using the file parameter.
        if(aObjId == null)
          facade.saveAttachment(modelId, fileName, aName, aDesc, versionSpec);
        else
          facade.setAttachmentAttrs(aObjId, aName, aDesc, versionSpec, modelId);
	  } catch (WebServiceException e) {
		  throw new CommandFaultException(e);
	  } catch (AuthException e) {
		  return AppHelper.createJsonizedError(e);
	  } catch (DuplicateException dex) {
		  return AppHelper.createJsonizedError(dex);
      } catch (ListObjectException dex) {
          return AppHelper.createJsonizedError(dex);
      }
      // On success the body is an empty string rather than a JSON object.
      return "";
  }
}
