/*
 * Wraps a Log service and a session handle supplied at construction, parsing string log ids to
 * ints and passing checked Log, Authentication and Authorization failures to
 * FacadeException.throwException. Logs are read either as one indexed page (getLogPage) or by
 * walking the whole log in 1000-event chunks keyed by sequence number (getAllLog), with each chunk
 * handed to a ProcessLogEvents callback that streams to a writer or collects into a list. Events
 * shown to the UI become UILogLine objects, optionally with the stack trace appended. The two copy
 * methods read events from one log and write them into another; the string-id variant purges the
 * source afterwards. getOperationStatus packs a status code, success flag, done flag and event
 * lines into a map keyed by the KEY_ constants.
 */
package MITI.web.common.facades;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.models.UILogLine;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class provides implementation of the various user level logging operations.
 */
public class LogFacade {

	/**
	 * These keys form the contract of the map returned by getOperationStatus; note that
	 * KEY_STATUS's value is the literal "KEY_STATUS", unlike the others.
	 */
	public static final String KEY_LOG = "logs";
	public static final String KEY_IS_SUCCESS = "isSuccess";
	public static final String KEY_STATUS = "KEY_STATUS";
	public static final String KEY_DONE_PROCESSING = "isDoneProcessing";
	
	/**
	 * Every service call passes this session and uses this Log instance; the facade keeps no other
	 * state between calls.
	 */
	protected SessionHandle sessionId;
	protected Log log;
	
	public LogFacade( SessionHandle sessionId, Log log ) {
		this.sessionId = sessionId;
		this.log = log;
	}
	
	/**
	 * remove all the log entries for a specific log Id
	 * @param logId
	 */
	public void purgeLog(String logId) throws FacadeException {
		try {
			// A non-numeric id such as "abc" makes parseInt throw NumberFormatException, which is
			// not among the types caught here and so leaves the method unwrapped.
			int iLogId = Integer.parseInt(logId);
			log.purgeLogEvents(sessionId,iLogId);
		}  catch(AuthenticationException e){
			FacadeException.throwException(e);
		}
		catch (LogException e) {	
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}		
	}

	/**
	 * get the count for a specific log Id
	 * @param logId
	 */
	public int getLogSize(String logId) throws FacadeException {
		int result = 0;
		try {
			// The level filter is fixed at DEBUG here; getCount lets the caller choose the level.
			int logLevel = MessageLiteral.DEBUG;
			
			int iLogId = Integer.parseInt(logId);			
			result = log.getEventsCount(sessionId,iLogId,logLevel);
		}  catch(AuthenticationException e){
			FacadeException.throwException(e);
		}
		catch (LogException e) {	
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}	
		return result;
	}	
	
	public ArrayList<UILogLine> getLogPage(String logId, int startIndex, int pageSize, String levelStr) throws FacadeException {
		
		LogEvent[] list = null;
		int logLevel = MessageLiteral.DEBUG;
		// A null level keeps the DEBUG default; otherwise parseLevel turns a name such as "INFO"
		// into its numeric level.
		if( levelStr != null ){
			logLevel = MessageLiteral.parseLevel(levelStr);
		}

		try {
			int iLogId = Integer.parseInt(logId);
			list = log.getEventsPage(sessionId,iLogId,logLevel,startIndex,pageSize);
		}  catch(AuthenticationException e){
			FacadeException.throwException(e);
		}
		catch (LogException e) {	
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}
			
		// A null array from the service yields null, while an empty array yields an empty list.
		if( list == null ) return null;
		
		ArrayList<UILogLine> resultList = new ArrayList<UILogLine>(1);
		LogEvent evnt = null;			
		for(int i = 0; i < list.length; i++) {
			evnt = list[i];
			
			String text = evnt.getText();
	        
			// The stack trace is appended when the global logger level is at least DEBUG, or for
			// log id 0 whatever the logger level.
			if( MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG || Integer.parseInt(logId) == 0) {
				String stacktrace = evnt.getStackTrace();
				if( stacktrace != null && stacktrace.length() > 0 ){
					text += "\r\n" + stacktrace;
				}
			}
			
			UILogLine logline = new UILogLine(evnt.getCode(), evnt.getLevel(), text, evnt.getTime(),evnt.getSequenceNumber());
			resultList.add(logline);				
		}
		return resultList;
	}
	
	interface ProcessLogEvents {
		void process(LogEvent[] events);
	}

	private ArrayList<LogEvent> getAllLog(String logId, String levelStr, final ProcessLogEvents processor) throws FacadeException {
		LogEvent[] list = null;	
		
		final ArrayList<LogEvent> resultList = new ArrayList<LogEvent>(1);
		final int logLevel = (levelStr != null) ? MessageLiteral.parseLevel(levelStr) : MessageLiteral.DEBUG;

		final int PAGE_SIZE = 1000;
		boolean morePages = true;
		long lastSequenceNumber = 0L;		
		try {		
			int iLogId = Integer.parseInt(logId);
			
			while(morePages){
				// Each request asks for up to 1000 events after the cursor; for example, a first
				// chunk ending at sequence 2000 makes the next request start after 2000.
				list = log.getNextEvents(sessionId, iLogId, logLevel, lastSequenceNumber, PAGE_SIZE);
				
				// Only a completely full chunk continues the loop, so a log of 2350 events takes
				// chunks of 1000, 1000 and 350, and a log of exactly 1000 needs one extra request
				// that returns fewer.
				morePages = (list != null) ? (list.length == PAGE_SIZE) ? true : false : false;					
									
				if(list != null && list.length > 0){					
					processor.process(list);
					// The last event's sequence number becomes the cursor; it advances only when
					// the chunk is non-empty.
					lastSequenceNumber = list[list.length - 1].getSequenceNumber();
				}								
			}			
					
		} catch (NumberFormatException e) {
			FacadeException.throwException(e);
		} catch (LogException e) {
			FacadeException.throwException(e);
		} catch (AuthenticationException e) {
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}				
			
		
		if(resultList.isEmpty()){
			return null;
		}
		return resultList;			
	}

	public void downloadAllLogs(String logId, final BufferedWriter writer) throws FacadeException {
		getAllLog(logId, null, new ProcessLogEvents() {
			public void process(LogEvent[] events) {
				try {							
					for (LogEvent le : events) {
						writer.write(le.toString());
						// Each event is written with toString and the platform line separator,
						// followed by its stack trace on its own line when present.
						String newline = System.getProperty("line.separator");
						writer.write(newline);
						if (le.getStackTrace() != null) {
							writer.write(le.getStackTrace());
							writer.write(newline);
						}
					}					
					// Flushing after every chunk sends output progressively, in steps of up to
					// 1000 events.
					writer.flush();
				} catch (IOException e) {
					// An IOException ends only the current chunk; getAllLog keeps fetching later
					// chunks. IOExceptions whose class name equals this string are dropped
					// silently, and all others are logged as critical.
					if (!e.getClass().getName().equals("org.apache.catalina.connector.ClientAbortException")) {
						ServerLogUtil.logCriticalError(e);
					}				
				}
			}
		});
	}
	
	public ArrayList<LogEvent> getAllLogEvents(String logId, String levelStr) throws FacadeException {
		final ArrayList<LogEvent> logEvents = new ArrayList<LogEvent>(1);
		// The level passed to getAllLog is the fixed name "DEBUG", and the callback adds every
		// event of each chunk to logEvents.
		getAllLog(logId, "DEBUG", new ProcessLogEvents() {
			public void process(LogEvent[] events) {
				for (int i = 0; i < events.length; i++) {
					logEvents.add(events[i]);
				}
			}
		});
		
		// An empty result becomes null, which copyLogEvents checks before writing anything.
		if(logEvents.isEmpty()){
			return null;
		}
		return logEvents;
	}
	
	public void copyLogEvents(LogFacade fromLogFacade, String fromLogId, String toLogId) throws FacadeException {
		
		// Events are read through the other facade's session and service but written through this
		// one's, so a copy can span two facades; a null result means nothing is written.
		ArrayList<LogEvent> evnts = fromLogFacade.getAllLogEvents(fromLogId, "DEBUG");
		if (evnts == null) {
			return;
		}

		try {
			// All collected events go to the target in a single logEvents call.
			log.logEvents(sessionId, Integer.parseInt(toLogId), evnts.toArray(new LogEvent[evnts.size()]));
		} catch (NumberFormatException e) {
			FacadeException.throwException(e);
		} catch (LogException e) {
			FacadeException.throwException(e);
		} catch (AuthenticationException e) {
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}
	}
	
	/**
	 * get the number of log events,
	 * @param logId - the log identifier
	 * @param levelStr - level string name e.g., INFO. It can be NULL. Will return all the events
	 * @return count number of log events
	 */
	public int getCount(String logId, String levelStr) throws FacadeException {
		
		final int logLevel = (levelStr != null) ? MessageLiteral.parseLevel(levelStr) : MessageLiteral.DEBUG;
		try {					
			return log.getEventsCount(sessionId,Integer.parseInt(logId),logLevel);
		} catch (NumberFormatException e) {
			FacadeException.throwException(e);
		} catch (LogException e) {
			FacadeException.throwException(e);
		} catch (AuthenticationException e) {
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}				
		return 0;	
	}	
	
	public HashMap<String,Object> getOperationStatus(String logId, long progressLogIndex, int progressLogSize, String level) throws FacadeException {

		boolean isDoneProcessing = false;
		boolean isSuccess = false;
		ArrayList<UILogLine> resultList = null;
		int logLevel = MessageLiteral.DEBUG;
		
		int statusCode;
		
		// The question sequence number passed to the service is always 0.
		int questionSeqNuber = 0;
		
		LogEvent[] logEvents = null;
		OperationStatus stat = null;					
		
		if( level != null ){
			logLevel = MessageLiteral.parseLevel(level);
		}
		
		try {
			// Every exception type, including a bad log id, is caught here by the general catch
			// and passed to throwException.
			stat = log.getOperationStatus(sessionId, Integer.parseInt(logId), logLevel, progressLogIndex, progressLogSize, questionSeqNuber);
						
			logEvents = stat.getLogEvents();				
			// Done initially means the service reports no further events; the status code checks
			// below can reset it to false.
			isDoneProcessing = !stat.isThereMoreLogEvents();										
		} catch (Exception e) {
			FacadeException.throwException(e);			
		}		
					
		statusCode = stat.getStatusCode();
		
		// status codes 0 and 1 mean the operation is still running
		if (statusCode == 0 || statusCode == 1) {
			isDoneProcessing = false;
		}
		
		// Only status code 3 sets the success flag; all other codes leave it false.
		if (statusCode == 3) {
			isSuccess = true;
		}		
		
		LogEvent evnt = null;
		
		// When the status carries no events, KEY_LOG maps to null rather than an empty list.
		if (logEvents != null) {
			resultList = new ArrayList<UILogLine>(1);
			for(int i = 0; i < logEvents.length; i++)			
			{
				evnt = logEvents[i];
				
				String text = evnt.getText();
		        
				// Unlike getLogPage, there is no log-id-0 case here: stack traces are added only
				// when the logger level is at least DEBUG.
				if( MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG) {
					String stacktrace = evnt.getStackTrace();
					if( stacktrace != null && stacktrace.length() > 0 ){
						text += "\r\n" + stacktrace;
					}
				}
				
				UILogLine uiLogEvnt = new UILogLine(evnt.getCode(), evnt.getLevel(), text, evnt.getTime(),evnt.getSequenceNumber());
				resultList.add(uiLogEvnt);				
			}
		}
		
		HashMap<String,Object> result = new HashMap<String,Object>();
		result.put(KEY_STATUS, stat.getStatusCode());
		result.put(KEY_IS_SUCCESS, isSuccess);
		result.put(KEY_LOG, resultList);
		result.put(KEY_DONE_PROCESSING, isDoneProcessing);
		return result;
	}
	
	/**
	 * This method takes all the log events of a given sourceId and appends them to the given targetId,
	 * then it purges the original one  
	 * @param sourceId
	 * @param targetId
	 */
	public void copyLogEvents(String sourceId, String targetId) throws FacadeException{
		// Each loop pass reads one page after the cursor, writes it to the target straight away
		// and clears the buffer, so at most one page is held. For example, 2500 events give pages
		// of 1000, 1000 and 500 and three writes, followed by the purge of the source.
		int pageSize = 1000;
		int level = MessageLiteral.DEBUG;
		ArrayList<LogEvent> worklogArray = new ArrayList<LogEvent>(1);
		LogEvent[] worklogsPage = null;
		
		long lastSequenceNumber = 0L;
		boolean morePages = true;
		
		while(morePages){
			try {			
				String srcAppId = sourceId;
				int logId = Integer.parseInt(srcAppId);	
				
				worklogsPage = log.getNextEvents(sessionId, logId, level, lastSequenceNumber, pageSize);				
				
				if(worklogsPage != null){
					// A full page of 1000 means another request follows, and a shorter page ends
					// the loop after it has been written.
					morePages = (worklogsPage.length == pageSize) ? true : false;
					
					for(int i = 0;i < worklogsPage.length;i++){
						worklogArray.add(worklogsPage[i]);
					}
					
					if(worklogsPage.length > 0){
						lastSequenceNumber = worklogsPage[worklogsPage.length - 1].getSequenceNumber();
					}
				}
									
				// The target id is parsed on every pass, so a bad target id fails on the first
				// write.
				log.logEvents(sessionId, Integer.parseInt(targetId), worklogArray.toArray(new LogEvent[worklogArray.size()]));									
				
				// Clearing the buffer keeps the next pass from writing the same events again.
				worklogArray.clear();
							
			} catch (NumberFormatException e) {
				FacadeException.throwException(e);			
			} catch (LogException e) {
				FacadeException.throwException(e);			
			} catch (AuthenticationException e) {
				FacadeException.throwException(e);			
			} catch (AuthorizationException e) {
				FacadeException.throwException(e);
			}
		}
		// The source is purged only after the loop ends, once every page has been written to the
		// target.
		purgeLog(sourceId);
	}
	
	/**
	 * Returns the position of the given event among the events of the given level, or -1.
	 */
	public int getEventPosition(String logId, String levelStr, long eventToFind) throws FacadeException {
		
		int logLevel = MessageLiteral.DEBUG;
		int position = -1;
		if( levelStr != null ){
			logLevel = MessageLiteral.parseLevel(levelStr);
		}
		
		try {
			int iLogId = Integer.parseInt(logId);
			// The position is whatever the service reports for that event among events at or above
			// the chosen level; position starts at -1 and keeps that value unless this call
			// assigns it.
			position = log.getEventPosition(sessionId, iLogId, logLevel, eventToFind);
		} catch (NumberFormatException e) {
			FacadeException.throwException(e);
		} catch (LogException e) {
			FacadeException.throwException(e);
		} catch (AuthenticationException e) {
			FacadeException.throwException(e);
		} catch (AuthorizationException e) {
			FacadeException.throwException(e);
		}
		return position;
	}
	

}
