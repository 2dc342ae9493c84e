/*
 * Creates a user account from request parameters, adds it to the listed groups, optionally sets
 * attribute 445, and returns the new user as JSON. The password is first decoded by
 * Helper.decryptJSEncryption and then passed through PasswordEncoder.encodePassword before it
 * reaches createUser. Group membership and the attribute update both use the id of the user just
 * created, so creation must come first. Authentication and authorization failures become
 * CommandAlertException with the service's message.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateUser extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        String userName   = params.getString ("name");
        String userDesc   = params.getString ("desc");
        String userEmail  = params.getString ("email");
        // The steward and locked flags default to false when absent.
        boolean isSteward = params.getBoolean("steward", false);
        boolean isLocked  = params.getBoolean("locked", false);
        String userPass   = params.getString ("password");
        String userFName  = params.getString ("fullname");
        String[] relGroups = params.getStringArray ("group");
        // The "dn" value is handed to createUser as read, so it may be null.
        String dn = params.getString("dn");
        String namedUser = params.getString("nameduser");
        try {
        	// Decoding comes first and encoding second, and createUser receives only the encoded
        	// result.
        	String shaPassword = PasswordEncoder.encodePassword(Helper.decryptJSEncryption(userPass));
            User newUser = services.getAuthorization().createUser(sh, userName, shaPassword, userFName, userEmail, userDesc, dn, isSteward, isLocked);
            if (relGroups != null){
            	for(String str : relGroups){
            		// Each "group" value is parsed into an object identifier before the new user
            		// is added to that group.
            		ObjectIdentifier groupId = ObjectIdentifierHelper.getObjectIdentifier(str);
                    services.getAuthorization().addUserToGroup (sh, newUser.getId(), groupId);
            	}
            }
			if (namedUser != null) {
				//set license type (named user or other)
				List<AttributeValue> attributeValues;
				attributeValues = new ArrayList<AttributeValue>();
				// Boolean.parseBoolean maps "true" in any letter case to "1" and every other
				// value, such as "yes", to "0".
				attributeValues.add(new AttributeValue((short) 445, Boolean.parseBoolean(namedUser)?"1":"0"));
				// Runs only when the "nameduser" parameter is present; otherwise no update call is
				// made.
				services.getAuthorization().updateUser(sh, newUser.getId(), attributeValues.toArray(new AttributeValue[attributeValues.size()]));
			}
            return JsonUtil.serializeToJson(newUser);
        } catch (AuthenticationException | AuthorizationException ae) {
            throw new CommandAlertException(ae.getMessage());
        }
    }

}
