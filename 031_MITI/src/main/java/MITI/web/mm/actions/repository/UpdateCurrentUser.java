/*
 * Updates the profile of the user who owns the current session. The action collects only the
 * request fields that are present into a list of attribute values. The password is included only
 * for native users and is decrypted from its client-side encoding and then re-encoded before
 * storage. All collected attributes are sent in one updateUser call, and the action returns an
 * empty string.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Standard AJAX action to update the profile of current logged in user to the MIR. 
 * This is a JSON Service
 * Attributes:
 *   o name
 *   o full name
 *   o password (native users only)
 *   o email
 *   o description
 */
public class UpdateCurrentUser extends AbstractJsonAuthenticatedAction
{
    
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        String name = requestParams.getString("name");
        String password = requestParams.getString("password");
        String fullName = requestParams.getString("fullName");
        String email = requestParams.getString("email");
        String description = requestParams.getString("description");
        
        try
        {
            // The user id is built from the root model id and the session's user id, so the action
            // can only address the caller's own user record, whatever the request contains.
            ObjectIdentifier userId = new ObjectIdentifier(Repository.ROOT.getModelId(), session.getUserId());
            
            // The grantee is cast to User because the native-user check below needs it.
            User user = (User)services.getAuthorization().getGrantee(session, userId);
            
            // Each field adds an attribute only when its parameter is present. With only "email"
            // sent, the list holds a single value, attribute 296.
            ArrayList<AttributeValue> attrs = new ArrayList<AttributeValue>();
            if (name != null)
                attrs.add(new AttributeValue((short) 174, name));
            // The password is changed only for native users and only when a non-empty value is
            // sent, so an empty password field keeps the current one. The value is first decrypted
            // from its JavaScript-side encoding and then passed through PasswordEncoder, and the
            // encoded form is stored as attribute 265.
            if (user.isNativeUser() && password != null && password.length() > 0)
            {
                String decryptedPassowrd = Helper.decryptJSEncryption(password);
                // encode the password
                String encodedPassword = PasswordEncoder.encodePassword(decryptedPassowrd);
                
                attrs.add(new AttributeValue((short) 265, encodedPassword));
            }
            if (fullName != null)
                attrs.add(new AttributeValue((short) 295, fullName));
            if (email != null)
                attrs.add(new AttributeValue((short) 296, email));
            if (description != null)
                attrs.add(new AttributeValue((short) 65, description));
            
            // When no field is present, an empty array is passed.
            services.getAuthorization().updateUser(session, userId, attrs.toArray(new AttributeValue[attrs.size()]));            
        }
        catch (AuthorizationException | AuthenticationException e)
        {
            throw new CommandFaultException(e);
        }

        // The result is an empty string, not null as in the sibling actions.
        return "";
    }
}
