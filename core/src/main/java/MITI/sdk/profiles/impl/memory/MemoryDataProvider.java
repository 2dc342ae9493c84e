package MITI.sdk.profiles.impl.memory;

import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.ProfiledObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Gives a profiler the model objects a cache holds, by identifier.
 */
public class MemoryDataProvider
{
	private final MIRMixCache cache;

	public MemoryDataProvider(MIRMixCache cache)
	{
		this.cache = cache;
	}

	public MIRMixCache getCache()
	{
		return cache;
	}

	/**
	 * The object of the identifier, null when the cache has none.
	 */
	public MIRObject getObject(ObjectIdentifier id)
	{
		return cache.getMirObject(id);
	}

	public ProfiledObjectDefinition getObjectDefinition(MIRObject object, String groupName)
	{
		return new ProfiledObjectDefinition(cache.getObjectIdentifier(object), object.getElementType(), groupName);
	}
}
