/*
 * Supplies the generic stitcher with children, references, paths and synonym targets, reading them
 * from the lineage links of in-memory objects or otherwise from the repository and connection
 * services under the stored session. Child listing depends on the matching rule. Under rule 1 a
 * type-6 object yields its content model's type-5 entities, and under other rules it yields the
 * type-1 entities under each type-10 entity; any other object yields its child data packaging
 * nodes. resolveSupplier narrows a matching type-6 supplier before deferring to the base class.
 */
package MITI.stitching.db.generic;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.impl.stitching.StitchingUtil;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.stitching.base.StitchingOptions;
import MITI.stitching.generic.GenericStitcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of Stitcher using generic stitching objects
 */
public class GenericDbStitcher extends GenericStitcher<GenericDbStitchableObject, ServiceException> {

	protected Services services;
	protected SessionHandle sessionId;

	public GenericDbStitcher(Services services, SessionHandle sessionId, StitchingOptions stitchingOptions) {
		super(stitchingOptions);
		this.services = services;
		this.sessionId = sessionId;
	}

	@Override
	public String getPath(GenericDbStitchableObject object) throws ServiceException {
		if (object instanceof GenericMemoryStitchableObject) {
			// In-memory objects answer from their MIR object without a repository call.
			return object.getPath();
		}
		return StitchingUtil.getDisplayEntityPath(services.getRepository(), sessionId, object.getObjectId());
	}

	@Override
	public Collection<GenericDbStitchableObject> listChildren(GenericDbStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<GenericDbStitchableObject> children = new ArrayList<GenericDbStitchableObject>();
		if (object instanceof GenericMemoryStitchableObject) {
			// Follows this object's lineage links with flag 7, the same value the service queries
			// below pass as their link filter.
			children.addAll(((GenericMemoryStitchableObject)object).listLinked(7));
		}
		else {
			if (object.getType() == 6) {
				// Get the content model
				ObjectIdentifier contentModelId = services.getRepository().getContentModelId(sessionId, object.getObjectId());
				if (getMatchingRule() == 1) {
					// Top down : get schemas
					for (Entity entity : services.getRepository().listDataPackagingEntities(sessionId, contentModelId, new int[] {7}, new int[] {5}, null)) {
						children.add(new GenericDbStitchableObject(entity.getId(), entity.getName(), entity.getEntityType().getSystemType()));
					}
				}
				else {
					// Bottom up : get schemas then get their classifiers 
					for (Entity schema : services.getRepository().listDataPackagingEntities(sessionId, contentModelId, new int[] {7}, new int[] {10}, null)) {
						// Two-level query: every type-1 entity under every type-10 entity goes
						// into one flat list.
						for (Entity entity : services.getRepository().listDataPackagingEntities(sessionId, schema.getId(), new int[] {7}, new int[] {1}, null)) {
							children.add(new GenericDbStitchableObject(entity.getId(), entity.getName(), entity.getEntityType().getSystemType()));
						}
					}
				}
			}
			else {
				for (DataPackagingNode node : ((ConnectionInternal)services.getConnection()).getChildDataPackagingNodes(sessionId, object.getObjectId(), new int[] {7}, getMatchingRule())) {
					// Under rule 2, a type-1 child of a type-1 object is not kept itself; its own
					// children are listed recursively and copied with its name as a prefix, so
					// nesting of any depth collapses into dotted names such as "A.B.C".
					if (getMatchingRule() == 2 && object.getType() == 1 && node.getType() == 1) {
						// Recurse to find attributes under sub-classifiers
						for (GenericDbStitchableObject child : listChildren(new GenericDbStitchableObject(node))) {
							children.add(new GenericDbStitchableObject(node.getName(), child));
						}
					}
					else {
						children.add(new GenericDbStitchableObject(node));
					}
				}
			}
		}
		return children;
	}

	@Override
	public Collection<GenericDbStitchableObject> listReferences(GenericDbStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<GenericDbStitchableObject> shortcuts = new ArrayList<GenericDbStitchableObject>();
		if (object instanceof GenericMemoryStitchableObject) {
			shortcuts.addAll(((GenericMemoryStitchableObject)object).listLinked(20));
		}
		else {
			// Get shortcut links
			for (DataPackagingNode node : ((ConnectionInternal)services.getConnection()).getLinkedDataPackagingNodes(sessionId, object.getObjectId(), 20)) {
				shortcuts.add(new GenericDbStitchableObject(node));
			}
		}
		return shortcuts;
	}

	@Override
	public GenericDbStitchableObject getResolvedSynonym(GenericDbStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		// A cached result is returned without any lookup.
		GenericDbStitchableObject resolvedSynonym = object.getResolvedSynonym();
		if (resolvedSynonym == null) {
			resolvedSynonym = object;
			if (object instanceof GenericMemoryStitchableObject) {
				// Get pointing-to objects
				while (resolvedSynonym.getType() == 7) {
					// Get pointing-to link
					List<GenericDbStitchableObject> referenced = ((GenericMemoryStitchableObject)resolvedSynonym).listLinked(21);
					if (referenced.isEmpty()) {
						resolvedSynonym = null;
						break;
					}
					resolvedSynonym = referenced.get(0);
				}
			}
			else {
				// Get pointing-to objects
				while (resolvedSynonym.getType() == 7) {
					// Get pointing-to link
					DataPackagingNode[] referenced = ((ConnectionInternal)services.getConnection()).getLinkedDataPackagingNodes(sessionId, resolvedSynonym.getObjectId(), 21);
					if (referenced.length > 0) {
						resolvedSynonym = new GenericDbStitchableObject(referenced[0]);
					}
					else {
						resolvedSynonym = null;
						break;
					}
				}
			}
			// The result is cached on the starting object, not on the objects in between.
			object.setResolvedSynonym(resolvedSynonym);
		}
		return resolvedSynonym;
	}
	
	/* (non-Javadoc)
	 * @see MITI.stitching.generic.GenericStitcher#resolveSupplier(MITI.stitching.generic.GenericStitchingObject, MITI.stitching.generic.GenericStitchingObject)
	 */
	@Override
	protected GenericDbStitchableObject resolveSupplier(GenericDbStitchableObject client, GenericDbStitchableObject supplier) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only a type-6 supplier that matches the client is narrowed; otherwise, or for a type-1
		// client whose supplier has no children, the base class resolves it.
		if (supplier.getType() == 6 && isMatch(client, supplier)) {
			if (client.getType() == 10) {
				// Match all classifiers
				GenericDbStitchableObject sup = new GenericDbStitchableObject(supplier.getObjectId(), supplier.getName(), 10, supplier.getFlags());
				sup.setChildren(getChildren(supplier));
				return sup;
			}
			else if (client.getType() == 1) {
				// Return schema
				for (GenericDbStitchableObject child : getChildren(supplier)) {
					// A type-1 client is resolved to the first child only.
					return child;
				}
			}
		}
		return (GenericDbStitchableObject)super.resolveSupplier(client, supplier);
	}
}
