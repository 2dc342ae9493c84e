package MITI.stitching.db.hashId;

import MITI.messages.MIRStitchingUtil.STCHU;
import MITI.server.constants.GlossaryConstants;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.connection.impl.stitching.StitchingUtil;
import MITI.server.services.repository.RepositoryInternal;
import MITI.stitching.Stitcher;
import MITI.stitching.base.StitchingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Database stitcher that compares the nodes between two database models
 * taking into account their external ids, read as hash ids.
 */
public class HashIdDbStitcher extends Stitcher<HashIdStitchableObject, ServiceException> {

	protected Services services; // The services object

	protected SessionHandle sessionId; // The sessionId

	/**
	 * Constructor for <code>HashIdDbStitcher</code> class.
	 *
	 * @param services The services object.
	 * @param sessionId The session id.
	 * @param options The stitching options.
	 */
	public HashIdDbStitcher(Services services, SessionHandle sessionId, StitchingOptions options) {
		super(options);
		this.services = services;
		this.sessionId = sessionId;
	}

	@Override
	protected void stitchChildren(HashIdStitchableObject client, HashIdStitchableObject supplier) throws AuthenticationException, AuthorizationException, ServiceException {
		// The parent pair is matched before its children are listed, so it is linked even when it
		// has no children.
		match(client, supplier);
		// The children are copied into a new list before the loop.
		List<HashIdStitchableObject> children = new ArrayList<>(getChildren(client));
		// A childless parent stops here, after its own match.
		if (children.size() == 0) {
			return;
		}
		// This caches supplier objects per hash id, so each distinct hash is looked up once under
		// this parent. Only hashes that were found are cached; a missing hash is queried again for
		// every child that carries it.
		Map<HashId, Collection<HashIdStitchableObject>> connectionObjectsMap = new HashMap<>();
		for (HashIdStitchableObject child : children) {
			HashId externalId = child.getHashId();
			Collection<HashIdStitchableObject> connectionObjects = connectionObjectsMap.get(externalId);
			if (connectionObjects == null) {
				Entity entity = ((RepositoryInternal) services.getRepository()).getEntityByHash(sessionId, supplier.getObjectId(), externalId);
				if (entity != null) {
					connectionObjects = new ArrayList<>();
					// A system-type-1 entity that is not a term is expanded into its child
					// entities, and each child entity is stitched with the same hash id. Any other
					// entity is stitched as it is.
					if (entity.getEntityType().getSystemType() == 1 && entity.getEntityType().getId() != GlossaryConstants.TERM.getId()) {
						// Match against the child entities of the found entity
						for (Entity attr : services.getRepository().listDataPackagingEntities(sessionId, entity.getId(), new int[] { 7 }, new int[] { 2 }, null)) {
							connectionObjects.add(new HashIdStitchableObject(attr.getId(), attr.getName(), attr.getEntityType().getSystemType(), externalId));
						}
					} else {
						connectionObjects.add(new HashIdStitchableObject(entity.getId(), entity.getName(), entity.getEntityType().getSystemType(), externalId));
					}
					connectionObjectsMap.put(externalId, connectionObjects);
				}
			}
			// A child is matched to every connection object for its hash, so an expanded entity
			// can give one child several links.
			if (connectionObjects != null) {
				for (HashIdStitchableObject co : connectionObjects) {
					match(child, co); // Match child -> connection.
				}
			} else if (!child.isAmbiguous()) {
				// Children with no supplier entity get a warning unless they are marked ambiguous.
				printWarning(STCHU.WRN_MISSING_CONNECTION_OBJECT.getMessage(getPath(child)));
			}
		}
	}

	/**
	 * Load children from db.
	 *
	 * @param object The parent object.
	 * @return The children objects.
	 * @throws AuthenticationException If an authentication occurs when gathering
	 * data from the repository.
	 * @throws AuthorizationException If an authorization occurs when gathering
	 * data from the repository.
	 * @throws ServiceException If improper parameters are passed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Collection<HashIdStitchableObject> listChildren(HashIdStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<HashIdStitchableObject> clientObjects = new ArrayList<>();
		for (Entity entity : services.getRepository().listDataPackagingEntities(sessionId, object.getObjectId(), new int[] { 7 }, null, new AttributeType[] { AttributeSystemType.EXTERNAL_ID })) {
			// Only entities loaded with the external id attribute are listed, and each child's
			// hash id is deserialized from that attribute.
			clientObjects.add(new HashIdStitchableObject(entity.getId(), entity.getName(), entity.getEntityType().getSystemType(), HashId.deserialize(entity.getStringValue(AttributeSystemType.EXTERNAL_ID))));
		}
		return clientObjects;
	}

	@Override
	protected Collection<HashIdStitchableObject> listReferences(HashIdStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		// This returns null, not an empty collection, so callers must handle null.
		return null;
	}

	@Override
	protected String getPath(HashIdStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		// Objects without an object id are shown by their bare name.
		if (object.getObjectId() != null) {
			return StitchingUtil.getDisplayEntityPath(services.getRepository(), sessionId, object.getObjectId());
		}
		return object.getName();
	}
}
