/*
 * Returns the bridges for one direction as a JSON array sorted by bridge name. Lists are kept on
 * the application object per URL and per direction, so later requests reuse them, and the facade
 * is asked only when nothing is held yet or when the request sets skipCache. An unknown direction
 * and any MimbException are turned into JSON error replies rather than thrown.
 */
package MITI.web.mimb.actions.common;

import MITI.messages.MIMB.MIMBWEB;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.models.BridgeInfo;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves a list of bridges.
 */
public class GetListOfBridges extends AbstractJsonAction 
{
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MIMBApplication application,
        MIMBSession session) throws CommandFaultException, RequestParameterException
    {
        String url = MIMBSession.getURL(params.getString("url"));
        // Defaults to false, so the held list is reused unless the client asks for a fresh one.
        boolean bypassCache = params.getBoolean("skipCache", false);
        ArrayList bridgeList = null;

        try
        {
            if (Helper.isDirectionImport(params.getString("type")))
            {
                bridgeList = application.getImportBridgeList(url);
                // A null here means nothing has been loaded for this URL yet; the fresh list then
                // replaces whatever the application held.
                if (bridgeList == null || bypassCache)
                {
                    bridgeList = session.getImportFacade(url).getListOfBridges();
                    application.setImportBridgeList(url, bridgeList);
                }
            }
            else if (Helper.isDirectionExport(params.getString("type")))
            {
                bridgeList = application.getExportBridgeList(url);
                if (bridgeList == null || bypassCache)
                {
                    bridgeList = session.getExportFacade(url).getListOfBridges();
                    application.setExportBridgeList(url, bridgeList);
                }
            }
            else
                throw new CommandFaultException("The direction specified in the request is no valid.");
            // If the facade also gave null, the client gets the no-bridges error instead of an
            // empty array.
            if (bridgeList == null)
                return AppHelper.createJsonizedError(MIMBWEB.ERR_MIMB_NOBRIDGES.getMessage());
            
            Collections.sort(bridgeList, new BridgeNameComparator());
            return AppHelper.createJson(bridgeList, BridgeInfo.keys);
        }
        catch (CommandFaultException m)
        {
            // This catches the unknown-direction fault thrown in the else branch above and reports
            // it as a JSON error.
            return AppHelper.createJsonizedError(m, params);
        }
        catch (MimbException m)
        {
            return AppHelper.createJsonizedError(m, params);
        }
    }
    
    /**
     * Comparator that sorts bridges by name.
     */
    class BridgeNameComparator implements Comparator {
        /**
         * Orders by the name field with String.compareTo, so the order is case-sensitive: "Zeta"
         * sorts before "alpha" because upper-case letters come first.
         */
        public int compare(Object o1, Object o2) {
            BridgeInfo bridge1 = (BridgeInfo) o1;
            BridgeInfo bridge2 = (BridgeInfo) o2;
            return bridge1.name.compareTo(bridge2.name);
        }
    }
}
