/*
 * Reports license details, session counts and user counts as one JSON object. The license service
 * supplies the license text and OEM code. The authentication service, cast to its internal
 * interface, supplies the floating and named session counts. A pass over all users counts the
 * named users other than the system and administrator accounts.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetLicenseFeatures extends AbstractJsonAuthenticatedAction {

    public GetLicenseFeatures() {
        super();
    }

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        JSONStringer jstr = new JSONStringer();

        try {
            jstr.object();
            jstr.key("licenseText").value(mmServices.getLicense().getLicense(sessionHandle));
            jstr.key("licenseCode").value(mmServices.getLicense().getOEMCode(sessionHandle));
            // Both session counts need the internal interface; casting through Object lets the
            // compiler accept the cast, and a service not implementing AuthenticationInternal
            // would throw ClassCastException here.
            jstr.key("currentSessions").value(((AuthenticationInternal) (Object) mmServices.getAuthentication()).getFloatingSessionCount());
            jstr.key("namedUserCount").value(((AuthenticationInternal) (Object) mmServices.getAuthentication()).getNamedSessionCount());

            // get the total number of named users:
            //  1. get all users
            //  2. filter-out system and administrator
            //  3. check if each user is a 'named' user
            //  4. count 'named' users who are NOT one of the pre-defined users
            //  5. return count
            User[] allUsers = mmServices.getAuthorization().listUsers(sessionHandle, false);
            int totalNamedUsers = 0;
            // When listUsers returns null, both the loop and the totalNamedCount key are skipped,
            // so clients may receive the object without that key.
            if (allUsers != null) {
                for (User user : allUsers) {
                    // Example: the users SYSTEM, ADMIN, one named user and one unnamed user give a
                    // count of 1, since the first two are excluded by id and the last fails
                    // isNamedUser.
                    if (!Authentication.SYSTEM_USER.equals(user.getId())
                            && !Authentication.ADMIN_USER.equals(user.getId())
                            && user.isNamedUser()) {
                        totalNamedUsers++;
                    }
                }

                jstr.key("totalNamedCount").value(totalNamedUsers);
            }

            // The object is closed inside the try, so a half-built stringer is never returned; any
            // failure leaves through a CommandFaultException instead.
            jstr.endObject();
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (LicenseException e) {
            throw new CommandFaultException(e);

        } catch (JSONException e) {
            throw new CommandFaultException(e);
        }

        return jstr.toString();
    }
}
