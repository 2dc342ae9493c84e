/*
 * Serves log reads, writes and status queries for operations run through the MIMB service
 * provider. Each method turns the int operation id into a string and asks the MimbServiceProvider
 * from the Uddi registry for that operation's log handle or log file. It then hands reading,
 * counting, positioning or deleting to the LogServiceProvider given at construction, or writes
 * events itself. ServiceFaultException and IOException are each rewrapped as LogException with the
 * ERR_OPERATION_FAILED message and the original cause. No method here reads the session handle.
 */
package MITI.providers.log;

import MITI.messages.MIMBWebServices.LOGS;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.Uddi;
import MITI.util.log.XmlLogEventHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class MimbLogImpl extends Log {

	/**
	 * Reads, counts, positions and deletes log lines by log handle; shared by every call on this
	 * instance.
	 */
	private LogServiceProvider logServiceProvider;
	
	public MimbLogImpl(LogServiceProvider logServiceProvider) {
		this.logServiceProvider = logServiceProvider;
	}
	
	// Get the MimbServiceProvider from the Uddi storage.
	private MimbServiceProvider getMimbService() {
		// Looked up on each call rather than cached, so each request uses whatever the registry
		// holds under that name at that moment; an object of another type fails the cast with
		// ClassCastException.
		return (MimbServiceProvider)Uddi.getServiceProvider("MimbServiceProvider");
	}

	@Override
	public LogEvent[] getEventsPage(SessionHandle sessionHandle, int operationId, int levels, int pageBegin, int pageSize) throws AuthenticationException, LogException {
		try {
			// Get the log handle
			String logHandle = this.getMimbService().getLogHandle(Integer.toString(operationId));
			// Get the corresponding log lines
			ArrayList<LogEvent> logEvents = new ArrayList<LogEvent>();
			// Page-style read: pageBegin goes in as the page start with position 0, the mirror
			// image of getNextEvents, which passes page 0 and a position; the provider fills
			// logEvents.
			this.logServiceProvider.getLogLines(logHandle, pageBegin, 0, pageSize, levels, logEvents);
			// The array is sized from the list, so no matching lines give an empty array rather
			// than null.
			LogEvent[] events = new LogEvent[logEvents.size()];
			logEvents.toArray(events);
			return events;
		}
		catch (ServiceFaultException sfe) {
			// The cause's message goes into the new message and the cause itself is kept for its
			// stack trace.
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	/**
	 * Nothing is buffered between calls, since logEvents flushes and closes its own stream each
	 * time.
	 */
	@Override
	public void flush() throws LogException, AuthenticationException {
	}

	@Override
	public LogEvent[] getNextEvents(SessionHandle sessionHandle, int operationId, int levels, long position, int maxCount) throws AuthenticationException, AuthorizationException, LogException {
		try {
			// Get the log handle
			String logHandle = this.getMimbService().getLogHandle(Integer.toString(operationId));
			// Get the corresponding log lines
			ArrayList<LogEvent> logEvents = new ArrayList<LogEvent>();
			// Incremental read starting at a position, with page 0, returning at most maxCount
			// events that pass the levels filter.
			this.logServiceProvider.getLogLines(logHandle, 0, position, maxCount, levels, logEvents);
			LogEvent[] events = new LogEvent[logEvents.size()];
			logEvents.toArray(events);
			return events;
		}
		catch (ServiceFaultException sfe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	@Override
	public int getEventPosition(SessionHandle sessionHandle, int operationId, int levels, long timeStamp) throws AuthenticationException, AuthorizationException, LogException {
		try {
			// Get the log handle
			String logHandle = this.getMimbService().getLogHandle(Integer.toString(operationId));
			// The provider alone works out the position for the timestamp under the levels filter.
			return this.logServiceProvider.getLogEventPosition(logHandle, timeStamp, levels);
		}
		catch (ServiceFaultException sfe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	@Override
	public int getEventsCount(SessionHandle sessionHandle, int operationId, int levels) throws AuthenticationException, LogException {
		try {
			// Get the log handle
			String logHandle = this.getMimbService().getLogHandle(Integer.toString(operationId));
			// Get the log
			return this.logServiceProvider.getLogLinesCount(logHandle, levels);
		}
		catch (ServiceFaultException sfe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	@Override
	public OperationStatus getOperationStatus(SessionHandle sessionHandle, int operationId, int levels, long position, int maxCount, int processId) throws AuthenticationException, AuthorizationException, LogException {
		try {
			// Get the log handle
			MimbServiceProvider mimbSp = this.getMimbService();
			// Completion is checked per operation and process id, while success is checked by
			// operation id only.
			String logHandle = mimbSp.getLogHandle(Integer.toString(operationId));
			// Get completion status
			boolean completed = mimbSp.isMimbProcessCompleted(Integer.toString(operationId), processId);
			boolean successful = mimbSp.isMimbProcessSuccessful(Integer.toString(operationId));
			// Get the corresponding log lines
			ArrayList<LogEvent> logEvents = new ArrayList<LogEvent>();
			// The provider's boolean becomes setThereMoreLogEvents, telling the caller whether to
			// read again from a later position.
			boolean hasMore = this.logServiceProvider.getLogLines(logHandle, 0, position, maxCount, levels, logEvents);
			OperationStatus status = new OperationStatus();
			LogEvent[] events = new LogEvent[logEvents.size()];
			logEvents.toArray(events);
			status.setLogEvents(events);
			status.setOperationId(operationId);
			status.setThereMoreLogEvents(hasMore);
			// 3: completed successfully, 2: completed with failure, 1: still running
			if (completed) {
				if (successful) {
					status.setStatusCode((short) 3);
				}
				else {
					status.setStatusCode((short) 2);
				}
			}
			else {
				// While the process runs the code is 1 whatever the success flag says; for example
				// completed=false, successful=true still gives 1.
				status.setStatusCode((short) 1);
			}
			return status;
		}
		catch (ServiceFaultException sfe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	@Override
	public void logEvents(SessionHandle sessionHandle, int operationId, LogEvent[] events) throws AuthenticationException, LogException {
		try {
			// Writing goes to the provider's File directly, not through the log handle and
			// LogServiceProvider.
			File logFile = this.getMimbService().getLogFile(Integer.toString(operationId));
			// Append mode keeps earlier events; each call opens and closes its own stream, and a
			// missing file is created by FileOutputStream.
			OutputStream fos = new BufferedOutputStream(new FileOutputStream(logFile, true));
			try {
				int index = 0;
				// Events are written in array order; an empty array opens and closes the file
				// without writing, and a null array throws NullPointerException after the file is
				// opened.
				while (index < events.length) {
					LogEvent event = events[index];
					XmlLogEventHandler.writeLogEventXml(event, fos);
					index++;
				}
				fos.flush();
			}
			finally {
				// The finally closes the file even when a write fails; that IOException then
				// reaches the outer catch.
				fos.close();
			}
		}
		catch (ServiceFaultException sfe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	@Override
	public void purgeLogEvents(SessionHandle sessionHandle, int operationId) throws LogException {
		try {
			// Get the log handle
			String logHandle = this.getMimbService().getLogHandle(Integer.toString(operationId));
			// Delete the log file
			this.logServiceProvider.deleteLogFile(logHandle);
		}
		catch (ServiceFaultException sfe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(sfe.getMessage()), sfe);
		}
		catch (IOException ioe) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(ioe.getMessage()), ioe);
		}
	}

	@Override
	public SessionStatistics[] getUserStatistics(SessionHandle sessionHandle, long dateMin, long dateMax) throws AuthenticationException, AuthorizationException, LogException {
		// Both statistics methods throw a checked LogException rather than returning empty data.
		throw new LogException(LOGS.ERR_NOT_IMPLEMENTED.getMessage());
	}

	@Override
	public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle sessionHandle, int operationId) throws AuthenticationException, AuthorizationException, LogException {
		throw new LogException(LOGS.ERR_NOT_IMPLEMENTED.getMessage());
	}

}
