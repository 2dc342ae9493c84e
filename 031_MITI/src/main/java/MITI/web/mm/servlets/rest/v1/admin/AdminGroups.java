package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.UserGroupSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Authorization: Manages the REST API for group-based security model allowing assigning users to
 * user groups and granting security roles to user groups.
 */
@Path("/admin/groups")
public class AdminGroups extends MMRestServletBase
{
	public AdminGroups()
	{
		super();
	}
	
	/**
	 * List all user groups managed by the server.
	 * @param apiKey
	 * @return the serialized user group objects. For example,
	 * 		<pre>
	 *	        [
	                {
	                    "id": "1:703445",
	                    "name": "admin",
	                    "description": "Administrator",
	                    "businessUser": "true",
	                    "steward": "false"
	                }
	            ]
	           </pre>
	 */
	@GET
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response listUserGroups(
		@DefaultValue("") @HeaderParam("api_key") String apiKey
		) 
	{
		// Authentication failures of any kind return an error before the authorization service is
		// used.
		Response response = null;
		SessionHandle sessionHandle = null;		
		
		Exception suppressedException = null;
		try
		{
			sessionHandle = userAuthentication(apiKey);
		}
		catch(Exception ex)
		{
			suppressedException = ex;
		}
		
		if(suppressedException != null)
		{
			response = buildErrorResponse(suppressedException);
			return response;
		}
		
		Exception exception = null;
		MITI.server.services.authorization.UserGroup[] userGroups = null;
		try 
		{
			userGroups = getServices().getAuthorization().listUserGroups(sessionHandle);
			
			// A null list from the service is serialized as an empty array, so this endpoint
			// always returns a JSON array on success. getUser instead returns an empty body when
			// nothing matches.
			if (userGroups != null)
			{
				JsonArray jsonArray = UserGroupSerializer.buildJsonArray(getServices(),sessionHandle, userGroups, true);
				response = buildNormalResponse(jsonArray);
			}
			else
			{
				JsonArray jsonArray = UserGroupSerializer.buildJsonArray(getServices(), sessionHandle, new MITI.server.services.authorization.UserGroup[0], true);
				response = buildNormalResponse(jsonArray);
			}
		}
		catch (Exception ex) 
		{
			exception = ex;
		}
		
		if(exception != null)
		{
			response = buildErrorResponse(exception);
			return response;
		}
		
		return response;
	}

	/**
	 * Create a user group.
	 * @param apiKey
	 * @param root user group in JSON format for the JsonObject POSTed by the client. For example,
	 * 		<pre>
	 *         {
	                 "name": "xx",
	                 "description": "yy",
	                 "businessUser": "true",
	                 "defaultConfiguration": ""
	           }
	       	</pre>
	 * @return the user group handle wrapped in this Response
	 */
	@POST
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces(MediaType.APPLICATION_JSON)
	public Response createUserGroup(
		@DefaultValue("") @HeaderParam("api_key") String apiKey,
		JsonObject root
		) 
	{
		Response response = null;
		SessionHandle sessionHandle = null;		
		
		Exception suppressedException = null;
		try
		{
			sessionHandle = userAuthentication(apiKey);
		}
		catch(Exception ex)
		{
			suppressedException = ex;
		}
		
		if(suppressedException != null)
		{
			response = buildErrorResponse(suppressedException);
			return response;
		}
		
		// root is null if the client provides a wrong format of JsonObject. 
		if(root == null)
		{
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
				"A valid JSON UserGroup object is not provided.", "");
		}
		
		// Deserialization errors are reported as JSON_DESERIALIZATION_ERROR with the service
		// message, before anything is created.
		CreateUserGroup userGroup;
		try
		{
			userGroup = CreateUserGroup.fromJsonObject(root);
		}
		catch(ServiceException ex)
		{
			return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR,
				ex.getMessage(), "");
		}
		
		// If business user attribute is true, the default configuration can't be null or empty.
		if(userGroup.isBusinessUser())
		{
			String defaultConfiguration = userGroup.getDefaultConfiguration();
			if(defaultConfiguration == null || defaultConfiguration.isEmpty())
			{
				return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, 
					"Business user must have a default configuration specified.", "");
			}
		}
		
		Exception exception = null;
		MITI.server.services.authorization.UserGroup gp = null;		
		try 
		{
			// The business-user check above runs before this call, so a request it rejects creates
			// no group.
			gp = getServices().getAuthorization().createUserGroup(sessionHandle, userGroup.getName(),
					userGroup.getDescription(), userGroup.getEmail(), userGroup.isBusinessUser(), userGroup.isSteward());
			
			String defaultConfiguration = userGroup.getDefaultConfiguration();
			if(defaultConfiguration != null && (!defaultConfiguration.isEmpty()))
			{
				// The default configuration can be a repository path or an object identifier.
				ObjectIdentifier defaultConfig = getId(getServices(), sessionHandle, Repository.ROOT, 
					defaultConfiguration);

				// The group has already been created when this fails. The error response leaves it
				// in place, and the caller gets INVALID_REPOSITORY_PATH instead of the new id.
				if(defaultConfig == null)
				{
					String errorMsg = defaultConfiguration + " is not a valid repository object.";
					return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMsg, "");
				} 
				
				// This uses the new group's id, so it depends on createUserGroup having returned a
				// group.
				getServices().getAuthorization().setUserGroupDefaultConfiguration(sessionHandle,
					gp.getId(), defaultConfig);
			}
		}
		catch(Exception ex) 
		{
			exception = ex;
		}
		
		if(exception != null)
		{
			response = buildErrorResponse(exception);
			return response;
		}
		
		// On success the body is the new group's id serialized as text, in the form "1:703445".
		String objectIdString = ObjectIdentifierHelper.serializeObjectIdentifier(gp.getId());		
		response = buildNormalResponse(objectIdString);
				
		return response;
	}
		
	/**
	 * Update a user group.
	 * @param apiKey
	 * @param root user group in JSON format for the JsonObject sent by the client. For example,
	 * 		<pre>
	 *         {
	                 "UserGroupId": "1:799278", (filed is only for administrator to update user group)
	                 "name": "xx",
	                 "description": "yy",
	                 "businessUser": "true",
	                 "defaultConfiguration": ""
	           }
	       	</pre>
	 * @return the statues wrapped in this Response
	 */
	@PUT
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateUserGroup(
		@DefaultValue("") @HeaderParam("api_key") String apiKey,	
		JsonObject root
		) 
	{
		Response response = null;
		SessionHandle sessionHandle = null;		
		
		Exception suppressedException = null;
		try
		{
			sessionHandle = userAuthentication(apiKey);
		}
		catch(Exception ex)
		{
			suppressedException = ex;
		}
		
		if(suppressedException != null)
		{
			response = buildErrorResponse(suppressedException);
			return response;
		}
		
		// root is null if the client provides a wrong format of JsonObject. 
		if(root == null)
		{
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
				"A valid JSON UserGroup object is not provided.", "");
		}
		
		// This UserGroup is the request type, not MITI.server.services.authorization.UserGroup,
		// which this file always writes fully qualified.
		UserGroup userGroup;
		try
		{
			userGroup = UserGroup.fromJsonObject(root);
		}
		catch(ServiceException ex)
		{
			return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR,
				ex.getMessage(), "");
		}
		
		// The group to update is named in the JSON body, not in the path or query.
		if(userGroup.getUserGroupId() == null)
		{
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER,
				"userGroupId is not specified", "");
		}
		
		ObjectIdentifier groupId = ObjectIdentifierHelper.getObjectIdentifier(userGroup.getUserGroupId());
		if(groupId == null)
		{
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER,
				"userGroupId is invalid", "");
		}
		
		// Attribute ids: 174 name, 65 description, 263 business user.
		List<AttributeValue> attributeList = new ArrayList<AttributeValue>();
		// Name and description are sent only when present in the request. The business-user flag
		// is always sent, so leaving it out still writes whatever isBusinessUser() returns.
		if(userGroup.getName() != null)
			attributeList.add(new AttributeValue((short) 174, userGroup.getName()));
		if(userGroup.getDescription() != null)
			attributeList.add(new AttributeValue((short) 65, userGroup.getDescription()));
		boolean bussinessUser = userGroup.isBusinessUser();
		attributeList.add(new AttributeValue((short) 263, Boolean.toString(bussinessUser)));	
				
		Exception exception = null;
		try 
		{
			// The attribute update is applied before the default configuration is resolved.
			getServices().getAuthorization().updateUserGroup(sessionHandle, groupId,
				attributeList.toArray(new AttributeValue[attributeList.size()]));
			
			// There are three cases: null leaves the default configuration untouched, empty clears
			// it, and anything else must resolve to a repository object.
			String defaultConfiguration = userGroup.getDefaultConfiguration();
			if(defaultConfiguration != null && (!defaultConfiguration.isEmpty()))
			{
				// The default configuration can be a repository path or an object identifier.
				ObjectIdentifier defaultConfig = getId(getServices(), sessionHandle, Repository.ROOT, 
					defaultConfiguration);

				// If the value does not resolve, the attribute changes above are already applied
				// and stay. Only the default configuration is left as it was.
				if(defaultConfig == null)
				{
					String errorMsg = defaultConfiguration + " is not a valid repository object.";
					return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMsg, "");
				}
				else 
				{
					// Only grantees of type 170 get a default configuration.
					Grantee grantee = getServices().getAuthorization().getGrantee(sessionHandle, groupId);
					// A null grantee or one of another type is skipped without error, and the
					// request still succeeds.
					if(grantee != null && grantee.getType() == 170)
					{
						getServices().getAuthorization().setUserGroupDefaultConfiguration(sessionHandle, grantee.getId(), defaultConfig);
					}
				}
			}
			else if(defaultConfiguration != null && defaultConfiguration.isEmpty())
			{
				// An empty default configuration clears it.
				Grantee grantee = getServices().getAuthorization().getGrantee(sessionHandle, groupId);
				if(grantee != null && grantee.getType() == 170)
				{
					getServices().getAuthorization().setUserGroupDefaultConfiguration(sessionHandle, grantee.getId(), null);
				}
			}
		}
		catch(Exception ex) 
		{
			exception = ex;
		}
		
		if(exception != null)
		{
			response = buildErrorResponse(exception);
		}
		else
		{	
			response = buildNormalResponse("");
		}
		
		return response;
	}
	
	/**
	 * Delete the user group with the specified identifier. 
	 * @param apiKey
	 * @param userGroupId the identifier of the user group to be deleted.
	 * @return an empty response if the user group is deleted successfully, or an error response otherwise.
	 */
	@DELETE
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteUserGroup(
	    @DefaultValue("") @HeaderParam("api_key") String apiKey, 
	    @QueryParam("userGroupId") String userGroupId
	    ) 
	{
        Response response = null;
		SessionHandle sessionHandle = null;		
		
		Exception suppressedException = null;
		try
		{
			sessionHandle = userAuthentication(apiKey);
		}
		catch(Exception ex)
		{
			suppressedException = ex;
		}
		
		if(suppressedException != null)
		{
			response = buildErrorResponse(suppressedException);
			return response;
		}
	    
	    // Verify that all required parameters are provided.
		response = checkRequiredParameter("userGroupId", userGroupId);
		if(response != null)
			return response;
		
		// Decode the URL-encoded parameter value.
		try
		{
			userGroupId = urlDecode(userGroupId);
		}
		catch(IOException ex)
		{
			return buildErrorResponse(ex);
		}
		
		ObjectIdentifier groupId = ObjectIdentifierHelper.getObjectIdentifier(userGroupId);
		if(groupId == null)
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "userGroupId is invalid", "");
	
		Exception exception = null;
		try
		{
			// Here the group is named by a query parameter, unlike the path parameter used by
			// getUser.
			getServices().getAuthorization().deleteUserGroup(sessionHandle, groupId);
		}
		catch(Exception ex)
		{
			exception = ex;
		}
		
		if(exception != null)
		{
			response = buildErrorResponse(exception);
		}
		else
		{			
			response = buildNormalResponse("");
		}
		
		return response;	    
	}
	
	/**
	 * Gets a user group.
	 * @param apiKey
	 * @param groupName the user group name.
	 * @return the user group object. For example,
	 * 		<pre>
	                {
	                    "id": "1:703445",
	                    "name": "admin",
	                    "description": "Administrator",
	                    "businessUser": "true"
	                }
	           </pre>
 	 */
	@Path("/{groupName}")
	@GET
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response getUser(
	    @DefaultValue("") @HeaderParam("api_key") String apiKey, 
	    @PathParam("groupName") String groupName
	    ) 
	{
        Response response = null;
        SessionHandle sessionHandle = null;		
		
		Exception suppressedException = null;
		try
		{
			sessionHandle = userAuthentication(apiKey);
		}
		catch(Exception ex)
		{
			suppressedException = ex;
		}
		
		if(suppressedException != null)
		{
			response = buildErrorResponse(suppressedException);
			return response;
		}
	    
	    // Verify that all required parameters are provided.
		response = checkRequiredParameter("groupName", groupName);
		if(response != null)
			return response;
		
		// Decode the URL-encoded parameter value.
		try
		{
			groupName = urlDecode(groupName);
		}
		catch(IOException ex)
		{
			return buildErrorResponse(ex);
		}
		
		// The check runs after decoding, so it applies to the decoded name.
		if(groupName.isEmpty())
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "User name cannot be empty", "");
	
		try
		{
			// Group names are matched case insensitively.
			MITI.server.services.authorization.UserGroup[] userGroups 
				= getServices().getAuthorization().listUserGroups(sessionHandle);
			
			// Every group is fetched and scanned, and the first case-insensitive name match wins.
			// Two groups differing only in case cannot be told apart here.
			for (MITI.server.services.authorization.UserGroup group: userGroups)
			{
				if(group.getName().equalsIgnoreCase(groupName))
				{
					JsonObject jsonObject = UserGroupSerializer.buildJsonObject(getServices(), sessionHandle, group, true);
							
					response = buildNormalResponse(jsonObject);
					return response;
				}
			}
		}
		catch(Exception ex)
		{				
			// A service failure during the scan returns an error instead of the empty not-found
			// body.
			response = buildErrorResponse(ex);
			return response;
		}

		// If the user group is not found, empty response is returned.
		response = buildNormalResponse("");	
		return response;
	}
}
