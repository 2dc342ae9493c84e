/*
 * Serves reads, writes and purges of the log events that belong to an operation, whose events are
 * stored under a session id equal to the operation id. Every one of these first passes
 * checkAuthorization. Writes are handed to the asynchronous DbLogEventHandler, so they reach the
 * database only later; flush() waits for them. It also returns per-user statistics to security
 * admins only, and per-metaclass object counts summed up the metaclass hierarchy.
 */
package MITI.server.services.log.impl;

import MITI.messages.MIRLogImpl.LOGDB;
import MITI.sdk.MIRMetaClass;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
import MITI.server.services.log.impl.database.LogDataSource;
import MITI.server.services.log.impl.database.statement.DeleteLogEvents;
import MITI.server.services.log.impl.database.statement.GetEventCountQuery;
import MITI.server.services.log.impl.database.statement.GetEventsPageQuery;
import MITI.server.services.log.impl.database.statement.GetNextEventsQuery;
import MITI.server.services.log.impl.database.statement.GetStatistics;
import MITI.server.services.log.internal.LogInternal;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;
import MITI.util.log.LogEventHandler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LogImpl extends LogInternal {
	private Services services;
	private DbLogEventHandler handler = null;
	private LogDataSource dataSource = null;

	public LogImpl(Services services, MIRDataSource dataSource) throws SQLException {
		this.services = services;
		this.dataSource = new LogDataSource(dataSource);

		handler = new DbLogEventHandler(this.dataSource);
	}

	public void deinit() {
		handler.deinit();
	}

	public LogEventHandler getDbLogEventHandler() {
		return handler;
	}

	private void checkAuthorization(SessionHandle sessionHandle, int operationId) throws AuthorizationException,
			AuthenticationException {
		// Access is granted if the operation is the caller's own session, if the caller is an
		// application admin, or if the operation is a child of the caller's session. Otherwise the
		// caller needs view rights on the object the operation worked on. If none of these holds,
		// an AuthorizationException carrying ERR_NOT_AUTHORIZED is thrown.
		if ((sessionHandle.getSessionId() != operationId)
				&& !services.getAuthorization().isApplicationAdmin(sessionHandle)
				&& !services.getAuthentication().isChildSession(sessionHandle, operationId)) {
			ObjectIdentifier objectId = services.getAuthentication().getOperationObject(sessionHandle, operationId);
			if ((objectId == null) || !services.getAuthorization().canViewObject(sessionHandle, objectId)) {
				throw new AuthorizationException(LOGDB.ERR_NOT_AUTHORIZED.getMessage());
			}
		}
	}

	@Override
	public LogEvent[] getEventsPage(SessionHandle sessionHandle, int operationId, int page, int pageSize, int msgLevel)
			throws LogException, AuthenticationException, AuthorizationException {
		checkAuthorization(sessionHandle, operationId);

		// The queries select by session id, so a handle carrying only the operation id is built
		// for them.
		SessionHandle sh = new SessionHandle();
		sh.setSessionId(operationId);
		GetEventsPageQuery getEventsPage = new GetEventsPageQuery(sh, page, pageSize, msgLevel);
		dataSource.executeStatement(getEventsPage);
		ArrayList<LogEvent> events = getEventsPage.getEvents();
		return events.toArray(new LogEvent[events.size()]);
	}

	@Override
	public LogEvent[] getNextEvents(SessionHandle sessionHandle, int operationId, int msgLevel, long lastTime,
			int pageSize) throws LogException, AuthenticationException, AuthorizationException {
		checkAuthorization(sessionHandle, operationId);

		SessionHandle sh = new SessionHandle();
		sh.setSessionId(operationId);
		GetNextEventsQuery getNextEvents = new GetNextEventsQuery(sh, msgLevel, lastTime, pageSize);
		dataSource.executeStatement(getNextEvents);
		ArrayList<LogEvent> events = getNextEvents.getEvents();
		return events.toArray(new LogEvent[events.size()]);
	}

	@Override
	public int getEventPosition(SessionHandle sessionHandle, int operationId, int msgLevel, long eventId)
			throws LogException, AuthenticationException, AuthorizationException {
		checkAuthorization(sessionHandle, operationId);

		// Passes the given event id, where getEventsCount passes -1L instead.
		GetEventCountQuery getEventCount = new GetEventCountQuery(operationId, msgLevel, eventId);
		dataSource.executeStatement(getEventCount);
		return getEventCount.getCount();
	}

	@Override
	public int getEventsCount(SessionHandle sessionHandle, int operationId, int msgLevel) throws LogException,
			AuthenticationException, AuthorizationException {
		checkAuthorization(sessionHandle, operationId);

		GetEventCountQuery getEventCount = new GetEventCountQuery(operationId, msgLevel, -1L);
		dataSource.executeStatement(getEventCount);
		return getEventCount.getCount();
	}

	@Override
	public void logEvents(SessionHandle sessionHandle, int operationId, LogEvent[] events) throws LogException,
			AuthenticationException, AuthorizationException {
		checkAuthorization(sessionHandle, operationId);

		SessionHandle sh = new SessionHandle();
		sh.setSessionId(operationId);
		// Each event is stamped with the operation's session, replacing whatever session it
		// carried, and queued. The method returns before anything is written.
		for (LogEvent event : events) {
			event.setSessionId(sh);
			handler.log(event);
		}
	}

	@Override
	public OperationStatus getOperationStatus(SessionHandle sessionHandle, int operationId, int msgLevel,
			long lastEventId, int pageSize, int maxTime) throws LogException, AuthenticationException,
			AuthorizationException {
		checkAuthorization(sessionHandle, operationId);

		short status = 0;
		LogEvent[] events = null;
		long startTime = System.currentTimeMillis();
		// Polls once a second until the status is no longer 1 or maxTime seconds have passed.
		// Integer division lets the wait run up to a second longer; for example, with maxTime 5 it
		// stops once 6000 ms have elapsed.
		while (true) {
			status = services.getOperation().getOperationStatus(sessionHandle, operationId);
			// Status 1 means the operation is still running.
			if ((status != 1)
					|| ((System.currentTimeMillis() - startTime) / 1000 > maxTime)) {
				break;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Nothing to do
			}
		}

		// With a pageSize of 0 or less, no events are read and the result carries null.
		if (pageSize > 0) {
			events = getNextEvents(sessionHandle, operationId, msgLevel, lastEventId, pageSize);
		}

		OperationStatus operationStatus = new OperationStatus();
		operationStatus.setOperationId(operationId);
		operationStatus.setStatusCode(status);
		operationStatus.setLogEvents(events);
		// Statuses 0 and 1 always report more events; otherwise more are reported only for a full
		// page, for example 50 events with pageSize 50 gives true and 49 gives false.
		if ((status == 0) || (status == 1)) {
			operationStatus.setThereMoreLogEvents(true);
		} else {
			operationStatus.setThereMoreLogEvents((events != null) && (events.length == pageSize));
		}
		return operationStatus;
	}

	@Override
	public void purgeLogEvents(SessionHandle sessionHandle, int operationId) throws AuthenticationException,
			AuthorizationException, LogException {
		checkAuthorization(sessionHandle, operationId);

		// Deletes this operation's events, passing 0L where purgeSystemLogEvents passes an event
		// id bound.
		dataSource.executeStatement(new DeleteLogEvents(operationId, 0L));
	}

	@Override
	public void purgeSystemLogEvents(SessionHandle sessionHandle, long olderThanEventId)
			throws AuthenticationException, AuthorizationException, LogException {
		// Authorization is checked against operation id -1, the same id the delete below uses.
		checkAuthorization(sessionHandle, -1);

		dataSource.executeStatement(new DeleteLogEvents(-1, olderThanEventId));
	}

	@Override
	public void flush() throws LogException, AuthenticationException {
		handler.flush();
	}

	@Override
	public SessionStatistics[] getUserStatistics(SessionHandle sessionHandle, long startTime, long endTime)
			throws LogException, AuthenticationException, AuthorizationException {
		return getStatistics(sessionHandle, startTime, endTime);
	}

	private SessionStatistics[] getStatistics(SessionHandle sessionHandle, long startTime, long endTime)
			throws LogException, AuthenticationException, AuthorizationException {
		// This check replaces checkAuthorization: only security admins pass, whatever session they
		// hold.
		if (!services.getAuthorization().isSecurityAdmin(sessionHandle)) {
			throw new AuthorizationException(LOGDB.ERR_NOT_AUTHORIZED.getMessage());
		}

		GetStatistics getStatistics = new GetStatistics(startTime, endTime);
		dataSource.executeStatement(getStatistics);
		return getStatistics.getResults();
	}

	@Override
	public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle sessionHandle, final int modelId)
			throws AuthorizationException, AuthenticationException, LogException {
		Transaction<HashMap<Short, Long>> getStatistics = new Transaction<HashMap<Short, Long>>() {
			protected HashMap<Short, Long> run(MIRConnection connection) throws SQLException {
				HashMap<Short, Long> metaclassToCount = new HashMap<Short, Long>();
				// A modelId of 0 counts rows across all models; otherwise the id is appended to
				// the SQL as a filter.
				PreparedStatement statement = connection.prepareStatement("SELECT class_definition_id, COUNT(model_id) FROM mir_meta_class" +
						((modelId == 0) ? "" : " WHERE model_id="+modelId) + " GROUP BY class_definition_id");
				try {
					ResultSet rs = statement.executeQuery();
					while (rs.next()) {
						metaclassToCount.put(rs.getShort(1), rs.getLong(2));
					}
				} finally {
					statement.close();
				}
				return metaclassToCount;
			}
		};
		HashMap<Short, Long> metaclassToCount = dataSource.executeTransaction(getStatistics);
		HashMap<Short, RepositoryObjectRecord> categoryToRecord = new HashMap<Short, RepositoryObjectRecord>();
		HashMap<Short, HashSet<RepositoryObjectRecord>> categoryToChildren = new HashMap<Short, HashSet<RepositoryObjectRecord>>();
		RepositoryObjectRecord top = null;
		// For each metaclass with rows, a record is made and then the loop walks up the parent
		// chain. It adds the count to each ancestor and links the previous level as that
		// ancestor's child. For example, if A has 3 rows, its parent is B and B's parent C has no
		// parent, then B and C each gain 3, A becomes B's child and B becomes C's child.
		for (Map.Entry<Short, Long> entry : metaclassToCount.entrySet()) {
			short metaclass = entry.getKey();
			long count = entry.getValue();
			RepositoryObjectRecord record = new RepositoryObjectRecord();
			record.setElementType(metaclass);
			record.setCount(count);
			categoryToRecord.put(metaclass, record);
			// Add the count to every ancestor category up to the root.
			MIRMetaClass mirMetaClass = MIRMetaClass.getByElementType(metaclass).getParent();
			while (mirMetaClass != null) {
				metaclass = mirMetaClass.getElementType();
				RepositoryObjectRecord current = categoryToRecord.get(metaclass);
				if (current == null) {
					current = new RepositoryObjectRecord();
					current.setElementType(metaclass);
					categoryToRecord.put(metaclass, current);
				}
				current.setCount(current.getCount()+count);
				HashSet<RepositoryObjectRecord> children = categoryToChildren.get(metaclass);
				if (children == null) {
					children = new HashSet<RepositoryObjectRecord>();
					categoryToChildren.put(metaclass, children);
				}
				children.add(record);
				record = current;
				mirMetaClass = MIRMetaClass.getByElementType(metaclass).getParent();
			}
			// After the walk, record is the topmost ancestor reached; top keeps this value from
			// the last entry and stays null if the query returned no rows.
			top = record;
		}
		// Children arrays are attached only after every count is summed, so each ancestor lists
		// every child added during the walks.
		for (Map.Entry<Short, HashSet<RepositoryObjectRecord>> e : categoryToChildren.entrySet()) {
			RepositoryObjectRecord record = categoryToRecord.get(e.getKey());
			HashSet<RepositoryObjectRecord> children = e.getValue();
			record.setChildren(children.toArray(new RepositoryObjectRecord[children.size()]));
		}
		return top;
	}
}
