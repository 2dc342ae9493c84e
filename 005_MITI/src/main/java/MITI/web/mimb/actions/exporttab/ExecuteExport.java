package MITI.web.mimb.actions.exporttab;

import MITI.util.text.MessageLiteral;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.models.UILogLine;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Action handler for execute export step.<br>
 * <br>
 * The request parameters for this method are as follows:
 * <ul>
 * <li>bridgeId: the bridge Id to export for.
 * <li>url: the URL of the server where the bridge is located.
 * <li>remoteLocation: whether or not the server is located remotely.
 * <li>downloadFile: whether the result file is to be downloaded.
 * <li>localFile: whether to execute operation on local or target files.
 * <li>isDebug: whether to run in debug mode.
 * <li>fileExtension: the file extension of the exported file.
 */
public class ExecuteExport extends AbstractJsonAction
{
    /**
     * Failures from the export call come back as a JSON error string, not as a thrown exception.
     * On success the reply is a one-element array holding a separator log line.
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
        // The same resolved URL selects the export facade below.
        final String  serverURL  = MIMBSession.getURL(reqParams.getString("url"));

        final boolean remoteLoc  = reqParams.getBoolean("remoteLocation", true);
        final boolean downloadFile = reqParams.getBoolean("downloadFile", true);
        final boolean localFile  = reqParams.getBoolean("localFile", true);
        final boolean isDebug    = reqParams.getBoolean("isDebug", true);
        final String fileExtension = reqParams.getString("fileExtension");

        // Set to false so it would not be auto-sent out after changes done to the model.
        sesn.setDoneProcessing(false);

        // Try to execute export operation with given parameters.
        try
        {
            // Execute the export operation with the request parameters.
            sesn.getExportFacade(serverURL).executeExportOperation(bridgeId,
                                                                 reqParams.getParametersMap(),
                                                                 remoteLoc,
                                                                 downloadFile,
                                                                 localFile,
                                                                 fileExtension,
                                                                 sesn,
                                                                 isDebug);
            // So we free some space in session
            app.removeBridgeExportParams(bridgeId);
        }
        catch (CommandFaultException | IllegalArgumentException | PreProcessFaultException | MimbException ex)
        {
            // The bridge's stored export parameters are removed only after a successful call, so
            // they stay in place when the export fails. Processing was already set to not done
            // before the call and is not reset here.
            return AppHelper.createJsonizedError(ex,reqParams);
        }

        // INSERT A LINE SEPARATOR LINE TO THE LOG TO INDICATE THE BEGINNING OF REQUEST.
        final StringBuilder ret = new StringBuilder(1024);

        // The reply is an array even with one entry, so it has the same shape as a list of log
        // lines.
        ret.append("[");

        // This separator marks where this request starts in the log shown to the user.
        final UILogLine separator = new UILogLine("0", MessageLiteral.INFO,  "**************************Sent request to export.**************************", 0L, -1L);

        // This org.json constructor reads only the members named in UILogLine.keys from the log
        // line, and those names become the JSON keys.
        final JSONObject json = new JSONObject(separator, UILogLine.keys);

        // Add log line items to the return object.
        ret.append(json.toString());

        ret.append("]");

        // The export runs on in the facade; this reply only confirms that the request was sent.
        return ret.toString();
    }
}
