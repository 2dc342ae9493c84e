/*
 * Starts a repository import from a directory into an optional root object and replies with the
 * new operation's process id as a numeric pId. A ServiceException whose message contains
 * OPER_E0207 becomes a user alert; every other failure, including JSON errors, becomes a fault.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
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
 * Start import into the repository
 * 
 */
public class StartImportRepository extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters params, MMServices services, SessionHandle sess,
            MMSession msess) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        
        // Both parameters are read without a required lookup, so a missing root or directory
        // reaches startRepositoryImport as null.
        ObjectIdentifier root    = params.getObjectIdentifier("root");
        String directory         = params.getString("directory");
        
        try {
            int pid = services.getOperation().startRepositoryImport(sess, root, directory);
            JSONStringer jstr = new JSONStringer();
            jstr.object();
            jstr.key("pId").value(pid);
            jstr.endObject();
            // The reply is built and returned inside the try. There is no return after the catches
            // because each catch ends by throwing.
            return jstr.toString();
        }
        catch( ServiceException e ) {
            // OPER_E0207 is reported to the user as an alert
            if( e.getMessage()!=null && e.getMessage().contains("OPER_E0207") )
                throw new CommandAlertException(e.getMessage());
            // Reached when the message is null or lacks the code, so the exception is wrapped with
            // its cause instead of only its text.
            throw new CommandFaultException(e);
        }
        catch (JSONException e) {
            throw new CommandFaultException(e);
        }
        catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        }
        catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        }
        catch (LicenseException e) {
            throw new CommandFaultException(e);
        }

    }
}
