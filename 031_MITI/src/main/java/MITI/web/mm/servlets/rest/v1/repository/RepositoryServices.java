package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.EntitySerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path(value = "/repository")
public class RepositoryServices extends MMRestServletBase {

	/******
	 * Method to create folders using a folder path or relative path.
	 * 
	 * @param name
	 *            - can be a complete path or relative path. Name format:
	 *            /FolderA or /FolderA/FolderB
	 * @param parentFolderId
	 *            - parent repository ID. Mandatory if name parameter is a
	 *            relative path.
	 * @return Repository id in JSON format if the folder can be found. Otherwise
	 *         an empty string.
	 *******/

	@POST
	@Path("/createFolder")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createFolder(@DefaultValue("") @HeaderParam("api_key") String apiKey,
			@QueryParam("name") String name, @QueryParam("parentFolderId") String parentFolderId) {

		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		Response result = null;

		result = checkRequiredParameter("name", name);
		if (result != null) {
			return (result);
		}

		try {
			name = urlDecode(name);
			parentFolderId = urlDecode(parentFolderId);
		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}

		String absolutePath = null;
		ObjectIdentifier parentObject = null;

		if (parentFolderId != null && !parentFolderId.isEmpty()) {
			parentObject = ObjectIdentifierHelper.getObjectIdentifier(parentFolderId);
			if (parentObject == null) {
				return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "parentFolderId is invalid", ""));
			}
		}

		// A relative path without a parent object is treated as an absolute path.
		if (!name.startsWith("/") && parentObject == null) {
			name = "/" + name;
		}

		// An absolute path starts from the repository root.
		if (name.startsWith("/")) {
			absolutePath = "/";
			name = name.substring(1);
			parentObject = Repository.ROOT;
		} else {

			try {
				absolutePath = getPath(handle, parentObject);
			} catch (ServiceException | AuthenticationException | AuthorizationException exception) {
				return buildErrorResponse(exception);
			}
		}

		if (absolutePath == null) {
			absolutePath = "";
		}

		if (!absolutePath.endsWith("/")) {
			absolutePath += "/";
		}

		while (name != null) {
			ObjectIdentifier childObject = null;
			String folderName = null;

			int index = name.indexOf("/");
			if (index >= 0) {
				folderName = name.substring(0, index);
				name = name.substring(index + 1);
			} else {
				folderName = name;
				name = null;
			}

			// First see if the child object already exists in the repository
			if (name != null) {
				try {
					childObject = getId(handle, Repository.ROOT, absolutePath + "/" + folderName);
				} catch (ServiceException | AuthenticationException | AuthorizationException exception) {
					return buildErrorResponse(exception);
				}
			}

			// If no, create a folder
			if (childObject == null) {
				try {
					parentObject = getServices().getRepository().create(handle, (short) 157, folderName, null,
							parentObject);
				} catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException exception) {
					return buildErrorResponse(exception);
				}
			} else {
				parentObject = childObject;
			}

			absolutePath += folderName + "/";
			if (index < 0) {
				break;
			}

		}

		if (parentObject != null) {
			return (buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(parentObject)));
		} else {
			return (buildNormalResponse(""));
		}
	}

	/******
	 * Method to return the repository ID of the object being referenced
	 * 
	 * @param rootId
	 *            - root object id. If not specified, the repository root
	 *            object id is used.
	 * @param path
	 *            - can be a absolute path or relative path.
	 *            Name format: /FolderA or /FolderA/FolderB
	 * @return object id in JSON format. An empty string if id not found.
	 *******/

	@GET
	@Path("/getId")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getId(@DefaultValue("") @HeaderParam("api_key") String apiKey,
			@QueryParam("rootId") String rootId, @QueryParam("path") String path) {

		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		Response result = null;

		result = checkRequiredParameter("path", path);
		if (result != null) {
			return (result);
		}

		// Decode the parameters

		try {

			rootId = urlDecode(rootId);
			path = urlDecode(path);

		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}

		ObjectIdentifier objectId = null;
		ObjectIdentifier rootObject = null;
		if (rootId != null && !rootId.isEmpty()) {
			rootObject = ObjectIdentifierHelper.getObjectIdentifier(rootId);
			if (rootObject == null) {
				return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "rootId is invalid", "");
			}
		} else {
			rootObject = Repository.ROOT;
		}

		try {
			objectId = getId(handle, rootObject, path);
		} catch (ServiceException | AuthenticationException | AuthorizationException exception) {
			return buildErrorResponse(exception);
		}

		if (objectId != null) {
			return buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(objectId));
		} else {
			return buildNormalResponse("");
		}

	}

	/******
	 * Method to return the absolute path of the given object
	 * 
	 * @param id
	 *            - object id.
	 * @return the absolute path of the given object.
	 * An empty string if id not found.
	 *******/

	@GET
	@Path("/getPath")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getPath(@DefaultValue("") @HeaderParam("api_key") String apiKey,
			@QueryParam("id") String id) {

		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		Response result = checkRequiredParameter("id", id);
		if (result != null) {
			return (result);
		}

		try {
			id = urlDecode(id);
		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}

		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(id);
		if (objectId == null) {
			return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Id is invalid", ""));
		}

		String path = null;
		try {
			path = getPath(handle, objectId);
		} catch (ServiceException | AuthenticationException | AuthorizationException exception) {
			return buildErrorResponse(exception);
		}

		if (path != null) {
			return buildNormalResponse(path);
		} else {
			return buildNormalResponse("");
		}

	}
	
	/******
	 * Method to return the content model id of the given object
	 * @param objId - id of the object
	 * @return object id in JSON format of the Content model object. An empty string if id not found.
	 *******/
	
	@GET
	@Path("/getContentId")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getContentId( @DefaultValue("") @HeaderParam("api_key") String apiKey,
								  @QueryParam("objId") String objId ){
		
		// Verify the caller
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}
		
		// Check for required parameter
		Response result = checkRequiredParameter("objId", objId);
		if (result != null) {
			return (result);
		}

		// Decode the parameters
		try {
			objId = urlDecode(objId);
		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}
		
		// Verify the id parameter is valid
		ObjectIdentifier objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(objId);
		if( objectIdentifier == null ){
			return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objId is invalid", ""));
		}
		
		// If the content id exists, return it
		ObjectIdentifier contentId = null;
		try {
			contentId = getServices().getRepository().getContentModelId(handle, objectIdentifier );
		} catch (ServiceException | AuthenticationException | AuthorizationException exception) {
			return buildErrorResponse(exception);
		}
		if (contentId != null) {
			return buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(contentId));
		} else {
			return buildNormalResponse("");
		}
	}

	/**
	 * Method to return context of the given content model object
	 * 
	 * @param id
	 *            - object id.
	 * @param configurationContentPath
	 *            - The configuration content or version path to act as the
	 *            context for building the repository context
	 * @param useContentName
	 *            - default is true. Set to false if we want to use version
	 *            names instead of content names.
	 * @param includeObject
	 *            - set to true to include the final object identified by the
	 *            object id. Default is false.
	 * @return the context entities of the given object in JSON format.
	 *******/
	@GET
	@Path("/getContext")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getContext(@DefaultValue("") @HeaderParam("api_key") String apiKey,
							   @QueryParam("id") String id,
							   @DefaultValue("/Published") @QueryParam("configurationContentPath") String configurationContentPath,
							   @DefaultValue("true") @QueryParam("useContentName") boolean useContentName,
							   @DefaultValue("false") @QueryParam("includeObject") boolean includeObject ) {

		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		Response result = checkRequiredParameter("contentId", id);
		if (result != null) {
			return (result);
		}

		try {
			id = urlDecode(id);
		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}
		
		// Verify any object identifier provided
		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(id);
		if (objectId == null) {
			return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "id is invalid", ""));
		}		

		try {
			configurationContentPath = urlDecode(configurationContentPath);
		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}

		// Make sure the configuration content is specified.
		result = checkRequiredParameter("configurationContentPath", configurationContentPath);
		if (result != null) {
			return (result);
		}
		
		// Ensure the configuration content path exists and has versions
		ObjectIdentifier versionId = null;
		try {
			versionId = findMirDefaultOrLatestVersionByContentOrVersionPath( getServices(), handle, configurationContentPath );
			if( versionId == null ){
				String message = "Either " + configurationContentPath + " is not a valid configuration content or version path, or the configuration content does not have a version.";
				return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, message, "");				
			}
		} catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException exception1) {
			return buildErrorResponse(exception1);
		}
		
		Entity[] entities = null;

		try {
			entities = getServices().getRepository().getBusinessEntityPath(handle, versionId, objectId, includeObject );
			if (entities != null) {
				List<Entity> entityList = new ArrayList<Entity>();

				// Set the naming convention
				for (Entity entity : entities){

					if (entity.getEntityType().getSystemType() != -1 ) {

						// Check if we want to include the version name or parent named
						if( entity.getEntityType().getSystemType() == 9 && useContentName ) {

							try {

								// Get the VersionId of the current entity
								versionId =  getServices().getRepository().getVersionId(handle, entity.getId());

								// Get the Content from the VersionId
								Entity contentEntity = getServices().getRepository().getParentMirEntity(handle, versionId, new AttributeType[0]);

								if( contentEntity != null )
									entity.setName(contentEntity.getName());
							}
							catch (ServiceException | AuthenticationException | AuthorizationException exception) {
								return buildErrorResponse(exception);
							}
						}

						entityList.add(entity);
					}					
				}

				return (buildNormalResponse(EntitySerializer.buildJsonArray(getServices(), handle, entityList, true)));
			} else {
				return (buildNormalResponse(EntitySerializer.buildJsonArray(getServices(), handle, new Entity[0], true)));
			}
		} catch (ServiceException | AuthenticationException | AuthorizationException exception) {
			return buildErrorResponse(exception);
		}
	}

	/******
	 * Method to update attributes for a business object from a JSON string
	 * 
	 * @param jsonObject
	 *            - SetAttributesInput with object ID and new attributes
	 * @returns - Empty if success; Error otherwise.
	 *******/
	@PUT
	@Path("/setAttributes")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response setAttributes(@DefaultValue("") @HeaderParam("api_key") String apiKey,
									JsonObject jsonObject) {
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		if(jsonObject == null){
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON SetAttributesInput object is not provided.", "");	
		}
		
		SetAttributesInput setAttributesInput;
		try {
			setAttributesInput = SetAttributesInput.fromJsonObject(jsonObject);
			Response result = setAttributesInput.validate();
			if (result != null) {
				return (result);
			}
		} catch (ServiceException e) {
			return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");	
		}

		// Verify any object identifier provided
		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(setAttributesInput.getId());
		if (objectId == null) {
			return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", ""));
		}	
		
		return setAttributesInternal(handle, setAttributesInput, objectId);
	}
	
	/******
	 * Method to update custom attributes for a business object from a JSON string
	 * 
	 * @param jsonObject
	 *            - SetAttributesInput with object ID and new attributes
	 * @returns - Empty if success; Error otherwise.
	 *******/
	@PUT
	@Path("/setCustomAttributes")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response setCustomAttributes(@DefaultValue("") @HeaderParam("api_key") String apiKey,
										JsonObject jsonObject) {
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		if(jsonObject == null){
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON SetAttributesInput object is not provided.", "");	
		}

		SetAttributesInput setAttributesInput;
		try {
			setAttributesInput = SetAttributesInput.fromJsonObject(jsonObject);
			Response result = setAttributesInput.validate();
			if (result != null) {
				return (result);
			}
		} catch (ServiceException e) {
			return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");	
		}

		// Verify any object identifier provided
		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(setAttributesInput.getId());
		if (objectId == null) {
			return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", ""));
		}	
		
		return setAttributesInternal(handle, setAttributesInput, objectId);
	}
	
	/******
	 * Method to get default version ID using content ID
	 * 
	 * @param contentId
	 *            - content id.
	 * @return default version id in JSON format. An empty string if id not found.
	 *******/
	@GET
	@Path("/getPublishedVersion")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getPublishedVersion( @DefaultValue("") @HeaderParam("api_key") String apiKey,
									     @QueryParam("contentId") String contentId ) {
		
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		Response result = checkRequiredParameter("contentId", contentId);
		if (result != null) {
			return (result);
		}

		try {
			contentId = urlDecode(contentId);
		} catch (IOException exception) {
			return buildErrorResponse(exception);
		}
		
		// Verify any object identifier provided
		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(contentId);
		if (objectId == null) {
			return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, "contentId is invalid", ""));
		}		
		
		try {
			ObjectIdentifier versionId = getServices().getRepository().getDefaultVersion(handle, objectId );
			
			if (versionId != null) {
				return buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(versionId));
			} else {
				return buildNormalResponse("");
			}
			
		} catch (ServiceException | AuthenticationException | AuthorizationException exception) { 
			return buildErrorResponse(exception);
		}
		
	}

	/**
	 * Returns the repository path of the specified objectId.
	 *    
	 * @param handle
	 *			  - Open session handle to MITI server
	 * @param objectId
	 *             - object id.
	 * 
	 * @return the repository path of the object.
	 */
	public String getPath( SessionHandle handle, ObjectIdentifier objectId ) throws ServiceException, AuthenticationException, AuthorizationException {
		return( MMRestServletBase.getPath(getServices(), handle, objectId));
	}

	/**
	 * Returns the repository object id of the specified repository path
	 * relative to the rootId.
	 * 
	 * @param handle
	 *			  - Open session handle to MITI server
	 * @param rootId
	 *            - root id object id.
	 * @param path
	 *            - the repository path.
	 * 
	 * @return object id of the specified repository path.
	 *           
	 */
	public ObjectIdentifier getId(SessionHandle handle, ObjectIdentifier rootId, String path) 
			throws ServiceException, AuthenticationException, AuthorizationException{

		return( MMRestServletBase.getId(getServices(), handle, rootId, path));
	}
	
	/******
	 * Method to assign labels to one or more object.
	 * 
	 * @param objectIds
	 *            - object IDs to tag.
	 * @param labels
	 *            - list of labels to be applied to the object.
	 * @return an empty response on success; error otherwise.
	 *******/
	@PUT
	@Path("/addLabels")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response addLabels(@DefaultValue("") @HeaderParam("api_key") String apiKey,
							  @QueryParam("objectIds") String objectIds,
							  @QueryParam("labels") String labels) {
		
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}
		
		// Check for required objectIds
		Response result = checkRequiredParameter("objectIds", objectIds);
		List<ObjectIdentifier> objectIdsList = new ArrayList<>();
		if (result != null) {
			return (result);
		}
		for (String objectId : objectIds.split(",")){
			ObjectIdentifier objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(objectId.trim());
			if (objectIdentifier == null) {
				String message = objectId + " is invalid";
				return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, message , ""));
			}
			objectIdsList.add(objectIdentifier);
		}
		
		// Check for required labels
		result = checkRequiredParameter("labels", labels);
		if (result != null) {
			return (result);
		}
		
		try{
			for (ObjectIdentifier objectId: objectIdsList){
				for (String label: labels.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)){
					getServices().getRepository().addLabel(handle, label.trim().replaceAll("^\"|\"$", ""), objectId);
				}
			}
		} 
		catch (Exception exception) {
			return buildErrorResponse(exception);
		}
		
		return buildNormalResponse("");
	}
	
	/******
	 * Method to remove specific labels from one or more object.
	 * 
	 * @param objectIds
	 *            - object IDs to remove labels from
	 * @param labels
	 *            - list of labels to remove from the object.
	 * @return an empty response on success; error otherwise.
	 *******/
	@PUT
	@Path("/removeLabels")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response removeLabels(@DefaultValue("") @HeaderParam("api_key") String apiKey,
								@QueryParam("objectIds") String objectIds,
								@QueryParam("labels") String labels) {
		
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}
		
		// Check for required objectIds
		Response result = checkRequiredParameter("objectIds", objectIds);
		List<ObjectIdentifier> objectIdsList = new ArrayList<>();
		if (result != null) {
			return (result);
		}
		for (String objectId : objectIds.split(",")){
			ObjectIdentifier objectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(objectId.trim());
			if (objectIdentifier == null) {
				String message = objectId + " is invalid";
				return (buildErrorResponse(ErrorCode.INVALID_PARAMETER, message , ""));
			}
			objectIdsList.add(objectIdentifier);
		}
		
		// Check for required labels
		result = checkRequiredParameter("labels", labels);
		if (result != null) {
			return (result);
		}

		try{
			for (ObjectIdentifier objectId: objectIdsList){
				for (String label: labels.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)){
					getServices().getRepository().removeLabel(handle, label.trim().replaceAll("^\"|\"$", ""), objectId);
				}
			}
		} 
		catch (Exception exception) {
			return buildErrorResponse(exception);
		}
		
		return buildNormalResponse("");
	}


	/**
	 * Create a relationship between two objects.
	 * 
	 * @param jsonObject
	 *            - CreateRelationshipInput describing the relationship
	 * @return the id of the created relationship in JSON format.
	 */
	@POST
	@Path("/createRelationship")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createRelationship(@DefaultValue("") @HeaderParam("api_key") String apiKey,
									   JsonObject jsonObject) {
		SessionHandle handle = null;
		try {
			handle = userAuthentication(apiKey);
		} catch (Exception exception) {
			return (buildErrorResponse(exception));
		}

		if(jsonObject == null){
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON CreateRelationshipInput object is not provided.", "");	
		}
		
		CreateRelationshipInput createRelationshipInput;
		try {
			createRelationshipInput = CreateRelationshipInput.fromJsonObject(jsonObject);
			Response result = createRelationshipInput.validate();
			if (result != null) {
				return (result);
			}
		} catch (ServiceException e) {
			return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");	
		}
		

		JoinRelationship joinRelationship = null;
		ObjectIdentifier objId = null;

		try {
			joinRelationship = createRelationshipInput.buildJoinRelationship(getServices(), handle);
			objId = getServices().getDocumenter().createJoinRelationship(handle, joinRelationship);
		} catch (Exception exception) {
			return buildErrorResponse(exception);
		}

		return buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(objId));
	}
	
}
