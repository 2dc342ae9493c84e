/*
 * Deletes session directories and queued files on a background thread. Callers register a
 * session's directory with put and queue paths with delete; each pass of run moves the directories
 * of expired sessions into the queue and then empties it. Passes are spaced by a wait that stop
 * can end early.
 */
package MITI.server.services.fileaccess.impl;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.SessionHandle;
import MITI.util.file.FileUtil;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FileCleanup implements Runnable {
    ConcurrentHashMap<SessionHandle, File> sessions = new ConcurrentHashMap<SessionHandle, File>();
    ConcurrentLinkedQueue<File> todo = new ConcurrentLinkedQueue<File>();
    private boolean run = true;
    
    /**
     * Milliseconds per sleep step; 900 steps of 1000 ms put about 15 minutes between passes.
     */
    private static final long SLEEP_TIME_INTERVAL = 1000;
    // number of SLEEP_TIME_INTERVAL periods to wait between cleanup passes
    private static final long SLEEP_TIME = 900;
    
    public void stop() {
        run = false;
    }
    
    public void delete(File file) {
        todo.add(file);
    }

    public void put(SessionHandle sessionId, File file) {
        sessions.put(sessionId, file);
    }

    @Override
    public void run() {
        while (run) { 
	        try {
	            Iterator<Map.Entry<SessionHandle, File>> it = sessions.entrySet().iterator();
	            while (it.hasNext()) {
	                Map.Entry<SessionHandle, File> e = it.next();
	                try {
    	                // If the check throws, the entry stays in the map and is checked again on
    	                // the next pass.
    	                if (AuthenticationValidator.isSessionExpired(e.getKey())) {
    	                    todo.add(e.getValue());
    	                    it.remove();
    	                }
	                } catch (AuthenticationException exc) {
	                }
	            }
	            
	            // After stop, the loop leaves any remaining files in the queue.
	            while (!todo.isEmpty()) {
	                FileUtil.delete(todo.remove());
	                if (!run)
	                    break;
	            }
	            
	            // Sleeping in one-second steps lets stop end the wait within about a second; an
	            // interrupt skips the rest of the wait.
	            for (int i = 0; run && i < SLEEP_TIME; i++) Thread.sleep(SLEEP_TIME_INTERVAL);
	        } catch (InterruptedException e) {	            
	        }
        }
    }
}
