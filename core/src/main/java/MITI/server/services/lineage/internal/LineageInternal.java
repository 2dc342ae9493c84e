package MITI.server.services.lineage.internal;

import java.util.Collection;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.subset.TraceSubsetParameters;
import MITI.server.services.mapping.MappingEntity;

/**
 * What the server's own code asks of the lineage service besides its public methods.
 */
public abstract class LineageInternal extends Lineage {
	/** Builds the lineage index of the model versions. */
	public abstract void buildLineageIndex(SessionHandle session, ObjectIdentifier[] modelVersionIds)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** Forgets the traced trees kept for the model. */
	public abstract void releaseCachedTrees(ObjectIdentifier modelId);

	/** The data model objects a semantic object stands for within the root. */
	public abstract Collection<ObjectIdentifier> resolveSemanticObject(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** The supplier objects the object is stitched to within the configuration. */
	public abstract Collection<ObjectIdentifier> resolveObject(SessionHandle session, ObjectIdentifier configId, ObjectIdentifier objectId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** The part of the tree the parameters keep. */
	public abstract LineageTree subsetTree(LineageTree tree, TraceSubsetParameters parameters) throws ServiceException;

	/** Traces the details of one operation between two features. */
	public abstract LineageTree traceOperationDetails(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier fromFeatureId,
			ObjectIdentifier toFeatureId, ObjectIdentifier operationId, boolean business)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** The traces a mapping object can start. */
	public abstract TraceCapabilities getTraceCapabilities(SessionHandle session, MappingEntity entity)
			throws AuthenticationException, AuthorizationException, ServiceException;
}
