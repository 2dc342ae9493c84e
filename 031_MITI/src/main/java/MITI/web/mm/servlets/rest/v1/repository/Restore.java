/*
 * Exposes one POST endpoint that starts a repository restore. It authenticates the caller from the
 * api_key header, then checks and URL-decodes the path and directory query parameters. It resolves
 * path to a repository object and starts a repository import into that object from directory. Each
 * failure returns early with an error response built by the base class.
 */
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

@Path(value = "/repository/restore")
public class Restore extends MMRestServletBase{

	@POST
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response restore( @DefaultValue("") @HeaderParam("api_key") String apiKey,
	          				 @QueryParam("path") String path,
			  				 @QueryParam("directory") String directory ){
		
		// Verify the caller
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}
		
		Response result = null;

		// Check the path
		result = checkRequiredParameter("path", path);
		// Both parameters are checked for presence before either is decoded, so a missing
		// directory is reported ahead of any decode error in path.
		if (result != null) {
			return (result);
		}

		// Check the directory
		result = checkRequiredParameter("directory", directory);
		if (result != null) {
			return (result);
		}

		try {
			path = urlDecode(path);
			directory = urlDecode(directory);	
			 
		} 
		catch (IOException exception) {
			return buildErrorResponse(exception);
		}
		

		ObjectIdentifier rootObject = null;
		
		try {
			// Lookup starts at Repository.ROOT, so path is read from the repository root; a null
			// result becomes INVALID_REPOSITORY_PATH.
			rootObject = getId(getServices(), handle, Repository.ROOT, path);
			if (rootObject == null) {
				String message = path + " is not a valid repository path.";
				return( buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, ""));
			}
		} catch (Exception exception) {
			return buildErrorResponse(exception);
		}
		
		// Kick off a restore request
		int restoreStatus = 0;
		try {
			
			restoreStatus = getServices().getOperation().startRepositoryImport(handle, rootObject, directory);
			// The int from startRepositoryImport is returned as its decimal text, e.g. 3 becomes
			// "3".
			return( buildNormalResponse(Integer.toString(restoreStatus)));
			
		} catch (Exception exception) {
			return buildErrorResponse(exception);
		}
	}
}
