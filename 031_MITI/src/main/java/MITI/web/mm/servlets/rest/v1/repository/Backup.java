package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * This REST API is to backup the repository. 
 */
@Path("/repository/backup")
public class Backup extends MMRestServletBase{
  /**
   * This REST API is to backup the repository. 
   * @param apiKey
   * @param path The path to the object to backup
   * @param directory The directory to store backup file
   * @param backupSystemObjects true if system objects are included in the backup. false (default) otherwise.
   * @param backupAllVersions true (default) if all versions are included in the backup. false otherwise.
   * @param removeData true if the data is removed from backup. false (default) otherwise.
   * @param saveLogs true if the logs are saved with the backup. false (default) otherwise.
   * @return The id of the started backup job
   */
  @POST
  @Consumes({MediaType.TEXT_PLAIN})
  @Produces({MediaType.APPLICATION_JSON})
  public Response backup(
    @DefaultValue("") @HeaderParam("api_key") String apiKey, 
    @QueryParam("path") String path,
    @QueryParam("directory") String directory,
    @DefaultValue("false") @QueryParam("backupSystemObjects") boolean backupSystemObjects,
    @DefaultValue("true") @QueryParam("backupAllVersions") boolean backupAllVersions,
    @DefaultValue("false") @QueryParam("removeData") boolean removeData,
    @DefaultValue("false") @QueryParam("saveLogs") boolean saveLogs
    ) {
    SessionHandle handle = null; // Handle object of controller server
    try {
      handle = userAuthentication(apiKey);
    }
    catch (Exception ex) {
      return buildErrorResponse(ex);
    } 
    
    // validate - query parameters
    String errorMessage = null;
    
    // check if all the required parameters are specified
    Response checkResult = checkRequiredParameter("path", path);
    if (checkResult != null) {
      return checkResult;
    }
    
    checkResult = checkRequiredParameter("directory", directory);
    if (checkResult != null) {
      return checkResult;
    }
    
    try {
      path = urlDecode(path);
      directory = urlDecode(directory);
    }
    catch(IOException e) {
      return buildErrorResponse(e);
    }
    
    ObjectIdentifier objectId;
    try {
      objectId = getId(this.getServices(), handle, Repository.ROOT, path);      
      if (objectId == null) {
        errorMessage = path + " is not a valid repository path.";
        return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMessage, "");
      }
    }
    catch(Exception e) {
      return buildErrorResponse(e);
    }
    
    try {
      int jobId = getServices().getOperation().startRepositoryExport(handle, new ObjectIdentifier[]{objectId}, directory, backupSystemObjects, backupAllVersions, saveLogs, !removeData);
      return buildNormalResponse(Integer.toString(jobId));
    }
    catch(Exception e) {
      return buildErrorResponse(e);
    }
  }
}
