/*
 * Records a script error reported by the browser client in the server log. The message, URL, line,
 * column and stack trace come from request parameters and are combined with the user's name into
 * an ERR_JS_ERROR log event. The event is written only when the logger level passes the DEBUG
 * check, and the command returns no payload either way.
 */
package MITI.web.mm.actions.repository;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Log JS error command.
 */
public class LogJSError extends AbstractJsonAuthenticatedAction {
    
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        // Every value is read with getString rather than a required getter, so an absent parameter
        // does not stop the command and is passed on as whatever getString yields.
        String errorMsg = params.getString("errorMsg");
        String url = params.getString("url");
        String lineNumber = params.getString("lineNumber");
        String column = params.getString("column");
        String stackTrace = params.getString("stackTrace");

        // Logged only at DEBUG log level or above.
        if (MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG) {
            String userName = "<None>";
            // The full name is preferred when it is present and non-empty; otherwise the login
            // user name from the session handle is used.
            if (sessionHandle.getUserFullName() != null && sessionHandle.getUserFullName().length() > 0) {
                userName = sessionHandle.getUserFullName();
            } else {
                userName = sessionHandle.getUserName();
            }
            LogEvent logEvent = MIRWEB.ERR_JS_ERROR.generateLogEvent(null, errorMsg, url, lineNumber, column, userName, stackTrace);
            logEvent.setSessionId(null);
            MIRLogger.getLogger().log(logEvent);
        }

        return "";
    }
}
