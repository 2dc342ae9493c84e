/*
 * Starts a repository export as a server operation and replies with a JSON object holding the
 * operation's process id under pId. All parameters are read before the try. Every checked failure,
 * including one from building the JSON, is wrapped as a CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Start export of the repository
 * 
 */
public class StartExportRepository extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters params, MMServices services, SessionHandle sess,
            MMSession msess) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        
        ObjectIdentifier roots[] = params.getObjectIdentifierArray("root");
        String directory         = params.getString("directory");
        // Role and XMI export default to on, while logs and data default to off when the request
        // omits them.
        boolean exportRoles      = params.getBoolean("exportroles", true);
        boolean exportXMI        = params.getBoolean("usexmi", true);
        boolean useLogs          = params.getBoolean("uselogs", false);
        boolean data             = params.getBoolean("data", false);
        
        // pid is only read after startRepositoryExport returns, so the -1 start value never
        // reaches the reply.
        int pid = -1;
        
        JSONStringer jstr = new JSONStringer();
        try {
            pid = services.getOperation().startRepositoryExport(sess, roots, directory, exportRoles, exportXMI, useLogs, data);
            jstr.object();
            // The id is written as a JSON string, for example "42" rather than 42, while the
            // import action writes it as a number.
            jstr.key("pId").value(String.valueOf(pid));
            jstr.endObject();
        }
        catch (JSONException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        }

        return jstr.toString();
    }
}
