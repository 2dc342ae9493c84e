/*
 * Returns the remote hosts known for a user as a JSON array of RemoteHost entries, for browsing
 * files. No URL is read from the request: both directions go through the facade for the local MIMB
 * path. The direction decides only whether the import or the export facade answers.
 */
package MITI.web.mimb.actions.common;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.models.RemoteHost;
import MITI.web.mimb.Helper;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceImportFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets a list of remote hosts for use in browsing for files.
 */
public class GetRemoteHosts extends AbstractJsonAction
{
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MIMBApplication application,
        MIMBSession session) throws CommandFaultException, CommandAlertException, RequestParameterException
    {
        String userId = params.getString("userId");
        String type = params.getString("type");
        List remoteHosts = null;
        try
        {
            if (Helper.isDirectionImport(type))
            {
                // A null import facade is answered with a readable JSON error instead of a failed
                // call.
                MIMBServiceImportFacade importFacade = session.getImportFacade(MIMBSession.getLocalMimbPath());
                if (importFacade == null)
                    return AppHelper.createJsonizedError("Unable to initialize MIMB WebServices.");
                
                remoteHosts = importFacade.getRemoteHosts(userId, session);

            }
            else if (Helper.isDirectionExport(type))
            {
                remoteHosts = session.getExportFacade(MIMBSession.getLocalMimbPath()).getRemoteHosts(userId, session);
            }
            else
                throw new CommandFaultException("The direction specified in the request is no valid.");
        }
        catch (CommandFaultException p)
        {
            // This also catches the unknown-direction fault thrown just above and rethrows it
            // wrapped, so that case reaches the caller as an exception, not as a JSON error.
            throw new CommandFaultException(p);
        }
        return AppHelper.createJson(remoteHosts, RemoteHost.keys);
    }
}
