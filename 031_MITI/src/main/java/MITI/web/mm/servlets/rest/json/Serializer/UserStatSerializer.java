/*
 * Writes per-user usage statistics as JSON: identity fields, group names, login and license flags,
 * and session and operation counts and totals. buildJsonObject copies the public fields of a
 * UserStat one by one under fixed keys. The two buildJsonArray overloads produce one such object
 * per element in input order, or an empty array for null input. No service object is involved, so
 * the output depends only on the UserStat values passed in.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.v1.admin.UserStat;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class UserStatSerializer extends JsonObjectSerializer
{
  final private static String USER_NAME = "userName";
  final private static String GROUPS = "groups";
  final private static String LOGGED = "logged";
  final private static String NATIVE_USER = "nativeUser";
  final private static String NAMED_LICENSE = "namedLicense";
  final private static String USER_FULL_NAME = "userFullName";
  final private static String DESCRIPTION = "description";
  final private static String EMAIL = "email";
  final private static String IS_STEWARD = "isSteward";
  final private static String LAST_LOGIN = "lastLogin";
  final private static String SESSION_COUNT = "sessionCount";
  final private static String TOTAL_SESSION_TIME = "totalSessionTime";
  final private static String OPERATION_COUNT = "operationCount";
  final private static String TOTAL_OPERATION_TIME = "totalOperationTime";
  
  /**
   * Reset on each buildJsonObject call and built before it returns. The array methods use a local
   * builder of the same name.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single object

  public static JsonObject buildJsonObject( UserStat userStat )
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Fields are read directly from UserStat rather than through getters, and the keys are written
    // in the order the constants are declared.
    objectBuilder = createObjectBuilder();

    objectBuilder = add(objectBuilder, USER_NAME, userStat.userName);
    // groups is turned into a JSON array of strings by buildJsonStringArray.
    objectBuilder = add(objectBuilder, GROUPS, buildJsonStringArray( userStat.groups ) );
    objectBuilder = add(objectBuilder, LOGGED, userStat.logged);
    objectBuilder = add(objectBuilder, NATIVE_USER, userStat.nativeUser);
    objectBuilder = add(objectBuilder, NAMED_LICENSE, userStat.namedLicense);
    objectBuilder = add(objectBuilder, USER_FULL_NAME, userStat.userFullName);
    objectBuilder = add(objectBuilder, DESCRIPTION, userStat.description);
    objectBuilder = add(objectBuilder, EMAIL, userStat.email);
    // Goes out under isSteward, unlike the steward key written by UserSerializer and
    // UserGroupSerializer, so clients must read a different name here.
    objectBuilder = add(objectBuilder, IS_STEWARD, userStat.isSteward);
    // lastLogin and the session and operation figures are copied as given. No unit or format
    // conversion happens here.
    objectBuilder = add(objectBuilder, LAST_LOGIN, userStat.lastLogin);
    objectBuilder = add(objectBuilder, SESSION_COUNT, userStat.sessionCount);
    objectBuilder = add(objectBuilder, TOTAL_SESSION_TIME, userStat.totalSessionTime);
    objectBuilder = add(objectBuilder, OPERATION_COUNT, userStat.operationCount);
    objectBuilder = add(objectBuilder, TOTAL_OPERATION_TIME, userStat.totalOperationTime);
    
    return objectBuilder.build();
  }

  // Multiple objects

  public static JsonArray buildJsonArray( Collection<UserStat> userStats )
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    // A null collection gives an empty array, and each statistic becomes one object in input
    // order.
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( userStats != null)
    {
      for( UserStat userStat : userStats )
      {
        objectBuilder.add( buildJsonObject( userStat) );
      }
    }
    return objectBuilder.build();
  }
  
  public static JsonArray buildJsonArray( UserStat[] userStats )
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( userStats != null)
    {
      for( UserStat userStat : userStats )
      {
        objectBuilder.add( buildJsonObject( userStat) );
      }
    }
    return objectBuilder.build();
  }
  
}
