package MITI.server.services.connection.internal;

import MITI.sdk.MIRConnection;
import MITI.sdk.MIRObject;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.Connection;
import MITI.server.services.connection.DefaultMatchType;
import MITI.util.Pair;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A concrete subclass must implement every method here and both methods of Connection. Lineage
 * cache entries are added and removed by source id, destination id, mapping id and node type, the
 * same four values a LineageLink holds.
 */
public abstract class ConnectionInternal extends Connection {

    /**
     * Generates the stitching between two connected models.
     *
     * @param top Id corresponding to one model
     * @param bottom Id corresponding to another model
     */
    public abstract void createInternalStitching(SessionHandle handle, ObjectIdentifier top, ObjectIdentifier bottom, MITI.server.services.repository.Connection mon)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Creates or updates the lineage link information for the nodes in the connection.
     *
     * @param cxnId Identifier for the connection for which mapping link information is regenerated.
     */
    public abstract void generateConnectionLineageCache(SessionHandle handle, ObjectIdentifier cxnId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Creates or updates the lineage link information for the nodes in the mapping.
     *
     * @param id Mapping identifier for which mapping link information is regenerated.
     */
    public abstract void generateMappingLineageCache(SessionHandle handle, ObjectIdentifier id)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns the default best matches for the given parameters.
     */
    public abstract Collection<String> getDefaultBestMatches(SessionHandle handle, ObjectIdentifier top, ObjectIdentifier middle, String bottom, DefaultMatchType matchType)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Lists the lineage links in the mapping lineage link cache.
     */
    public abstract Collection<LineageLink> listLineageCache(SessionHandle handle, ObjectIdentifier id)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns the LineageLinks in the mapping lineage cache that belong to the specified stitching identifiers.
     */
    public abstract Collection<LineageLink> getStitchingLinks(SessionHandle handle, ObjectIdentifier home, ObjectIdentifier... ids)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Adds a lineage link to the mapping lineage cache.
     *
     * @param sessionHandle handle to the current thread's session
     * @param srcid id of the link source
     * @param dstid id of the link destination
     * @param mapId id of the mapping
     * @param nodeType mapping node type
     */
    public abstract void addToLineageCache(SessionHandle sessionHandle, ObjectIdentifier srcid, ObjectIdentifier dstid, ObjectIdentifier mapId, byte nodeType)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Removes the specified link from the mapping lineage cache.
     *
     * @param sessionHandle handle to the current thread's session
     * @param srcid id of the link source
     * @param dstid id of the link destination
     * @param mapId id of the mapping
     * @param nodeType mapping node type
     */
    public abstract void removeFromLineageCache(SessionHandle sessionHandle, ObjectIdentifier srcid, ObjectIdentifier dstid, ObjectIdentifier mapId, byte nodeType)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Creates an empty stitching.
     */
    public abstract ObjectIdentifier createEmptyStitching(SessionHandle handle, ObjectIdentifier containerId, String name, String match, byte rule, short matchingRule, ObjectIdentifier dstid, ObjectIdentifier srcid)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Stitches a set of models using the given map of mappers.
     */
    public abstract void stitchMultiModel(SessionHandle handle, Set<MIRConnection> models, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> mappers)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * This overload and the next differ in parameter count, so passing null for an int[] argument
     * still picks exactly one of them.
     */
    public abstract DataPackagingNode[] getChildDataPackagingNodes(SessionHandle handle, ObjectIdentifier id, int[] nodeTypes, short defaultType)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The node types and the default type of the other overload do not apply here; selection uses
     * the version and node id arrays and the two flags.
     */
    public abstract DataPackagingNode[] getChildDataPackagingNodes(SessionHandle handle, ObjectIdentifier containerDocumentId, int[] versionIds, int[] nodeIds, boolean recursive, boolean includeEntities)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Takes one int type id, unlike the int[] filters of the child lookups above.
     */
    public abstract DataPackagingNode[] getLinkedDataPackagingNodes(SessionHandle handle, ObjectIdentifier id, int typeId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /*
     * Entity API
     */
    public abstract Entity[] getEntitiesWithNativeId(SessionHandle handle, int documentId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The throws clause lists the same three checked exceptions as the other methods; their order
     * has no effect on callers.
     */
    public abstract SemanticLink[] getSemanticLinks(SessionHandle handle, ObjectIdentifier id)
            throws ServiceException, AuthenticationException, AuthorizationException;
}
