/*
 * Extends the abstract Log contract with one more abstract operation, purging system log events,
 * declared in an internal package apart from Log.
 */
package MITI.server.services.log.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;

public abstract class LogInternal extends Log {
    public abstract void purgeSystemLogEvents(SessionHandle sessionHandle, long csTimePeriodSecs) throws AuthenticationException, AuthorizationException, LogException;
}
