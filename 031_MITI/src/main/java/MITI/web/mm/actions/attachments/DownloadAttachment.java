/*
 * Streams a stored attachment back to the browser as a file download. The attachment is looked up
 * from the request parameters and restored from the repository into a file created through the
 * file-access service. That file is then copied to the response output, with a Content-Disposition
 * header built from the attachment's name. An unknown attachment yields 404, and I/O or service
 * failures are wrapped in a CommandFaultException.
 */
package MITI.web.mm.actions.attachments;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIAttachment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DownloadAttachment extends AbstractAuthenticatedAction
{
    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        try
        {
            UIAttachment attachment = ExplorerHelper.getAttachment(services, params);

            if (attachment != null)
            {
                // File.getName keeps only the last path element, so "a/b/report.txt" becomes
                // "report.txt" and the restored file stays inside the folder chosen by createFile.
                String fileName = new File(attachment.getName()).getName();
                // An empty name, ".", or "..", where nothing useful is left after stripping, falls
                // back to the fixed name "Attachment".
                if (fileName.isEmpty() || fileName.equals(".") || fileName.equals(".."))
                    fileName = "Attachment";
                File destFile = services.getFileAccess().createFile(handle, fileName);

                services.getRepository().restoreAttachment(handle, attachment.getAttachmentId(), destFile.getAbsolutePath());

                response.setContentType("text/plain");
                // The header uses the full attachment name, not the stripped file name, after
                // quoteHeaderValue makes it fit inside the double quotes.
                response.setHeader("Content-Disposition", "attachment; filename=\"" + quoteHeaderValue(attachment.getName()) + "\"");

                BufferedInputStream bin = new BufferedInputStream(new FileInputStream(destFile.getPath()));
                try
                {
                    OutputStream out = response.getOutputStream();

                    byte[] buffer = new byte[1024];
                    int length = 0;
                    // read returns -1 only at end of stream, so the loop copies 1024-byte chunks
                    // until then; the finally block closes the file even if writing to the client
                    // fails.
                    while ((length = bin.read(buffer)) >= 0)
                        out.write(buffer, 0, length);

                    out.flush();
                }
                finally
                {

                    bin.close();
                }
            }
            else
            {
                // ExplorerHelper returned no attachment for the given parameters, so the client
                // gets a 404 instead of a body.
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
        }
        catch (ServiceException | IOException | AuthenticationException | AuthorizationException e)
        {
            throw new CommandFaultException(e);
        }
    }

    /**
     * Makes a name fit inside a quoted header value. Control characters below 0x20 and DEL are
     * dropped so they cannot break the header line, and quote and backslash are prefixed with a
     * backslash. For example, ab"c\d with a tab becomes ab\"c\\d.
     */
    private static String quoteHeaderValue(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray())
        {
            if (c < 0x20 || c == 0x7f)
                continue;
            if (c == '"' || c == '\\')
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }

}
