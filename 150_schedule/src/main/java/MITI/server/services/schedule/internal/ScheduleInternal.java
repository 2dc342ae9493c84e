package MITI.server.services.schedule.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.schedule.Schedule;

/**
 * Adds deleteAllSchedules to the Schedule service, which removes a schedule together with the
 * chain linked to it.
 */
public abstract class ScheduleInternal extends Schedule {

	/**
	 * Unschedule and delete the schedule as well as the schedule chain.
	 * 
	 * @param sessionHandle
	 * @param scheduleId
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public abstract void deleteAllSchedules(SessionHandle sessionHandle, ObjectIdentifier scheduleId) throws AuthenticationException, AuthorizationException;

}
