/*
 * Extends the semantic type JSON with a status field. buildJsonObject fills the base fields
 * through the inherited buildJsonObjectInternal on a fresh builder, then appends the status last.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.web.mm.servlets.rest.v1.repository.SemanticTypeWithStatus;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class SemanticTypeWithStatusSerializer extends SemanticTypeSerializer
{
  private final static String STATUS = "status";
  
  /**
   * Declared apart from the parent's field of the same name, so buildJsonObject here and in
   * SemanticTypeSerializer each reset only their own builder.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single object

  public static JsonObject buildJsonObject( Services services, SessionHandle session, SemanticTypeWithStatus semanticTypeWithStatus )  
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    objectBuilder = createObjectBuilder();
    objectBuilder = buildJsonObjectInternal(objectBuilder, services, session, semanticTypeWithStatus);
    // Written after every base field, using the name() string of getStatus().
    objectBuilder = add( objectBuilder, STATUS, semanticTypeWithStatus.getStatus().name() );
    return objectBuilder.build();
  }

  // Multiple objects 
  
  public static JsonArray buildJsonArray( Services services, SessionHandle session, Collection<SemanticType> semanticTypes ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    // As in the parent, a null collection gives an empty array, and input order is kept.
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( semanticTypes != null)
    {
      for( SemanticType semanticType : semanticTypes)
      {
        objectBuilder.add( buildJsonObject( services, session, semanticType ) );
      }
    }    
    return objectBuilder.build();
  }
  
  public static JsonArray buildJsonArray( Services services, SessionHandle session, SemanticType[] semanticTypes ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Same behaviour as the collection overload, for an array argument.
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( semanticTypes != null)
    {
      for( SemanticType semanticType : semanticTypes)
      {
        objectBuilder.add( buildJsonObject( services, session, semanticType ) );
      }
    }    
    return objectBuilder.build();
  }
  
}
