package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.profiles.impl.memory.ProfilerImpl;

import java.io.File;

/**
 * A factory to create Profilers. Each call to create() creates a new instance of the profiler.
 */
public class ProfilerFactory
{
	/**
	 * Creates an instance of the profiler on a file.
	 * 
	 * @param importFile the file to be profiled.
	 * @return a Profiler that can be used to query the profile, once loaded.
	 * @throws MIRException
	 */
	public static Profiler create(File importFile) 
		throws MIRException
	{
		// Profiles are loaded before the profiler is built, on every call, so a new instance never
		// starts without them.
		MIRProfiler.loadProfiles();
		return new ProfilerImpl(importFile);
	}

	/**
	 * Creates an instance of the profiler on a model.
	 * 
	 * @param mirModel the model to be profiled.
	 * @param cache the cache in which the import item resides.
	 * @return a Profiler that can be used to query the profile, once loaded.
	 * @throws MIRException
	 */
	public static Profiler create(MIRModel mirModel, MIRMixCache cache) 
		throws MIRException
	{
		// Same ordering as the file variant: the profiles load first, then the instance is built
		// on the model and cache.
		MIRProfiler.loadProfiles();
		return new ProfilerImpl(mirModel, cache);
	}

}
