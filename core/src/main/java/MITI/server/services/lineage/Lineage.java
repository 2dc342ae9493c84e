package MITI.server.services.lineage;

import java.util.Collection;
import java.util.Map;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;

/**
 * The lineage service: traces the data flow and the semantic links of objects within a model or
 * a configuration (the root).
 */
public abstract class Lineage {
	/** The traces the entity can start. */
	public abstract TraceCapabilities getTraceCapabilities(SessionHandle session, Entity entity)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** The trace a model or configuration version shows by default. */
	public abstract TraceType getDefaultTraceType(SessionHandle session, ObjectIdentifier versionId, ObjectIdentifier modelId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** Traces the lineage of the starting object within the root. */
	public abstract LineageTree trace(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier startingId, TraceParameters parameters)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * The operations of the objects (the maps of lineage links): only the direct operations when
	 * asked, and with business names when asked.
	 */
	public abstract LineageOperationInfo[] getOperationTexts(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier[] ids,
			boolean onlyDirectOperations, boolean business) throws AuthenticationException, AuthorizationException, ServiceException;

	/** The reports that use the object. */
	public abstract Collection<Entity> getRelatedReports(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId, boolean business)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/** What defines the object. */
	public abstract Collection<SemanticObject> getSemanticDefinitions(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId,
			SemanticParameters parameters) throws AuthenticationException, AuthorizationException, ServiceException;

	/** What defines each of the objects. */
	public abstract Map<ObjectIdentifier, Collection<SemanticObject>> getSemanticDefinitions(SessionHandle session, ObjectIdentifier rootId,
			ObjectIdentifier[] objectIds, SemanticParameters parameters) throws AuthenticationException, AuthorizationException, ServiceException;

	/** Where the object is used, through lineage too when remote is true. */
	public abstract Collection<SemanticObject> getSemanticUsages(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId, boolean remote)
			throws AuthenticationException, AuthorizationException, ServiceException;
}
