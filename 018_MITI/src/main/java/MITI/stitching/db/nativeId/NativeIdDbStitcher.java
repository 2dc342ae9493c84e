/*
 * Feeds a native-id stitcher from the repository and connection services, using the services
 * object and session handle fixed at construction for every call. The tree is walked with
 * listChildren, listReferences and getDefaultLevelAttributes, which wrap data packaging nodes in
 * stitchable objects that carry no id string. The id tables come from loadNativeIds, which scans
 * the entities with a native id in the object's whole model, and from loadExternalIds, which
 * starts at the object itself and reads each entity's external id. Both leave out entries whose id
 * is empty.
 */
package MITI.stitching.db.nativeId;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.connection.impl.stitching.StitchingUtil;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.stitching.base.StitchingOptions;
import MITI.stitching.nativeId.NativeIdStitcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Database stitcher that matches objects using their native ids and
 * external ids.
 */
public class NativeIdDbStitcher extends NativeIdStitcher<NativeIdStitchableObject, ServiceException> {

	protected Services services; // The services object

	protected SessionHandle sessionId; // The sessionId

	/**
	 * Constructor for <code>NativeIdDbStitcher</code> class.
	 *
	 * @param services The services object.
	 * @param sessionId The session id.
	 * @param options The stitching options.
	 */
	public NativeIdDbStitcher(Services services, SessionHandle sessionId, StitchingOptions options) {
		super(options);
		this.services = services;
		this.sessionId = sessionId;
	}

	@Override
	public String getPath(NativeIdStitchableObject object) throws ServiceException {
		return StitchingUtil.getDisplayEntityPath(services.getRepository(), sessionId, object.getObjectId());
	}

	@Override
	public List<NativeIdStitchableObject> listChildren(NativeIdStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		// Children are limited to type code 7 and filtered by the matching rule from the base
		// class. Each node becomes an object built only from its id, name, type and flags, so
		// getNativeId returns null for it.
		DataPackagingNode[] nodes = ((ConnectionInternal) services.getConnection()).getChildDataPackagingNodes(sessionId, object.getObjectId(), new int[] { 7 }, getMatchingRule());
		ArrayList<NativeIdStitchableObject> children = new ArrayList<>();
		for (int i = 0; i < nodes.length; i++) {
			children.add(new NativeIdStitchableObject(nodes[i]));
		}
		return children;
	}

	@Override
	public List<NativeIdStitchableObject> listReferences(NativeIdStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		// References are the nodes linked through link code 20. getDefaultLevelAttributes makes
		// the same call with code 22, so the two methods differ only in that argument.
		DataPackagingNode[] nodes = ((ConnectionInternal) services.getConnection()).getLinkedDataPackagingNodes(sessionId, object.getObjectId(), 20);
		ArrayList<NativeIdStitchableObject> supplierObjects = new ArrayList<>();
		for (int i = 0; i < nodes.length; i++) {
			supplierObjects.add(new NativeIdStitchableObject(nodes[i]));
		}
		return supplierObjects;
	}

	@Override
	public List<NativeIdStitchableObject> getDefaultLevelAttributes(NativeIdStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		DataPackagingNode[] nodes = ((ConnectionInternal) services.getConnection()).getLinkedDataPackagingNodes(sessionId, object.getObjectId(), 22);
		ArrayList<NativeIdStitchableObject> defaultLevelAttributes = new ArrayList<>();
		for (int i = 0; i < nodes.length; i++) {
			defaultLevelAttributes.add(new NativeIdStitchableObject(nodes[i]));
		}
		return defaultLevelAttributes;
	}

	@Override
	protected Collection<NativeIdStitchableObject> loadNativeIds(NativeIdStitchableObject o) throws AuthenticationException, AuthorizationException, ServiceException {
		final List<NativeIdStitchableObject> nativeIds = new ArrayList<>();
		// The lookup is keyed by the model id of o, not by o itself, so native ids from anywhere
		// in that model are collected whatever node o is.
		for (Entity entity : ((ConnectionInternal) services.getConnection()).getEntitiesWithNativeId(sessionId, o.getObjectId().getModelId())) {
			String nativeId = entity.getStringValue(AttributeSystemType.NATIVE_ID);
			// An entity whose native id is empty is not added, so it gives no candidate to match
			// against.
			if (!nativeId.isEmpty()) {
				nativeIds.add(new NativeIdStitchableObject(entity.getId(), entity.getName(), (short) entity.getEntityType().getSystemType(), nativeId));
			}
		}
		return nativeIds;
	}

	@Override
	protected Collection<NativeIdStitchableObject> loadExternalIds(NativeIdStitchableObject o) throws AuthenticationException, AuthorizationException, ServiceException {
		final List<NativeIdStitchableObject> externalIds = new ArrayList<>();
		// Unlike loadNativeIds, which works on the whole model, this call starts from o's own id
		// and asks for the external id attribute of each entity it returns.
		for (Entity entity : services.getRepository().listDataPackagingRecursiveEntities(sessionId, o.getObjectId(), new AttributeType[] { AttributeSystemType.EXTERNAL_ID })) {
			String externalId = entity.getStringValue(AttributeSystemType.EXTERNAL_ID);
			// Same rule as for native ids: an entity whose external id is empty contributes
			// nothing to the list.
			if (!externalId.isEmpty()) {
				externalIds.add(new NativeIdStitchableObject(entity.getId(), entity.getName(), (short) entity.getEntityType().getSystemType(), externalId));
			}
		}
		return externalIds;
	}
}
