/*
 * Provides REST endpoints that download repository content as files: the XMI of a model version,
 * or a named attachment of a version. Both endpoints authenticate the api_key header, check and
 * URL-decode their query parameters, and resolve a content or version path to its default or
 * latest version. The result is written to a file created by the file-access service and returned
 * as an attachment download, or an error response is built for any failure.
 */
package MITI.web.mm.servlets.rest.v1.operations;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.File;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/operations/repositoryImport")
public class RepositoryImport extends MMRestServletBase {

    public RepositoryImport() {
        super();
    }

    /**
     * Returns the resolved version's content as the file mirapi.xml. Only versions whose ModelInfo
     * reports isCached are served; others get OPERATION_NOT_SUPPORTED with the business profile
     * name in the extra detail.
     */
    @Path("/downloadModelXMI")
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.WILDCARD)
    public Response downloadModelXMI(@DefaultValue("") @HeaderParam("api_key") String apiKey, @QueryParam("versionPath") String versionPath) {

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = this.userAuthentication(apiKey);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        Response errorResponse = null;
        errorResponse = checkRequiredParameter("versionPath", versionPath);
        if (errorResponse != null) {
            return errorResponse;
        }

        try {  
            String decodeVersionPath = urlDecode(versionPath);
            ObjectIdentifier versionId = this.findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, decodeVersionPath);
            if (versionId == null) {
                String details = "Either " + decodeVersionPath + " is not a valid content or version path, or the content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, details, "");
            }

            // A null ModelInfo means the version cannot be described, so OBJECT_NOT_FOUND is
            // returned before the cache check.
            ModelInfo modelInfo = getServices().getRepository().getModelInfo(sessionHandle, versionId);
            String details = "The specified verion  '" + decodeVersionPath + " cannot be imported.";     
            if (modelInfo == null) {
                return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, details, "");
            }
            if (!modelInfo.isCached()) {
                String typeDetails = "Only store models can be imported. The model is of type: " + modelInfo.businessProfileName();
                return buildErrorResponse(ErrorCode.OPERATION_NOT_SUPPORTED, details, typeDetails);
            }
    
            // The file is created in the session's file area, filled by restoreContent from its
            // path, and then streamed back with a fixed download name.
            File importFile = getServices().getFileAccess().createFile(sessionHandle, "mirapi.xml");
            getServices().getRepository().restoreContent(sessionHandle, versionId, importFile.getPath());

            return buildFileResponse(importFile, new String("attachment; filename=\"mirapi.xml\""));
        
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    } //downloadModelXmi


    /**
     * Returns one attachment of the resolved version as mirattachment.xml. Both versionPath and
     * attachmentName are required and are URL-decoded before use.
     */
    @Path("/downloadModelAttachment")
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.WILDCARD)
    public Response downloadModelAttachment(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                                             @QueryParam("versionPath") String versionPath, 
                                             @QueryParam("attachmentName") String attachmentName) {

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = this.userAuthentication(apiKey);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        Response errorResponse = null;
        errorResponse = checkRequiredParameter("versionPath", versionPath);
        if (errorResponse != null) {
            return errorResponse;
        }
        errorResponse = checkRequiredParameter("attachmentName", attachmentName);
        if (errorResponse != null) {
            return errorResponse;
        }

        try {

            String decodeVersionPath = urlDecode(versionPath);
            String decodeAttachmentName = urlDecode(attachmentName);
                
            ObjectIdentifier versionId = this.findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, decodeVersionPath);
            if (versionId == null) {
                String details = "Either " + decodeVersionPath + " is not a valid content or version path, or the content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, details, "");
            }

            //get attachments
            ObjectDefinition definition = getServices().getRepository().singleList(sessionHandle, versionId, new short[]{400}, null);    
            // The listing filtered on type 400 is searched for the first link whose object name
            // equals the decoded attachment name exactly. No links at all and links with no
            // matching name return two different OBJECT_NOT_FOUND messages.
            ObjectDefinition restoredAttachment = null;
            if ((definition.getLinks() != null)  && (definition.getLinks().length > 0)) {
                for (int i = 0; i < definition.getLinks().length; i++) {
                    if (definition.getLinks()[i].getObject().getObjectName().equals(decodeAttachmentName)) {
                        restoredAttachment = definition.getLinks()[i].getObject();
                        break;
                    }
                }
                if (restoredAttachment == null) {
                    return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "Version does not have any file attached by the name specified.", "");
                }
            }
            else {
                return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "Version does not have any file attached.", "");
            }

            // The matched attachment object is restored into a newly created file, which is
            // returned with the fixed name mirattachment.xml whatever the attachment was called.
            File importFile = getServices().getFileAccess().createFile(sessionHandle, "mirattachment.xml");
            getServices().getRepository().restoreAttachment(sessionHandle, restoredAttachment, importFile.getPath());
    
            return buildFileResponse(importFile, new String("attachment; filename=\"mirattachment.xml\""));
        
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    } //downloadModelAttachment

}
