package MITI.server.services.repositoryview;

import MITI.server.services.common.external.Entity;

/**
 * An object found again by its tracking id: the object, and the content and version it was found
 * in (null when not known).
 */
public class TrackedObject {
	private final Entity object;
	private final Entity content;
	private final Entity version;

	public TrackedObject(Entity object, Entity content, Entity version) {
		this.object = object;
		this.content = content;
		this.version = version;
	}

	public Entity getObject() {
		return object;
	}

	public Entity getContent() {
		return content;
	}

	public Entity getVersion() {
		return version;
	}
}
