/*
 * Returns a page of log lines for a process as JSON, together with the total, the start, the
 * status and a done flag. When an lId is given, start moves to the page that holds that event. For
 * non-negative process ids the page is either read directly (isPaging) or taken by polling the
 * operation status for events after lastEventId, which also supplies the status and the done flag.
 * Negative ids always page directly.
 */
package MITI.web.mm.actions.old.log;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.facades.LogFacade;
import MITI.web.common.models.UILogLine;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetLogMessages extends AbstractJsonAuthenticatedAction {


	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle handle, MMSession mmsession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
            
        short status = -1;
		boolean isDoneProcessing = false;
		String lLevel = params.getString("level");

		String processId = params.getString("processId");
		String lId = params.getString("lId");
		int limit = params.getInt("limit", 100);
		int start = params.getInt("start", 0);
		boolean isPaging = params.getBoolean("isPaging", false);
		long lastEventId = params.getLong("lastEventId", 0L);

		LogFacade logfacade = new LogFacade(handle, services.getLog());

		int total;
		ArrayList logs;
		try {

			// Get the actual page when the search was based on lId
			if (lId != null) {
				int pageIndex = logfacade.getEventPosition(processId, lLevel, Long.parseLong(lId));
				if (pageIndex >= 0) {
					// This rounds down to a page boundary, so pageIndex 237 with limit 100 gives
					// start 200. A negative index keeps the requested start.
					start = pageIndex - (pageIndex % limit);
				}
			}

			total = logfacade.getCount(processId, lLevel);

			// A null or non-numeric id throws NumberFormatException, which is an
			// IllegalArgumentException, so the catch below turns it into a fault.
			if (Integer.parseInt(processId)>=0){
				
				if (isPaging) {
					logs = logfacade.getLogPage(processId, start, limit, lLevel);
				} else {
					HashMap hashMap = logfacade.getOperationStatus(processId, lastEventId, limit, lLevel);
					status = (Short) hashMap.get("KEY_STATUS");
					logs = (ArrayList) hashMap.get("logs");
					// The polled lines are replaced by a page from start when the client is past
					// the first page, fewer than 100 lines remain, some lines came back and the
					// status is not 3. For example, total 250 and start 200 fetch the page at 200.
					if (start > 0 && total != start && (total - start < 100) && logs.size() > 0 && status != 3) {
						logs = logfacade.getLogPage(processId, start, limit, lLevel);
					}
					isDoneProcessing = (Boolean) hashMap.get("isDoneProcessing");
				}
			}
			else
				logs = logfacade.getLogPage(processId, start, limit, lLevel);
		} catch (IllegalArgumentException | FacadeException ex) {
			throw new CommandFaultException(ex);
		}

		JSONStringer json = new JSONStringer();
		try {
			json.object();
			json.key("total").value(total);
			json.key("start").value(start);
			// When paging, or for a negative id, status stays -1 and isDoneProcessing stays false.
			json.key("status").value(status);
			json.key("isDoneProcessing").value(isDoneProcessing);
	
			// If logs is null, the "logs" key is left out entirely.
			if(logs!=null){
				json.key("logs").array();
				for (UILogLine log : ((ArrayList<UILogLine>) logs)) {
					json.object();
					json.key("lCode").value(log.lCode);
					json.key("lLevel").value(log.lLevel);
					json.key("lMessage").value(log.lMessage);
					json.key("lTime").value(log.lTime);
					json.key("lId").value(log.lId);
					json.endObject();
				}
				json.endArray();
			}
			json.endObject();
		} catch (JSONException ex) {
			throw new CommandFaultException(ex);
		}
		return json.toString();
	}

}
