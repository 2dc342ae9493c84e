package MITI.server.services.fileaccess.impl;

import MITI.messages.MIRFileAccessImpl.FLAC;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.fileaccess.BackgroundFile;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;

/*
 * This is an implementation of service of creating and storing files that will be presented to
 * user. Service creates such file as temporary in the home folder within the directory that is 
 * identified by session id. 
 * This prevents users from retrieving files of another user's session.
 *
 */
public class FileAccessImpl extends FileAccess {
    public static final String HOME_DIR_NAME = "files/mm";

    private Services services;
    private File homeDir;
    private File backupsDir;
    private File sessionsDir;
    private FileCleanup cleanup = new FileCleanup();
    
    /**
     * Sets up a FileAccessService. 
     * 
     * @param services is the services container.
     * @param homeDir the root directory under which the files handled by the service are stored 
     *                  (in subdirectories).
     * @throws ServiceException
     */
    public FileAccessImpl(Services services, File homeDir) throws ServiceException {
        // The home path must be an existing directory or one that can be created; otherwise
        // construction fails.
        this.services = services;
        this.homeDir = homeDir;
        
        if (homeDir.exists()) {
            if (!homeDir.isDirectory())
                throw new ServiceException(FLAC.ERR_CANT_DETECT_HOME_DIR.getMessage(homeDir.getAbsolutePath()));
        } else {
            if (!homeDir.mkdirs())
                throw new ServiceException(FLAC.ERR_CANT_CREATE_HOME_DIRECTORY.getMessage(homeDir.getAbsolutePath()));
        }

        // Backups persist across restarts; only the sessions directory is reset.
        backupsDir = new File(this.homeDir, "backups");
        if (!backupsDir.exists()) backupsDir.mkdir();
        
        sessionsDir = new File(this.homeDir, "sessions");
        // Each start begins with an empty sessions directory: the old one is renamed and queued,
        // so the cleanup thread deletes it rather than this constructor.
        if (sessionsDir.exists()) {
            File oldSessionsDir = new File(this.homeDir, "sessions.old");
            sessionsDir.renameTo(oldSessionsDir);
            cleanup.delete(oldSessionsDir);
        }
        sessionsDir.mkdir();
        
        FLAC.MSG_HOME_PATH.log(homeDir.getAbsolutePath());
        
        // Daemon, so it does not keep the JVM alive; deinit() ends its loop.
        Thread cleanupThread = new Thread(cleanup);
        cleanupThread.setName("FileAccessCleanup");
        cleanupThread.setDaemon(true);
        cleanupThread.start();
    }

    /**
     * Only sets a flag; the thread stops after its current deletion or within one sleep step.
     */
    public void deinit() {
        cleanup.stop();
    }

    /**
     * Rejects any name with a directory part, e.g. "../x" or "a/b", since getName() keeps only the
     * last component.
     */
    private void validateFileName(String fileName) throws ServiceException {
        if (!fileName.equals(new File(fileName).getName()))
            throw new ServiceException(FLAC.ERR_WRONG_HANDLE.getMessage(fileName));
    }

    /**
     * Creates a new empty file in the session's directory, named after {@code fileName}
     * with "-" and the current time in milliseconds inserted before the extension.
     * The session directory is created on first use and registered for cleanup.
     * 
     * @return the newly created file.
     * @throws AuthenticationException, AuthorizationException, ServiceException
     */
    public File createFile(SessionHandle sessionId, String fileName) throws AuthenticationException,
            AuthorizationException, ServiceException {
        validateFileName(fileName);

        try {
            File sessionDir = new File(sessionsDir, String.valueOf(sessionId.getSessionId()));
            // A session directory is registered for cleanup only when it is created here.
            if (!sessionDir.exists()) {
                sessionDir.mkdir();
                cleanup.put(sessionId, sessionDir);
            }

            String postfix = "";
            String prefix = fileName;
            // index > 0 keeps a leading-dot name such as ".profile" whole. "report.xml" becomes
            // "report-<millis>.xml".
            int index = fileName.lastIndexOf('.');
            if (index > 0) {
                postfix = fileName.substring(index);
                prefix = fileName.substring(0, index);
            }
            File newFile;
            // createNewFile fails when the name exists, so a same-millisecond collision retries
            // until the clock moves on.
            do {
                newFile = new File(sessionDir, prefix+"-"+System.currentTimeMillis()+postfix);
            } while (!newFile.createNewFile());

            return newFile;		
        } catch (IOException ioe) {
            throw new ServiceException(ioe.getMessage(), ioe);
        }
    }
    
    /**
     * Requested with the entity; its value forms the backup file name.
     */
    private static final AttributeType LAST_MODIFICATION_TIME = new AttributeType(225);

    
    /**
     * Returns at once while the backup runs on its own thread; getFile() yields null for entity
     * types other than 31 and 169.
     */
    public BackgroundFile launchBackupFile(SessionHandle sessionId, final ObjectIdentifier objectIdentifier,
            BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        return new BackupThread(sessionId, objectIdentifier, options) {
            
            protected File createFile(SessionHandle sessionId, ObjectIdentifier objectIdentifier, BackupOptions options) 
                    throws AuthenticationException, AuthorizationException, ServiceException {
                try {
                    Entity entity = services.getRepository().getMirEntity(sessionId, objectIdentifier, new AttributeType[] {LAST_MODIFICATION_TIME});
                    // only entity types 31 and 169 can be backed up
                    if (entity.getEntityType().getId() != 31 &&
                            entity.getEntityType().getId() != 169) return null;
    
                    // One folder per object. ':' is replaced because Windows does not allow it in
                    // file names. The same version and options give the same name, so an earlier
                    // file is reused.
                    File folder = new File(backupsDir, String.valueOf(objectIdentifier.getObjectId()));
                    folder.mkdir();
                    String fileName = entity.getStringValue(LAST_MODIFICATION_TIME).replace(":", "-")+"-"+options.toString()+
                            ".bkp";
                    File file = new File(folder, fileName);
                    // The backup is written only by the request that creates the file;
                    // an existing file is returned as it is.
                    if (file.createNewFile()) {
                        ((RepositoryInternal) services.getRepository()).backupVersion(sessionId, objectIdentifier, file, options);
                    }
                    return file;
                } catch (IOException ioe) {
                    throw new ServiceException(ioe.getMessage(), ioe);
                }
            }
        };
    }

    /**
     * Same as launchBackupFile except for the type check; "-PDM-" in the name keeps these files
     * apart from regular backups of the same version.
     */
    public BackgroundFile launchPdmBackupFile(SessionHandle sessionId, final ObjectIdentifier objectIdentifier,
            BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        return new BackupThread(sessionId, objectIdentifier, options) {
            
            protected File createFile(SessionHandle sessionId, ObjectIdentifier objectIdentifier, BackupOptions options) 
                    throws AuthenticationException, AuthorizationException, ServiceException {
                try {
                    Entity entity = services.getRepository().getMirEntity(sessionId, objectIdentifier, new AttributeType[] {LAST_MODIFICATION_TIME});
                    // only entity type 31 can be backed up to PDM
                    if (entity.getEntityType().getId() != 31) return null;
    
                    File folder = new File(backupsDir, String.valueOf(objectIdentifier.getObjectId()));
                    folder.mkdir();
                    String fileName = entity.getStringValue(LAST_MODIFICATION_TIME).replace(":", "-")+"-PDM-"+options.toString()+
                            ".bkp";
                    File file = new File(folder, fileName);
                    // The backup is written only by the request that creates the file;
                    // an existing file is returned as it is.
                    if (file.createNewFile()) {
                        ((RepositoryInternal) services.getRepository()).backupToPdm(sessionId, objectIdentifier, file.getAbsolutePath(), options);
                    }
                    return file;
                } catch (IOException ioe) {
                    throw new ServiceException(ioe.getMessage(), ioe);
                }
            }
        };
    }

    /**
     * Only files under the caller's session directory may be deleted; the deletion is queued and
     * happens later on the cleanup thread.
     */
    public void deleteFile(SessionHandle sessionId, File file) throws AuthenticationException,
            AuthorizationException, ServiceException
    {
    	if (!FileUtil.isSubPath(new File(sessionsDir, String.valueOf(sessionId.getSessionId())), file.getPath())) {
    		throw new ServiceException(FLAC.ERR_WRONG_HANDLE.getMessage(file.getPath()));
    	}
        cleanup.delete(file);
    }

    /**
     * Returns null when the file does not exist; the name is checked so lookups stay inside the
     * session directory.
     */
    public File getFile(SessionHandle sessionId, String fileName) throws AuthenticationException,
            AuthorizationException, ServiceException
    {
        validateFileName(fileName);

        File sessionDir = new File(sessionsDir, String.valueOf(sessionId.getSessionId()));
        File file = new File(sessionDir, fileName);
        if (file.exists()) return file;
        return null;
    }
    
}
