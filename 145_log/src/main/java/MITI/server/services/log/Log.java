/*
 * Declares an abstract log service whose methods are all abstract, so a subclass supplies every
 * behaviour. Each method except flush takes a SessionHandle first and declares
 * AuthenticationException, AuthorizationException and LogException; flush declares only
 * AuthenticationException and LogException.
 */
package MITI.server.services.log;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;

public abstract class Log {
    /**
     * operationId is a long here but an int in getEventsPage, getNextEvents and getEventsCount, so
     * an id taken from this call needs an explicit narrowing cast before it can be passed to
     * those.
     */
    public abstract OperationStatus getOperationStatus(SessionHandle sessionHandle, int operationCode, int logEventSequenceNumber, long operationId,
            int firstTransactionCPSequenceNumber, int lastTransactionCPSequenceNumber) throws AuthenticationException, AuthorizationException, LogException;

    public abstract void logEvents(SessionHandle sessionHandle, int operationCode, LogEvent[] logEvents) throws AuthenticationException,
            AuthorizationException, LogException;

    public abstract void flush() throws AuthenticationException, LogException;

    public abstract SessionStatistics[] getUserStatistics(SessionHandle sessionHandle, long loginTimeFrom, long loginTimeTo) throws AuthenticationException,
            AuthorizationException, LogException;

    /**
     * Starts from a transaction sequence number given as an int, while getNextEvents starts from a
     * long event sequence number; both also take an eventsCount.
     */
    public abstract LogEvent[] getEventsPage(SessionHandle sessionHandle, int operationCode, int operationId, int transactionCPSequenceNumber,
            int eventsCount) throws AuthenticationException, AuthorizationException, LogException;

    public abstract LogEvent[] getNextEvents(SessionHandle sessionHandle, int operationCode, int operationId, long eventSequenceNumber,
            int eventsCount) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Identifies the event by session id, event type and event id rather than by operation code
     * and operation id.
     */
    public abstract int getEventPosition(SessionHandle sessionHandle, int sessionId, int eventType, long eventId)
            throws AuthenticationException, AuthorizationException, LogException;

    public abstract int getEventsCount(SessionHandle sessionHandle, int operationCode, int operationId) throws AuthenticationException,
            AuthorizationException, LogException;

    public abstract void purgeLogEvents(SessionHandle sessionHandle, int operationCode) throws AuthenticationException,
            AuthorizationException, LogException;

    public abstract RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle sessionHandle, int limit)
            throws AuthenticationException, AuthorizationException, LogException;

}
