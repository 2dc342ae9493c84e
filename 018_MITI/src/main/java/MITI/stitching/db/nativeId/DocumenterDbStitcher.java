package MITI.stitching.db.nativeId;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.stitching.StitchingLink;
import MITI.stitching.base.StitchingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Database stitcher that matches documented objects to Terms using their
 * term and domain ids.
 */
public class DocumenterDbStitcher extends NativeIdDbStitcher {

	/**
	 * Constructor for <code>DocumenterDbStitcher</code> class.
	 *
	 * @param services The services object.
	 * @param sessionId The session id.
	 * @param options The stitching options.
	 */
	public DocumenterDbStitcher(Services services, SessionHandle sessionId, StitchingOptions options) {
		super(services, sessionId, options);
	}

	@Override
	protected Collection<NativeIdStitchableObject> loadNativeIds(NativeIdStitchableObject o) throws AuthenticationException, AuthorizationException, ServiceException {
		List<NativeIdStitchableObject> nativeIds = new ArrayList<>();
		// This lists all terms under the object, with no paging limit.
		for (Entity term : services.getRepository().listBusinessEntities(sessionId, o.getObjectId(), null, new int[] { GlossaryConstants.TERM }, null, Page.ALL)) {
			// The native id is the term's object id as a decimal string. For example, object id 42
			// gives "42".
			nativeIds.add(new NativeIdStitchableObject(term.getId(), term.getName(), (short) term.getEntityType().getSystemType(), String.valueOf(term.getId().getObjectId())));
		}
		return nativeIds;
	}

	@Override
	protected Collection<NativeIdStitchableObject> loadExternalIds(NativeIdStitchableObject o) throws AuthenticationException, AuthorizationException, ServiceException {
		List<NativeIdStitchableObject> externalIds = new ArrayList<>();
		for (Entity entity : services.getPhysicalDataModel().listGlossaryDocumentedObjects(sessionId, o.getObjectId())) {
			// Try to stitch using the term id
			String externalId = entity.getStringValue(AttributeSystemType.TERM_ID);
			// An entity can produce up to two stitch objects: one for its term id and one for its
			// domain id.
			if (!externalId.isEmpty()) {
				externalIds.add(new NativeIdStitchableObject(entity.getId(), entity.getName(), (short) entity.getEntityType().getSystemType(), externalId));
			}
			// Try to stitch using the domain id
			String nativeId = entity.getStringValue(AttributeSystemType.DOMAIN_ID);
			// Skip the domain id when it is empty or the same as the term id
			if (!nativeId.isEmpty() && !nativeId.equals(externalId)) {
				externalIds.add(new NativeIdStitchableObject(entity.getId(), entity.getName(), (short) entity.getEntityType().getSystemType(), nativeId));
			}
		}
		return externalIds;
	}

	@Override
	protected StitchingLink match(NativeIdStitchableObject client, NativeIdStitchableObject connection) {
		// This relies on the base match returning a non-null link.
		StitchingLink link = super.match(client, connection);
		// The base link types are always overwritten with these fixed values for documenter links.
		link.setClientToSupplierLinkType((byte) -1);
		link.setSupplierToClientLinkType((byte) 1);
		return link;
	}
}
