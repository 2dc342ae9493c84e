/*
 * Stores files from a multipart upload in the session's file area and replies with JSON. The reply
 * holds "success" true plus, for each stored file, its form field name mapped to the created
 * file's name. Parsing uses commons-fileupload with a default disk item factory. The reply content
 * type is chosen by user agent through resolveContentTypeForIE.
 */
package MITI.web.mm.actions;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONStringer;

/**
 * Command to upload a file to the server
 */
public class UploadSessionFile extends AbstractJsonAuthenticatedAction {
	@Override
	protected String resolveContentType(HttpServletRequest request) {
		return resolveContentTypeForIE(request);
	}
	
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {

		DiskFileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);

        try {
        	@SuppressWarnings("unchecked")
			List<FileItem> items = upload.parseRequest(request);
        	JSONStringer json = new JSONStringer();
			json.object();
			json.key("success").value(true);

			for (FileItem item : items) {
				if (!item.isFormField() && item.getSize() > 0) {
					// Only the last path part of the client-sent name is kept, so "dir/a.xml" is
					// stored from the name "a.xml".
					String fileName = new File(item.getName()).getName();
					if (!fileName.isEmpty()) {
						File file = services.getFileAccess().createFile(sessionId, fileName);
						item.write(file);
						json.key(item.getFieldName()).value(file.getName());
					}
					// Releases the item's temporary storage once it has been written, or once it
					// has been skipped for an empty name.
					item.delete();
				} else if (item.getSize() <= 0) {
					throw new CommandFaultException("The file to upload doesn't exist or is empty. Please check file path and try again.");
				}
			}

			json.endObject();
			return json.toString();
        } catch (Exception e) {
            throw new CommandFaultException(e);
        }
	}

}
