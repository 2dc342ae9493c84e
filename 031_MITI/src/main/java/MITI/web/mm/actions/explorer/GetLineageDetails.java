/*
 * Returns the rows of a lineage report for a tree held in the session's lineage cache under a tab
 * view ID. It binds a lineage facade to that tab view, fetches the cached tree, runs a trace
 * summary report over it and keeps only trace entries that have a destination feature, serialized
 * as a JSON array.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.util.TraceInfo;
import MITI.server.services.lineage.util.TraceSummaryReport;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;
import MITI.web.mm.models.entity.UILineageDetailEntry;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLineageDetails extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		String tabViewId = params.getString("tabViewId");
		MMLineageFacade lineageFacade = new MMLineageFacade(sess, null);
		// The tab view ID is handed to the facade before the tree is requested from it.
		lineageFacade.setCacheInfo(tabViewId, false, false);
		
		LineageTree tree = lineageFacade.getCachedTree();
		TraceSummaryReport r = new TraceSummaryReport();
		
		// get the details of the lineage
		List<UILineageDetailEntry> des = new ArrayList<UILineageDetailEntry>();
		
		// getLineageReport returns a raw list, so it is cast through the raw List type to iterate
		// as TraceInfo; an element of another type would throw ClassCastException inside the loop.
		for (TraceInfo ti : (List<TraceInfo>) (List) r.getLineageReport(tree)) {
			// skip entries without a destination feature
			if (ti.getDestinationFeature() != null)
				des.add(new UILineageDetailEntry(ti));
		}
		
		return JsonUtil.serializeToJson(des);
	}
}
