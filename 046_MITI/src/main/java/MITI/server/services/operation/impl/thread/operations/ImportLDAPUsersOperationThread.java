/*
 * Runs an LDAP user refresh as a schedulable or on-demand operation. execute looks up the LDAP
 * server through the authentication service. If there is no server, it logs that LDAP is not
 * enabled and reports success. It then requires a security-admin session and hands the work to the
 * authorization service's updateLDAPUsers, passing the existingUsersOnly flag. The constructor
 * that takes operation parameters always sets that flag to false.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

public class ImportLDAPUsersOperationThread extends SchedulableServerOperationThread
{

	@Override
	protected ServerScriptDefinition getDefinition()
	{
		return SCRIPT_DEFINITION;
	}

	public ImportLDAPUsersOperationThread(Services services, ObjectIdentifier configurationIdentifier, boolean existingUsersOnly)
	{
		super(services, OPER_NAME, configurationIdentifier);
		this.services = services;
		// The flag is passed unchanged to updateLDAPUsers, which decides what it limits.
		this.existingUsersOnly = existingUsersOnly;
	}

	public ImportLDAPUsersOperationThread(Services services, ObjectIdentifier configurationIdentifier, OperationParameters parameters)
	{
		super(services, OPER_NAME, configurationIdentifier);
		this.services = services;
		// The parameters-based constructor gives no way to set existingUsersOnly, so it is always
		// false here.
		this.existingUsersOnly = false;
	}

	private static final String OPER_NAME = "Import LDAP Users";
	private static final String OPER_DESC = "Updates the ldap users based on the LDAP "//
		+ "queries configured in MM."//
		+ " Merges existing users, removes users not part of the file and creates new users";
	/** Define the script. */
	private static final ServerScriptDefinition SCRIPT_DEFINITION //
		= UserDefinedServerScriptList.build(OPER_NAME, //
			OPER_DESC, //
			ImportLDAPUsersOperationThread.class.getName(), new short[] //
			{ //
				156 //
			}, new String[] //
			{ //
				"Schedule"//
				, "OnDemand"//
			});

	private Services services = null;
	private boolean existingUsersOnly;

	@Override
	protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException
	{
		LdapServer ldapServer = null;
		try
		{
			ldapServer = services.getAuthentication().getLdapServer(getOperationSession());
		}
		catch (AuthorizationException | AuthenticationException ignore)
		{
		}
		if (ldapServer == null)
		{
			OPER.LDAP_NOT_ENABLED.log();
			// A missing LDAP server counts as a successful run, not a failure.
			return(true);
		}
		SessionHandle session = getOperationSession();

		// Only a security administrator may run the update; any other session gets a logged
		// message and a failed result.
		if (!services.getAuthorization().isSecurityAdmin(session))
		{
			OPER.ONLY_ADMIN_CAN_IMPORT_LDAP_USERS.log(OPER_NAME);
			return(false);
		}

		// The cast requires the authorization service to implement AuthorizationInternal; if it
		// does not, a ClassCastException is thrown.
		AuthorizationInternal authInternal = (AuthorizationInternal) services.getAuthorization();
		authInternal.updateLDAPUsers(session, existingUsersOnly);
		return(true);
	}

	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
	{
		//Nothing to print.
	}

	@Override
	protected boolean processEntity(Entity currentObject) throws AuthenticationException, AuthorizationException, ServiceException
	{
		// The work happens in execute, so this per-entity hook does nothing.
		return false;
	}
}
