/*
 * Streams every log message of the import or export process tied to a URL back to the browser as a
 * downloadable log.txt. The per-client MIMBSession is looked up through the session manager stored
 * in the HTTP session under _SESSION_OBJECT. The request's type picks the import or export facade,
 * whose log client backs a LogFacade. The process id recorded for the URL selects which logs are
 * written. When no session manager exists, a plain-text expiry message is returned instead.
 */
package MITI.web.mimb.actions.log;

import MITI.messages.MIMB.MIMBWEB;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.facades.LogFacade;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.MIMBSessionManager;
import MITI.web.mimb.actions.AbstractAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get all log messages of current process.
 */
public class DownloadLog extends AbstractAction {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException {
        String idClient = parameters.getString("clientId");
        String importUrl = parameters.getString("url");
        String type = parameters.getString("type");
        // The raw url parameter goes through MIMBSession.getURL, the same step the other log
        // actions take, so the same key reaches getImportFacade, getExportFacade and getProcessId.
        importUrl = MIMBSession.getURL(importUrl);

        // The client session is taken from this manager by the clientId parameter rather than from
        // the session argument, so clientId decides whose logs are read.
        MIMBSessionManager sessionManager = (MIMBSessionManager) request.getSession().getAttribute("_SESSION_OBJECT");
        if (sessionManager == null) {
            try {
                PrintWriter writer = response.getWriter();
                response.setContentType("text/plain");
                writer.println(MIMBWEB.INFO_SESSION_EXPIRE.getMessage());
            } catch (IOException e) {
                throw new CommandFaultException(e);
            }
            return;
        }

        MIMBSession mimbSession = sessionManager.getSession(idClient);

        LogFacade logFacade = null;
        if (Helper.isDirectionImport(type)) {
            logFacade = new LogFacade(null, mimbSession.getImportFacade(importUrl).getLogClient());
        } else if (Helper.isDirectionExport(type)) {
            logFacade = new LogFacade(null, mimbSession.getExportFacade(importUrl).getLogClient());
        } else {
            throw new CommandFaultException(CommandFaultException._INVALID_DIRECTION);
        }
        // With no process recorded for the URL nothing is written, leaving an empty response
        // without the attachment headers.
        String processId = mimbSession.getProcessId(importUrl);

        if (processId != null) {
            response.setContentType("application/x-download");
            response.setHeader("Content-Disposition", "attachment; filename=log.txt");
            try {
                ServletOutputStream out = response.getOutputStream();
                logFacade.downloadAllLogs(processId, new BufferedWriter(new OutputStreamWriter(out)));
            } catch (IOException e) {
                throw new CommandFaultException(e);
            } catch (FacadeException e) {
                throw new CommandFaultException(e);
            }
        }
    }

}
