package MITI.providers.mimb;

import MITI.messages.MIMBWebServices.MBSP;
import MITI.providers.log.LogServiceProvider;
import MITI.server.services.common.LogEvent;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.log.MIRLogger;
import MITI.util.log.XmlLogEventHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Handles all MIMB processes (execution or just parsing) running within the
 * server. Limits concurrent MIMB processes, enables durable log file storage
 * based on the MIMB process. Coordinates synchronized execution of MIMB bridges.
 */
public class MimbThreadPool {
    /**
     * All monitored MIMB execution threads, including completed ones.
     */
    private HashMap<String, MimbExecutionThread> threads;
    
    /**
     * Maximum size of thread monitoring.
     */
    private int maxThreads;
    
    /**
     * Maximum number of threads running concurrently.
     */
    private int maxRuningThreads;
    
    /**
     * How many threads are currently active.
     */
    private int runningThreadsCount;
    
    /**
     * Maximum number of milliseconds to wait for a thread to finish. After this
     * timeout. SystemOverload error is returned.
     */
    private long waitTimeout;
    
    /**
     * To generate next unique thread id.
     */
    private long lastThreadId;
    
    /**
     * Served for synchronization of ongoing MIMB bridges.
     */
    private HashMap<String, MimbExecutionThread> synchronizationSet = new HashMap<String, MimbExecutionThread>();
    
    /**
     * MITI environment from which obviously the MIMB is launched.
     */
    private ServiceProviderEnvironment environment;
    
    /**
     * Constructor initializes the thread monitoring environment.
     * 
     * @param environment MITI environment from which obviously the MIMB is launched.
     * @param maxThreads Size of the monitoring table.
     * @param maxRuningThreads Max. number of threads running concurrently.
     * @param waitTimeout Max. number of milliseconds to wait for a thread to
     *   finish. 
     */
    public MimbThreadPool(ServiceProviderEnvironment environment, int maxThreads, int maxRuningThreads, long waitTimeout) {
      // The map's initial capacity is maxThreads; completed entries stay in it until
      // checkMonitoringSize trims the oldest ones.
      this.threads = new HashMap<String, MimbExecutionThread>(maxThreads);
      this.environment = environment;
      this.maxThreads = maxThreads;
      this.maxRuningThreads = maxRuningThreads;
      this.waitTimeout = waitTimeout;
      this.runningThreadsCount = 0;
      this.lastThreadId = 0;
    }
    
    /**
     * returns XPath env. returned to getVersion call.
     * @return XPath env.
     */
    public Map<String, String> getEnvironmentInfo() {
      return environment.getVersionInfos();
    }
    
    /**
     * Creates a new thread for execution of the MIMB program.
     * 
     * @param sessionLogFile Log file of the MIMB session.
     * @param name Human readable name of the log.
     * @return ID that uniquely identifies the thread in further calls.
     * @throws InterruptedException If interrupted during waiting for thread execution completion.
     * @throws ServiceFaultException If the thread cannot be started.
     */
    public synchronized String createNewThread(File sessionLogFile, String name) throws InterruptedException, ServiceFaultException {
      // Waits at most once, for up to waitTimeout ms, and a finishing thread's notify can end the
      // wait early. The count is then checked again below, and if it is still full the call fails
      // with MAX_THREAD_OVERFLOW.
      synchronized (threads) {
        // wait while there are no free resources
        if (runningThreadsCount >= maxRuningThreads)
          threads.wait(waitTimeout);
      }
      // check if there is enough resources
      if (runningThreadsCount >= maxRuningThreads)
        throw new ServiceFaultException(MBSP.MAX_THREAD_OVERFLOW.getMessage(runningThreadsCount, maxRuningThreads));
  
      // create a new thread ID
      String threadId = Long.toString(++lastThreadId);
      // The MIMB working directory comes from the "miti.mimb.dir" environment parameter on every
      // call.
      File mimbWorkingDir = new File(environment.getParameter("miti.mimb.dir"));
      
      // prepare a new thread
      MimbExecutionThread newThread = new MimbExecutionThread(sessionLogFile, name, mimbWorkingDir);
        
      // The thread is only registered for monitoring, and runningThreadsCount is not increased, so
      // it takes no running slot.
      synchronized (threads) {
        threads.put(threadId, newThread);
        checkMonitoringSize();
      }
      
      return threadId;
    }
    
    /**
     * Method that starts the MIMB process.
     * 
     * @param threadId ID of the thread to start.
     * @param userIds User id and the password to access the MIR.
     * @param inputFile Path of the input MIR.
     * @param outputFile Path of the output MIR.
     * @param mappingFile Path of the mapping file.
     * @param importBridgeNames Name given to the started thread.
     * @param exportBridgeNames Names passed to the execution thread.
     * @param options MIMB options.
     * @return ID that uniquely identifies the thread in further calls.
     * @throws InterruptedException If interrupted during waiting for thread execution completion.
     * @throws ServiceFaultException If the thread cannot be started.
     */
    public synchronized String startNewThread(String threadId, String userIds, String inputFile,
        String outputFile, String mappingFile, String importBridgeNames, List<String> exportBridgeNames,
        String options) 
        throws InterruptedException, ServiceFaultException 
    {
      // This is the same single timed wait as in createNewThread, so a full pool fails after about
      // waitTimeout ms.
      synchronized (threads) {
        // wait while there are no free resources
        if (runningThreadsCount >= maxRuningThreads)
          threads.wait(waitTimeout);
      }
      // check if there is enough resources
      if (runningThreadsCount >= maxRuningThreads)
        throw new ServiceFaultException(MBSP.MAX_THREAD_OVERFLOW.getMessage(runningThreadsCount, maxRuningThreads));
  
      // create a new thread ID
      if (threadId == null)
        threadId = Long.toString(++lastThreadId);
      // A caller-supplied threadId is used as is, and put() replaces any entry already stored
      // under that key.
      File mimbWorkingDir = new File(environment.getParameter("miti.mimb.dir"));
      
      // prepare a new thread
      MimbExecutionThread newThread = new MimbExecutionThread(this, userIds, inputFile, outputFile, mappingFile, 
          exportBridgeNames, options, mimbWorkingDir);
        
      // The slot is counted before the thread starts, so the next caller sees it as taken.
      // threadExecutionHasCompleted gives it back.
      synchronized (threads) {
        threads.put(threadId, newThread);
        runningThreadsCount++;
        checkMonitoringSize();
      }
      
      newThread.setName(importBridgeNames);
      // As a daemon, a running bridge does not keep the JVM alive at shutdown.
      newThread.setDaemon(true);
      newThread.start();
      
      return threadId;
    }
    
    /**
     * Must be called on shutdown time to stop all running threads.
     */
    public void terminateAll() {
      // Unfinished threads are only interrupted, and this method does not wait for them to end.
      synchronized (threads) {
        Iterator<MimbExecutionThread> threadsIter = threads.values().iterator();
        while (threadsIter.hasNext()) {
          MimbExecutionThread thread = threadsIter.next();
          if (!thread.isCompleted())
            thread.interrupt();
        }
      }
    }
    
    /**
     * Synchronizes on a thread execution, i.e. waits for a virtual lock of
     * reusable bridge files so multiple MIMB tasks can be executed in parallel.
     * 
     * @param thread Thread affected by the synchronization.
     * @param infoOutputStream Stream on which size can be sent back to the client.
     * @return True, if the synchronization was successful (no interruption).
     * @throws IOException 
     */
    public boolean synchronizeOn(MimbExecutionThread thread, OutputStream infoOutputStream) throws IOException {
      // A bridge with no sync ids needs no lock and proceeds at once.
      if (thread.getBridgeSyncIds().isEmpty())
        return true;
      
        // wait for all shared resources
        boolean sharedFilesOk = false;
        LogEvent logEvent = null;
        // Thread.interrupted() also clears the interrupt flag. If it is set before the ids are
        // acquired, the loop exits and false is returned.
        while (!Thread.interrupted()) {
          synchronized (threads) {
            // synchronize shared test report mapping
            boolean ok = true;
            Iterator<String> iter = thread.getBridgeSyncIds().iterator();
            while (iter.hasNext()) {
              String value = iter.next();
              // All or nothing: ids are taken only when every one is free, so a thread never holds
              // some ids while waiting for others.
              if (synchronizationSet.containsKey(value)) {
                ok = false;
                break;
              }
            }
            // The ids are entered with this thread as owner, so only this thread's completion
            // releases them.
            if (ok) {
              sharedFilesOk = true;
              iter = thread.getBridgeSyncIds().iterator();
              while (iter.hasNext())
                synchronizationSet.put(iter.next(), thread);
              break;
            } else {
              // The waiting notice is sent to the client only once per call. It is flushed so the
              // client sees it while this call keeps blocking.
              if (logEvent == null) {
                logEvent = MBSP.MSG_WAITING_FOR_OTHER_MIMB.generateLogEvent(null);
                XmlLogEventHandler.writeLogEventXml(logEvent, infoOutputStream);
                infoOutputStream.flush();
              }
              try {
                // This re-checks every 5 s and also on notify, since notify() wakes a single
                // waiter that may be another kind of caller.
                threads.wait(5000);
              } catch (InterruptedException ex) {
                return false;
              }
            }
          }
        }
        return sharedFilesOk;
    }
    
    /**
     * Callback for detecting whether a thread has finished.
     * 
     * @param finishedThread The finished thread.
     */
    void threadExecutionHasCompleted(MimbExecutionThread finishedThread) {
      // Releasing the ids and the running slot happens under the same lock the waiters use, so
      // their re-check sees both changes together.
      synchronized (threads) {
        // check if I held some shared resources - now release them
        Iterator<String> iter = finishedThread.getBridgeSyncIds().iterator();
        while (iter.hasNext()) {
          String value = iter.next();
          // Identity comparison releases only ids this thread actually acquired and leaves another
          // thread's lock on the same id untouched.
          if (synchronizationSet.get(value) == finishedThread)
            synchronizationSet.remove(value);
        }
        runningThreadsCount--;
        // This wakes one waiter, either a caller blocked on a full pool or a bridge waiting for
        // sync ids.
        threads.notify();
      }
    }
    
    /**
     * Retrieves MIMB execution thread with the given ID.
     * 
     * @param threadId ID of the thread.
     * @return The demanded MIMB execution thread.
     */
    public MimbExecutionThread getThread(String threadId) {
      synchronized (threads) {
        // Reads take the lock because HashMap is not safe for concurrent access.
        return threads.get(threadId);
      }
    }
    
    /**
     * In case we accumulate too much thread records, remove old threads.
     */
    private void checkMonitoringSize() {
      // Only completed entries are eviction candidates, and the one with the smallest end time
      // goes first.
      while (threads.size() > maxThreads) {
        // find oldest thread's metadata
        long oldest = Long.MAX_VALUE;
        String oldestId = null;
        Iterator<String> threadIter = threads.keySet().iterator();
        while (threadIter.hasNext()) {
          String iterId = threadIter.next();
          MimbExecutionThread iterThread = threads.get(iterId);
          if (iterThread.isCompleted()) {
            long threadTime = iterThread.getEndTime();
            if (threadTime < oldest) {
              oldest = threadTime;
              oldestId = iterId;
            }
          }
        }
        
        // remove oldest thread and its log file
        String handle = threads.remove(oldestId).getLogFileHandle();
        // A failed log deletion is only logged, so the record stays removed and the caller is not
        // affected.
        try {
          LogServiceProvider lsp = (LogServiceProvider)Uddi.getServiceProvider("LogServiceProvider");
          lsp.deleteLogFile(handle);
        } catch (Exception ex) {
          MBSP.CANT_REMOVE_LOG_FILE.log(MIRLogger.getLogger(), ex, handle, ex.getMessage());
        }
      }
    }
    
    /**
     * Prints all unfinished threads. Puts this information in HTML format to
     * the given output stream.
     * 
     * @param out Stream for output of the HTML data.
     */
    public void printHtmlStatistics(PrintWriter out) {
      out.println("<h3>Currently running MIMB threads:</h3>");
      
      out.println("<table border='1'>"
          + "<tr><td><b>ID</b></td><td><b>Start time</b></td>"
          + "<td><b>Name</b></td>"
          + "<td><b>Log file</b></td>"
          + "<td><b>Synchronization</b></td></tr>");
      // The iteration holds the lock, because start and completion calls modify the map from other
      // threads.
      synchronized (threads) {
        Iterator<Map.Entry<String, MimbExecutionThread>> entrySetIter = threads.entrySet().iterator();
        while (entrySetIter.hasNext()) {
          Map.Entry<String, MimbExecutionThread> entry = entrySetIter.next();
          MimbExecutionThread thread = (MimbExecutionThread)entry.getValue();
          // Only unfinished threads are listed, even though completed ones are still monitored.
          if (!thread.isCompleted()) {
            out.println("<tr>");
            out.print("<td>" + thread.getId() + "</td>");
            out.print("<td>" + LogEvent.formatLogEventTime(thread.getStartTime()) + "</td>");
            out.print("<td>" + thread.getName() + "</td>");
            out.print("<td>" + thread.getLogFile().getAbsolutePath() + "</td>");
            if (thread.getBridgeSyncIds() != null)
              out.print("<td>" + thread.getBridgeSyncIds().toString() + "</td>");
            else
              out.print("<td>&nbsp;</td>");
            out.println("</tr>");
          }
        }
      }
      out.println("</table>");
      
      out.println("<p>Active synchronization set: " + synchronizationSet.toString() + "</p>");
    }
}
