/*
 * Reports the progress of a running bridge process as a JSON object, and finishes the run once it
 * is complete. The request's direction picks whether the log is read through the import or the
 * export facade's log client. The action name picks which process is polled: the repository
 * process id from the session cache for "repository" or "test", otherwise the process id the
 * session holds for the URL. When the status reaches 3, the matching done-executing call is made
 * before the reply is built. Facade and post-process failures come back as JSON errors rather than
 * exceptions.
 */
package MITI.web.mimb.actions.common;

import MITI.messages.MIMB.MIMBWEB;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.facades.LogFacade;
import MITI.web.common.models.UILogLine;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.PostProcessFaultException;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Gets the status of the MIMB execution.
 */
public class GetExecutionStatus extends AbstractJsonAction 
{
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MIMBApplication application,
        MIMBSession session) throws CommandFaultException, RequestParameterException
    {
        String url = MIMBSession.getURL(params.getString("url"));
        String name = params.getString("action");
        String logLevel = params.getString("level");
        String type = params.getString("type");
        // Count of log lines at the requested level, sent as "logCount"; it stays 0 for repository
        // and test runs, which fetch the log instead of counts.
        int errCount = 0;
        /* the number of warnings found in the log */
        int warnCount = 0;
        HashMap processStatus = null;
        ArrayList logList = null;
        short status = 0;
        try
        {
            LogFacade logFacade = null;
            // An unknown direction ends the request here, before any log client is used or any
            // process id is read.
            if(Helper.isDirectionImport(type))
                logFacade = new LogFacade(null, session.getImportFacade(url).getLogClient());
            else if(Helper.isDirectionExport(type))
                logFacade = new LogFacade(null, session.getExportFacade(url).getLogClient());
            else
                return AppHelper.createJsonizedError("The direction specified in the request is no valid.");
            
            if (name.equalsIgnoreCase("repository") ||
                name.equalsIgnoreCase("test"))
            {
                String processId = session.getMimbCache().getRepoProcessId();
                processStatus = logFacade.getOperationStatus(processId, 0L, 0, null);
                int logSize = logFacade.getLogSize(processId);
                // The whole log is read as one page, from index 0 for logSize lines, so the reply
                // carries every line at once.
                logList = logFacade.getLogPage(processId, 0, logSize, null);
            }
            else
            {
                // Only the status and counts are fetched on this branch, so logList stays null and
                // no "log" key is sent.
                processStatus = logFacade.getOperationStatus(session.getProcessId(url), 0, 0, null);
                errCount = logFacade.getCount(session.getProcessId(url), logLevel);
                warnCount = logFacade.getCount(session.getProcessId(url), "WARNING");
            }
            
            status = (Short) processStatus.get("KEY_STATUS");
            if (status == 3) // processing completed
            {
                // An export run named "repository" is finished through the import facade, while
                // any other export run, including "test", goes to the export branch below.
                if (Helper.isDirectionImport(type) ||
                    ((Helper.isDirectionExport(type)) && (name.equalsIgnoreCase("repository"))))
                    session.getImportFacade(url).doneExecutingImport(session);
                else if (Helper.isDirectionExport(type))
                {
                    String zipFileDir = Helper.getTempDirPath();
                    if (zipFileDir == null)
                    {
                        // The session is marked done even though the export finish step is
                        // skipped, and the missing temp directory is reported to the client
                        // instead.
                        session.setDoneProcessing(true);
                        return AppHelper.createJsonizedError(MIMBWEB.ERR_GET_STATUS.getMessage() + " "
                            + "The default temp directory could not be found. Set the java.io.tmpdir System key to the path of the temp directory.");
                    }
                    session.getExportFacade(url).doneExecutingExport(session, zipFileDir);
                }
            }
        }
        catch (FacadeException e)
        {
            return AppHelper.createJsonizedError(e, params);
        }
        catch (PostProcessFaultException p)
        {
            return AppHelper.createJsonizedError(p, params);
        }
        JSONStringer stringer = new JSONStringer();
        try
        {
            stringer.object();
            stringer.key("status").value(status);
            stringer.key("warnings").value(warnCount);
            stringer.key("logCount").value(errCount);
            // "log" appears only for repository and test runs, the one branch that fills logList.
            if (logList != null)
                stringer.key("log").value(AppHelper.createJson(logList, UILogLine.keys));
            stringer.endObject();
        }
        catch (JSONException jsonEx)
        {
            // A JSON building failure is escalated as a fault, unlike the facade failures above,
            // which are returned as JSON errors.
            throw new CommandFaultException(jsonEx);
        }
        return stringer.toString();
    }
}
