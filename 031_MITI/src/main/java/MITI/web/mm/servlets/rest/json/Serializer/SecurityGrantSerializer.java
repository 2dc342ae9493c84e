/*
 * Turns arrays of security grants into JSON objects that map each role's display name to the ids
 * of the user groups that hold that role. buildJsonObject does the grouping for one array. The two
 * buildJsonArray overloads call it once per array and collect the results in input order.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.Roles;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.web.common.ObjectIdentifierHelper;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class SecurityGrantSerializer extends JsonObjectSerializer
{
  /**
   * Replaced with a fresh builder at the start of every buildJsonObject call, then built and
   * returned. The array methods declare a local builder of the same name that hides this field.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single grants object

  public static JsonObject buildJsonObject( SecurityGrant[] securityGrants ) throws AuthenticationException, AuthorizationException, ServiceException
  {
    objectBuilder = createObjectBuilder();
    // Keyed by role display name in sorted order, and each value is a TreeSet, so a group listed
    // twice for one role, or under two grants with that role, is kept once. Example: grants
    // (Editor: g2, g1) and (Editor: g1) give Editor -> {g1, g2}. Roles with equal display names
    // merge into one key.
    TreeMap<String, Set<String>> table = new TreeMap<String, Set<String>>();
    if( securityGrants != null)
    {
      for( SecurityGrant grant : securityGrants)
      {
        for( Grantee group : grant.getUserGroups() )
        {
          int roleId = grant.getRole().getId();
          String userGroupId = ObjectIdentifierHelper.serializeObjectIdentifier(group.getId());
          String roleName = Roles.getSecurityRole(roleId).getDisplayName();
          Set<String> roleUserGroupList = table.get(roleName);
          if (roleUserGroupList == null) {
            roleUserGroupList = new TreeSet<String>();
            table.put(roleName, roleUserGroupList);
          }
          roleUserGroupList.add(userGroupId);
        }
      }
      for (Map.Entry<String, Set<String>> entry : table.entrySet()) {
        objectBuilder = add(objectBuilder, entry.getKey(),
            buildJsonStringArray(entry.getValue()));
      }
    }
    // A null array skips the loops and yields an empty object.
    return objectBuilder.build();
  }


  public static JsonArray buildJsonArray( Collection<SecurityGrant[]> securityGrants ) throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( securityGrants != null)
    {
      for( SecurityGrant[] securityGrant : securityGrants)
      {
        objectBuilder.add( buildJsonObject(securityGrant) );
      }
    }    
    // A null collection gives an empty array, and each element becomes one object in the same
    // position.
    return objectBuilder.build();
  }

  public static JsonArray buildJsonArray( SecurityGrant[][] securityGrantsArray) throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( securityGrantsArray != null)
    {
      for( SecurityGrant[] securityGrant : securityGrantsArray )
      {
        objectBuilder.add( buildJsonObject(securityGrant) );
      }
    }    
    return objectBuilder.build();
  }

}
