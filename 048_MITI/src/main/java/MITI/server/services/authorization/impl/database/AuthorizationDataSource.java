/*
 * Wraps a MIRDataSource so that SQL failures in authorization statements surface as
 * AuthorizationException, passing that exception class to the common base.
 */
package MITI.server.services.authorization.impl.database;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.AuthorizationException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Provides access to authorization data.
 */
public class AuthorizationDataSource extends CommonDataSource<AuthorizationException>
{
	public AuthorizationDataSource(MIRDataSource ds)
	{
		super(ds, AuthorizationException.class);
	}
	
	/**
	 * Turns every SQLException into an AuthorizationException that keeps the original as its
	 * cause. Errors the data source classifies as fatal get the fatal-error message, and all
	 * others get the generic SQL error message.
	 */
	@Override
	protected void handle(SQLException ex) throws AuthorizationException
	{
		if(ds.getErrorCode(ex).isFatalError())
		{
		    throw new AuthorizationException(DBErrorCodes.getFatalErrorMsg(ex), ex);
		}
		throw new AuthorizationException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(ex.getMessage()), ex);
	}
}
