/*
 * Streams a plain-text SystemInfo.txt download describing the application server and its database.
 * Unlike the JSON actions, it extends AbstractAuthenticatedAction and writes straight to the
 * response. Download headers are set first; system and database details then come from the license
 * service and version data from the servlet context. Each value is written as a tab-aligned
 * labeled line, and I/O, license, authentication and authorization failures become command faults.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.DbInfo;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.SystemInfo;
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

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Downloads text file containing system information.
 *
 */
public class DownloadSystemInfo extends AbstractAuthenticatedAction {

    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // fixed header info for the download action
        response.setContentType("application/x-download");
        // Headers must be set before the body is written, because a committed response can no
        // longer change them; the attachment disposition makes the browser save the body as
        // SystemInfo.txt.
        response.setHeader("Content-Disposition", "attachment; filename=SystemInfo.txt");

        try {
            ServletOutputStream sos = response.getOutputStream();
            // OutputStreamWriter is built without a charset, so the text is encoded with the
            // platform default encoding.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(sos));

            // All three lookups run before any text is written, so a failed lookup throws before
            // the body gets content.
            SystemInfo si = services.getLicense().getSystemInfo(handle);
            DbInfo di = services.getLicense().getDbInfo(handle);
            VersionInfo vi = AppHelper.getVersionInfo(request.getServletContext());

            // write the system information
            bw.write("APPLICATION SERVER INFORMATION: ");
            bw.newLine();
            // Labels carry their own tabs so the values line up; for example the short "\tType:"
            // label gets four tabs to match longer labels that get two.
            bw.write("\tMM Application Version:\t\t");
            bw.write(vi.getVersionString() + " Build Date - " + vi.getDate());
            bw.newLine();
            bw.write("\tProcessor and Memory:\t\t");
            bw.write(si.getHardware());
            bw.newLine();
            bw.write("\tOperating System:\t\t");
            bw.write(si.getSoftware());
            bw.newLine();
            bw.write("\tJava Environment:\t\t");
            bw.write(si.getJava());
            bw.newLine();
            bw.write("\tWeb Application Server:\t\t");
            // Container details come from a static method of the services servlet, not from the
            // license service.
            bw.write(MMServicesServlet.getContainerInfo());
            bw.newLine();
            bw.write("\tFile Encoding:\t\t\t");
            bw.write(si.getEncoding());
            bw.newLine();
            bw.newLine();
            bw.write("DATABASE SERVER INFORMATION: ");
            bw.newLine();
            bw.write("\tMM Database User Name:\t\t");
            bw.write(di.getDbUserName());
            bw.newLine();
            bw.write("\tMM Database Version:\t\t");
            bw.write(di.getMirDatabaseVersion());
            bw.newLine();
            bw.write("\tType:\t\t\t\t");
            bw.write(di.getDbType());
            bw.newLine();
            bw.write("\tConnection String:\t\t");
            bw.write(di.getDbConnectString());
            bw.newLine();
            bw.write("\tDatabase Information:\t\t");
            bw.write(di.getDatabaseSizeInfo());
            bw.newLine();
            bw.write("\tVersion:\t\t\t");
            bw.write(di.getDbVersion().toString());
            bw.newLine();
            bw.write("\tJDBC Driver:\t\t\t");
            bw.write(di.getJdbcDriver());
            bw.newLine();
            bw.write("\tJDBC Driver Version:\t\t");
            bw.write(di.getJdbcDriverVersion());
            bw.newLine();
            bw.write("\tTransaction Isolation Level:\t");
            // The isolation level is turned into text with String.valueOf, because
            // Writer.write(int) would emit a single character instead of the number.
            bw.write(String.valueOf(di.getTransactionIsolationLevel()));

            // Flushing pushes the buffered text to the servlet stream; without it the text could
            // remain in the BufferedWriter.
            bw.flush();

        } catch (IOException | AuthorizationException | AuthenticationException | LicenseException e) {
            // Stream errors and service errors alike become command faults.
            throw new CommandFaultException(e);
        }
    }
}
