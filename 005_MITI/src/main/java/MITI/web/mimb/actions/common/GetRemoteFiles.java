/*
 * Lists the files at a given path on the server behind the request URL and returns them as a JSON
 * array of RemoteFile entries. The import facade is used whatever the direction. Both failure
 * types are wrapped in CommandFaultException, so errors reach the caller as exceptions rather than
 * as a JSON reply.
 */
package MITI.web.mimb.actions.common;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.models.RemoteFile;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets a list of remote files from the specified host. 
 */
public class GetRemoteFiles extends AbstractJsonAction 
{
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MIMBApplication application,
        MIMBSession session) throws CommandFaultException, RequestParameterException
    {
        String url = MIMBSession.getURL(params.getString("url"));
        String url2 = params.getString("path");
        // Passed unchanged to the facade; false when the request leaves it out.
        boolean directoryPath = params.getBoolean("directoryPath", false);
        List remoteFiles = null;
        try
        {
            remoteFiles = session.getImportFacade(url).getRemoteFiles(url2, directoryPath, session);
        }
        catch (CommandFaultException p)
        {
            throw new CommandFaultException(p);
        }
        catch (MimbException m)
        {
            throw new CommandFaultException(m);
        }
        return AppHelper.createJson(remoteFiles, RemoteFile.keys);
    }
}
