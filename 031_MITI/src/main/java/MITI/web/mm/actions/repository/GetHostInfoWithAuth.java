/*
 * Writes a license request for the current host as a downloadable HostInfo.xml, using the session
 * stored in the HTTP session. Version information from the servlet context is passed to the
 * license service, and its answer is printed as the file body.
 */
package MITI.web.mm.actions.repository;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.util.VersionInfo;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetHostInfoWithAuth extends AbstractAuthenticatedAction {

    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters,
            MMServices mmServices, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        try {
            PrintWriter pwriter = response.getWriter();

            // Reads the UserSession attribute directly instead of using the session argument; its
            // session id is what requestLicense receives.
            MMSession mmSession = (MMSession) request.getSession().getAttribute("UserSession");
            // Without that attribute, the expiry message is printed and the method returns before
            // the download headers are set, so the client gets plain text, not a file.
            if (mmSession == null) {
                pwriter.println(MIRWEB.ERR_SESSION_EXPIRED.getMessage());
                return;
            }

            response.setContentType("application/x-download");
            response.setHeader("Content-Disposition", "attachment; filename=HostInfo.xml");
            VersionInfo versionInfo = AppHelper.getVersionInfo(request.getServletContext());
            // Uses the servlet's static services rather than the mmServices argument; each service
            // failure and any IOException becomes a CommandFaultException.
            pwriter.println(MMServicesServlet.getServices().getLicense().requestLicense(
                    mmSession.getSessionId(), versionInfo.toString()));
        } catch (IOException e) {
            throw new CommandFaultException(e);

        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (LicenseException e) {
            throw new CommandFaultException(e);
        }
    }

}
