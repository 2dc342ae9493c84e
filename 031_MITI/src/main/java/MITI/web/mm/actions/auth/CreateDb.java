/*
 * Creates the database. With a useDefaultLic parameter it calls MMServicesServlet.createDatabase
 * with no license text. Otherwise it parses the multipart upload and passes the uploaded file's
 * text as the license. The reply is JSON with success and the resulting init status, using the
 * upload-friendly content type chosen by resolveContentTypeForIE.
 */
package MITI.web.mm.actions.auth;

import MITI.util.file.FileUtil;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONException;
import org.json.JSONStringer;

public class CreateDb extends AbstractJsonAction {
    @Override
    protected String resolveContentType(HttpServletRequest request) {
        // IE compatible content type for the upload response
        return resolveContentTypeForIE(request);
    }
    
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters) throws CommandFaultException, RequestParameterException, CommandAlertException {
	    JSONStringer res = new JSONStringer();
	    
        Map<String, String[]> params = request.getParameterMap();
	    try {
	        res.object();
	        
	        // Only the presence of the parameter counts, not its value.
	        if (params.get("useDefaultLic") != null) {
	            MMServicesServlet.createDatabase(request, null);
	        } else {
	        	DiskFileItemFactory factory = new DiskFileItemFactory();
	        	factory.setSizeThreshold(-1);
	        	String tempDir = System.getProperty("java.io.tmpdir");
	        	// Upload parts are buffered in the JVM temporary directory.
	        	factory.setRepository(new File(tempDir));
	        	ServletFileUpload upload = new ServletFileUpload(factory);
	
	            List<FileItem> items = upload.parseRequest(request);
	            FileItem licenseFileItem = null;
	            
	            Iterator<FileItem> it = items.iterator();
	            // Form fields are skipped, and when several file parts arrive the last one is
	            // used.
	            while (it.hasNext()) {
	                FileItem item = it.next();
	                if (!item.isFormField()) {
	                	licenseFileItem = item;
	                }
	            }
	            
	            // Without a file part nothing is created, yet the reply below still carries
	            // success and the current init status.
	            if (licenseFileItem != null) {
		            // The uploaded bytes are decoded as UTF-8 before being handed over as the
		            // license text.
		            String licenseFileBuffer = licenseFileItem.getString(FileUtil.UTF8.name());
	            	MMServicesServlet.createDatabase(request, licenseFileBuffer);
	            }
	        }
	        
	        res.key("success");
	        res.value(true);
	        res.key("dbinit");
	        res.value(MMServicesServlet.getDBInitStatus());
	        res.endObject();
	    } catch (FileUploadException | ServletException 
	            | JSONException | UnsupportedEncodingException e) {
	        // On these failures an error JSON is written straight to the response writer as
	        // text/html; if even that write fails, a CommandFaultException is thrown.
	        response.setContentType("text/html; charset=utf-8");
	        try {
	            response.getWriter().println(AppHelper.createJsonizedError(null, parameters, e, false));
	        } catch (IOException ie) {
	            throw new CommandFaultException(ie);
	        }
	    }
	    return res.toString();
	}
}
