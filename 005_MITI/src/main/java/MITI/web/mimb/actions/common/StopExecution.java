/*
 * Stops a running bridge process and returns the stop result as a one-line log in JSON. The
 * direction selects the import or the export facade. A processId in the request stops that one
 * process; without it, the facade's default stop is given every requested type. Each caught
 * failure is rethrown wrapped in CommandFaultException.
 */
package MITI.web.mimb.actions.common;

import MITI.util.text.MessageLiteral;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.models.UILogLine;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Stops the current MIMB execution.
 */
public class StopExecution extends AbstractJsonAction 
{
    /**
     * @param session the current session
     */
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MIMBApplication application,
        MIMBSession session) throws CommandFaultException, RequestParameterException
    {
        String url = MIMBSession.getURL(params.getString("url"));
        // Several types may be sent: only the first chooses the facade, while the whole array goes
        // to the default stop.
        String[] type = params.getStringArray("type");
        String processId = params.getString("processId");
        String result = "";

        try
        {
            MIMBServiceFacade wsFacade = null;
            if (Helper.isDirectionImport(type[0]))
                wsFacade = session.getImportFacade(url);
            else if (Helper.isDirectionExport(type[0]))
                wsFacade = session.getExportFacade(url);
            else
                return AppHelper.createJsonizedError("The direction specified in the request is no valid.");
            
            if (processId != null)  // Call surgical stop
                result = wsFacade.stopMimbExecution(session, url, processId);
            else // Call the default stop (stops repository and/or export)
                result = wsFacade.stopMimbExecution(session, url, type);
        }
        catch (CommandFaultException cfe)
        {
            throw new CommandFaultException(cfe);
        } catch (IllegalArgumentException iae) {
            throw new CommandFaultException(iae);
        }
        catch (MimbException mex) {
            throw new CommandFaultException(mex);
        }
        catch (FacadeException fex) {
            throw new CommandFaultException(fex);
        }
        // The result text becomes a one-element JSON array holding a single INFO UILogLine with id
        // "0". It is serialised with the same UILogLine.keys that the execution status reply uses
        // for its log lines.
        String elemStr = "[";
        UILogLine logLine = new UILogLine("0", MessageLiteral.INFO, result, 0L, -1L);
        JSONObject jsonObject = new JSONObject(logLine, UILogLine.keys);
        elemStr += jsonObject.toString();
        elemStr += "]";
        return elemStr.toString();
    }
}
