/*
 * Checks a native user's credentials against the authentication data source. validateLogin either
 * only checks that an identifier was resolved or encodes the password and hands it to
 * validateUser, which runs a ValidateUserPassword statement. Every rejection logs the user name
 * and then throws InvalidUserPasswordException, and success is signalled only by returning without
 * an exception.
 */
package MITI.server.services.authentication.impl.internal;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.server.services.Services;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.MMLogin;
import MITI.server.services.authentication.impl.ThirdPartyUser;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authentication.impl.database.statement.ValidateUserPassword;
import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.InvalidUserPasswordException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.IOException;

public class NativeLogin extends MMLogin {
    public NativeLogin(final AuthenticationImpl authenticationImpl,
            final AuthenticationDataSource dataSource,
            final Services            services,
            final SessionHandle       systemSession) {
        super(authenticationImpl, dataSource, services, systemSession);
    }

    /**
     * Validate that the provided userIdentifier and password are valid.
     */
    public ThirdPartyUser validateLogin(final ObjectIdentifier userIdentifier,
            final String userName,
            final String password,
            final boolean skipValidateUserCheck) throws AuthenticationException, AuthorizationException, IOException, ServiceException {
        // With the skip flag set, the password is ignored and only a non-null identifier is
        // required.
        if (skipValidateUserCheck) {
            if (userIdentifier == null) {
                AUTH.ERR_VALIDATE_USER.log(userName);
                throw new InvalidUserPasswordException(AUTH.ERR_INVALID_USER_PASSWORD.getMessage());
            }
        } else {
            // The statement receives the encoded form of the password, not the plain text.
            validateUser(userIdentifier, userName, PasswordEncoder.encodePassword(password), dataSource);
        }

        // Both branches return null when they succeed, so callers get no user object from this
        // method.
        return null;
    }

    /**
     * This method validates the user with the given identifier and encoded password.
     */
    public static void validateUser(final ObjectIdentifier userId,
            final String userName,
            final String encodedPassword,
            final AuthenticationDataSource dataSource) throws AuthenticationException, AuthorizationException {
        // a missing or empty password is invalid
        if ((encodedPassword == null) || (encodedPassword.isEmpty())) {
            // A null or empty encoded password fails before any database statement runs.
            AUTH.ERR_VALIDATE_USER.log(userName);
            throw new InvalidUserPasswordException(AUTH.ERR_INVALID_USER_PASSWORD.getMessage());
        }

        // The statement's result is only meaningful after executeStatement has run it.
        ValidateUserPassword    validateUser = new ValidateUserPassword(userId, encodedPassword);
        dataSource.executeStatement(validateUser);

        // A false result raises the same exception as an empty password, so callers cannot tell
        // the two causes apart.
        if (!validateUser.getResult()) {
            AUTH.ERR_VALIDATE_USER.log(userName);
            throw new InvalidUserPasswordException(AUTH.ERR_INVALID_USER_PASSWORD.getMessage());
        }
    }

}
