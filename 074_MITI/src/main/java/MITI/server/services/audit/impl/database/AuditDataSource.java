/*
 * Wraps a MIRDataSource as a CommonDataSource for the audit statements, passing
 * AuthenticationException as the base class's exception type.
 */
package MITI.server.services.audit.impl.database;

import MITI.server.services.common.AuthenticationException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class AuditDataSource extends CommonDataSource<AuthenticationException> {

	public AuditDataSource(MIRDataSource source) {
		super(source, AuthenticationException.class);
	}
	
	@Override
	protected void handle(SQLException e) {
	}

	
}
