package MITI.web.mm.actions.users;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIGroup;
import MITI.web.mm.models.UISecurityGrant;
import MITI.web.mm.models.UIUser;
import MITI.web.mm.models.UIUserRole;
import MITI.web.mm.models.entity.UIContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Reports authorization information about a <code>UserGroup</code>.
 *
 */
public class ListGroups extends AbstractJsonAuthenticatedAction
{

    /**
     * Gets the security grants on the object given by "objId", as well as the grants of its
     * child objects. Without an object, lists all user groups with their properties.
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
    public String runJsonCommand(final HttpServletRequest request, final HttpServletResponse response,
            final RequestParameters params, final MMServices services,
            final SessionHandle handle, final MMSession mm)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // get parameters
        final ObjectIdentifier id = params.getObjectIdentifier("objId");

        // Any authentication, authorization or service failure below becomes a
        // CommandFaultException, so the client gets a fault rather than a partial list.
        try
        {
            // if an id is supplied then list its security grants, otherwise list the user groups
            if (id != null)
            {
                // Despite its name, this holds one UISecurityGrant per grant on the object, in the
                // order the authorization service returns them.
                final List<UISecurityGrant> userGroups = new ArrayList<UISecurityGrant>();

                // add a row for each security grant
                for (final SecurityGrant sg : services.getAuthorization().listSecurityGrants(handle, id))
                    {
                    final UISecurityGrant g = new UISecurityGrant(sg);

                    // add inherited groups
                    for (final Grantee gr : sg.getInheritedUserGroups())
                    {
                        if (gr != null)
                        {
                            // Inherited groups are added before explicit ones, so each grant's
                            // group list always starts with its inherited entries. Null inherited
                            // grantees are skipped; explicit grantees get no null check.
                            final UIUserRole role = new UIUserRole(gr);
                            role.setInherited(true);
                            g.getUserGroup().add(role);
                        }
                    }

                        // add explicit security grant groups
                    for (final Grantee gr : sg.getUserGroups())
                        {
                        final UIUserRole role = new UIUserRole(gr);
                        role.setInherited(false);
                        g.getUserGroup().add(role);
                        }

                    // for the role with id 1, list the immediate children of
                    // this object that have this grant
                    if (sg.getRole().getId() == 1)
                    {
                        // This extra service call is made only for grants whose role id is 1;
                        // grants with any other role get no children added here.
                        final Entity[] children =
                            services.getAuthorization().listChildrenWithGrant(
                                handle, id, sg.getRole().getId());
                        for (final Entity child : children) {
                            g.getChildrenGrant().add(new UIMIRObject(
                                ObjectIdentifierHelper.serializeObjectIdentifier(child.getId()),
                                child.getName(), child.getEntityType().getDisplayName()));
                        }
                    }

                    // add interface security grant
                    userGroups.add(g);
                    }

                // An object with no grants serializes as an empty JSON array.
                return JsonUtil.serializeToJson(userGroups);
            }
            else
            {
                // list all user groups with some properties

                final List<UIGroup> list = new ArrayList<>(1);
                for (final UserGroup group : services.getAuthorization().listUserGroups(handle))
                {
                    UIContent defaultConfig = null;
                    // A group without a default configuration keeps defaultConfig null and gets no
                    // path.
                    if (group.getDefaultConfiguration() != null)
                    {
                        final Entity config =
                            services.getRepository().getTechnicalEntity(handle, group.getDefaultConfiguration(), null);
                        defaultConfig = new UIContent(config);

                        final DisplayEntity[] pathEntities =
                            services.getRepositoryView().getEntityPath(handle, config.getId(), true);
                        // Each path name is prefixed with the separator, and separators inside a
                        // name become "&#47;" so they cannot be read as path breaks. For example,
                        // with "/" as separator, names "A" and "B/C" give "/A/B&#47;C".
                        final StringBuffer buf = new StringBuffer();
                        for (int i = 0; i < pathEntities.length; i++)
                        {
                            final String name = pathEntities[i].getName();
                            buf.append(AppHelper.CONST_UI_PATH_SEPARATOR
                                + name.replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;"));
                        }
                        defaultConfig.setPath(buf.toString());
                    }
                    final UIGroup g = new UIGroup(group);
                    g.setEmail(group.getEmail());
                    g.setSteward(group.isSteward());
                    g.setDefaultConfig(defaultConfig);
                    // The admin flag is true only for the three admin group ids, and only when the
                    // group is not a business group.
                    g.setAdmin((Authentication.ADMIN_GROUP.equals(g.getId())
                        || Authentication.APPLICATION_ADMIN_GROUP.equals(g
                            .getId()) || Authentication.SECURITY_ADMIN_GROUP
                        .equals(g.getId())) ? (group.isBusiness() ? false : true)
                        : false);

                    final ObjectIdentifier groupId = g.getId();
                    final List<UIUser> uiUsers = new ArrayList<>(1);
                    for (final User user : services.getAuthorization().listUsersInGroup(handle, groupId))
                    {
                        // The admin and system users are left out of each group's user list.
                        if (!Authentication.ADMIN_USER.equals(user.getId())
                                && !Authentication.SYSTEM_USER.equals(user.getId()))
                        {
                            uiUsers.add(new UIUser(user));
                        }
                    }
                    // Sorting by UIUser's natural order keeps the joined user string stable
                    // between calls.
                    Collections.sort(uiUsers);

                    for (final UIUser uiUser : uiUsers)
                    {
                        // Names are joined with commas and no spaces, for example "ann,bob". For a
                        // group with no listed users, setUser is never called.
                        g.setUser(g.getUser() == null
                            ? uiUser.getName()
                            : g.getUser() + ',' + uiUser.getName());
                    }

                    list.add(g);
                }

                return JsonUtil.serializeToJson(list);
            }
        }
        catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
