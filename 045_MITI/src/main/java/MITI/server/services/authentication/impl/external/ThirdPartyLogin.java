package MITI.server.services.authentication.impl.external;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.server.services.Services;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.MMLogin;
import MITI.server.services.authentication.impl.ThirdPartyUser;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.InvalidUserPasswordException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameter;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.internal.OperationInternal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Logs in by running every script registered for the "Login" event and builds the user from the
 * values those scripts hand back.
 */
public class ThirdPartyLogin extends MMLogin {

    // Built-in Attribute name containing all the request attributes
    public static final String MITI_ALL_REQUEST_HEADERS = "MITI_ALL_REQUEST_HEADERS";

    public ThirdPartyLogin(final AuthenticationImpl authenticationImpl,
            final AuthenticationDataSource dataSource,
            final Services services,
            final SessionHandle    systemSession) {
        super(authenticationImpl, dataSource, services, systemSession);
    }

    /**
     * Validate a third-party login.
     */
    public ThirdPartyUser validateLogin(String userName,
            final String password,
            final AttributeValue[] attributes) throws AuthenticationException, IOException, ServiceException, AuthorizationException {
        ThirdPartyUser  user    = null;

        // get list of scripts for Login event type
        OperationInternal operation = (OperationInternal) services.getOperation();
        // Looked up on each call, so the set of scripts in force is the one registered at login
        // time.
        Set<ScriptDefinition> scripts = (operation).getScriptList((short) 0, "Login");

        // There must be at least 1 script defined
        if ((scripts == null) || (scripts.size() == 0)) {
            // Fails before any parameters are built, so a login is never accepted without a
            // script.
            throw new AuthenticationException(AUTH.ERR_EXTERNAL_AUTH_MISSING_SCRIPT.getMessage());
        }

        // Scripts must have access to headers provided in the request
        OperationParameters operationParameters = new OperationParameters();
        ArrayList<OperationParameter> scriptParameters = new ArrayList<OperationParameter>();

        // This is just a formatted dump of all the attributes provided for the request.
        StringBuilder   builder = new StringBuilder();

        if (attributes != null) {
            // First include all the request's attributes.
            for (AttributeValue attribute : attributes) {
                // Each request attribute becomes a script input named after the attribute, e.g.
                // "X-User=jdoe" gives parameter "X-User" with value "jdoe".
                OperationParameter  parameter = new OperationParameter(attribute.getName(), attribute.getValue());

                // Create the operation input parameter.
                scriptParameters.add(parameter);

                // Generate the message.
                builder.append(attribute.getName()).append("=").append(attribute.getValue()).append("\n");
            }
        }

        // Now add a new constant-valued parameter containing all the message.
        scriptParameters.add(new OperationParameter(MITI_ALL_REQUEST_HEADERS, builder.toString()));
        // Logs exactly the text passed to the scripts under MITI_ALL_REQUEST_HEADERS.
        AUTH.DBG_ALL_REQUEST_HEADERS.log(builder.toString());

        // Finally add the following script "out" parameters.
        OperationParameter roleNamesParam = new OperationParameter("__MIR_ROLE_NAMES__", (String) null);
        // Scripts may set these parameters, and their values are read back after each run. This
        // method never resets them between scripts, so a later script starts from whatever an
        // earlier one left.
        scriptParameters.add(roleNamesParam);
        // Starts as the caller's name, so a script that leaves it unchanged keeps that name.
        OperationParameter userNameParam = new OperationParameter("__MIR_USER_NAME__", userName);
        scriptParameters.add(userNameParam);
        OperationParameter fullNameParam = new OperationParameter("__MIR_USER_FULL_NAME__", (String) null);
        scriptParameters.add(fullNameParam);
        OperationParameter emailParam = new OperationParameter("__MIR_USER_EMAIL__", (String) null);
        scriptParameters.add(emailParam);
        OperationParameter descriptionParam = new OperationParameter("__MIR_USER_DESCRIPTION__", (String) null);
        scriptParameters.add(descriptionParam);

        // Add as a script parameter set to the operation
        operationParameters.addParameters(scriptParameters);

        String              rolePrivilageNames = null;
        String              userFullName = null;
        String              userEmail = null;
        String              userDescription = null;
        User                impersonateUser = null;
        boolean             scriptSucceeded = false;

        // Loop through all authentication scripts until one succeeds and returns an existing user (if any)
        for (ScriptDefinition script : scripts) {
            // A script that reports failure is skipped and its outputs are not read.
            if (! ((OperationInternal) services.getOperation()).executeScript(systemSession, script, operationParameters) ) {
                continue;
            }

            // Each accepting script overwrites the previous one's results. If none returns an
            // existing user, the last accepting script's values are the ones used.
            scriptSucceeded = true;
            rolePrivilageNames = roleNamesParam.getStringValue();
            userName = userNameParam.getStringValue();
            userFullName = fullNameParam.getStringValue();
            userEmail = emailParam.getStringValue();
            userDescription = descriptionParam.getStringValue();

            impersonateUser = auth.getUserByName(userName);

            // Stop at the first script whose returned user exists
            if (impersonateUser != null) {
                // Scripts after this one are never run.
                break;
            }
        }

        // At least one script must have accepted the login
        if (!scriptSucceeded) {
            // userName is only reassigned after a success, so this logs the name the caller
            // supplied.
            AUTH.ERR_VALIDATE_USER.log(userName);
            throw new InvalidUserPasswordException(AUTH.ERR_INVALID_USER_PASSWORD.getMessage());
        }

        // Resolve the returned role names to role identifiers
        ObjectIdentifier[] rolePrivilageIdentifiers = getRoleIds(rolePrivilageNames, impersonateUser);
        // Built even when the user does not exist locally. The password argument is never read
        // here.
        user = new ThirdPartyUser(userName, userFullName, userDescription, userEmail, rolePrivilageIdentifiers, null, attributes);

        return user;
    }

}
