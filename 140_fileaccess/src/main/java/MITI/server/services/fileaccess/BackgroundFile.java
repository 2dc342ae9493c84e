package MITI.server.services.fileaccess;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;

import java.io.File;

/**
 * Callers should treat a null from getFile as a backup that is still running, not as a failure;
 * failures arrive as exceptions.
 */
public abstract class BackgroundFile {

    /**
     * Returns file reference ONLY if completed, else null.
     * If error occurred during backup then an exception stating that situation is captured and reported.
     */
    public abstract File getFile() throws AuthenticationException, AuthorizationException, ServiceException;

}
