/*
 * Builds the JSON list of users for the user administration views, leaving out the system user.
 * The request flags decide how much is gathered per user: group names, custom attribute
 * properties, and session figures. Login statistics are fetched once, before the user loop, into a
 * map keyed by user identifier, and each user then picks up its own entry from that map. Group
 * names and the active session count come from per-user service calls inside the loop.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.businessview.Property;
import MITI.server.services.businessview.PropertyDataType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.CustomAttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.log.SessionStatistics;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIUsageInformation;
import MITI.web.mm.models.UIUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists users in JSON format.
 *
 */

public class ListUsers extends AbstractJsonAuthenticatedAction {
    /**
     * Retrieves a list of users, optionally with their groups, custom attributes, active session
     * count and usage statistics, and returns the data in a JSON object.
     *
     * @param request - The servlet request.
     * @param response - The servlet response.
     * @param params - The command parameters.
     * @param services - The services session.
     * @param handle - The session handle.
     * @param mm - The MM session.
     * @throws CommandFaultException - unable to process the request
     * @throws RequestParameterException - error processing request parameters
     * @throws CommandAlertException - An error that should be displayed to the user.
     */
    @Override
    public String runJsonCommand(final HttpServletRequest request,
            final HttpServletResponse response, final RequestParameters params,
            final MMServices services, final SessionHandle handle,
            final MMSession mm) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        // Each of the three include flags defaults to false, so a bare request returns only the
        // basic user fields and an empty property list per user.
        final boolean includeCustomAttributes =
            params.getBoolean("includeCustomAttributes", false);
        final boolean includeGroups =
            params.getBoolean("includeGroups", false);
        final boolean includeStatistics =
            params.getBoolean("includeStatistics", false);
        // Sets how many days back the login statistics reach. 0 means no lower bound, and -1 skips
        // the statistics query but still keeps the active session count.
        final int daysBack = params.getInt("from", 0);

        try {

            final List<UIUser> userList = new ArrayList<UIUser>(1);

            // Custom attribute values are only requested from the service when they will be turned
            // into properties below.
            final User[] authUserList =
                services.getAuthorization().listUsers(handle, includeCustomAttributes);

            // get stats
            final Map<ObjectIdentifier, UIUsageInformation> usageInfoMap = new TreeMap<ObjectIdentifier, UIUsageInformation>();

            // With -1 the usage map stays empty, so no user gets last-used or total figures even
            // though statistics were asked for.
            if (includeStatistics && daysBack != -1)
            {

                // get login statistics
                final long now = new Date().getTime();
                long fromDate = 0L;
                // The casts to long keep the product from overflowing int. For example, 25 days is
                // 25 * 86,400,000 = 2,160,000,000 ms, which is above the int maximum of
                // 2,147,483,647. 7 days gives 604,800,000 ms.
                if (daysBack != 0)
                    fromDate = now - ((long) daysBack * (long) 60 * (long) 60 * 24 * 1000L);
                final long toDate = now;
                final SessionStatistics[] stats =
                    services.getLog().getUserStatistics(
                        handle, fromDate, toDate);
                // A null statistics array ends the whole command with a null result rather than an
                // empty user list.
                if (stats == null)
                    return null;
                for (final SessionStatistics stat : stats)
                {
                    final UIUsageInformation usageInfo = new UIUsageInformation();
                    usageInfo.setObjId(stat.getUserId());
                    usageInfo.setLastUsed(stat.getLastLogin());
                    usageInfo.setSessionCount(stat.getSessionCount());
                    usageInfo.setOperationCount(stat.getOperationCount());
                    usageInfo.setTotalSessionTime(stat.getTotalSessionTime());
                    usageInfo.setTotalOperationTime(stat.getTotalOperationTime());
                    // Keyed by user identifier so the user loop can match each user with one
                    // lookup. If two entries share an identifier, the later one replaces the
                    // earlier.
                    usageInfoMap.put(usageInfo.getObjId(), usageInfo);
                }
            }

            // create JSON
            for (final User authUser : authUserList)
            {
                // The system user is never listed. The admin user is kept, unlike in the group
                // listing.
                if (!Authentication.SYSTEM_USER.equals(authUser.getId()))
                {
                    final UIUser user = new UIUser(authUser);
                    user.setNamedUser(authUser.isNamedUser());

                    // get groups
                    if (includeGroups) {
                        // Stays null when the user belongs to no group. Otherwise the names are
                        // joined with commas in the order the service returns them, for example
                        // "Admins,Readers".
                        String groups = null;
                        for (final UserGroup group : services.getAuthorization().listUserGroupsByUser(handle, authUser.getId()))
                        {
                            if (groups == null)
                                groups = group.getName();
                            else
                                groups += "," + group.getName();
                        }
                        user.setGroup(groups);
                    }

                    // get active session statistics
                    if (includeStatistics) {
                        // get stats
                        user.setActiveSessionCount(services.getAuthentication().getActiveSessionCount(
                            handle, authUser.getId()));

                        // Users with no login record in the chosen window get no usage figures,
                        // but still get their active session count above.
                        final UIUsageInformation usageInfo = usageInfoMap.get(authUser.getId());
                        if (usageInfo != null) {
                            user.setLastUsed(usageInfo.getLastUsed());
                            user.setTotalSessionCount(usageInfo.getSessionCount());
                            user.setOperationCount(usageInfo.getOperationCount());
                            user.setTotalSessionTime(usageInfo.getTotalSessionTime());
                            user.setTotalOperationTime(usageInfo.getTotalOperationTime());
                        }
                    }

                    final ArrayList<Property> propertyList = new ArrayList<>();
                    if (includeCustomAttributes) {
                        // Each custom attribute value becomes one property, carrying the attribute
                        // name, the value and the allowed values.
                        for (final CustomAttributeValue cav : authUser.getValues())
                        {
                            final CustomAttribute uda = cav.getUdp();
                            final Property p = new Property();
                            p.setName(uda.getName());
                            p.setValue(cav.getValue());

                            final String[] possibleValues = uda.getPossibleValues();
                            p.setPossibleValues(possibleValues);

                            // More than one allowed value makes the property an enumeration. A
                            // single allowed value or none makes it plain text.
                            p.setDataType(possibleValues.length > 1
                                    ? PropertyDataType.ENUM
                                    : PropertyDataType.STRING);
                            propertyList.add(p);
                        }
                    }
                    // Set even when attributes were not requested, so the JSON always carries a
                    // properties list, possibly empty.
                    user.setProperties(propertyList);
                    userList.add(user);
                }
            }
            return JsonUtil.serializeToJson(userList);
        }
        catch (LogException | AuthenticationException | AuthorizationException e) {
            throw new CommandFaultException(e);
        }
    }
}
