/*
 * Starts an export operation through OperationFacade using the bridge, target URL, model and
 * export options from the request. It replies with the process identifier the client uses to
 * follow the running operation. Authentication failures and an already-running operation come back
 * as a JSON error body. Bad arguments and web service failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.OperationAlreadyRunningException;
import MITI.web.mm.facades.OperationFacade;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * JsonCommand class classed for executing export operation.
 */

public class ExecuteExport extends AbstractJsonAuthenticatedAction
{
    /*
     * (non-Javadoc)
     * 
     * @see MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction#runJsonCommand(javax.servlet.http.
     * HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters,
     * MITI.web.mm.MMServices, MITI.server.services.common.SessionHandle,MITI.web.mm.MMSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
        RequestParameters parameters, MMServices services, SessionHandle session, MMSession webSession)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        String bridgeId = parameters.getString("bridgeId");
        String linkUrl = parameters.getString("url");
        String modelType = parameters.getString("modelType");
        String modelPath = parameters.getString("modelId");
        boolean isRemote = parameters.getBoolean("remoteLocation", true);
        // The request parameter "fileExtension" supplies modelName.
        String modelName = parameters.getString("fileExtension");
        String exportComment = parameters.getString("exportComment");
        String exportLabel = parameters.getString("exportLabel");
        String exportDiagram = parameters.getString("exportDiagram");
        // subsetIds restricts the export to the given objects and is forwarded unchanged to the
        // facade.
        ObjectIdentifier[] subsetIds = parameters.getObjectIdentifierArray("subsetIds");
        
        String processId;

        // The whole parameter map is forwarded, so bridge-specific options reach the facade along
        // with the named fields read above.
        Map<String, String[]> bridgeParameters = parameters.getParametersMap();
        try
        {
            processId = new OperationFacade(services).executeExportOperation(bridgeId, linkUrl, modelPath, modelType, bridgeParameters,
                isRemote, modelName, webSession, exportComment, exportLabel, exportDiagram, subsetIds);
        }
        catch (IllegalArgumentException e)
        {
            throw new CommandFaultException(e);
        }
        catch (AuthException e)
        {
            // An AuthException is answered as a normal JSON error reply rather than a fault, so
            // the client can show the message.
            return AppHelper.createJsonizedError(e);
        }
        catch (WebServiceException e)
        {
            throw new CommandFaultException(e);
        }
        catch (OperationAlreadyRunningException e)
        {
            // A second export while one is running is reported as a JSON error, not as a fault.
            return AppHelper.createJsonizedError(e);
        }
        // This is reached only when the facade returned a process identifier. The reply is
        // {"processId":"<id>"}.
        JSONStringer jstr = new JSONStringer();
        try
        {
            jstr.object();
            // Add processId as output parameter for this method. It required to get operation
            // currently running.
            jstr.key("processId").value(processId);
            jstr.endObject();
        }
        catch (JSONException e)
        {
            // If JSON building fails, the error is only logged. JSONStringer.toString then returns
            // null because the object was never completed.
            ServerLogUtil.logCriticalError(e);
        }
        return jstr.toString();
    }
}
