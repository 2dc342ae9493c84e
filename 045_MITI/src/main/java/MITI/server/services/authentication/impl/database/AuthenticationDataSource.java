/*
 * Adapts the shared database layer to the authentication service so that SQL failures surface as
 * AuthenticationException, with the original SQLException kept as the cause.
 */
package MITI.server.services.authentication.impl.database;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.server.services.common.AuthenticationException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class AuthenticationDataSource extends CommonDataSource<AuthenticationException> {
	
	public AuthenticationDataSource(MIRDataSource ds) {
		super(ds, AuthenticationException.class);
	}
	
	/**
	 * Never returns normally: errors the error code marks fatal get the shared fatal message, and
	 * any other gets the database-error message with the driver's text.
	 */
	protected void handle(SQLException e) throws AuthenticationException {
		DBErrorCodes code = ds.getErrorCode(e);
		if (code.isFatalError())
			throw new AuthenticationException(DBErrorCodes.getFatalErrorMsg(e), e);
		else 
			throw new AuthenticationException(AUTH.ERR_DB_ERROR.getMessage(e.getMessage()), e);
	}
}
