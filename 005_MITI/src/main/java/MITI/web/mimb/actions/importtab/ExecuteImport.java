package MITI.web.mimb.actions.importtab;

import MITI.util.text.MessageLiteral;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.models.BridgeInfo;
import MITI.web.common.models.UILogLine;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Action handler for execute import step.<br>
 * <br>
 * The request parameters for this method are as follows:
 * <ul>
 * <li>bridgeId: the bridge Id to import for.
 * <li>url: the URL of the server where the bridge is located.
 * <li>remoteLocation: whether or not the server is located remotely.
 * <li>localFile: whether to execute operation on local or target files.
 * <li>validationCheck: the validation check to run with the import.
 * <li>isDebug: whether to run in debug mode.
 */
public class ExecuteImport extends AbstractJsonAction
{
    /**
     * Records the chosen import bridge on the session, then starts the import. Failures come back
     * as JSON error strings. On success the reply is a one-element array holding a separator log
     * line.
     */
    @Override
    public String runJsonCommand(
        final HttpServletRequest req,
        final HttpServletResponse resp,
        final RequestParameters reqParams,
        final MIMBApplication app,
        final MIMBSession sesn)
        throws CommandFaultException, RequestParameterException
    {
        final String  bridgeId   = reqParams.getString ("bridgeId");
        final String  serverURL  = MIMBSession.getURL(reqParams.getString("url"));

        final boolean remoteLoc  = reqParams.getBoolean("remoteLocation", true);
        final boolean localFile  = reqParams.getBoolean("localFile", true);
        final String validationCheck = reqParams.getString("validationCheck");
        final boolean isDebug    = reqParams.getBoolean("isDebug", true);

        // The bridge list is looked up for the resolved server URL, the same URL used for the
        // import facade.
        final List<BridgeInfo> importBridges = app.getImportBridgeList(serverURL);

        // CHECK NULL VALUE
        if(importBridges == null)
        {
            // Returning here leaves the session's processing state and import bridge unchanged.
            return AppHelper.createJsonizedError(MIMBSession.getNullMessage());
        }

        // Set to false so it would not be auto-sent out after changes done to the model.
        sesn.setDoneProcessing(false);
        // If no bridge in the list has the requested id, the session keeps its previous import
        // bridge and the import still runs.
        for(final BridgeInfo bridge : importBridges)
        {
            if(bridge.id.equals(bridgeId))
            {
                sesn.setImportBridge(bridge);
                // Only the first bridge with a matching id is recorded.
                break;
            }
        }
        // Try to execute import operation with given parameters.
        try
        {
            // Execute the import operation with the request parameters.
            sesn.getImportFacade(serverURL).executeImportOperation(bridgeId, reqParams.getParametersMap(), remoteLoc, localFile, validationCheck, sesn, isDebug);
            // So we free some space in session.
            app.removeBridgeImportParams(bridgeId);
        }
        catch (CommandFaultException | IllegalArgumentException | PreProcessFaultException | IOException | MimbException ex)
        {
            // Only the exception message goes into the error, while ExecuteExport passes the
            // exception and the request parameters. The bridge's stored import parameters are kept
            // on failure.
            return AppHelper.createJsonizedError(ex.getMessage());
        }

        // INSERT A LINE SEPARATOR LINE TO THE LOG TO INDICATE THE BEGINNING OF REQUEST.
        final StringBuilder ret = new StringBuilder(1024);

        ret.append("[");

        final UILogLine separator = new UILogLine("0", MessageLiteral.INFO,  "**************************Sent request to import.**************************", 0L, -1L);
        // Only the members named in UILogLine.keys become JSON keys.
        final JSONObject json = new JSONObject(separator, UILogLine.keys);
        ret.append(json.toString());

        // The reply is an array even with one entry, so it has the same shape as a list of log
        // lines.
        ret.append("]");

        return ret.toString();
    }
}
