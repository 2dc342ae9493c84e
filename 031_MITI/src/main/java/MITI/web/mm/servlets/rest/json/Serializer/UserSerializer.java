/*
 * Converts users to JSON objects with id, names, description, email, steward flag and, on request,
 * the groups the user belongs to. buildJsonObject handles one user. The two buildJsonArray
 * overloads apply it in order to a collection or array and return an empty array for null. Group
 * membership is serialized by UserGroupSerializer with member listing off, mirroring how that
 * class calls back here.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.ObjectIdentifierHelper;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class UserSerializer extends JsonObjectSerializer
{
  private static final String NAME = "name";
  private static final String DESCRIPTION = "description";
  private static final String EMAIL = "email";
  private static final String STEWARD = "steward";
  private static final String FULL_NAME = "fullName";
  private static final String DESTINGUISHED_NAME = "distinguishedName";
  private static final String USER_ID = "userId";
  private static final String USER_GROUPS = "userGroups";

  
  /**
   * Reset on each buildJsonObject call. The array methods keep a local builder instead.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single object

  public static JsonObject buildJsonObject( Services services, SessionHandle sessionHandle, User user, boolean includeUserGroups)  
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    objectBuilder = createObjectBuilder();

    // The id goes out as the string produced by ObjectIdentifierHelper, matching the id form
    // written by UserGroupSerializer and SecurityGrantSerializer.
    objectBuilder = add(objectBuilder,USER_ID,ObjectIdentifierHelper.serializeObjectIdentifier(user.getId()));
    objectBuilder = add(objectBuilder,NAME,user.getName());
    objectBuilder = add(objectBuilder,DESCRIPTION,user.getDescription());
    objectBuilder = add(objectBuilder,EMAIL,user.getEmail());
    objectBuilder = add(objectBuilder,STEWARD,user.isSteward());
    objectBuilder = add(objectBuilder,FULL_NAME,user.getFullName());
    objectBuilder = add(objectBuilder,DESTINGUISHED_NAME,user.getDistinguishedName());
    
    // Groups are fetched from the authorization service only when asked, one call per user.
    // Passing false keeps each group from fetching its users, so user and group serialization
    // never go past one level.
    if( includeUserGroups )
    {
      UserGroup[] userGroups = services.getAuthorization().listUserGroupsByUser(sessionHandle, user.getId());
      objectBuilder = add(objectBuilder,USER_GROUPS, UserGroupSerializer.buildJsonArray( services, sessionHandle, userGroups, false));
    }
    
    return objectBuilder.build();
  }

  // Multiple objects

  public static JsonArray buildJsonArray( Services services, SessionHandle sessionHandle, Collection<User> users, boolean includeUserGroups ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( users != null)
    {
      for( User user : users)
      {
        objectBuilder.add( buildJsonObject( services, sessionHandle, user, includeUserGroups) );
      }
    }    
    return objectBuilder.build();
  }
  
  /**
   * Same as the collection overload, for an array. A null array gives an empty JSON array.
   */
  public static JsonArray buildJsonArray( Services services, SessionHandle sessionHandle, User[] users, boolean includeUserGroups) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( users != null)
    {
      for( User user : users)
      {
        objectBuilder.add( buildJsonObject( services, sessionHandle, user, includeUserGroups) );
      }
    }    
    return objectBuilder.build();
  }
  
}
