/*
 * Wraps an in-memory MIR object as a stitching object. It takes the identifier from the object
 * cache, the name from the physical name, the type from the repository profile and the flags from
 * the lineage node flags. Children, references and synonym targets are found by following lineage
 * links out of this object; each destination is wrapped in a new object that shares the same cache
 * and links.
 */
package MITI.stitching.db.generic;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.lineage.links.LineageNodeFlags;
import MITI.lineage.links.Link;
import MITI.lineage.links.Links;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.repository.profiles.RepositoryProfiles;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for all stitchable objects
 */
public class GenericMemoryStitchableObject extends GenericDbStitchableObject {
	private MIRObject obj;
	private MIRObjectCache cache;
	private Links links;

	public GenericMemoryStitchableObject(MIRObject obj, MIRObjectCache cache, Links links) {
		super(cache.getObjectIdentifier(obj), MIRBridgeLib.getPhysicalName(obj), 
				RepositoryProfiles.getEntitySystemType(obj.getElementType()),
				LineageNodeFlags.computeFlags(obj));
		this.obj = obj;
		this.cache = cache;
		this.links = links;
		// Only features carry a position and, when they have a data type, a length; other objects
		// keep position -1 and length 0.
		if (obj instanceof MIRFeature) {
			MIRFeature feature = (MIRFeature)obj;
			position = feature.getPosition();
			if (feature.getType() != null) {
				length = feature.getType().getLength();
			}
		}
	}

	@Override
	public String getPath() {
		return obj.getPath(false);
	}
	
	@SuppressWarnings("unchecked")
	protected List<GenericDbStitchableObject> listLinked(int linkFlag) throws AuthenticationException, AuthorizationException, ServiceException {
		// Keeps only links whose flag byte equals linkFlag, through an unchecked raw cast to
		// List<Link>.
		List<Link> sourceLinks = (List<Link>)(List)links.getLinksFromSourceObject(cache.getObjectIdentifier(obj), new byte[] {(byte)linkFlag});
		List<GenericDbStitchableObject> sourceObjects = new ArrayList<GenericDbStitchableObject>();

		for (Link link : sourceLinks) {
			// Every call builds new wrappers, so results are not cached and wrappers differ
			// between calls.
			sourceObjects.add(new GenericMemoryStitchableObject(cache.getMirObject(link.getDestinationId()), cache, links));
		}
		return sourceObjects;
	}
}
