package MITI.comparison.complete;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The objects of a source model matched to objects of a destination model, and the source
 * objects (and their parents) known so far. The matches file holds one source object a line, its
 * fields separated by tabs: the source object id, the id of the destination object matched to it
 * (empty when there is none), then optionally the source object's parent id (empty for none), the
 * source object's entity type and the destination object's entity type; ids are object ids within
 * the two models.
 */
public class Matches {
	private final int srcModelId;
	private final int dstModelId;
	private final Map<ObjectIdentifier, Entity> dstBySrc = new HashMap<ObjectIdentifier, Entity>();
	private final Map<ObjectIdentifier, Entity> srcEntities = new HashMap<ObjectIdentifier, Entity>();
	private final Map<ObjectIdentifier, ObjectIdentifier> srcParents = new HashMap<ObjectIdentifier, ObjectIdentifier>();

	public Matches(int srcModelId, int dstModelId) {
		this.srcModelId = srcModelId;
		this.dstModelId = dstModelId;
	}

	/**
	 * Adds the matches of the file; a missing file adds none.
	 */
	public void load(File file) throws ServiceException {
		if (file == null || !file.isFile())
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.trim().split("\t", -1);
				if (fields.length < 2 || fields[0].isEmpty())
					continue;
				ObjectIdentifier src = new ObjectIdentifier(srcModelId, Integer.parseInt(fields[0].trim()));
				if (fields.length > 3 && !fields[3].trim().isEmpty())
					srcEntities.put(src, entity(src, Integer.parseInt(fields[3].trim())));
				if (!fields[1].trim().isEmpty())
					dstBySrc.put(src, entity(new ObjectIdentifier(dstModelId, Integer.parseInt(fields[1].trim())),
							fields.length > 4 && !fields[4].trim().isEmpty() ? Integer.parseInt(fields[4].trim()) : -1));
				if (fields.length > 2 && !fields[2].trim().isEmpty())
					srcParents.put(src, new ObjectIdentifier(srcModelId, Integer.parseInt(fields[2].trim())));
			}
		}
		catch (IOException | NumberFormatException e) {
			throw new ServiceException("Cannot read the matches " + file + ": " + e.getMessage(), e);
		}
	}

	private static Entity entity(ObjectIdentifier id) {
		Entity e = new Entity();
		e.setId(id);
		return e;
	}

	/** An entity of the id and entity type; without type when the type is negative. */
	private static Entity entity(ObjectIdentifier id, int type) {
		Entity e = entity(id);
		if (type >= 0)
			e.setEntityType(new EntityType(type, 0));
		return e;
	}

	/** The destination object matched to the source object; null when there is none. */
	public Entity getDstEntity(ObjectIdentifier srcId) {
		return dstBySrc.get(srcId);
	}

	public void putDstEntity(Entity srcEntity, Entity dstEntity) {
		dstBySrc.put(srcEntity.getId(), dstEntity);
		srcEntities.put(srcEntity.getId(), srcEntity);
	}

	/** The source object of the id known so far; null when there is none. */
	public Entity getSrcEntity(ObjectIdentifier id) {
		return srcEntities.get(id);
	}

	public void putSrcEntity(Entity srcEntity) {
		srcEntities.put(srcEntity.getId(), srcEntity);
	}

	/** The parent of the source object when the matches name it; null otherwise. */
	public Entity getSrcParentEntity(Entity srcEntity) {
		ObjectIdentifier parent = srcParents.get(srcEntity.getId());
		if (parent == null)
			return null;
		Entity e = srcEntities.get(parent);
		return e != null ? e : entity(parent);
	}
}
