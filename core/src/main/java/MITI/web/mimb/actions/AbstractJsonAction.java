/*
 * Lets a client-session command produce its answer as a string: subclasses write runJsonCommand,
 * and the fixed runCommand passes whatever it returns to sendJson.
 */
package MITI.web.mimb.actions;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A command of a client session whose answer is the JSON text it returns; null sends nothing.
 */
public abstract class AbstractJsonAction extends AbstractAction {

    /**
     * Final, so every subclass answers only through runJsonCommand; the three declared exceptions
     * pass through uncaught.
     */
    @Override
    public final void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session) throws CommandFaultException, CommandAlertException, RequestParameterException {
        sendJson(runJsonCommand(request, response, params, application, session), response);
    }

    /**
     * Returning null leaves the response as the command wrote it through the response argument,
     * since sendJson then writes nothing.
     */
    public abstract String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session) throws CommandFaultException, CommandAlertException, RequestParameterException;
}
