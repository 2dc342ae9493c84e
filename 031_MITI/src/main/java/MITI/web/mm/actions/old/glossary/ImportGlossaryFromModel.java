/*
 * Starts a glossary import from a model as a background operation and answers with its process id
 * as a JSON object such as {"pId": 42}. Request parameters are read, and a missing steward list
 * becomes an empty array before OperationFacade starts the operation. Authentication,
 * already-running and creation failures go back to the client as a JSON error string rather than
 * an exception, while web service and JSON failures become CommandFaultException.
 */
package MITI.web.mm.actions.old.glossary;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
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
import MITI.web.mm.exceptions.CreateObjectException;
import MITI.web.mm.exceptions.OperationAlreadyRunningException;
import MITI.web.mm.facades.OperationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Starts the "Import Glossary" from a model operation
 */
public class ImportGlossaryFromModel extends AbstractJsonAuthenticatedAction {
  /**
   * Constructor
   */
  public ImportGlossaryFromModel() {
  }

  /**
   * @see AbstractJsonAuthenticatedAction#runJsonCommand(HttpServletRequest,
   *      HttpServletResponse, RequestParameters, MMServices, SessionHandle,
   *      MMSession)
   */
  @Override
  public String runJsonCommand(
    HttpServletRequest request,
    HttpServletResponse response,
    RequestParameters parameters,
    MMServices mmServices,
    SessionHandle sessionHandle,
    MMSession mmSession
    ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    // Read parameters
    DisplayObjectIdentifier display = parameters.getDisplayObjectIdentifier("objId");
    ObjectIdentifier modelId = parameters.getObjectIdentifier("modelId");
    // createMap defaults to false when the parameter is absent.
    boolean createMap = parameters.getBoolean("createMap", false);
    String catName = parameters.getString("catName");
    String mapName =parameters.getString("mapName");
    // Several stewards may be sent under the same "steward" name.
    String[] stewardId =parameters.getStringArray("steward");
    String status =parameters.getString("status");
        
    OperationFacade facade = new OperationFacade(mmServices);
    // The -1 is never sent: each failure either returns an error or throws, so reaching the output
    // means the facade set the id.
    int processId = -1;
    try {
      // Replaced with an empty array so the facade always receives an array, even when no steward
      // was chosen.
      if(stewardId == null) {
    	  stewardId = new String[] {};
      }
      processId = facade.startGlossaryImportFromModel(display,modelId, createMap,   catName, mapName, stewardId, status);
    } catch (WebServiceException e) {
      throw new CommandFaultException(e);
    } catch (AuthException | OperationAlreadyRunningException | CreateObjectException e) {
      // These failures end the request normally with a JSON error body, and no process id is
      // written.
      return AppHelper.createJsonizedError(e);
    }
    // For process id 42 this builds the single-key object {"pId":42}.
    JSONStringer out = new JSONStringer();
    try {
      out.object();
      out.key("pId").value(processId);
      out.endObject();
    } catch (JSONException e) {
      throw new CommandFaultException(e);
    }
    return out.toString();
  }
}
