package MITI.server.services.mapping;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A model that a mapping connects to: the entity of the connection, whether it is a source and
 * a destination of the mapping, the version of the model used (null when the content has none),
 * the content's model type and the content's object id.
 */
public class MappingDesignModelVersion {
	private Entity connectionEntity;
	private boolean source;
	private boolean destination;
	private ObjectIdentifier modelVersionId;
	private int contentType;
	private int contentId;

	public MappingDesignModelVersion(Entity connectionEntity, boolean source, boolean destination, ObjectIdentifier modelVersionId,
			int contentType, int contentId) {
		this.connectionEntity = connectionEntity;
		this.source = source;
		this.destination = destination;
		this.modelVersionId = modelVersionId;
		this.contentType = contentType;
		this.contentId = contentId;
	}

	public Entity getConnectionEntity() {
		return connectionEntity;
	}

	public boolean isSource() {
		return source;
	}

	public boolean isDestination() {
		return destination;
	}

	public ObjectIdentifier getModelVersionId() {
		return modelVersionId;
	}

	public int getContentType() {
		return contentType;
	}

	public int getContentId() {
		return contentId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}
}
