/*
 * Receives a multipart upload and stores each non-empty file as an attachment of the entity named
 * by "entityId". The entity's content id is resolved first. Each uploaded file is then written to
 * a temporary file via the file-access service, saved to the repository under that content id, and
 * the temporary file is removed. The reply is a JSON object with "success": true plus one key per
 * upload field, mapping the field name to the new attachment id.
 */
package MITI.web.mm.actions.attachments;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONStringer;

public class UploadAttachment extends AbstractJsonAuthenticatedAction
{

    @Override
    protected String resolveContentType(HttpServletRequest request)
    {
        // Content-type resolution is delegated to the base class's resolveContentTypeForIE instead
        // of the default.
        return resolveContentTypeForIE(request);
    }

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle handle, MMSession session) 
                throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");

        // A default DiskFileItemFactory lets commons-fileupload decide between memory and
        // temporary disk storage for each part.
        DiskFileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);
        List /* FileItem */items;

        try
        {
            // The attachments are saved under the entity's content id, not under entityId itself,
            // and that id is fetched before the request body is parsed.
            ObjectIdentifier contentId = services.getRepository().getContentId(handle, entityId);
            items = upload.parseRequest(request);
            JSONStringer js = new JSONStringer();
            js.object();

            // "success" is written before any file is processed. If an exception is thrown later,
            // the partly built JSON is discarded, so the client never receives it.
            js.key("success").value(true);

            for (Iterator it = items.iterator(); it.hasNext();)
            {
                FileItem item = (FileItem) it.next();

                // Form fields are skipped unless empty. Any item of size 0 or less, even a form
                // field, falls to the else branch and aborts the upload.
                if (!item.isFormField() && item.getSize() > 0)
                {
                    String fileName = item.getName();
                    // Only the last path element is kept, so a client path like "C:\dir\a.png"
                    // becomes "a.png" when the platform's File treats backslashes as separators.
                    fileName = new File(fileName).getName();
                    if (!fileName.isEmpty())
                    {
                        File destFile = services.getFileAccess().createFile(handle, fileName);
                        item.write(destFile);
                        // The stored name is item.getName(), the name as sent by the client, while
                        // the stripped name is used only for the temporary file.
                        ObjectIdentifier fileId = services.getRepository().saveAttachment(handle, contentId, item.getName(), "",
                                destFile.getPath());
                        services.getFileAccess().deleteFile(handle, destFile);
                        // Each upload field name becomes a JSON key with the new attachment id, so
                        // two files in one field would write the same key twice.
                        js.key(item.getFieldName()).value(fileId);
                    }
                    // delete releases the upload's own temporary storage, whether or not a file
                    // was saved.
                    item.delete();
                }
                else if (item.getSize() <= 0)
                {
                    throw new CommandFaultException(
                            "The file to upload doesn't exist or is empty. Please check file path and try again.");
                }
            }
            js.endObject();
            return js.toString();
        }
        catch (Exception e)
        {
            // Every exception, including the CommandFaultException thrown above for empty files,
            // is wrapped in a new CommandFaultException.
            throw new CommandFaultException(e);
        }

    }

}
