package MITI.server.services.fileaccess;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.backup.BackupOptions;

import java.io.File;

/**
 * Temporary-file operations that all take a session handle and can throw AuthenticationException,
 * AuthorizationException or ServiceException. The launch methods return a BackgroundFile before
 * the backup is written, so callers wait on its getFile rather than reading the file directly.
 * Deleting through a different or expired session has no effect, so cleanup must use the session
 * that created the file.
 */
public abstract class FileAccess {

    /**
     * Creates a temporary file and returns its file path.
     * <p>
     * If the file name is null then a unique file name is automatically generated else the file is used with given name.
     */
    public abstract File createFile(SessionHandle sessionHandle,String fileName) throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Starts writing a backup of the given object to a temporary file in the background.
     */
    public abstract BackgroundFile launchBackupFile(SessionHandle sessionHandle,ObjectIdentifier objectIdentifier, BackupOptions backupOptions) throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Starts writing a PDM backup of the given object to a temporary file in the background.
     */
    public abstract BackgroundFile launchPdmBackupFile(SessionHandle sessionHandle,ObjectIdentifier objectIdentifier, BackupOptions backupOptions) throws AuthenticationException, AuthorizationException, ServiceException;


    /**
     * Deletes a temporary file.
     * This method has no effect if sessionHandle was not used to create the file
     * or if the session has expired.
     */
    public abstract void deleteFile(SessionHandle sessionHandle,File file) throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns a file reference given the file path
     */
    public abstract File getFile(SessionHandle sessionHandle,String fileName) throws AuthenticationException, AuthorizationException, ServiceException;

    

}
