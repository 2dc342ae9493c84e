/*
 * Builds the JSON status for the database-initialization screen. It fetches the init log events
 * that follow the client's count from the servlet's handler and joins them into one HTML string,
 * then adds the current init status. An initialized database also adds the OEM license code and
 * customization, and an empty one adds whether a default license exists. JSON, auth, license and
 * MIR failures are all rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.log;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.InitLogEventHandler;
import MITI.web.mm.servlets.MMServicesServlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetDBInitLog extends AbstractJsonAction
{

 
 
  /**
   * Execute Json Command
   */
  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params) throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String[] events;
    String eventString;
    // The count defaults to 0, so a first call with no count reads from the start of the log.
    int count = params.getInt("count", 0);
    InitLogEventHandler handler = MMServicesServlet.getInitLogEventHandler();
    // Without a handler the log is empty rather than an error, and the count is sent back
    // unchanged.
    if (handler == null)
    {
      events = new String[0];
    }
    else
    {
      List eventList = handler.getLogEvents(count, 1000);
      events = (String[]) eventList.toArray(new String[eventList.size()]);
    }
    
    eventString = "";
    for (String event : events)
    {
      // Each event is followed by a break, so events a and b give "a<br>b<br>", and an empty list
      // gives "".
      eventString += event + "<br>";
    }
    
    JSONStringer json = new JSONStringer();
    try
    {
      json.object();
        json.key("logs").value(eventString);
        // This gives the running total, so count 10 plus 5 new events returns 15, which the client
        // can send back as the next count.
        json.key("count").value(events.length + count);
        
        MMServicesServlet.DBInitStatus initStatus = MMServicesServlet.getDBInitStatus();
        json.key("dbinit").value(initStatus);
        
        if (initStatus == MMServicesServlet.DBInitStatus.INITIALIZED)
        {
          // The license code and customization are read with the system session, and only in the
          // INITIALIZED state.
          int oemCode = MMServicesServlet.getServices().getLicense().getOEMCode(MMServicesServlet.getSystemSession());
          json.key("licenseCode").value(oemCode);
          Helper.getCustomization(json, MMServicesServlet.getSystemSession());
        }

        //check default license
        if (initStatus == MMServicesServlet.DBInitStatus.DB_EMPTY)
        {
          boolean hasLic = MMServicesServlet.hasDefaultLicense();
          json.key("hasLicense").value(hasLic);
        }

      json.endObject();
      return json.toString();
    }
    catch (JSONException | AuthorizationException | AuthenticationException | LicenseException | MIRException ex)
    {
      throw new CommandFaultException(ex);
    }
  }




}
