/*
 * Runs one MIMB request on its own thread and records its outcome in a log file. The main
 * constructor opens the file for appending as a UTF-8 PrintStream. run() waits on the owning
 * MimbThreadPool, decodes and executes the XML request with a logger writing XML events to that
 * stream, appends build info, and clears isSuccessful on any exception, an ErrorResponse or a null
 * response. Long.MIN_VALUE in the time fields means not started or not finished; run's finally
 * closes the log, stamps the end time and notifies the owner.
 */
package MITI.providers.mimb;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIMBWebServices.MBSP;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.sf.common.ServiceFaultException;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.log.XmlLogEventHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class MimbExecutionThread extends Thread {

    // ----------------------------------------------
    // Private Fields
    // ----------------------------------------------
    
    private long startTime;
    /**
     * Stays Long.MIN_VALUE until run finishes; isCompleted and stopMimbExecution test it.
     */
    private long endTime;
    private String xmlString;
    private File logFile;
    /**
     * logStream is the raw file stream handed to the owner's synchronizeOn; log wraps it with
     * buffering, no autoflush and UTF-8.
     */
    private OutputStream logStream;
    private PrintStream log;
    /**
     * Only stored here; callers keep it through the setter.
     */
    private int countLogLinesRetrieved;
    /**
     * Starts true and is cleared on each failure path in run.
     */
    private boolean isSuccessful;
    private MimbThreadPool owner;
    private List<String> bridgeSyncIds; 
    private String oemPartnerToken;
    private java.io.File mimbHomeDir;
    
    
    /**
     * Builds an instance with no owner, no request and no open stream; both times are set to now,
     * so isCompleted is true at once.
     */
    public MimbExecutionThread(java.io.File logFile, String oemPartnerToken, java.io.File mimbHomeDir) throws ServiceFaultException {
        owner = null;
        xmlString = null;
        this.logFile = logFile;
        this.oemPartnerToken = oemPartnerToken;
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
        countLogLinesRetrieved = 0;
        isSuccessful = true;
        this.mimbHomeDir = mimbHomeDir;

    }
    
    /**
     * Writes one XML log event per entry of the owner's environment map, so it needs a non-null
     * owner; a null stream writes nothing.
     */
    private void printEnvironmentInfo(OutputStream os) throws IOException
    {
    	if (os != null) {
    		// print environment info
    		Set<Map.Entry<String, String>> allBuildVersions = owner.getEnvironmentInfo().entrySet();
    		for(Map.Entry<String, String> current : allBuildVersions) {
    			// An entry with an empty key, such as ("", v), logs only the value v; an entry
    			// ("k", v) logs both key and value.
    			if (current.getKey().isEmpty())
            		XmlLogEventHandler.writeLogEventXml(
            				BLIB.MITI_COMPONENT_EMPTY_BUILD_VERSION.generateLogEvent(null, current.getValue()), os);
            	else
            		XmlLogEventHandler.writeLogEventXml(
            				BLIB.MITI_COMPONENT_BUILD_VERSION.generateLogEvent(null, current.getKey(), current.getValue()), os);
    		}
    	}
    }
    
    
    

    public MimbExecutionThread(MimbThreadPool owner, String xmlString, String operationHandle, String logFilePath, String sessionHandle, List<String> bridgeSyncIds, String oemPartnerToken, java.io.File mimbHomeDir) throws ServiceFaultException {
    	this.owner = owner;
        this.xmlString = xmlString;
        logFile = new File(logFilePath);
        this.bridgeSyncIds = bridgeSyncIds;
        this.oemPartnerToken = oemPartnerToken;
        // Long.MIN_VALUE in both fields marks a thread that has not started or not finished.
        startTime = Long.MIN_VALUE;
        endTime = Long.MIN_VALUE;
        countLogLinesRetrieved = 0;
        isSuccessful = true;
        this.mimbHomeDir = mimbHomeDir;
        try {
            logStream = new FileOutputStream(logFile, true);
            // UnsupportedEncodingException is an IOException, so a bad charset is reported the
            // same way as a file that cannot be opened.
            log = new PrintStream(new BufferedOutputStream(logStream), false, "utf-8");
        }
        catch(IOException ioe) {
            throw new ServiceFaultException(MBSP.CANT_CREATE_LOG_FILE.getMessage(ioe.getMessage()), ioe);
        }
    }
    
    @Override
    public void run() {
        // Set before waiting on the owner, so the recorded start includes any waiting time.
        this.startTime = System.currentTimeMillis();
        Response response = null;
        try {
            try {
                // On refusal run returns at once, skipping the flush and response checks; the
                // finally still runs and isSuccessful stays true.
                if(!this.owner.synchronizeOn(this, this.logStream)) {
                    return;
                }
                // The logger writes into the same PrintStream that the catch blocks use for error
                // lines.
                MIRLogger logger = MIRLogger.init(new LogEventHandler[]{new XmlLogEventHandler(this.log)});
                Request request = Request.decodeXmlRequest(MIRBridgeLib.parseXmlString(this.xmlString, logger).getDocumentElement());                        // Parses request XML file                                                                                                      	
                response = MimbExecutable.executeRequest(request, logger, mimbHomeDir, oemPartnerToken);
                // Build info is written only when executeRequest returns without throwing.
                printEnvironmentInfo(this.log);
            }
            catch(SAXException se) {
                this.isSuccessful = false;
                this.log.println(MBSP.MIMB_ERROR_RESPONSE.getMessage(se.toString()));
            }
            catch(IOException ioe) {
                this.isSuccessful = false;
                this.log.println(MBSP.MIMB_ERROR_RESPONSE.getMessage(ioe.toString()));
            }
            catch(ParserConfigurationException pce) {
                this.isSuccessful = false;
                this.log.println(MBSP.MIMB_ERROR_RESPONSE.getMessage(pce.toString()));
            }
            catch(MIRException mire) {
                this.isSuccessful = false;
                this.log.println(MBSP.MIMB_ERROR_RESPONSE.getMessage(mire.toString()));
            }
            catch(Throwable t) {
            	this.isSuccessful = false;
            	this.log.println(MBSP.MIMB_ERROR_RESPONSE.getMessage(t.toString()));
            }
            // Flushing first makes logFile.length() below count everything written so far.
            log.flush();
            if(response != null) {
                if(response instanceof ErrorResponse) {
                	// The threshold is 17 + 3 = 20 bytes of the whole file, including earlier
                	// appended content; a shorter file gets an empty MIMB_ERROR_RESPONSE line so
                	// that some error entry is written.
                	this.isSuccessful = false;
                    // check from the log file size that there are no messages from the mimb
                    if (this.logFile.length() < ("MimbErrorResponse".length() + 3))
                    	this.log.println(MBSP.MIMB_ERROR_RESPONSE.getMessage(""));
                }
            }
            else {
                this.isSuccessful = false;
            }
        }
        finally {
	        // Closing the PrintStream also closes the underlying file stream.
	        this.log.close();
	        this.endTime = System.currentTimeMillis();
	        // The owner is told last, after endTime is set, so isCompleted already reads true
	        // inside that callback.
	        this.owner.threadExecutionHasCompleted(this);
        }
    }
    
    public void stopMimbExecution() {
        // Before run both times are Long.MIN_VALUE and equal, so the interrupt still goes ahead;
        // interrupt only sets the thread's flag.
        if(this.endTime > this.startTime) {
            throw new IllegalStateException("MIMB thread is not running.");
        }
        this.interrupt();
    }
    
    public boolean isCompleted() {
        return this.endTime > Long.MIN_VALUE;
    }
    public long getEndTime() {
        return this.endTime;
    }
    
    public long getStartTime() {
        return this.startTime;
    }
    
    public PrintStream getLog() {
        return this.log;
    }
    
    public String getLogFileHandle() {
        // The handle is only the file name, without its directory.
        return this.logFile.getName();
    }
    
    public int getCountLogLinesRetrieved() {
        return this.countLogLinesRetrieved;
    }
    
    public void setCountLogLinesRetrieved(int num) {
        this.countLogLinesRetrieved = num;
    }
    
    public boolean isSuccessful() {
        return this.isSuccessful;
    }
    
    public File getLogFile() {
        return this.logFile;
    }
    
    public List<String> getBridgeSyncIds() {
    	return this.bridgeSyncIds;
    }
}
