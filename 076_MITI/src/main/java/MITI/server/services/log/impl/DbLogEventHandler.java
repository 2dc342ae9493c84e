/*
 * Buffers log events in memory and writes them to the database on a background thread. log()
 * appends to logEvents under that list's lock and wakes the thread once more than 100 events are
 * queued; otherwise the thread wakes every 5 seconds, or loops at once while more than 10 remain.
 * Each round moves the queue into the thread's buffer and batches events whose code starts with
 * "AUDIT_" into MIR_AUDIT_EVENT and all others into MIR_LOG_EVENT, then commits. If the batch
 * fails, it writes the events one at a time instead. flush() waits until the last queued event has
 * left both logEvents and buffer, and deinit() sets isStopped and joins the thread.
 */
package MITI.server.services.log.impl;

import MITI.server.services.common.LogEvent;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.log.impl.database.LogDataSource;
import MITI.server.services.log.impl.database.statement.GetAuditPath;
import MITI.util.DateUtil;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import MITI.util.log.LogEventHandler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class DbLogEventHandler extends LogEventHandler {
	/**
	 * Longer thread ids are cut; for example, a 40-character id keeps only its first 32
	 * characters.
	 */
	private final static int MAX_THREAD_ID_LEN = 32;
	/**
	 * Queue shared by callers and the logging thread, always accessed under its own monitor; flush
	 * also waits on this monitor.
	 */
	private ArrayList<LogEvent> logEvents = null;
	/**
	 * Set by deinit; both loops of the logging thread test it, so the thread finishes its current
	 * round and exits.
	 */
	private boolean isStopped = false;
	private LogDataSource dataSource;
	/**
	 * Besides running the writer, its monitor guards the buffer and is the object that log, flush
	 * and deinit notify.
	 */
	private LoggingThread loggingThread;

	public DbLogEventHandler(LogDataSource dataSource) throws SQLException {
		this.dataSource = dataSource;

		logEvents = new ArrayList<LogEvent>();

		// The writer runs from construction on, so events logged right after the constructor
		// returns are picked up.
		loggingThread = new LoggingThread();
		loggingThread.start();
	}

	@Override
	public void deinit() {
		// Sign the thread to stop and wait it to complete.
		isStopped = true;
		// The notify cuts short the thread's 5-second wait so it sees isStopped quickly; join
		// releases this monitor while waiting, which lets the thread finish its round.
		synchronized (loggingThread) {
			loggingThread.notify();
			try {
				loggingThread.join();
			} catch (InterruptedException e) {
				// Nothing to do
			}
		}
	}

	@Override
	public void log(LogEvent logEvent) {
		// All events will be added in the internal collection. The logging thread will later save all of them in the database.
		synchronized (logEvents) {
			logEvents.add(logEvent);
			// The 101st queued event triggers the first wake-up, and every later add notifies
			// again until the thread drains the queue.
			if (logEvents.size() > 100) {
				// We have too many messages in the queue. Notify the logging thread to start saving them.
				synchronized (loggingThread) {
					loggingThread.notify();				
				}
			}
		}
	}
	
	@Override
	public void logStackTrace(String stacktrace) {
		// Do nothing. The stack traces will be added to the corresponding log events.
	}

	@Override
	public void flush() {
		// Wait until all events queued so far are saved.
		LogEvent lastLogEvent = null;
		// Takes the newest queued event as the marker; events logged after this point are not
		// waited for.
		synchronized (logEvents) {
			if (logEvents.size() > 0) {
				// Notify the logging thread and wait till it will start saving the event.
				lastLogEvent = logEvents.get(logEvents.size() - 1);
				synchronized (loggingThread) {
					loggingThread.notify();
				}
			}
		}
		// Wait until the saving of the latest event is completed or started.
		while (true) {
			synchronized (logEvents) {
				if (logEvents.contains(lastLogEvent)) {
					try {
						logEvents.wait(100);
					} catch (InterruptedException e) {
						// No problem if we are interrupted.
					}
				} else {
					break;
				}
			}
		}
		// Wait for finishing of the started transaction, if any.
		while (true) {
			synchronized (loggingThread) {
				// If nothing was queued, the marker is null and this loop ends at once; otherwise
				// it waits until the buffer no longer holds the marker, that is, until its batch
				// has committed.
				if ((lastLogEvent == null) || !loggingThread.buffer.contains(lastLogEvent)) {
					break;
				}
			}
			synchronized (logEvents) {
				try {
					logEvents.wait(100);
				} catch (InterruptedException e) {
					// No problem if we are interrupted.
				}
			}
		}
	}

	private class LoggingThread extends Thread {
		// Events taken from the queue that are currently being saved.
		private Queue<LogEvent> buffer = new LinkedList<LogEvent>();

		private boolean isAuditEvent(LogEvent event) {
			// Audit events are recognized only by a non-null code starting with "AUDIT_"; all
			// others go to the general log table.
			if ((event.getCode() != null) && event.getCode().startsWith("AUDIT_"))
				return true;
			return false;
		}

		@Override
		public void run() {
			setName("LoggingThread");

			Transaction loggingTransaction = new Transaction<Void>(-1) {
				protected Void run(MIRConnection connection) throws SQLException {
					// Both statements are prepared once for each transaction run and reused across
					// rounds; the finally block closes them when the run ends.
					PreparedStatement logStatement = connection.prepareStatement("INSERT INTO MIR_LOG_EVENT " +
							"(SESSION_ID, TIME, THREAD_ID, CODE, TYPE, TEXT, STACKTRACE, MODEL_ID, OBJECT_ID)" +
							" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
					PreparedStatement auditStatement = connection.prepareStatement("INSERT INTO MIR_AUDIT_EVENT " +
							"(USER_ID, USER_NAME, OPERATION, TIME, CODE, TEXT, MODEL_ID, OBJECT_ID, OBJECT_PATH)" +
							" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
					try {
						while (!isStopped) {
							// Move all events in the internal buffer.
							if (buffer.size() == 0) {
								synchronized (logEvents) {
									if (logEvents.size() > 0) {
										buffer.clear();
										buffer.addAll(logEvents);
										logEvents.clear();
									}
								}
							}
							// The whole write-and-commit happens under the thread's own monitor;
							// this is what flush relies on.
							synchronized (LoggingThread.this) {
								try {
									if (buffer.size() > 0) {
										for (LogEvent event : buffer) {
											if (isAuditEvent(event)) {
												prepareAuditStatement(event, auditStatement);
												auditStatement.addBatch();
											} else {
												prepareLogStatement(event, logStatement);
												logStatement.addBatch();
											}
										}
										// One commit covers both batches; buffer is cleared only
										// after the commit succeeds.
										logStatement.executeBatch();
										auditStatement.executeBatch();
										connection.commit();
										buffer.clear();
									}
								} catch (SQLException e) {
									// Retry logging the failed events one by one.
									DbUtil.rollback(connection);
									while (buffer.size() > 0) {
										LogEvent failedEvent = buffer.remove();
										try {
											if (isAuditEvent(failedEvent)) {
												prepareAuditStatement(failedEvent, auditStatement);
												auditStatement.execute();
											} else {
												prepareLogStatement(failedEvent, logStatement);
												logStatement.execute();
											}
											connection.commit();
										} catch (SQLException ex) {
											System.err.println(failedEvent.toString());
											throw ex;
										}
									}
								}
							}
							// Wait for next portion of log events.
							synchronized (logEvents) {
								// Wakes a waiting flush; the 5-second wait is skipped when
								// stopping or when more than 10 events have piled up, for example
								// 11 queued events start the next round immediately.
								int remainingLogEvents = logEvents.size();
								logEvents.notify();
								if (isStopped || (remainingLogEvents > 10)) {
									continue;
								}
							}
							synchronized (LoggingThread.this) {
								try {
									LoggingThread.this.wait(5 * 1000);
								} catch (InterruptedException e) {
								}
							}
						}
						return null;
					}
					finally {
						DbUtil.close(logStatement);
						DbUtil.close(auditStatement);
					}
				}
			};
			// Re-runs the transaction after any failure until stopped; exceptions that the data
			// source classes as retryable are not printed.
			while (!isStopped) {
				try {
					dataSource.executeTransaction(loggingTransaction);
				} catch (Throwable t) {
					if (!dataSource.isRetryException(t)) {
						t.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Fills the nine MIR_LOG_EVENT columns in order. A missing session becomes -1, timestamps are
	 * set in UTC, and absent strings become SQL NULL.
	 */
	private void prepareLogStatement(LogEvent logEvent, PreparedStatement statement) throws SQLException {
		int index = 1;
		if (logEvent.getSessionId() == null) {
			statement.setInt(index++, -1);
		} else {
			statement.setInt(index++, logEvent.getSessionId().getSessionId());
		}
		statement.setTimestamp(index++, new Timestamp(logEvent.getTime()), DateUtil.getUtcCalendar());
		if (logEvent.getThreadId() != null) {
			String threadId = logEvent.getThreadId();
			if (threadId.length() > MAX_THREAD_ID_LEN) {
				threadId = threadId.substring(0, MAX_THREAD_ID_LEN);
			}
			statement.setString(index++, threadId);
		} else {
			statement.setNull(index++, java.sql.Types.VARCHAR);
		}
		if (logEvent.getCode() != null) {
			statement.setString(index++, logEvent.getCode());
		} else {
			statement.setNull(index++, java.sql.Types.VARCHAR);
		}
		statement.setInt(index++, logEvent.getLevel());
		if (logEvent.getText() != null) {
			statement.setString(index++, logEvent.getText());
		} else {
			statement.setNull(index++, java.sql.Types.VARCHAR);
		}
		if (logEvent.getStackTrace() != null) {
			statement.setString(index++, logEvent.getStackTrace());
		} else {
			statement.setNull(index++, java.sql.Types.VARCHAR);
		}
		// Model and object ids are stored only as a pair; if either is 0, both columns are NULL.
		if ((logEvent.getLogObjectModelId() != 0) && (logEvent.getLogObjectId() != 0)) {
			statement.setInt(index++, logEvent.getLogObjectModelId());
			statement.setInt(index++, logEvent.getLogObjectId());
		} else {
			statement.setNull(index++, java.sql.Types.INTEGER);
			statement.setNull(index++, java.sql.Types.INTEGER);
		}
	}

	/**
	 * Unlike the log statement, this one dereferences the session without a null check, so audit
	 * events need a session id.
	 */
	private void prepareAuditStatement(LogEvent logEvent, PreparedStatement statement) throws SQLException {
		statement.setInt(1, logEvent.getSessionId().getUserId());
		statement.setString(2, logEvent.getSessionId().getUserName());
		// The OPERATION column is 0 when the session has no parent session and 1 otherwise.
		statement.setInt(3, (logEvent.getSessionId().getParentSessionId() == 0) ? 0 : 1);
		statement.setTimestamp(4, new Timestamp(logEvent.getTime()), DateUtil.getUtcCalendar());
		if (logEvent.getCode() != null) {
			statement.setString(5, logEvent.getCode());
		} else {
			statement.setNull(5, java.sql.Types.VARCHAR);
		}
		if (logEvent.getText() != null) {
			statement.setString(6, logEvent.getText());
		} else {
			statement.setNull(6, java.sql.Types.VARCHAR);
		}
		// The object path is looked up only when both ids are non-zero; a failed lookup leaves the
		// path NULL but keeps the ids.
		if ((logEvent.getLogObjectModelId() != 0) && (logEvent.getLogObjectId() != 0)) {
			statement.setInt(7, logEvent.getLogObjectModelId());
			statement.setInt(8, logEvent.getLogObjectId());
			String path = getAuditPath(new ObjectIdentifier(logEvent.getLogObjectModelId(), logEvent.getLogObjectId()));
			if (path != null) {
				statement.setString(9, path);
			} else {
				statement.setNull(9, java.sql.Types.VARCHAR);
			}
		} else {
			statement.setNull(7, java.sql.Types.INTEGER);
			statement.setNull(8, java.sql.Types.INTEGER);
			statement.setNull(9, java.sql.Types.VARCHAR);
		}
	}

	/**
	 * Runs a GetAuditPath statement through the data source and maps a LogException to null, so
	 * the audit row is still written.
	 */
	private String getAuditPath(ObjectIdentifier objectId) {
		try {
			GetAuditPath getAuditPath = new GetAuditPath(objectId);
			dataSource.executeStatement(getAuditPath);
			return getAuditPath.getResult();
		} catch (LogException e) {
			return null;
		}
	}
}
