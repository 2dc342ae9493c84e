package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/search/entity")
public class SearchBusinessEntities extends MMRestServletBase {
  /**
   * Handles POST searches whose body is a ListBusinessEntitiesInput.
   */
  public SearchBusinessEntities() {
    super();
  }
  
  /**
   * Search business entities. The JSON object request body is read as a
   * ListBusinessEntitiesInput.
   *
   * @param sessionApiKey The session authentication key or the open REST authentication key.
   * 
   * @param postData The JSON object request body, which could be null.
   */
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response searchBusinessEntities(@DefaultValue("") @HeaderParam("api_key") String sessionApiKey,
                                         JsonObject postData) {
    // Authenticate sessionApiKey.
    SessionHandle sHandle = null;
    try {
      sHandle = userAuthentication(sessionApiKey);
    }
    catch(Exception exception) {
      return buildErrorResponse(exception);         
    }
    
    // Lets exam the JSON object.
    if (postData == null) {
      // A missing body is rejected before deserializing, so fromJsonObject never receives null
      // here.
      return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED,
                                "A valid JSON ListBusinessEntitiesInput object must be provided.", "");
    }

    // Process the JSON object data.
    ListBusinessEntitiesInput input;
    try {
      input = ListBusinessEntitiesInput.fromJsonObject(postData);
    }
    catch (ServiceException e) {
        // Deserialization failures are sent back with the service message as the error text.
        return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(),"");
    }
    
    // validate the input
    Response response = input.validate(getServices(), sHandle, true);
    if (response != null) {
       return response;
    }
    
    // Run the search.
    return ListBusinessEntities.listBusinessEntities(getServices(), sHandle, input);
  }

}
