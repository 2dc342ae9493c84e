/*
 * Returns the list of bridge specifications as JSON. The list is cached in the application per
 * service URL and fetched through the session's import or export facade on a miss. Known failures
 * are answered with a JSON error.
 */
package MITI.web.mimb.actions.common;

import MITI.messages.MIMB.MIMBWEB;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("restriction")
public class GetBridgeListData extends AbstractJsonAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, 
                               MIMBApplication application,
                               MIMBSession session)
    throws CommandFaultException, CommandAlertException, RequestParameterException {

    String url  = MIMBSession.getURL(parameters.getString("url"));
    String type = parameters.getString("type");

    try {
      MIMBServiceFacade facade = null;
      if(Helper.isDirectionImport(type)){
        facade = session.getImportFacade(url);
      }
      else{
        facade = session.getExportFacade(url);
      }
      // The cache is keyed only by URL, so import and export requests share one list.
      ArrayList bcs = application.getFullBridgeList(url);
      if (bcs == null) {
        bcs = facade.getListOfBridgeSpecs(null);
        // The fetched result is stored before the null check; when the service returns no specs
        // the reply is a no-bridges error.
        application.setFullBridgeList(url, bcs);
        if (bcs == null)
          return AppHelper.createJsonizedError(MIMBWEB.ERR_MIMB_NOBRIDGES.getMessage());
      }
      // The list, cached or fresh, is rendered by the facade of the requested direction.
      return facade.getBridgeSpecsAsJson(bcs);
    } catch (CommandFaultException | MimbException e) {
      return AppHelper.createJsonizedError(e, parameters);
    }
  }

}
