package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.LogException;
import MITI.server.services.log.SessionStatistics;
import MITI.util.DateUtil;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.UserStatSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Get the user statistic list for the specified time period. If the time period is
 * not passed, get all the statistic list.<br/>
 */
@Path("/admin/userStatistics")
public class ListUserStatistics extends MMRestServletBase
{
  /**
   * List the user statistics.
   * 
   * @param api_key
   *          the API key
   * @param from
   *          number of days back from now; 0 for all time
   * @return the response
   */
  @GET
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces(MediaType.APPLICATION_JSON)
  public Response listUserStatistics(@HeaderParam("api_key") @DefaultValue("") String api_key, @QueryParam("from") @DefaultValue("0") int from)
  {
    // from defaults to 0, which selects statistics for all time.
    SessionHandle sessionHandle = null;
    try
    {
      sessionHandle = userAuthentication(api_key);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }

    UserStat[] u = null;
    try
    {
      u = getUserStatistics(sessionHandle, from);
    }
    catch (Exception e)
    {
      return buildErrorResponse(e);
    }

    try
    {
      // getUserStatistics always returns an array, so the else branch only guards the null case.
      if (u != null)
      {
        return buildNormalResponse(UserStatSerializer.buildJsonArray(u));
      }
      else
      {
        return buildNormalResponse(UserStatSerializer.buildJsonArray(new UserStat[0]));
      }
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e)
    {
      return buildErrorResponse(e);
    }
  }

  /**
   * Get the user statistics for all users for a time period.<br>
   * 
   * @param sessionHandle
   *          Handle to existing session.
   * @param days
   *          Number of days for which to fetch statistics.
   *          Passing 0 will fetch statistics for all time.
   */
  private UserStat[] getUserStatistics(SessionHandle sessionHandle, int days) throws AuthException, WebServiceException,
      AuthenticationException, AuthorizationException, LogException
  {
    // The result holds one entry per non-system user whose grantee lookup succeeds. Sessions of
    // the system user, and ids with no grantee, are skipped.
    List<UserStat> usList = new ArrayList<UserStat>();
    // Date when the request is made
    Date now = new Date();

    // Calculate start timestamp
    long start = 0;
    // The multiplication is done in long arithmetic so that large day counts do not overflow int.
    // For example, 7 days is 7 × 86,400,000 = 604,800,000 ms. A start of 0 means from the epoch
    // onward.
    if (days != 0)
      start = now.getTime() - (days * 60L * 60L * 24L * 1000L);

    for (SessionStatistics uStats : getServices().getLog().getUserStatistics(sessionHandle, start, now.getTime()))
    {
      // The system user's own statistics are excluded from the list.
      if (!Authentication.SYSTEM_USER.equals(uStats.getUserId()))
      {
        MITI.server.services.authorization.User grantee = (MITI.server.services.authorization.User) getServices().getAuthorization()
            .getGrantee(sessionHandle, uStats.getUserId());
        if (grantee != null)
        {
          MITI.server.services.authorization.UserGroup[] grps = getServices().getAuthorization().listUserGroupsByUser(sessionHandle,
              uStats.getUserId());
          UserStat u = new UserStat();
          u.userName = grantee.getName();
          for (MITI.server.services.authorization.UserGroup g : grps)
          {
            u.groups.add(g.getName());
          }
          // This is a runtime cast. If it fails, the resulting exception reaches the caller's
          // catch-all and becomes an error response.
          u.logged = ((AuthenticationInternal) (Object) getServices().getAuthentication()).getActiveSessionCount(sessionHandle, grantee.getId());
          u.nativeUser = grantee.isNativeUser();
          u.namedLicense = grantee.isNamedUser();
          u.userFullName = grantee.getFullName();
          u.description = grantee.getDescription();
          u.email = grantee.getEmail();
          u.isSteward = grantee.isSteward();
          u.lastLogin = DateUtil.formatSimpleDate(uStats.getLastLogin(), false);
          u.sessionCount = uStats.getSessionCount();
          // Both totals are passed in as seconds.
          u.totalSessionTime = formatIntoDDHHMMSS(uStats.getTotalSessionTime());
          u.totalOperationTime = formatIntoDDHHMMSS(uStats.getTotalOperationTime());
          usList.add(u);
        }
      }
    }
    return (UserStat[]) usList.toArray(new UserStat[usList.size()]);
  }

  /**
   * Helper method to format the given duration into dd:hh:mm:ss format.
   * 
   * @param duration
   *          Duration in the form of number of seconds.
   * @return Formatted string containing the duration in dd:hh:mm:ss format.
   */
  private static String formatIntoDDHHMMSS(long duration)
  {
    // Days are not zero-padded, but hours, minutes and seconds are padded to two digits. For
    // example, 90061 s gives 1 day, 1 h, 1 min, 1 s, which formats as "1:01:01:01".
    long days = duration / 86400;
    long hours = (duration % 86400) / 3600;
    // Taking the remainder modulo 3600 already removes whole hours, so the days do not need to be
    // removed first.
    long minutes = (duration % 3600) / 60;
    long seconds = duration % 60;

    String duration2 = days + ":";
    if (hours < 10)
      duration2 += "0";

    duration2 += hours + ":";
    if (minutes < 10)
      duration2 += "0";

    duration2 += minutes + ":";
    if (seconds < 10)
      duration2 += "0";

    duration2 += seconds;

    return duration2;
  }
}
