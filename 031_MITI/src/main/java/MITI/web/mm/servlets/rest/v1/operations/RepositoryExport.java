/*
 * Provides REST endpoints that upload model files and import them as new versions of a repository
 * content, attach uploaded files to an existing version, check that a configuration path resolves,
 * and publish a model version into a configuration. Every endpoint first turns the api_key header
 * into a SessionHandle, then checks its required parameters, and returns any exception as an error
 * response through buildErrorResponse. loadModel and loadMultiModel share one import sequence:
 * write the upload to disk, parse it with MIRMixManager, resolve the content from the version
 * path, refuse an existing version name, store the bridge id on the content, start an import
 * operation and wait for it, then compare the latest version before and after. The private
 * saveFile helper stores each upload under the client's base file name.
 */
package MITI.web.mm.servlets.rest.v1.operations;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.ServiceUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.AnotherVersionExistsException;
import MITI.server.services.repository.ModelInfo;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.BodyPartEntity;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataContentDisposition;
import org.glassfish.jersey.media.multipart.FormDataParam;

/**
 * Mounted under /operations/repositoryExport. Authentication, parameter checks, path lookups and
 * response builders are called through this and are not declared in this class, so they come from
 * MMRestServletBase.
 */
@Path("/operations/repositoryExport")
public class RepositoryExport extends MMRestServletBase {

    public RepositoryExport() {
    }

    /**
     * Expects multipart form data with a versionPath (content path ending in the new version name)
     * and one file part holding a single store model. Returns a JSON boolean: true when the import
     * produced a new latest version or the content had no version before, false when the latest
     * version is the same after the import.
     */
    @Path("/loadModel")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response loadModel(@DefaultValue("") @HeaderParam("api_key") String apiKey,
                              @FormDataParam("versionPath") String versionPath,
                              @DefaultValue("true") @FormDataParam("setDefault") boolean setDefault,
                              @DefaultValue("true") @FormDataParam("compareVersions") boolean compareVersions,
                              @FormDataParam("file") InputStream uploadedInputStream,
                              @FormDataParam("file") FormDataContentDisposition fileDetail) {

        // An authentication failure returns at once, before any form parameter is looked at.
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
        // The content disposition is what gets checked, because its file name is needed next to
        // store the upload.
        errorResponse = checkRequiredParameter("file", fileDetail);
        if (errorResponse != null) {
            return errorResponse;
        }

        File modelFile = null;
        try {
            // The upload is written to disk before parsing, because MIRMixManager reads from a
            // File; file service errors become error responses here rather than at the outer
            // catch.
            modelFile = this.saveFile(sessionHandle, uploadedInputStream, fileDetail.getFileName());
        } catch (ServiceException | AuthenticationException | AuthorizationException e1) {
            return buildErrorResponse(e1);
        }

        // The manager is built on the saved file and then reads it; a null model means the file
        // could not be turned into a model, and that is raised as an MIRException that the catch
        // at the end turns into an error response.
        MIRMixManager mirMixManager = new MIRMixManager(modelFile);
        MIRStoreModel mirStoreModel = null;

        try {
            MIRModel mirModel = mirMixManager.readFile(modelFile);
            if (mirModel == null) {
                throw new MIRException("A model cannot be created from the model file '" + fileDetail.getFileName() + "'. Please make sure you have the correct model file.");
            }
            Boolean ret = true;
            // Only a single store model is accepted here; a directory structure model has to go
            // through loadMultiModel, and any other model type is rejected in the else branch.
            if (mirModel instanceof MIRStoreModel) {
                mirStoreModel = (MIRStoreModel) mirModel;
                try {
                    // The last path segment becomes the version name; for example, a path split
                    // into [dir1, model, v2] gives the version name v2. Fewer than two segments
                    // means there is no content part, so an INVALID_PARAMETER error is returned.
                    List<String> nameList = ServiceUtil.splitRepositoryPath(versionPath);
                    if (nameList.size() < 2) {
                        return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Illegal versionPath. A correct version path is like model1/v1, or dir1/subdir2/model/v2.", "");
                    }
                    String versionName = nameList.get(nameList.size()-1);
                    // The bridge id is derived from the parsed model; without one the import
                    // cannot be configured, so the request fails.
                    String bridgeId = getBridgeId(mirStoreModel);
                    if (bridgeId == null) {
                        throw new MIRException("Cannot find an import bridge for the model specified in model file '" + fileDetail.getFileName() + "'. Please make sure you have the correct model file.");
                    }
                    // The lookup is called with true, and a null result is reported as a failed
                    // create. The content found must have entity type id 308; anything else is
                    // rejected before repository state is changed.
                    Entity contentEntity = this.findMirContentObjectByVersionPath(sessionHandle, versionPath, true);
                    if (contentEntity == null) {
                        throw new MIRException("Internal error: create content failed'");
                    }
                    if (contentEntity.getEntityType().getId() != 308) {
                        throw new MIRException("'" + contentEntity.getName() + "' is not a valid harvestable content.");
                    }
                    ObjectIdentifier contentObjectId = contentEntity.getId();
                    // Captured before the import so that the latest version can be compared
                    // afterwards; it is null when the content has no version yet.
                    ObjectIdentifier beforeVersion = getServices().getRepository().getLatestVersion(sessionHandle, contentObjectId);
                    // An existing version at the full version path is refused, so an import never
                    // reuses an existing version name.
                    ObjectIdentifier versionId = this.findMirVersionObjectByVersionPath(sessionHandle, versionPath);
                    if (versionId != null) {
                        throw new MIRException("There already exists a version by the name '" +  versionPath + "'. Please specify a new version name.");
                    }
                    // The bridge id is saved on the content as its transformation parameter before
                    // the import starts, because the import operation runs against that content.
                    MimbTransformationParameter transformationParameter = new MimbTransformationParameter(bridgeId);
                    getServices().getIntegrationServer().saveMimbTransformationParameter(sessionHandle, contentObjectId, null, transformationParameter, true);
                    // Attribute 174 carries the version name into the import; if the name is null,
                    // no attribute array is passed.
                    AttributeValue[] attributeValues = null;
                    if (versionName != null) {
                        AttributeValue attributeValue = new AttributeValue((short) 174, versionName);
                        attributeValues  = new AttributeValue[]{attributeValue};
                    }
                    // The import runs as a server operation identified by the returned id.
                    // waitForCompletion blocks until it ends, and the model file is deleted only
                    // afterwards because the operation reads it from modelFile.getPath().
                    int operationId = getServices().getOperation().startModelImportXmi(sessionHandle, contentObjectId, attributeValues, compareVersions, setDefault, modelFile.getPath());
                    waitForCompletion(sessionHandle, operationId);
                    modelFile.delete();
                    //return true if a new version has been created
                    if (beforeVersion!=null) {
                        ObjectIdentifier afterVersion = getServices().getRepository().getLatestVersion(sessionHandle, contentObjectId);
                        if (afterVersion.equals(beforeVersion)) {
                            ret = false;
                        }
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            else {
                throw new MIRException("The REST API does not support this Export operation. Make sure the model in the model file is a single model");
            }

            // The boxed Boolean is sent as the JSON body of the success response.
            return buildNormalResponse(ret);            
        }
        catch (Exception e) {
            return buildErrorResponse(e);
        }
    }

    /**
     * Stores an uploaded file as an attachment of an existing version. attachmentName falls back
     * to the upload's file name when it is null or empty. setDefault and compareVersions are
     * accepted but not used.
     */
    @Path("/attachFile")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                                 @FormDataParam("versionPath") String versionPath,
                                 @FormDataParam("attachmentName") String attachmentName,
                                 @DefaultValue("true") @FormDataParam("setDefault") boolean setDefault,
                                 @DefaultValue("true") @FormDataParam("compareVersions") boolean compareVersions,
                                 @FormDataParam("file") InputStream uploadedInputStream,
                                 @FormDataParam("file") FormDataContentDisposition fileDetail) {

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
        errorResponse = checkRequiredParameter("file", fileDetail);
        if (errorResponse != null) {
            return errorResponse;
        }

        File file = null;
        try {
            // The saved file is deleted in the inner finally whether saveAttachment succeeds or
            // throws, so the temporary copy is removed on both paths.
            file = this.saveFile(sessionHandle, uploadedInputStream, fileDetail.getFileName());
            try {
                // Unlike loadModel, the version must already exist; a missing version raises an
                // MIRException that the outer catch turns into an error response.
                ObjectIdentifier attachmentVersion = this.findMirVersionObjectByVersionPath(sessionHandle, versionPath);
                if (attachmentVersion == null) {
                    throw new MIRException("There is no version by the name '" +  versionPath + "'. Please specify a correct version name."); 
                }
                if (attachmentName == null || attachmentName.length() == 0) {
                    attachmentName = fileDetail.getFileName();
                }
                // The attachment is read from the saved file's path, so the file has to stay on
                // disk until this call returns, which is why the deletion sits in finally.
                getServices().getRepository().saveAttachment(sessionHandle, attachmentVersion, attachmentName, "", file.getPath());
            }
            catch (Exception e) {
                throw e;
            }
            finally {
                file.delete();
            }
            return buildNormalResponse("");

        }
        catch (Exception e) {
            return buildErrorResponse(e);
        }

    } //attachFile()

    /**
     * Acts as a connectivity check: with testConfigurationPath false, only authentication is
     * exercised and an empty success response is returned. With it true, configurationContentPath
     * must also resolve to a version.
     */
    @Path("/testConnectionAndConfigurationPath")
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response test(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                         @DefaultValue("false") @QueryParam("testConfigurationPath") boolean testConfigurationPath,
                         @QueryParam("configurationContentPath") String configurationContentPath) {

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = this.userAuthentication(apiKey);
                
            Response errorResponse = null;
            if (testConfigurationPath) {
                // The query value is URL-decoded before it is checked, so the required-parameter
                // check applies to the decoded path. Decoding errors fall through to the outer
                // catch.
                String decodeConfigurationPath = urlDecode(configurationContentPath);
                errorResponse = checkRequiredParameter("configurationContentPath", decodeConfigurationPath);
                if (errorResponse != null) {
                    return errorResponse;
                }
                // Resolves a content path to its default or latest version, or a version path to
                // that version; null means neither, or the content has no version, and gives
                // INVALID_REPOSITORY_PATH.
                ObjectIdentifier targetVersionId = this.findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, decodeConfigurationPath);
                if (targetVersionId == null) {
                    String details = "Either " + decodeConfigurationPath + " is not a valid configuration content or version path, or the configuration content does not have a version.";
                    return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, details, "");
                }

            }

            return buildNormalResponse("");

        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    } //test()

    /**
     * Publishes the version at modelVersionPath into a configuration, by default the content at
     * "Published". Returns an empty success when the version is added, already present, or
     * replaces the configuration's versions.
     */
    @Path("/publishToConfiguration")
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response publishToConfiguration(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                                           @QueryParam("modelVersionPath") String modelVersionPath,
                                           @QueryParam("configurationContentPath") String configurationContentPath) {

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = this.userAuthentication(apiKey);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        Response errorResponse = null;
        errorResponse = checkRequiredParameter("modelVersionPath", modelVersionPath);
        if (errorResponse != null) {  
            return errorResponse;
        }

        String decodeVersionPath;
        try {
            // Only modelVersionPath is required; it is decoded here, and decoding failures return
            // an error before any repository lookup.
            decodeVersionPath = urlDecode(modelVersionPath);
        } catch (IOException e1) {
            return buildErrorResponse(e1);
        }
        
        String decodeConfigurationPath;
        // An absent or empty configurationContentPath falls back to the literal path "Published",
        // which is used as is without decoding.
        if (configurationContentPath == null || configurationContentPath.isEmpty()) {
            decodeConfigurationPath = "Published";
        }
        else {
            try {
                decodeConfigurationPath = urlDecode(configurationContentPath);
            } catch (IOException e) {
                return buildErrorResponse(e);
            }
        }

        try {

            // The model version must exist exactly as given; unlike the configuration path, it is
            // not resolved to a default or latest version.
            ObjectIdentifier targetVersionId = this.findMirVersionObjectByVersionPath(sessionHandle, decodeVersionPath);
            if (targetVersionId == null) {
               String details = "There does not exists a version by the name '" +  decodeVersionPath + "'. Please specify a correct version name.";
               return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, details, "");
            }
        
            ObjectIdentifier configurationId = this.findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, decodeConfigurationPath);
            if (configurationId == null) {
                String details = "Either " + decodeConfigurationPath + " is not a valid configuration content or version path, or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, details, "");
            }

            // The configuration's root model id is looked up once here and later passed to
            // createFolderContent.
            ObjectIdentifier rootModelId = getServices().getRepository().getRootModelId(sessionHandle, configurationId);

            //checking if it already exists.
            Entity[] entity = getServices().getConfiguration().listVersions(sessionHandle, configurationId);
            // If the target version is already one of the configuration's versions, success is
            // returned without changes, so repeated publish calls do not add it twice.
            if (entity !=null) {
                for (Entity e : entity) {
                    if (e.getId().equals(targetVersionId)) {
                        //no change.
                        return buildNormalResponse("");
                    }
                }
            }

            try {
                 // modelInfo is fetched once, so only isSearchReady changes between passes. The
                 // loop sleeps 500 ms per pass and skips waiting altogether for model types 401,
                 // 402 and 403 or when modelInfo is null.
                 ModelInfo modelInfo = getServices().getRepository().getModelInfo(sessionHandle, targetVersionId);
                 // wait until the version is searchable, unless its model type needs no indexing
                 while ((modelInfo != null) && (modelInfo.getType() != 401) && !(modelInfo.getType() == 402) && !(modelInfo.getType() == 403) &&!getServices().getSearch().isSearchReady(sessionHandle, targetVersionId)) {
                     try {
                        Thread.sleep(500);
                     } catch (InterruptedException e) {
                     }
                 }

                // When createFolderContent reports AnotherVersionExistsException, the catch calls
                // replaceVersions with an array holding only the target version.
                this.getServices().getConfiguration().createFolderContent(sessionHandle, configurationId, targetVersionId, rootModelId);
            } catch (AnotherVersionExistsException e) {
                this.getServices().getConfiguration().replaceVersions(sessionHandle, configurationId, new ObjectIdentifier[] {targetVersionId});
            }

        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        return buildNormalResponse("");

    } //publishToConfiguration

    /**
     * Like loadModel but for several uploaded "files" parts, one of which is named by
     * multiModelFileName and must hold a directory structure model. The same import sequence runs
     * on that file, and the same boolean result is returned.
     */
    @Path("/loadMultiModel")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response loadMultiModel(@DefaultValue("") @HeaderParam("api_key") String apiKey,
                                   @FormDataParam("versionPath") String versionPath,
                                   @DefaultValue("true") @FormDataParam("setDefault") boolean setDefault,
                                   @DefaultValue("true") @FormDataParam("compareVersions") boolean compareVersions,
                                   @FormDataParam("multiModelFileName") String multiModelFilename,
                                   @FormDataParam("files") List<FormDataBodyPart> uploadedFiles,
                                   @FormDataParam("files") FormDataContentDisposition fileDetail) {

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
        errorResponse = checkRequiredParameter("multiModelFileName", multiModelFilename);
        if (errorResponse != null) {
            return errorResponse;
        }

        File multiModelFile = null;
        List<File> fileList = new ArrayList<File>();
        try {
            // Each part is stored under its client base name. The part whose stored name equals
            // multiModelFilename becomes the model file; because only base names are compared, a
            // name with a directory prefix never matches, and if two parts share a name, the later
            // one wins.
            for (int i = 0; i < uploadedFiles.size(); i++) {   
                BodyPartEntity bodyPartEntity = (BodyPartEntity) uploadedFiles.get(i).getEntity();
                String filename = uploadedFiles.get(i).getContentDisposition().getFileName();
                File uploadedFile = saveFile(sessionHandle, bodyPartEntity.getInputStream(), filename);
                if (uploadedFile.getName().equals(multiModelFilename)) {
                    multiModelFile = uploadedFile;
                }
                this.saveFile(bodyPartEntity.getInputStream(), uploadedFile);
                fileList.add(uploadedFile);
            }
        } catch (ServiceException | AuthenticationException | AuthorizationException e1) {
            return buildErrorResponse(e1);
        }

        // None of the uploaded part names matched multiModelFileName, so there is nothing to
        // import.
        if (multiModelFile == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Missing multi model file.", "");
        }

        MIRMixManager mirMixManager = new MIRMixManager(multiModelFile);
        MIRDirectoryStructureModel directoryStructureModel = null;

        try {
            MIRModel mirModel = mirMixManager.readFile(multiModelFile);
            if (mirModel == null) {
                throw new MIRException("A model cannot be created from the model file '" + multiModelFile.getAbsolutePath() + "'. Please make sure you have the correct model file.");
            }
            Boolean ret = true;
            // Only a directory structure model is accepted here; a single store model must use
            // loadModel.
            if (mirModel instanceof MIRDirectoryStructureModel) {
                directoryStructureModel = (MIRDirectoryStructureModel) mirModel;
                try {
                    List<String> nameList = ServiceUtil.splitRepositoryPath(versionPath);
                    if (nameList.size() < 2) {
                        return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Illegal versionPath. A correct version path is like model1/v1, or dir1/subdir2/model/v2.", "");
                    }
                    String versionName = nameList.get(nameList.size()-1);
                    String bridgeId = getBridgeId(directoryStructureModel);
                    if (bridgeId == null) {
                        throw new MIRException("Cannot find an import bridge for the model specified in the file '" + multiModelFile.getAbsolutePath() + "'. Please make sure you have the correct model file.");
                    }
                    Entity contentEntity = this.findMirContentObjectByVersionPath(sessionHandle, versionPath, true);
                    if (contentEntity == null) {
                        throw new MIRException("Internal error: create content failed'");
                    }
                    if (contentEntity.getEntityType().getId() != 308) {
                        throw new MIRException("'" + contentEntity.getName() + "' is not a valid harvestable content.");
                    }
                    ObjectIdentifier contentObjectId = contentEntity.getId();
                    ObjectIdentifier beforeVersion = getServices().getRepository().getLatestVersion(sessionHandle, contentObjectId);

                    ObjectIdentifier versionId = this.findMirVersionObjectByVersionPath(sessionHandle, versionPath);
                    if (versionId != null) {
                        throw new MIRException("There already exists a version by the name '" +  versionPath + "'. Please specify a new version name.");
                    }
                    MimbTransformationParameter transformationParameter = new MimbTransformationParameter(bridgeId);
                    getServices().getIntegrationServer().saveMimbTransformationParameter(sessionHandle, contentObjectId, null, transformationParameter, true);
                    AttributeValue[] attributeValues = null;
                    if (versionName != null) {
                        AttributeValue attributeValue = new AttributeValue((short) 174, versionName);
                        attributeValues  = new AttributeValue[]{attributeValue};
                    }
                    // The import is started on the multi model file only; all uploaded files are
                    // removed after waitForCompletion returns.
                    int operationId = getServices().getOperation().startModelImportXmi(sessionHandle, contentObjectId, attributeValues, compareVersions, setDefault, multiModelFile.getPath());
                    waitForCompletion(sessionHandle, operationId);
                    for (File f : fileList) {
                        f.delete();
                    }
                    //return true if a new version has been created
                    if (beforeVersion!=null) {
                        ObjectIdentifier afterVersion = getServices().getRepository().getLatestVersion(sessionHandle, contentObjectId);
                        if (afterVersion.equals(beforeVersion)) {
                            ret = false;
                        }
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            else {
                throw new MIRException("The REST API does not support this Export operation. Make sure the model in the model file is a multi model");
            }

            return buildNormalResponse(ret);            
        }
        catch (Exception e) {
            return buildErrorResponse(e);
        }
    }

    /**
     * Stores an upload under the last component of the client's file name; for example,
     * "a/b/model.xml" becomes "model.xml". If the file service creates the file under a different
     * name, the content goes to a sibling path with the base name and the created file is deleted.
     * In both branches the returned file's getName equals the base name, which loadMultiModel
     * relies on when matching names.
     */
    private File saveFile(SessionHandle sessionHandle, InputStream uploadedInputStream, String filename) throws AuthenticationException, AuthorizationException, ServiceException {
        // keep the client's file name, but only its last path component
        String baseName = (filename == null) ? null : new File(filename).getName();
        File uploadedFile = getServices().getFileAccess().createFile(sessionHandle, baseName);
        if(!uploadedFile.getName().equals(baseName)) {
            String filePath = uploadedFile.getParent() + "/" + baseName;
            this.saveFile(uploadedInputStream, filePath);
            uploadedFile.delete();
            uploadedFile = new File(filePath);
        }
        else {
            this.saveFile(uploadedInputStream, uploadedFile);
        }
        return uploadedFile;
    }



} //RepositoryExport
