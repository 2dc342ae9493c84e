/*
 * Declares the read contract for stitchings. One query returns only the identifiers of the
 * matching stitchings, and the other returns whole Stitching objects. Each query takes a session
 * handle, two object identifiers and a string. Subclasses supply the lookup and may fail with
 * authentication, authorization or service exceptions.
 */
package MITI.server.services.connection;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Collection;

/**
 * Holds no state, so callers must work through a concrete subclass that implements both queries.
 */
public abstract class Connection {

    /**
     * Returns the identifiers of the stitchings between the given objects.
     */
    public abstract Collection<ObjectIdentifier> getStitchingIds(SessionHandle handle, ObjectIdentifier projectId, ObjectIdentifier modelId, String instanceId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns the stitchings between the given objects.
     */
    public abstract Collection<Stitching> getStitchings(SessionHandle handle, ObjectIdentifier top, ObjectIdentifier middle, String bottom)
            throws AuthenticationException, AuthorizationException, ServiceException;


}
