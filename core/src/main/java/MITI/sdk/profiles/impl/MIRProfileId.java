package MITI.sdk.profiles.impl;

/**
 * The ids of profile objects: the profile id times a million plus the object's id within its
 * profile. The objects of the Meta Integration profile (id 0) keep their own ids, which are the
 * element, attribute and association types of the metamodel.
 */
public final class MIRProfileId
{
	private static final int FACTOR = 1000000;

	private MIRProfileId()
	{
	}

	public static int getId(int profileId, int localId)
	{
		return profileId * FACTOR + localId;
	}

	public static int getProfileId(int id)
	{
		return id / FACTOR;
	}

	/**
	 * The id of the object within its profile.
	 */
	public static int getShortId(int id)
	{
		return id % FACTOR;
	}
}
