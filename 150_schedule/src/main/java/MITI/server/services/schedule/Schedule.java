package MITI.server.services.schedule;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Service to manage scheduling of events.
 *
 */
public abstract class Schedule {

	/**
	 * Schedules a script to be executed under a cron period.
	 * 
	 * @param session - the session handle
	 * @param name - the name of the scheduled script
	 * @param cron - the cron specification
	 * @param comment - a comment about the script
	 * @param script - the script to execute
	 * @param parentScheduleId - the scheduled script this script belongs to.
	 * @return the object identifier of the created schedule
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws InvalidCronException
	 * @throws ServiceException
	 */
	public abstract ObjectIdentifier scheduleScript(SessionHandle session, String name, String cron, String comment,
			ObjectIdentifier script, String parentScheduleId) throws AuthenticationException, AuthorizationException, InvalidCronException, ServiceException;

	/**
	 * Updates a script to be executed under a cron period.
	 * 
	 * @param session - the session handle
	 * @param id - the scheduled script id
	 * @param name - the name of the scheduled script
	 * @param cron - the cron specification
	 * @param comment - a comment about the script
	 * @param script - the script to execute
	 * @param parentScheduleId - the scheduled script this script belongs to.
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws InvalidCronException
	 * @throws ServiceException
	 */
	public abstract void updateScheduledScript(SessionHandle session, ObjectIdentifier id, String name, String cron, String comment,
			ObjectIdentifier script, String parentScheduleId) throws AuthenticationException, AuthorizationException, InvalidCronException, ServiceException;

	/**
	 * Deletes a scheduled script.
	 * 
	 * @param session - the session handle
	 * @param id - the scheduled script id
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public abstract void deleteScheduledScript(SessionHandle session, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Lists the scheduled events execution.
	 * 
	 * @param session - the session handle
	 * @return the scheduled event
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public abstract ScheduledEvent[] listScheduledEvents(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Retrieve a single scheduled event execution.
	 * 
	 * @param session - the session handle
	 * @param id - the schedule event id
	 * @return the scheduled event
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public abstract ScheduledEvent getScheduledEvent(SessionHandle session, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException;
	
}
