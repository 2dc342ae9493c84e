/*
 * Returns a bridge's help text as an object with a single helpText key. The text comes from a
 * per-application cache keyed by bridge id and direction. On a miss, the session's import or
 * export facade fetches the description with the user identity and stores it in the cache.
 * Failures, including an unrecognised direction, are returned as a JSON error rather than thrown.
 */
package MITI.web.mimb.actions.common;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

@SuppressWarnings("restriction")
public class GetBridgeInfo extends AbstractJsonAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, 
                               MIMBApplication application,
                               MIMBSession session)
    throws CommandFaultException, CommandAlertException, RequestParameterException {

    String bridgeId = parameters.getString("bridgeId");
    String url = MIMBSession.getURL(parameters.getString("url"));
    String typeToGetBridgeInfo = parameters.getString("type");
    String bridgeInfo = null;
    JSONStringer json = new JSONStringer();
    try {
      if(Helper.isDirectionImport(typeToGetBridgeInfo)){
        bridgeInfo = application.getBridgeInfo(bridgeId, "import");
        // A cache miss fetches the description remotely and stores it, so later requests for the
        // same bridge and direction skip the service call.
        if(bridgeInfo == null){
          bridgeInfo = session.getImportFacade(url).getBridgeDescription(bridgeId, session.getUserIdentity());
          application.setBridgeInfo(bridgeId, bridgeInfo, "import");
        }
      }
      else if(Helper.isDirectionExport(typeToGetBridgeInfo)){
        bridgeInfo = application.getBridgeInfo(bridgeId, "export");
        if(bridgeInfo == null){
          bridgeInfo = session.getExportFacade(url).getBridgeDescription(bridgeId, session.getUserIdentity());
          application.setBridgeInfo(bridgeId, bridgeInfo, "export");
        }
      }
      else{
        // Thrown inside the try block, so the catch below turns it into a JSON error reply.
        throw(new CommandFaultException("The direction specified in the request is no valid."));
      }
      // The JSON object is written only after the description has been obtained, so a failed
      // lookup never produces a half-built object.
      json.object();
      json.key("helpText").value(bridgeInfo);
      json.endObject();
    } catch (CommandFaultException | IllegalArgumentException | MimbException | JSONException e) {
      return(AppHelper.createJsonizedError(e, parameters));
    }
    return(json.toString());
  }

}
