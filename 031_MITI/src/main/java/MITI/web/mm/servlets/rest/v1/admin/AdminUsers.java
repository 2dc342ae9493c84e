/*
 * Exposes REST operations under /admin/users that list, create, update and delete repository
 * users, look one up by name and add a user to a group, each handing the work to the authorization
 * service from getServices(). Every method first turns the api_key header into a SessionHandle
 * through userAuthentication and returns an error response at once if that fails, so
 * authentication is checked before any request parameter. Request data then passes through
 * validation: required checks, URL decoding, ObjectIdentifier parsing, or JSON deserialization
 * into CreateUser or User. Any exception from the service call becomes a response from
 * buildErrorResponse instead of being thrown.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.UserSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
 * User Rest services /admin/users
 */
@Path("/admin/users")
public class AdminUsers extends MMRestServletBase
{
  /**
   * Gets the list of users in the repository.
   * 
   * @param api_key
   *          the API key
   * @return the response
   */
  @GET
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  public Response listUsers(@HeaderParam("api_key") @DefaultValue("") String api_key)
  {
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    try
    {
      MITI.server.services.authorization.User[] rost = getServices().getAuthorization().listUsers(sessionHandle, false);
      // A null or empty user array falls to the else branch, which gives the serializer a
      // zero-length array instead of null, so both cases are serialized the same way.
      if (rost != null && rost.length > 0)
      {
        return buildNormalResponse(UserSerializer.buildJsonArray(getServices(), sessionHandle, rost, true));
      }
      else
      {
        return buildNormalResponse(UserSerializer.buildJsonArray(getServices(), sessionHandle, new MITI.server.services.authorization.User[0], true));
      }
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
  }

  /**
   * Create a user
   * 
   * @param api_key
   *          the API key
   * @param user
   *          the user as a JSON Object
   * @return the response
   */
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response createUser(@HeaderParam("api_key") @DefaultValue("") String api_key, JsonObject user)
  {
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }

    // Parameter validation
    if (null == user)
    {
      // A missing request body is rejected here so that fromJsonObject is never handed null.
      return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON User entity must be provided.", "");
    }
    
    CreateUser nUser = null;
    try
    {
      // Absent JSON keys do not fail here, because CreateUser leaves missing strings null and
      // steward false; only a ServiceException from reading the object is reported as a
      // deserialization error.
      nUser = CreateUser.fromJsonObject(user);
    }
    catch (ServiceException se)
    {
      return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, se.getMessage(), "");
    }

    MITI.server.services.authorization.User grantee = null;
    try
    {
      // The password goes through PasswordEncoder.encodePassword before the call, so the service
      // receives only the encoded form; the final false argument is the same for every user
      // created through this endpoint.
      grantee = getServices().getAuthorization().createUser(
        sessionHandle, nUser.getName(), PasswordEncoder.encodePassword(nUser.getPassword()), nUser.getFullName(), nUser.getEmail(),
        nUser.getDescription(), nUser.getDistinguishedName(), nUser.isSteward(), false);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    // The success body is the new user's identifier as serialized by ObjectIdentifierHelper.
    return buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(grantee.getId()));
  }

  /**
   * Add an existing user to the user group
   * 
   * @param api_key
   *          the API key
   * @return the response
   */
  @POST
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/assignUserGroup")
  public Response assignUserGroup(@QueryParam("userId") String userId, @QueryParam("groupId") String groupId,
      @HeaderParam("api_key") @DefaultValue("") String api_key)
  {
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    String decode = null;
    ObjectIdentifier oIdUser = null;
    ObjectIdentifier oIdGroup = null;
    // checkRequiredParameter returns null when the value is present and otherwise a ready error
    // response, which is returned unchanged. userId is fully checked before groupId is looked at,
    // so when both are bad only the userId error is reported.
    Response r = checkRequiredParameter("userId", userId);
    if (r != null)
    {
      return r;
    }
    try
    {
      // Query values are URL-decoded before parsing; decode is reused for groupId once oIdUser has
      // been built from it.
      decode = urlDecode(userId);
    }
    catch (IOException e)
    {
      return buildErrorResponse(e);
    }
    // A null identifier means the decoded text could not be turned into an ObjectIdentifier; that
    // is reported as INVALID_PARAMETER and the service is not called.
    oIdUser = ObjectIdentifierHelper.getObjectIdentifier(decode);
    if (oIdUser == null)
    {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "userId is invalid", "");
    }
    r = checkRequiredParameter("groupId", groupId);
    if (r != null)
    {
      return r;
    }
    try
    {
      decode = urlDecode(groupId);
    }
    catch (IOException e)
    {
      return buildErrorResponse(e);
    }
    oIdGroup = ObjectIdentifierHelper.getObjectIdentifier(decode);
    if (oIdGroup == null)
    {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "groupId is invalid", "");
    }

    try
    {
      // The membership is added only after both identifiers parse; an empty string is the success
      // body.
      getServices().getAuthorization().addUserToGroup(sessionHandle, oIdUser, oIdGroup);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    return buildNormalResponse("");
  }

  /**
   * Update a user
   * 
   * @param api_key
   *          the API key
   * @param user
   *          the user as a JSON Object
   * @return the response
   */
  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response updateUser(@HeaderParam("api_key") @DefaultValue("") String api_key, JsonObject user)
  {
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }

    // Parameter validation
    if (null == user)
    {
      return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON User entity must be provided.", "");
    }
    
    User changeUser = null;
    try
    {
      // The body is read as a User, which adds userId to the CreateUser fields; a ServiceException
      // while reading it is reported as a deserialization error.
      changeUser = User.fromJsonObject(user);
    }
    catch (ServiceException se)
    {
      return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, se.getMessage(), "");
    }
    ObjectIdentifier oIdUser = null;
    // Unlike deleteUser and assignUserGroup, the identifier comes from the JSON body and is parsed
    // directly, without urlDecode.
    if (changeUser.getUserId() == null)
    {
      return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "userId is not specified", "");
    }
    oIdUser = ObjectIdentifierHelper.getObjectIdentifier(changeUser.getUserId());
    if (oIdUser == null)
    {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "userId is invalid", "");
    }
    // Only the attributes present in the request are updated
    List<AttributeValue> attrs = new ArrayList<AttributeValue>();
    // Each non-null field adds one AttributeValue with its own numeric code. For example, a body
    // holding only userId and email yields a single entry with code 296, and a body holding only
    // userId sends a zero-length array.
    if (changeUser.getName() != null)
    {
      attrs.add(new AttributeValue((short) 174, changeUser.getName()));
    }
    if (changeUser.getPassword() != null)
    {
      // As in createUser, the new password is encoded before it goes into the attribute list.
      String password = PasswordEncoder.encodePassword(changeUser.getPassword());
      attrs.add(new AttributeValue((short) 265, password));
    }
    if (changeUser.getFullName() != null)
    {
      attrs.add(new AttributeValue((short) 295, changeUser.getFullName()));
    }
    if (changeUser.getDistinguishedName() != null)
    {
      attrs.add(new AttributeValue((short) 420, changeUser.getDistinguishedName()));
    }
    if (changeUser.getEmail() != null)
    {
      attrs.add(new AttributeValue((short) 296, changeUser.getEmail()));
    }
    if (changeUser.getDescription() != null)
    {
      attrs.add(new AttributeValue((short) 65, changeUser.getDescription()));
    }
    try
    {
      getServices().getAuthorization().updateUser(sessionHandle, oIdUser, attrs.toArray(new AttributeValue[attrs.size()]));
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    return buildNormalResponse("");
  }

  /**
   * Delete a user
   * 
   * @param api_key
   *          the API key
   * @param userId
   *          the user identifier
   * @return the response
   */
  @DELETE
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  public Response deleteUser(@HeaderParam("api_key") @DefaultValue("") String api_key, @QueryParam("userId") String userId)
  {
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }

    // Parameter validation
    String decode = null;
    ObjectIdentifier oId = null;
    // This follows the same required-check, URL-decode and parse sequence as assignUserGroup; a
    // failure at any step returns before deleteUser is called.
    Response r = checkRequiredParameter("userId", userId);
    if (r != null)
    {
      return r;
    }
    try
    {
      decode = urlDecode(userId);
    }
    catch (IOException e)
    {
      return buildErrorResponse(e);
    }
    oId = ObjectIdentifierHelper.getObjectIdentifier(decode);
    if (oId == null)
    {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "userId is invalid", "");
    }

    try
    {
      getServices().getAuthorization().deleteUser(sessionHandle, oId, null);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    return buildNormalResponse("");
  }

  /**
   * Gets the user with the user name.
   * 
   * @param api_key
   *          the API key
   * @param userName
   *          the user name
   * @return the response
   */
  @GET
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{userName}")
  public Response getUser(@HeaderParam("api_key") @DefaultValue("") String api_key, @PathParam("userName") String userName)
  {
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }

    // Parameter validation
    String decode = null;
    // The raw path value is checked for presence and then URL-decoded; the decoded text gets its
    // own emptiness check below.
    Response r = checkRequiredParameter("userName", userName);
    if (r != null)
    {
      return r;
    }
    try
    {
      decode = urlDecode(userName);
    }
    catch (IOException e)
    {
      return buildErrorResponse(e);
    }

    if (decode.isEmpty())
    {
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "User name cannot be empty", "");
    }
    try
    {
      // The user is found by scanning the whole list from listUsers and comparing names with
      // equalsIgnoreCase. A request for "ADMIN" therefore matches a stored "admin", and the first
      // match in list order is returned.
      MITI.server.services.authorization.User[] users = getServices().getAuthorization().listUsers(sessionHandle, true);
      for (MITI.server.services.authorization.User u : users)
      {
        if (u.getName().equalsIgnoreCase(decode))
        {
          return buildNormalResponse(UserSerializer.buildJsonObject(getServices(), sessionHandle, u, true));
        }
      }
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }
    // When no name matches, the method still returns a normal response, with an empty string as
    // its body.
    return buildNormalResponse("");
  }
}
