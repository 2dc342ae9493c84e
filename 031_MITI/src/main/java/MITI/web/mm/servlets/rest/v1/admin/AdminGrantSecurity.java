package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.SecurityGrantSerializer;

import java.io.IOException;
import java.util.Set;

import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Grant security roles of an object to the user and/or user groups.
 */
@Path("/admin/grants")
public class AdminGrantSecurity extends MMRestServletBase
{
	public AdminGrantSecurity()
	{
		super();
	}
	
	/**
	 * List all security grants on the object.
	 * @param apiKey
	 * @param objectId the object identifier in string format (Model Id:Object Id).
	 * @return an array of SecurityGrant objects in JSON format. 
	 * For example,<pre>
	 * 
	 * [
               {
                   "firstGrantee":
                   {
                       "type": 176,
                       "typeString": "Security Role",
                       "id": "1:797604",
                       "name": "Edit"
                   },
                   "secondGrantee":
                   {
                       "type": 174,
                       "typeString": "User Group",
                       "id": "1:799279",
                       "name": "Steward"
                   }
               },
               {
                   "firstGrantee":
                   {
                       "type": 176,
                       "typeString": "Security Role",
                       "id": "1:797603",
                       "name": "Browse"
                   },
                   "secondGrantee":
                   {
                       "type": 174,
                       "typeString": "User Group",
                       "id": "1:799279",
                       "name": "Steward"
                   }
               },
               {
                   "firstGrantee":
                   {
                       "type": 176,
                       "typeString": "Security Role",
                       "id": "1:797603",
                       "name": "Browse"
                   },
                   "secondGrantee":
                   {
                       "type": 174,
                       "typeString": "User Group",
                       "id": "1:799280",
                       "name": "All"
                   }
               },
               {
                   "firstGrantee":
                   {
                       "type": 176,
                       "typeString": "Security Role",
                       "id": "1:2",
                       "name": "Manage"
                   },
                   "secondGrantee":
                   {
                       "type": 169,
                       "typeString": "User",
                       "id": "1:14798",
                       "name": "admin"
                   }
               }
           ]
           </pre>
	 * If no grants are returned, an empty response is returned.
	 */
	@GET
	@Path("/{objectId}")
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response listUserSecurityGrants(
	    @DefaultValue("") @HeaderParam("api_key") String apiKey,
	    @PathParam("objectId") String objectId
	    ) 
	{
		// Authentication runs before any parameter check. A caller without a valid api_key
		// therefore gets the authentication error even when objectId is missing or malformed. Any
		// exception, unchecked ones included, becomes an error response here.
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
		response = checkRequiredParameter("objectId", objectId);
		if(response != null)
			return response;
		
		// Decode the URL-encoded parameter value.
		try
		{
			// Decoding runs only after the presence check. ObjectIdentifierHelper then parses the
			// decoded text in the "model id:object id" form shown in the sample ids.
			objectId = urlDecode(objectId);
		}
		catch(IOException ex)
		{
			return buildErrorResponse(ex);
		}
		
		// Text that does not parse gives null and an INVALID_PARAMETER error, and the
		// authorization service is never called.
		ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
		if(oid == null)
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
		
		Exception exception = null;
		MITI.server.services.authorization.SecurityGrant[] grants = null;

		try 
		{
			grants = getServices().getAuthorization().listSecurityGrants(sessionHandle, oid);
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
		
		// A null result gives an empty string body rather than an empty JSON array, so clients
		// must handle both "" and an array.
		if(grants == null)
			return buildNormalResponse("");
		
		try
		{
			// Only these three checked service exceptions are caught here. Any other exception
			// from serialization leaves this method.
			JsonObject jsonObject = SecurityGrantSerializer.buildJsonObject(grants);
			response = buildNormalResponse(jsonObject);
		}
		catch(AuthenticationException | AuthorizationException | ServiceException ex)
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
	 * Grant security roles to the specified user groups on and inherit into the object.
	 * @param apiKey
	 * @param objectId the object identifier in string format (model Id:object Id).
	 * @param userGroupId the user group identifier in string format (model Id:object Id).
	 * @param securityRoleIds the security roles to be granted to the object.
	 * @param override flag user group inheritance override. 
	 * @return an empty response if the operation was successful or an error response otherwise.
	 */	
	@PUT
	@Path("/{objectId}/{userGroupId}")
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response grantSecurityRoles(
	    @DefaultValue("") @HeaderParam("api_key") String apiKey,
		@PathParam("objectId") String objectId, 
		@PathParam("userGroupId") String userGroupId, 
		@QueryParam("securityRoleIds") Set<Integer> securityRoleIds,
		@DefaultValue("false") @QueryParam("override") boolean override 
		) 
	{
		// The checks run in a fixed order: authenticate, then objectId, then userGroupId, then
		// securityRoleIds. The first failure returns before any role is granted.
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
		response = checkRequiredParameter("objectId", objectId);
		if(response != null)
			return response;
		
		// Decode the URL-encoded parameter value.
		try
		{
			objectId = urlDecode(objectId);
		}
		catch(IOException ex)
		{
			return buildErrorResponse(ex);
		}
		ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
		if(oid == null)
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
		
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
		
		// Verify that all required parameters are provided.
		response = checkRequiredParameter("securityRoleIds", securityRoleIds);
		if(response != null)
			return response;
		
		Exception exception = null;
		try
		{
			// Roles are granted one call at a time, and the first exception stops the loop with an
			// error response. Roles granted before it are not revoked here. Set iteration order is
			// not defined, so which roles were applied before a failure cannot be predicted.
			for(Integer securityRoleId: securityRoleIds)
			{
				// override is passed unchanged to every grant and is false when the parameter is
				// absent.
				getServices().getAuthorization().grantSecurityRole(sessionHandle, 
					oid, securityRoleId, groupId, override);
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
}
