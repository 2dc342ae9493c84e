package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.RelationshipSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Lists or counts the business relationships of one entity, taking only business groups whose
 * system type is -1 or -2.
 */
@Path("/relationships")
public class ListBusinessRelationships extends MMRestServletBase {
  
  /**
   * List business relationships (business groups) for a given business entity
   * by its MITI object Id.
   *
   * @param apiKey The REST service authentication key.
   * @param objectId The MITI object Id of a given business entity.
   * @param relationship The URL encoded relationship name. If it's
   *                     empty, all relationships will be returned.
   * @param where The conditional expression used to filter returned relationships. 
   *              It's optional.        
   * @param pageSize The page size.
   * @param pageNumber The page number.
   */
  @GET
  @Path("/{objectId}")
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  public Response listBusinessRelationships(@DefaultValue("") @HeaderParam("api_key") String apiKey,
                                            @PathParam("objectId") String objectId,
                                            @DefaultValue("") @QueryParam("relationship") String relationship,
                                            @DefaultValue("") @QueryParam("where") String where,
                                            @DefaultValue("0") @QueryParam("pageSize") int  pageSize,
                                            @DefaultValue("0") @QueryParam("pageNumber") int  pageNumber) {
    // Authenticate API key.
    SessionHandle sHandle = null;
    // Authentication runs before any parameter check, so a bad key is reported even when objectId
    // is also missing or malformed.
    try {
      sHandle = userAuthentication(apiKey);
    }
    catch (Exception e) {
      return buildErrorResponse(e);
    }
    
    // User has been authenticated, check required parameters.
    Response response = checkRequiredParameter("objectId", objectId);
    if (response != null) {
      return response;
    }
    
    // Check Object Id format.
    ObjectIdentifier objId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
    if (objId == null) {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
    }
    
    // Decode relationship.
    String encodeRelationship = null;
    try {
      // The relationship filter is compared decoded. An empty value leaves the filter off.
      encodeRelationship = urlDecode(relationship);
    }
    catch (IOException e1) {
      return buildErrorResponse(e1);
    }
    
    // Get the business groups of the object.
    EntityType[] businessGroups = null;
    try {
      businessGroups = getServices().getRepository().listBusinessGroups(sHandle, objId); 
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e) {
      return buildErrorResponse(e);
    }
    
    // If there are no business groups, or none matches, the loop is skipped and the response body
    // is null, not an empty array.
    List<Relationship> all = null;
    if(businessGroups != null){
      for (EntityType type: businessGroups) {
        // Only the system types -1 and -2 are business relationships.
        if(type.getSystemType() == -1 || 
           type.getSystemType() == -2){
          // A null display name becomes "" so the case-insensitive match below cannot throw. With
          // an active filter, such a group is skipped.
          String typeName = (type.getDisplayName() == null) ? "" : type.getDisplayName();
          if(encodeRelationship.isEmpty()    == false && 
             typeName.equalsIgnoreCase(encodeRelationship)  == false) {
            // Skips groups whose display name differs from the filter, ignoring case; "Owners"
            // matches "owners".
            continue;
          }
          
          Relationship[] relationships = null;
          Page page = null;
          // When both paging values are left at 0, one page of Integer.MAX_VALUE rows returns
          // everything.
          if (pageSize == 0 && pageNumber == 0) {
            page  = new Page(Integer.MAX_VALUE, 0, 0);
          }
          else {
            // Client page numbers start at 1 and Page takes a zero-based index, so pageNumber 3
            // with pageSize 20 asks for index 2.
            page = new Page(pageSize, pageNumber-1, 0);
          }
          
          try {
            relationships = getServices().getRepository().listBusinessGroupRelationships(sHandle, 
                                                                                         objId, 
                                                                                         type, 
                                                                                         where, 
                                                                                         null, 
                                                                                         page, 
                                                                                         false);
              
          }
          catch (ServiceException | AuthenticationException | AuthorizationException e) {
            return buildErrorResponse(e);
          }
    
          // The relationships of every group that passes the filters are listed, as they are
          // counted; a null result adds none.
          if (all == null) {
            all = new ArrayList<Relationship>();
          }
          if(relationships != null) {
            all.addAll(Arrays.asList(relationships));
          }
        }
      } // End of for loop.
    }
    // if there are no relationships.
    if (all == null) {
      return buildNormalResponse((JsonObject)null);
    }
    try {
      return buildNormalResponse(RelationshipSerializer.buildJsonArray(getServices(), sHandle, all.toArray(new Relationship[all.size()])));
    }
    catch (AuthenticationException | AuthorizationException | ServiceException e) {
      return buildErrorResponse(e);
    }
  }
  
  /**
   * Count business relationships (business groups) for a given business entity
   * by its MITI object Id.
   *
   * @param apiKey The REST service authentication key.
   * @param objectId The MITI object Id of a given business entity.
   * @param relationship The URL encoded relationship name. If
   *                     empty, it's all relationships.
   * @param where The conditional expression used to filter counted relationships. 
   *              It's optional.               
   */
  @GET
  @Path("/count/{objectId}")
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  public Response countBusinessRelationships(@DefaultValue("") @HeaderParam("api_key") String apiKey,
                                            @PathParam("objectId") String objectId,
                                            @DefaultValue("") @QueryParam("relationship") String relationship,
                                            @DefaultValue("") @QueryParam("where") String where) {
    // Authenticate API key.
    SessionHandle sHandle = null;
    try {
      sHandle = userAuthentication(apiKey);
    }
    catch (Exception e) {
      return buildErrorResponse(e);
    }
    
    // User has been authenticated, check required parameters.
    Response response = checkRequiredParameter("objectId", objectId);
    if (response != null) {
      return response;
    }
    
    // Check Object Id format.
    ObjectIdentifier objId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
    if (objId == null) {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
    }
    
    // Decode relationship.
    String encodeRelationship = null;
    try {
      encodeRelationship = urlDecode(relationship);
    }
    catch (IOException e1) {
      return buildErrorResponse(e1);
    }
    
    // Get the business groups of the object.
    EntityType[] businessGroups = null;
    try {
      businessGroups = getServices().getRepository().listBusinessGroups(sHandle, objId); 
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e) {
      return buildErrorResponse(e);
    }
    
    // Unlike the listing, counting goes through every matching group and adds up their counts;
    // groups counting 3 and 5 give 8.
    int count = 0;
    if(businessGroups != null){
      for (EntityType type: businessGroups) {
        // Only the system types -1 and -2 are business relationships.
        if(type.getSystemType() == -1 || 
           type.getSystemType() == -2){
          String typeName = (type.getDisplayName() == null) ? "" : type.getDisplayName();
          if(encodeRelationship.isEmpty()     == true || 
             typeName.equalsIgnoreCase(encodeRelationship)  == true) {
            int tmpCnt = 0;
            try {
              tmpCnt = getServices().getRepository().countBusinessGroupRelationships(sHandle, 
                                                                                     objId, 
                                                                                     type, 
                                                                                     where); 
                
            }
            catch (ServiceException | AuthenticationException | AuthorizationException e) {
              // Any group failing aborts the whole count, and no partial total is returned.
              return buildErrorResponse(e);
            }
            count += tmpCnt;
          }
        }
      }
    }
    // With no business groups or no match the total stays 0.
    return buildNormalResponse(new Integer(count));
  }

}
