/*
 * Returns a bridge's parameter options and description as serialized JSON for the import or export
 * direction. The bridge parameter object is cached per application and bridge id, and is refetched
 * unless useCache is true and a cached entry exists. Before any service call, the host part of the
 * service URL is pushed into the session user identity.
 */
package MITI.web.mimb.actions.common;

import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.GetBridgeParamsResponse;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetBridgeParams extends AbstractJsonAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, 
    MIMBApplication application, MIMBSession session)
    throws CommandFaultException, CommandAlertException, RequestParameterException {

    String bridgeId = parameters.getString("bridgeId");
    String url = MIMBSession.getURL(parameters.getString("url"));
    String type = parameters.getString("type");
    boolean useCache = parameters.getBoolean("useCache", false);
    
    String localAttachmentPath = url.substring(url.indexOf("://") + 3, url.indexOf("MIMBWebServices") - 1);
    
    String mimbHost = null;

    // strip the port, if any
    int index = localAttachmentPath.indexOf(":");
    // The port is cut at the first colon, so "srv:8080" becomes "srv" and "srv" stays unchanged.
    if (index >= 0)
      mimbHost = localAttachmentPath.substring(0, index);
    else
      mimbHost = localAttachmentPath;

    // The identity must be updated before the facade calls below, which receive the session.
    session.updateUserIdentity(mimbHost);

    ArrayList options = null;
    String bridgeParamDescription = null;

    try {
      if (Helper.isDirectionImport(type)) {

        Object bridgeParameter = application.getBridgeImportParams(bridgeId);
        // useCache defaults to false, so by default the parameters are fetched every time. Only a
        // fresh fetch sets the description; a cache hit leaves it null.
        if (bridgeParameter == null || !useCache) {
          GetBridgeInformationResponse response2 = session.getImportFacade(url).getBridgeParametersInfo(bridgeId, session);
          bridgeParameter = response2.getBridgeParameter();
          application.setBridgeImportParams(bridgeId, bridgeParameter);
          bridgeParamDescription = response2.getDescription();
        }
        // Options are derived from the parameter object whether it came from the cache or the
        // service.
        options = session.getImportFacade(url).getBridgeOptions(bridgeParameter, session);

      } else if (Helper.isDirectionExport(type)) {

        Object bridgeParameter = application.getBridgeExportParams(bridgeId);
        if (bridgeParameter == null || !useCache) {
          GetBridgeInformationResponse response2 = session.getExportFacade(url).getBridgeParametersInfo(bridgeId, session);
          bridgeParameter = response2.getBridgeParameter();
          application.setBridgeExportParams(bridgeId, bridgeParameter);
          bridgeParamDescription = response2.getDescription();
        }
        options = session.getExportFacade(url).getBridgeOptions(bridgeParameter, session);
      } else {
        throw (new CommandFaultException("The direction specified in the request is no valid."));
      }
    } catch (CommandFaultException | IllegalArgumentException | MimbException e) {
      // Only the exception message reaches the JSON error.
      return AppHelper.createJsonizedError(e.getMessage());
    }
    GetBridgeParamsResponse response2 = new GetBridgeParamsResponse();
    response2.setDescription(bridgeParamDescription);
    // Every path that reaches this line has assigned options from getBridgeOptions.
    response2.getBridgeParams().addAll(options);
    return JsonUtil.serializeToJson(response2);
  }

}
