package MITI.web.mm.actions;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Command which acts as download proxy for a temporary session file.
 * The "delete" parameter is "true" by default and indicates that
 * file is deleted after returning it from this command. The file is
 * specified by "fileName" parameter while assumed download
 * name can be specified with optional "outputFileName" parameter.
 */
public class DownloadSessionFile extends AbstractAuthenticatedAction {

    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionId, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        try {
            String fileName = parameters.getRequiredString("fileName");
            // Defaults to the stored name when no download name is given.
            String outputFileName = parameters.getString("outputFileName", fileName);
            // Defaults to true, so a file can be downloaded only once unless the client passes
            // false.
            boolean delete = parameters.getBoolean("delete", true);

            // line breaks in the header value would allow response splitting
            if (outputFileName != null) {
                outputFileName = outputFileName.replaceAll("[\\r\\n]", "");
            }

            response.setContentType("application/x-download");
            response.setHeader("Content-Disposition", "attachment; filename=" + outputFileName);

            File file = services.getFileAccess().getFile(sessionId, fileName);
            // A null result and a file missing from disk are both reported as a fault.
            if (file == null || !file.exists()) {
                throw new CommandFaultException("File does not exist");
            }
            FileInputStream fi = new FileInputStream(file);
            try {
                OutputStream out = response.getOutputStream();
                byte[] buffer = new byte[1024];
                int i = 0;
                // read returns -1 only at end of file; a zero-byte read just loops again.
                while ((i = fi.read(buffer)) >= 0) {
                    out.write(buffer, 0, i);
                }
                out.flush();
            } finally {
                fi.close();
                if (delete) {
                    services.getFileAccess().deleteFile(sessionId, file);
                }
            }
        } catch (IOException | ServiceException | AuthenticationException | AuthorizationException e) {
            throw new CommandFaultException(e);
        }
    }
}
