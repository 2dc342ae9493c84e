/*
 * Checks a remote server before a long run by pulling the host name out of the request URL and
 * then asking the session for an import facade at that URL. A JSON reply carrying the URL is
 * written only when a facade comes back.
 */
package MITI.web.mimb.actions.common;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Pings a remote host, so the user can login before a long operation is started.
 */
public class PingRemoteHost extends AbstractJsonAction 
{
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MIMBApplication application,
        MIMBSession session) throws CommandFaultException, RequestParameterException
    {
        String url = params.getString("url");
        String host = null;
        int iStart = url.indexOf("://");
        if (iStart > 0) {
            String hostPart = url.substring(iStart + 3);
            int iEnd = hostPart.indexOf(":");
            if (iEnd > 0) 
                host = hostPart.substring(0, iEnd);   // Host ends at following colon (e.g. host:8080)
            else {
                iEnd = hostPart.indexOf("/");
                host = iEnd > 0 ? hostPart.substring(0, iEnd) : null;   // Host ends at first slash after protocol
            }
        }
        // A URL with no host that can be found returns null instead of a JSON body.
        if (host == null) {
            return null;
        }
        JSONStringer stringer = new JSONStringer();
        try {
            // The raw request URL is used here, not the MIMBSession.getURL form used by the other
            // actions.
            if (session.getImportFacade(url) != null)
            {
                stringer.object();
                stringer.key("url").value(url);
                stringer.endObject();
            }   
        }
        catch (JSONException jsonEx)
        {
            throw new CommandFaultException(jsonEx);
        }
        return stringer.toString();
    }
}
