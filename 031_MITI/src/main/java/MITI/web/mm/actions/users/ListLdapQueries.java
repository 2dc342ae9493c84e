package MITI.web.mm.actions.users;

import MITI.server.services.authentication.ldap.LdapQuery;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UILdapQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists ldap configuration query info.
 *
 */
public class ListLdapQueries extends AbstractJsonAuthenticatedAction {

    /**
     * Retrieves the queries of the ldap server configuration and returns the data in a JSON
     * object.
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
        throws CommandFaultException, RequestParameterException, CommandAlertException {

        // The list is created before the lookup so that an empty JSON list is returned when no
        // LDAP server is configured.
        final List<UILdapQuery> queryList = new ArrayList<>();

        try {
            final LdapServer ldapServer = services.getAuthentication().getLdapServer(handle);
            // getQueries is cast through a raw Collection to Collection<LdapQuery>. This cast is
            // unchecked, so an element of another type fails only when the loop reaches it.
            if (ldapServer != null) {
                // without an ldap server an empty list is returned
                for (final LdapQuery query : (Collection<LdapQuery>) (Collection) ldapServer.getQueries()) {
                    // The role is optional; the serialized role stays null when a query has none.
                    String serial = null;
                    if (query.getRole() != null)
                        serial = ObjectIdentifierHelper.serializeObjectIdentifier(query.getRole());
                    // The query name fills both of the first two constructor arguments.
                    final UILdapQuery q =
                        new UILdapQuery(query.getName(), query.getName(), query.getSearchRoot(),
                            query.getFilter(), serial, query.getGroupDn());
                    queryList.add(q);
                }
            }

            // Output fields are limited to those listed in UILdapQuery.keys.
            return AppHelper.createJson(queryList, UILdapQuery.keys);
        } catch (AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
        }
    }
}
