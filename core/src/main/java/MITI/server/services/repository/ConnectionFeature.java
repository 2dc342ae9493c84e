package MITI.server.services.repository;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A feature reached through a connection: its object id and its identifier in the connected
 * content.
 */
public class ConnectionFeature {
	private ObjectIdentifier id;
	private ContentIdentifier contentId;

	public ConnectionFeature(ObjectIdentifier id, ContentIdentifier contentId) {
		this.id = id;
		this.contentId = contentId;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public ContentIdentifier getContentId() {
		return contentId;
	}
}
