package MITI.web.mimb.actions.exporttab;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action handler for getting a part of the repository from the server.
 * The request parameters for this method are as follows:
 * <ul>
 * <li>bridgeId: the given bridge to browse target repository.
 * <li>url: the URL of the server where the bridge is located.
 * <li>remoteLocation: whether or not the agent is running locally to the service
 * <li>repository parameter: repository to read
 * <li>type: Export or Import
 */
public class GetRepository extends AbstractJsonAction
{
    /**
     * Starts a repository browse on the import or export side, depending on the type parameter.
     * Unlike the execute actions, failures are thrown, not returned as JSON errors.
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
        // The parameter name includes a space and must match the client's name exactly.
        final String repositoryString    = reqParams.getString("repository parameter");
        // The same type parameter is read again to pick the facade, and it is also passed through
        // as the direction.
        final String direction           = reqParams.getString("type");
        boolean isDebug    = reqParams.getBoolean("isDebug", true);

        // Set to false so it would not be auto-sent out after changes done to the model.
        sesn.setDoneProcessing(false);

        // Try to start the browse request with given parameters.
        try
        {
            // Pick the import or export facade according to the direction and start browsing the repository.
            MIMBServiceFacade facade = Helper.isDirectionImport(reqParams.getString("type"))?
                    										sesn.getImportFacade(serverURL) : sesn.getExportFacade(serverURL);
            // The facade's reply is returned to the client unchanged.
            return facade.startBrowseRequest(repositoryString, bridgeId, reqParams.getParametersMap(), remoteLoc, localFile, sesn, direction, isDebug);
        }
        catch (CommandFaultException | IllegalArgumentException | PreProcessFaultException | MimbException ex)
        {
            // A CommandFaultException raised by the facade is wrapped in a new one rather than
            // rethrown as is.
            throw new CommandFaultException(ex);
        }
    }
}
