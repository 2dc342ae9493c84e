/*
 * Fetches an attachment file through RepositoryFacade.restoreAttachment and copies its bytes to
 * the servlet response as a download named after the file. Unlike the JSON actions, it writes the
 * response body directly and returns nothing. Headers are set before the body is written, and the
 * input stream is closed in a finally block whether the copy finishes or fails. Service,
 * authorization and missing-file errors become command faults; other I/O errors become a user
 * alert that names the file path.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streams a restored attachment file to the response as a download.
 */
public class RestoreAttachment extends AbstractAuthenticatedAction {
    @Override
    public void runCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters paramRuntime,
                             MMServices services, SessionHandle clientSession, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        String id = paramRuntime.getString("id");
        String name = paramRuntime.getString("name");

        // The facade is built from the session's services rather than from the services argument.
        RepositoryFacade facade = new RepositoryFacade(session.getServices());
        // Declared outside the try so that the I/O catch below can put the file path in its alert.
        File f = null;
        
        try {
            f = facade.restoreAttachment(id, name);

            // Content type and disposition are set before anything is written to the output
            // stream; the disposition asks the browser to save the body under the file's own name.
            res.setContentType("text/plain");
            res.setHeader("Content-Disposition","attachment; filename=\""+f.getName()+"\"");
            BufferedInputStream bis=null;
            bis = new BufferedInputStream(new FileInputStream(f.getPath()));
            
            try {
                OutputStream os = res.getOutputStream();
                
                int bytesRead = 0;
                byte[] buffer = new byte[1024];
                int offset = 0;

                // read returns -1 at end of file, which ends the loop, and each pass writes only
                // the bytesRead bytes actually filled. For a 2500-byte file, the loop writes 1024,
                // 1024 and then 452 bytes.
                while ((bytesRead = bis.read(buffer)) >= 0)
                {
                    os.write(buffer, 0, bytesRead);
                }
                os.flush();

            } finally {
                // Closes the file stream whether or not the copy succeeded.
                bis.close();
            }

        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthException e) {
            throw new CommandFaultException(e);
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException, its superclass, so a missing
            // file is a fault while other I/O errors become an alert.
            throw new CommandFaultException(e);
        }catch (IOException e) {
            throw new CommandAlertException("The file - "+ f.getPath() + " - cannot be located");
        }
    }
}
