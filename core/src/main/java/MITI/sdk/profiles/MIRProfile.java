package MITI.sdk.profiles;

import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRObject;
import MITI.sdk.profiles.impl.MIRProfileId;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A profile: how the models of one tool are presented, as entities standing for model objects.
 * Its first entity is its root, the entity of the model.
 */
public class MIRProfile
{
	private final int id;
	private final String name;
	private final LinkedHashMap<String, MIRProfileEntity> entities = new LinkedHashMap<String, MIRProfileEntity>();

	public MIRProfile(int id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public void addProfileEntity(MIRProfileEntity entity)
	{
		entity.setProfile(this);
		entities.put(entity.getName(), entity);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The name as a path: "Name (Vendor)" gives "Name/Vendor".
	 */
	public String getPath()
	{
		return name.replace(" (", "/").replace(")", "");
	}

	public MIRProfileEntity[] getProfileEntities()
	{
		return entities.values().toArray(new MIRProfileEntity[entities.size()]);
	}

	/**
	 * The entities of the element type or of types derived from it.
	 */
	public MIRProfileEntity[] getProfileEntities(short elementType)
	{
		ArrayList<MIRProfileEntity> result = new ArrayList<MIRProfileEntity>();
		for (MIRProfileEntity e : entities.values())
		{
			MIRMetaClass c = MIRMetaClass.getByElementType(e.getElementType());
			if (c != null && c.isSubClassOf(elementType))
				result.add(e);
		}
		return result.toArray(new MIRProfileEntity[result.size()]);
	}

	public MIRProfileEntity getProfileEntity(String name)
	{
		return entities.get(name);
	}

	/**
	 * The entity of the id, given in full or within the profile; null when there is none.
	 */
	public MIRProfileEntity getProfileEntityById(int entityId)
	{
		int shortId = MIRProfileId.getShortId(entityId);
		for (MIRProfileEntity e : entities.values())
			if (MIRProfileId.getShortId(e.getId()) == shortId)
				return e;
		return null;
	}

	public MIRProfileEntity getRootProfileEntity()
	{
		return entities.isEmpty() ? null : entities.values().iterator().next();
	}

	/**
	 * The entity standing for the object: of the entities it matches, one that gives its native
	 * type, else the one of the most derived element type; null when it matches none.
	 */
	public MIRProfileEntity getProfileEntity(MIRObject object)
	{
		MIRProfileEntity best = null;
		int bestDepth = -1;
		for (MIRProfileEntity e : entities.values())
		{
			if (!e.matches(object))
				continue;
			int depth = 0;
			for (MIRMetaClass c = MIRMetaClass.getByElementType(e.getElementType()); c != null; c = c.getParent())
				depth++;
			if (!e.getNativeTypeCondition().isEmpty())
				depth += 1000;
			if (depth > bestDepth)
			{
				best = e;
				bestDepth = depth;
			}
		}
		return best;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
