/*
 * Starts a model import through OperationFacade with the bridge, source URL, target model and
 * import options from the request. It replies with the process identifier of the started
 * operation. Authentication failures, a running operation, command faults and list-object failures
 * are returned as JSON error bodies. Bad arguments and web service failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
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
 * JsonCommand external class used by run import method
 * executeImportOperation().
 */
public class ExecuteImport extends AbstractJsonAuthenticatedAction
{

    /** Id bridge. */
    public static final String KEY_ID_BRIDGE = "bridgeId";

    /** Name parameter for default version. */
    public final static String NAME_PARAM_DEFVERSION = "defVersion";

    /** Name parameter remoteURL to import. */
    public static final String NAME_PARAM_REMOTEURL = "remoteURL";

    /** Name parameter for copying the description. */
    public final static String NAME_PARAM_COPYDESCRIPTION = "copyDescription";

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
        String modelId = parameters.getString("modelId");
        String modelType = parameters.getString("modelType");
        String modelDesc = parameters.getString("desc");
        String modelName = parameters.getString("name");
        // The boolean parameters here pass true as their second argument, while copyDescription
        // below passes false.
        boolean isRemote = parameters.getBoolean("remoteLocation", true);
        boolean isLocal = parameters.getBoolean("localFile", true);
        // validationCheck is kept as raw text and forwarded as the compareCheck argument.
        String compareCheck = parameters.getString("validationCheck");
        boolean isDefVer = parameters.getBoolean("defVersion", true);
        boolean doCompare = parameters.getBoolean("doCompare", true);
        
        // Bridge parameters
        Map<String, String[]> modelParams = parameters.getParametersMap();
        
        // Model configuration parameters
        String modelConfiguration = parameters.getString("configId");
        
        // This uses the NAME_PARAM_COPYDESCRIPTION key constant, whose value is "copyDescription".
        boolean copyDescription = parameters.getBoolean(ExecuteImport.NAME_PARAM_COPYDESCRIPTION, false);
        String processId;

        try
        {
            // The argument order follows the facade signature: bridge, URL, model, type,
            // parameters, location flags, compare check, session, default version, description,
            // name, compare flag, configuration and copy flag.
            processId = new OperationFacade(services).executeImportOperation(bridgeId, linkUrl, modelId,
                modelType, modelParams, isRemote, isLocal, compareCheck, webSession, isDefVer, modelDesc,
                modelName, doCompare, modelConfiguration, copyDescription);
        }
        catch (IllegalArgumentException e)
        {
            throw new CommandFaultException(e);
        }
        catch (AuthException e)
        {
            return AppHelper.createJsonizedError(e);
        }
        catch (WebServiceException e)
        {
            throw new CommandFaultException(e);
        }
        catch (OperationAlreadyRunningException e)
        {
            return AppHelper.createJsonizedError(e);
        }
        catch (CommandFaultException e)
        {
            // Unlike ExecuteExport, a CommandFaultException raised by the facade is turned into a
            // JSON error reply here instead of propagating.
            return AppHelper.createJsonizedError(e);
        }
        catch (ListObjectException e)
        {
            // A ListObjectException is likewise reported as a JSON error reply to the client.
            return AppHelper.createJsonizedError(e);
        }
        // This is reached only when processId was assigned by the facade. The reply is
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
            // A JSON failure is only logged, and the incomplete stringer then yields null.
            ServerLogUtil.logCriticalError(e);
        }
        return jstr.toString();
    }
}
