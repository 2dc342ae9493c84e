/*
 * Returns one batch of log lines for the import or export process tied to a URL, as JSON with
 * total, start, status, isDoneProcessing and logs. Paging requests read a fixed page by start and
 * limit, optionally moved to the page holding a given event id. Polling requests (isPaging false)
 * ask the log facade for the operation status since lastEventId and, when that backlog is small,
 * take the new lines from that status. For repository and test actions, logs recorded under the
 * cached repository process id are first copied into the current process, and the cache is pointed
 * at the current process.
 */
package MITI.web.mimb.actions.log;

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

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Get all log messages of current process.
 */
public class GetLogMessages extends AbstractJsonAction {

    /**
     * {@inheritDoc}
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException {

        int limit = 10;
        int start = 0;
        long lastEventId = 0;
        String lId = null;
        limit = parameters.getInt("limit", limit);
        lastEventId = parameters.getLong("lastEventId", lastEventId);
        start = parameters.getInt("start", start);
        String importUrl = parameters.getString("url");
        importUrl = MIMBSession.getURL(importUrl);
        String level = parameters.getString("level");
        String action = parameters.getString("action");
        boolean isPaging = parameters.getBoolean("isPaging", true);

        int count = 0;
        // -1 is sent as status whenever the status is not fetched, which is the case for every
        // paging request.
        short status = -1;
        ArrayList<UILogLine> logRows = new ArrayList<UILogLine>();
        boolean isDoneProcessing = false;

        LogFacade logFacade = null;
        try {
            if (Helper.isDirectionImport(parameters.getString("type"))) {
                logFacade = new LogFacade(null, session.getImportFacade(importUrl).getLogClient());
            } else if (Helper.isDirectionExport(parameters.getString("type"))) {
                logFacade = new LogFacade(null, session.getExportFacade(importUrl).getLogClient());
            } else {
                throw new CommandFaultException(CommandFaultException._INVALID_DIRECTION);
            }
            String processId = session.getProcessId(importUrl);
            String repoProcessId = session.getMimbCache().getRepoProcessId();
            // Once both ids exist, events logged under the cached repository process are copied
            // into the current process and the cache is set to the current id.
            if ((action.equalsIgnoreCase("repository") || action.equalsIgnoreCase("test")) && repoProcessId != processId) {
                if (processId != null && repoProcessId != null) {
                    logFacade.copyLogEvents(repoProcessId, processId);
                    session.getMimbCache().setRepoProcessId(processId);
                }
            }
            lId = parameters.getString("lId");
            if (lId != null) {
                // Jumping to an event moves start to the first index of the page containing it:
                // position 23 with limit 10 gives 23 - 3 = 20. A negative position leaves start as
                // requested.
                int loc = logFacade.getEventPosition(processId, level, Long.parseLong(lId));
                if (loc >= 0) {
                    start = loc - loc % limit;
                }
            }

            if (processId == null) {
                return null;
            }
            count = logFacade.getCount(processId, level);

            if (isPaging) {
                logRows = logFacade.getLogPage(processId, start, limit, level);
            } else {
                // More than limit events newer than lastEventId (count 50, lastEventId 30, limit
                // 10 gives 20 > 10) means the client fell behind. The lines then come from the
                // page at start, and the status map only supplies the done flag and status.
                // Otherwise the new lines come from the status map itself.
                if (count - lastEventId > limit) {
                    HashMap<String, Object> logHash = logFacade.getOperationStatus(processId, lastEventId, limit, level);
                    logRows = logFacade.getLogPage(processId, start, limit, level);
                    isDoneProcessing = (Boolean) logHash.get("isDoneProcessing");
                    status = (Short) logHash.get("KEY_STATUS");

                } else {
                    HashMap<String, Object> logHash = logFacade.getOperationStatus(processId, lastEventId, limit, level);
                    logRows = (ArrayList<UILogLine>) logHash.get("logs");
                    isDoneProcessing = (Boolean) logHash.get("isDoneProcessing");
                    status = (Short) logHash.get("KEY_STATUS");

                }
            }
        } catch (IllegalArgumentException e) {
            throw new CommandFaultException(e);
        } catch (FacadeException e) {
            throw new CommandFaultException(e);
        }

        JSONStringer jsonStringer = new JSONStringer();

        try {
            jsonStringer.object();
            jsonStringer.key("total").value(count);
            jsonStringer.key("start").value(start);
            jsonStringer.key("status").value(status);
            jsonStringer.key("isDoneProcessing").value(isDoneProcessing);
            // A null list, possible when the status map has no logs entry, drops the logs key from
            // the JSON instead of emitting an empty array.
            if (logRows != null) {
                jsonStringer.key("logs").array();
                for (UILogLine line : logRows) {
                    jsonStringer.object();

                    jsonStringer.key("lCode").value(line.lCode);
                    jsonStringer.key("lLevel").value(line.lLevel);
                    jsonStringer.key("lMessage").value(line.lMessage);
                    jsonStringer.key("lTime").value(line.lTime);
                    jsonStringer.key("lId").value(line.lId);
                    jsonStringer.endObject();
                }
                jsonStringer.endArray();
            }
            jsonStringer.endObject();
        } catch (JSONException e) {
            throw new CommandFaultException(e);
        }

        return jsonStringer.toString();
    }
}
