/*
 * Takes a multipart browser upload, writes each non-empty file part into a newly made unique
 * directory under the JVM temp directory, and replies with an HTML page. That page wraps a JSON
 * object in parentheses and maps each file's form field name to the absolute path of its saved
 * copy. Parsing, directory creation and writing happen inside one try block, so any failure aborts
 * the request as a CommandFaultException.
 */
package MITI.web.mm.actions.old.mapper;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONStringer;

public class UploadFile extends AbstractAuthenticatedAction
{
    // Method is responsible for uploading files received via HTTP request
    // and writing their contents to a new temporary directory on the server's filesystem
    @Override
    @SuppressWarnings("unchecked")
    public void runCommand(HttpServletRequest request, HttpServletResponse response,
        RequestParameters parameters, MMServices services, SessionHandle session, MMSession webSession)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        DiskFileItemFactory factory = new DiskFileItemFactory();
        // A negative threshold means any content written to an item exceeds it, so uploaded data
        // is kept in files in the repository set below rather than in memory.
        factory.setSizeThreshold(-1);
        factory.setRepository(new File(System.getProperty("java.io.tmpdir")));

        ServletFileUpload upload = new ServletFileUpload(factory);// used for parsing request from browser
        ArrayList<File> filesUploaded = new ArrayList<File>();
        StringBuffer response_ = new StringBuffer();
        // The reply has the shape <html>({...})</html>, for example
        // <html>({"success":true,"file1":"/tmp/tmp123_/a.xml"})</html>, where "tmp123_" is the
        // generated directory name.
        response_.append("<html>(");
        JSONStringer jsonStringer = new JSONStringer();
        try
        {
            List<FileItem> items = upload.parseRequest(request); // retrieve items of uploaded file
            // A request with no parts returns without writing any response body.
            if (items.size() <= 0)
            {
                return;
            }
            jsonStringer.object();
            // createTempFile reserves a unique name such as "tmp123_". That file is then deleted
            // and recreated as a directory, so each upload gets its own folder.
            File srcTmpDir = File.createTempFile("tmp", "_",
                new File(System.getProperty("java.io.tmpdir")));
            srcTmpDir.delete();
            if (!srcTmpDir.mkdir())
            {
                // A failed mkdir raises a bare IOException, which the outer catch turns into a
                // CommandFaultException.
                throw new IOException();
            }
            for (FileItem item : items)
            {
                // Plain form fields and zero-size parts are never written to disk. A zero-size
                // part adds an "error" entry to the JSON instead of aborting.
                if (item.isFormField() || item.getSize() <= 0)
                {
                    if (item.getSize() <= 0)
                    {
                        jsonStringer.key("error").value(true);
                        jsonStringer
                            .key("error")
                            .value(
                                "The file to upload doesn't exist or is empty. Please check file path and try again.");
                    }
                    continue;
                }
                // use only the file name in case it has the directory prefix
                String fileName = new File(item.getName()).getName();
                // An empty base name, as sent for a file input with nothing chosen, discards the
                // part's temporary storage and skips it.
                if (fileName.length() <= 0)
                {
                    item.delete();
                    continue;
                }
                File uploadedFile = new File(srcTmpDir, fileName);
                try
                {
                    item.write(uploadedFile);
                }
                catch (Exception e1)
                {
                    // A failed write stops the loop, so later parts are not processed.
                    throw new CommandFaultException(e1);
                }
                String tag = item.getFieldName();
                filesUploaded.add(uploadedFile.getAbsoluteFile());
                jsonStringer.key("success").value(true);
                jsonStringer.key(tag).value(uploadedFile.getAbsoluteFile());
                // Deleting the item frees its temporary spooled data once its content has been
                // copied to the target file.
                item.delete();
            }
            jsonStringer.endObject();
            response_.append(jsonStringer.toString());
            response_.append(")</html>");

            response.setContentType("text/html;charset=UTF-8");
            PrintWriter writer = response.getWriter();
            writer.println(response_.toString());
        }
        catch (Exception e)
        {
            throw new CommandFaultException(e);
        }
    }
}
