package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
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
 * Set or return the stewards of an object.
 */
@Path("/admin/stewards")
public class AdminStewards extends MMRestServletBase
{
	public AdminStewards()
	{
		super();
	}
	
	/**
	 * Returns a list of stewards of an object. If none exists, empty array is returned.
	 * @param apiKey API key from the web client.
	 * @param objectId object identifier in string format (Model Id:Object Id).
	 * @return a list of steward names in JSON format.
	 */
	@GET
	@Path("/{objectId}")
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response getStewards(
	    @DefaultValue("") @HeaderParam("api_key") String apiKey,
		@PathParam("objectId") String objectId
		) 
	{
        Response response = null;
        SessionHandle sessionHandle = null;		
		
		Exception suppressedException = null;
		try
		{
			// Authentication runs before objectId is checked or decoded. Any failure, including
			// unchecked exceptions, returns an error response.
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
		
		Grantee[] stewards = null;
		try
		{
			stewards = getServices().getAuthorization().getStewards(sessionHandle, oid);

			List<String> list = new ArrayList<>();
	
			// A null or empty result becomes an empty JSON array. Only names are returned, not
			// ids.
			if(stewards != null && stewards.length > 0)
			{
				for(Grantee grantee: stewards)
					list.add(grantee.getName());
			}
	
			JsonArray jsonArray = JsonObjectSerializer.buildJsonStringArray(list);
			response = buildNormalResponse(jsonArray);
			return response;
		}
		catch(Exception ex)
		{
			response = buildErrorResponse(ex);
			return response;
		}
	}
	
	/**
	 * Set the stewards of an object.
	 * @param apiKey API key from the web client.
	 * @param objectId the object identifier in string format (Model Id:Object Id)
	 * @param stewards a list of steward names, separated by comma.
	 */
	@PUT
	@Path("/{objectId}")
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces(MediaType.APPLICATION_JSON)
	public Response setStewards(
	    @DefaultValue("") @HeaderParam("api_key") String apiKey,
		@PathParam("objectId") String objectId, 
		@QueryParam("stewards") String stewards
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
		
		try
		{		
			// All stewards are listed once up front, and each requested name is looked up in this
			// list.
			Grantee[] grantees = getServices().getAuthorization().listStewards(sessionHandle);
			List<ObjectIdentifier> list = new ArrayList<>();
			
			// A null or empty stewards parameter leaves the list empty, so setStewards receives an
			// empty id array.
			if(stewards != null && (!stewards.isEmpty()))
			{
				// Split on commas that are not inside double quotes.
				String[] nameIds = stewards.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
				
				// The -1 limit keeps trailing empty tokens, so "a,b," gives "a", "b" and "". The
				// empty token must also match a steward, or the request fails.
				for(String stewardName: nameIds)
				{
					int i = 0;
					for(i = 0; i < grantees.length; i++)
					{
						// Steward names are matched case insensitively.
						if(stewardName.trim().equalsIgnoreCase(grantees[i].getName()))
						{
							list.add(grantees[i].getId());
							break;
						}
					}
					
					// i reaches grantees.length only when no break happened, meaning the name
					// matched no steward. The whole request is then rejected before any steward is
					// set.
					if(i == grantees.length)
					{
						String errorMsg = stewardName + " is either a not valid user or group, or the user or group is not a steward.";
						return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMsg, "");
					}
				}
			}
			
			ObjectIdentifier[] stewardIds = list.toArray(new ObjectIdentifier[list.size()]);
			
			// Objects in the root repository's model go to the repository service. Any other model
			// id goes to the glossary service.
			if(oid.getModelId() == Repository.ROOT.getModelId())
				getServices().getRepository().setStewards(sessionHandle, oid, stewardIds);
			else
			{
				getServices().getGlossary().setStewards(sessionHandle, oid, stewardIds);
			}
			
			response = buildNormalResponse("");
		}
		catch(Exception ex)
		{
			response = buildErrorResponse(ex);
		}
		
		return response;
	}
}
