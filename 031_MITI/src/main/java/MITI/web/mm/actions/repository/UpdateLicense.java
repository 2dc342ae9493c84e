/*
 * Installs a license file uploaded as a multipart request. The action parses the request with
 * Commons FileUpload and takes the first part that is not a form field. It saves that part's text
 * through the license service, then reads back the OEM code of the newly saved license. Upload,
 * license and authentication failures are not thrown: they become an error entry in the JSON
 * reply. Only a failure while writing the JSON itself becomes a CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.license.info.OEMCode;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Action to upload a new license on the MIR.
 */
public class UpdateLicense extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        String error = null;
        // Create a factory for disk-based file items
        DiskFileItemFactory factory = new DiskFileItemFactory();
        // A threshold of -1 keeps no upload in memory; items are written to the temporary
        // directory set on the next line.
        factory.setSizeThreshold(-1);
        factory.setRepository(new File(System.getProperty("java.io.tmpdir")));

        // Create a new file upload handler
        ServletFileUpload upload = new ServletFileUpload(factory);
        
        // NONE stays the reported code unless a license is saved and its code is read without
        // error.
        OEMCode detectedOEM = OEMCode.NONE;
        
        try
        {
            @SuppressWarnings("unchecked")
            List<FileItem> items = upload.parseRequest(request);
            
            FileItem licenseFile = null;
            // The first file part wins, and any later file parts are ignored.
            for (FileItem item : items)
            {
                if (!item.isFormField())
                {
                    licenseFile = item;
                    break;
                }
            }
            
            if (licenseFile != null)
            {
                // The file content is decoded as ASCII text before it is saved.
                services.getLicense().saveLicense(session, licenseFile.getString("ASCII"));
                // The OEM code is queried after the save, so it describes the license just
                // installed.
                detectedOEM = OEMCode.get(services.getLicense().getOEMCode(session));
            }
            else
            {
                error = "No license file.";
            }
        }
        catch (IOException | FileUploadException | LicenseException | AuthenticationException | AuthorizationException e)
        {
            error = e.getMessage();
        }           
        
        JSONStringer json = new JSONStringer();
        try
        {
            json.object();
            // An error reply carries the jsonized error and no licenseCode. A success reply
            // carries success true and the OEM code name, for example NONE.
            if (error != null)
                AppHelper.appendJsonizedError(json, error);
            else
            {
                json.key("success").value(true);
                json.key("licenseCode").value(detectedOEM.toString());
            }
            json.endObject();
            
            return json.toString();
        }
        catch (JSONException e)
        {
            throw new CommandFaultException(e);
        }
    }
}
