/*
 * Logs a stored repository-object statistic for each entity the operation processes. Unlike the
 * other statistics operations, processEntity has no Repository.ROOT check. It asks the log service
 * for the record under the entity's object id and logs either the record's text or an error naming
 * the entity.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.Repository;

public class GetRepoContentSystemStatsOperationThread extends SchedulableServerOperationThread
{
	private static final String OPER_DESC = "Shows count of repository objects by their types";
	private static final String OPER_NAME = "Get repository content system statistics";
	private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME, OPER_DESC, GetRepoContentSystemStatsOperationThread.class.getName(), new short[] { 156 }, new String[] { "Schedule", "OnDemand", "Menu", "AdminMenu", "DataBaseAdmin" });

	@Override
	protected ServerScriptDefinition getDefinition()
	{
		return SCRIPT_DEFINITION;
	}

	private Services services = null;

	public GetRepoContentSystemStatsOperationThread(Services services, ObjectIdentifier identifier, OperationParameters parameters) 
	{
		super(services, OPER_NAME, Repository.ROOT);
		this.services = services;
	}

	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
	{
	}

	@Override
	protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException
	{
		try
		{
			// Only the object id part of the entity's identifier is sent to the log service.
			RepositoryObjectRecord record = services.getLog().getRepositoryObjectsStatistic(getOperationSession(), entity.getId().getObjectId());
			if (record != null)
			{
				OPER.MSG_GET_REPOSITORY_CONTENT_STATISTICS_OUTPUT.log(record.toString());
			}
			else
			{
				OPER.ERR_GET_REPOSITORY_CONTENT_STATISTICS_FAILED.log(entity.toString());
			}
			// A missing record is logged but does not stop the operation, since true is returned
			// either way.
			return true;
		}
		catch (LogException e)
		{
			// LogException is rethrown as ServiceException with the original as its cause,
			// matching the method's throws clause.
			throw new ServiceException(e.getMessage(), e);
		}
	}
}
