/*
 * Starts a user script on demand and returns the new process id as {"processId": n}. The script is
 * chosen either by a scheduled event id or, when no "eventId" is given, by the script's object id
 * and name, and OperationFacade does the starting. Authentication, already-running and simple
 * errors come back to the client as JSON error text, while a WebServiceException is raised as a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.schedule;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.SimpleException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.OperationAlreadyRunningException;
import MITI.web.mm.facades.OperationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class StartUserScript extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters parameters,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // get the script and scheduled event identifiers from passed-in data
        String scriptObjectIdString = parameters.getString("objId");
        String scriptName = parameters.getString("scriptName");
        String scheduledEventId = parameters.getString("eventId");

        // create the facade
        OperationFacade facade = new OperationFacade(services);

        // run the process
        try {
            // A present "eventId" takes precedence; the object id and script name are then not
            // used.
            int processId = (scheduledEventId != null) ?
                           facade.startUserScript(scheduledEventId)
                         : facade.startUserScript(scriptObjectIdString, scriptName);

            JSONStringer json = new JSONStringer();
            try {
                json.object();
                json.key("processId").value(processId);
                json.endObject();
            }
            catch (JSONException ex) {
                // A failure while writing the reply is only logged, and whatever the stringer
                // holds is still returned.
                ServerLogUtil.logCriticalError(ex);
            }

            return json.toString();
        }
        catch (AuthException ex) {
            // The error is returned rather than thrown, so the caller gets it as a normal JSON
            // reply.
            return AppHelper.createJsonizedError(ex);
        }
        catch (WebServiceException ex) {
            throw new CommandFaultException(ex);
        }
        catch (OperationAlreadyRunningException ex) {
            return AppHelper.createJsonizedError(ex);
        }
        catch (SimpleException ex) {
            return AppHelper.createJsonizedError(ex);
        }

    }
}
