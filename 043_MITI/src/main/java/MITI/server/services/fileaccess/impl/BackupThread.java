package MITI.server.services.fileaccess.impl;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.fileaccess.BackgroundFile;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.util.log.LogContext;

import java.io.File;

/*
* Runnable that creates a backup file of the specified version in a background thread.
* The thread is started on construction; getFile() waits for it to finish.
* Subclasses define how the "*.bkp" file is created depending on the version type.
*/
public abstract class BackupThread extends BackgroundFile implements Runnable {
    private SessionHandle sessionId;
    private ObjectIdentifier versionId;
    private BackupOptions options;
    private File file;
    private Exception e;
    private Thread t;
    
    protected BackupThread(SessionHandle sessionId, ObjectIdentifier versionId, BackupOptions options) {
        this.sessionId = sessionId;
        this.versionId = versionId;
        this.options = options;
        
        // The thread starts before the constructor returns, so createFile must not rely on state a
        // subclass sets after this constructor.
        t = new Thread(this);
        // The log context is taken from the session before start, so the worker logs under the
        // caller's session.
        LogContext.createInheritedContext(sessionId, t);
        t.start();
    }
    
    /**
     * join() makes file and e, written by the worker, visible here. The three checked types are
     * rethrown as they are and anything else is wrapped. Returns null when createFile did.
     */
    public File getFile() throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            t.join();
            if (e != null) throw e;
            return file;
        } catch (Exception e) {
            if (e instanceof AuthenticationException) throw (AuthenticationException)e;
            if (e instanceof AuthorizationException) throw (AuthorizationException)e;
            if (e instanceof ServiceException) throw (ServiceException)e;
            throw new ServiceException(e.getMessage(), e); 
        }
    }
    
    protected abstract File createFile(SessionHandle sessionId, ObjectIdentifier versionId, 
            BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException;

    /*
     * Wraps the createFile function and stores any exception for getFile().
     */
    @Override
    public void run() {
        try {
            // Exceptions of any kind are kept for getFile(); Errors are not caught.
            file = createFile(sessionId, versionId, options);
	    } catch (Exception e) {
	        this.e = e;
	    }
    }
}
