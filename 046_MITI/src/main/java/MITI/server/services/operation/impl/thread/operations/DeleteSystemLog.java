/*
 * Deletes system log events older than a configurable number of days. execute checks application
 * admin status, computes a cutoff timestamp from the current time and hands it to the internal log
 * service's purge. A log failure is rethrown as a ServiceException.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.log.internal.LogInternal;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

public class DeleteSystemLog extends SchedulableServerOperationThread  {
	private static final String OPER_NAME = "Delete system log";
	private static final String OPER_DESC = "Delete the system logs older than 7 days";

	/**
	 * Registered for the Schedule and OnDemand triggers, with 156 as its single numeric id.
	 */
	private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
			OPER_NAME,
			OPER_DESC,
			DeleteSystemLog.class.getName(),
			new short[]{156},
			new String[] { "Schedule", "OnDemand" });  

	@Override
	protected ServerScriptDefinition getDefinition()
	{
		return SCRIPT_DEFINITION;
	}



	private Services services = null;



	/**
	 * Only services is stored; the name and id go to the base class.
	 */
	public DeleteSystemLog(Services services, ObjectIdentifier id, OperationParameters params) {
		super(services, OPER_NAME, id);
		this.services = services;
	}

	/**
	 * Days, read from the log.purge.window system property with a default of 7.
	 */
	private static int LOG_PURGE_WINDOW = Integer.getInteger("log.purge.window", 7);

	@Override
	protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {
		services.getAuthorization().isApplicationAdmin(getOperationSession());

		// The 24L makes the multiplication long. With the default 7 days the cutoff is now minus
		// 604,800,000 ms, and large windows cannot overflow int.
		try {
			// purge window is given in days
			long ts = System.currentTimeMillis() - LOG_PURGE_WINDOW * 24L * 60 * 60 * 1000;
			((LogInternal)services.getLog()).purgeSystemLogEvents(getOperationSession(), ts);
		} catch (LogException e) {
			// Wrapped to fit the declared ServiceException.
			throw new ServiceException(e.getMessage(), e);
		}
		// Reached only when the purge returned without a LogException.
		return true;
	}


	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
	}

	/**
	 * Returns false for every entity, because the purge runs once in execute and not per entity.
	 */
	@Override
	protected boolean processEntity(Entity entity)
			throws AuthenticationException, AuthorizationException, ServiceException {
		return false;
	}

}
