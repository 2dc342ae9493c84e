/*
 * Converts user groups to JSON objects with id, name, description, email, steward and business
 * flags, default configuration path and, on request, the group's members. buildJsonObject handles
 * one group. Both buildJsonArray overloads apply it in order over a collection or array and pass
 * includeUsers through. Members are serialized by UserSerializer with its own group listing turned
 * off, so the two serializers nest at most one level.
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
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class UserGroupSerializer extends JsonObjectSerializer
{
  private static final String NAME = "name";
  private static final String DESCRIPTION = "description";
  private static final String EMAIL = "email";
  private static final String STEWARD = "steward";
  private static final String BUSINESS_USER = "businessUser";
  private static final String DEFAULT_CONFIGURATION = "defaultConfiguration";
  private static final String USER_GROUP_ID = "userGroupId";
  private static final String USERS = "users";

  
  /**
   * Reset at the start of every buildJsonObject call. The array methods use local builders of the
   * same name.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single object

  public static JsonObject buildJsonObject( Services services, SessionHandle sessionHandle, UserGroup userGroup, boolean includeUsers)  
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    objectBuilder = createObjectBuilder();

    // The group id is written as the string that ObjectIdentifierHelper makes from it, the same
    // form SecurityGrantSerializer uses for group ids.
    objectBuilder = add(objectBuilder,USER_GROUP_ID,ObjectIdentifierHelper.serializeObjectIdentifier(userGroup.getId()));
    objectBuilder = add(objectBuilder,NAME,userGroup.getName());
    objectBuilder = add(objectBuilder,DESCRIPTION,userGroup.getDescription());
    objectBuilder = add(objectBuilder,EMAIL,userGroup.getEmail());
    objectBuilder = add(objectBuilder,STEWARD,userGroup.isSteward());
    objectBuilder = add(objectBuilder,BUSINESS_USER,userGroup.isBusiness());
    // No defaultConfiguration key is written when the group has none. Otherwise the configuration
    // is written as the path returned by MMRestServletBase.getPath.
    if( userGroup.getDefaultConfiguration() != null )
    {
      objectBuilder = add(objectBuilder,DEFAULT_CONFIGURATION,MMRestServletBase.getPath(services, sessionHandle, userGroup.getDefaultConfiguration()));
    }
    
    if( includeUsers )
    {
      // Costs one authorization-service call per group when includeUsers is set. Passing false
      // keeps each member from listing its groups, which would otherwise call back into this class
      // and cycle between users and groups.
      User[] users = services.getAuthorization().listUsersInGroup(sessionHandle, userGroup.getId());
      objectBuilder = add(objectBuilder,USERS, UserSerializer.buildJsonArray( services, sessionHandle, users, false));
    }
    
    return objectBuilder.build();
  }

  // Multiple objects

  public static JsonArray buildJsonArray( Services services, SessionHandle sessionHandle, Collection<UserGroup> userGroups, boolean includeUsers ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( userGroups != null)
    {
      for( UserGroup dataType : userGroups)
      {
        objectBuilder.add( buildJsonObject( services, sessionHandle, dataType, includeUsers) );
      }
    }    
    return objectBuilder.build();
  }
  
  /**
   * Same as the collection overload, but for an array. A null array gives an empty JSON array.
   */
  public static JsonArray buildJsonArray( Services services, SessionHandle sessionHandle, UserGroup[] userGroups, boolean includeUsers) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( userGroups != null)
    {
      for( UserGroup dataType : userGroups)
      {
        objectBuilder.add( buildJsonObject( services, sessionHandle, dataType, includeUsers) );
      }
    }    
    return objectBuilder.build();
  }
  
}
