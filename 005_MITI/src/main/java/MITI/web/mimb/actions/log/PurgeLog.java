/*
 * Deletes the stored log of the import or export process tied to a URL and then forgets that
 * process. The type parameter picks which facade's log client the LogFacade wraps. The process id
 * recorded in the session for the URL names the log to purge.
 */
package MITI.web.mimb.actions.log;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.facades.LogFacade;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Clear all log messages of current process.
 */
public class PurgeLog extends AbstractJsonAction {

    /**
     * {@inheritDoc}
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException {
        String importUrl = parameters.getString("url");
        importUrl = MIMBSession.getURL(importUrl);
        String type = parameters.getString("type");

        LogFacade logFacade = null;
        if (Helper.isDirectionImport(type)) {
            logFacade = new LogFacade(null, session.getImportFacade(importUrl).getLogClient());
        } else if (Helper.isDirectionExport(type)) {
            logFacade = new LogFacade(null, session.getExportFacade(importUrl).getLogClient());
        } else {
            throw new CommandFaultException(CommandFaultException._INVALID_DIRECTION);
        }
        String processId = session.getProcessId(importUrl);

        if (processId != null) {
            try {
                logFacade.purgeLog(processId);
            } catch (FacadeException e) {
                throw new CommandFaultException(e);
            }
        }
        // The process id is cleared even when none was recorded, so later log requests for this
        // URL find no process and return or write no lines.
        session.setProcessId(importUrl, null);
        return null;
    }

}
