/*
 * Starts a bridge test for the given bridge id through the session's import or export service
 * facade for the requested service URL. It returns the facade's result string unchanged to the
 * client.
 */
package MITI.web.mimb.actions.common;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExecuteTest extends AbstractJsonAction{

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, 
                               MIMBApplication application,
                               MIMBSession session)
    throws CommandFaultException, RequestParameterException {

    String bridgeId = parameters.getString("bridgeId");
    String type = parameters.getString("type");
    String url = MIMBSession.getURL(parameters.getString("url"));
    // The three flags default to true when the request omits them.
    boolean remoteLocation = parameters.getBoolean("remoteLocation", true);
    boolean localFile = parameters.getBoolean("localFile", true);
    boolean isDebug = parameters.getBoolean("isDebug", true);
    // The same "type" parameter is read twice: typeToTest picks the facade and type is passed on
    // to startTest.
    String typeToTest = parameters.getString("type");
    String responseXml = null;
    MIMBServiceFacade facade = null;
    // The session is marked as not done before the test starts; startTest receives the session
    // itself.
    session.setDoneProcessing(false);
    String startTest = null;
    try {
      // Any type that Helper does not treat as import goes to the export facade.
      if(Helper.isDirectionImport(typeToTest)){
        facade = session.getImportFacade(url);
      }
      else{
        facade = session.getExportFacade(url);
      }
      startTest = facade.startTest(bridgeId, parameters.getParametersMap(), remoteLocation, localFile, session, type, isDebug);
    } catch (CommandFaultException | IllegalArgumentException | PreProcessFaultException | MimbException e) {
      throw new CommandFaultException(e);
    }
    return(startTest);
  }

}
