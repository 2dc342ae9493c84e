package MITI.server.services.repository.impl.database.profiler;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;

import java.util.Collection;

/**
 * The data profiling properties of an object of a model, with the path (from the top) that finds
 * its entity in the stored model.
 */
public class DbDataProfilingObject {
	private final Entity[] path;
	private final Collection<Attribute> attributes;

	public DbDataProfilingObject(Entity[] path, Collection<Attribute> attributes) {
		this.path = path;
		this.attributes = attributes;
	}

	public Entity[] getPath() {
		return path;
	}

	public Collection<Attribute> getAttributes() {
		return attributes;
	}
}
