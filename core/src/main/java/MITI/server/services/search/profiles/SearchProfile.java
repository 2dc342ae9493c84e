package MITI.server.services.search.profiles;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import MITI.sdk.MIRElementType;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;

/**
 * The entity types of a profile a search can look for, by kind: the classifiers (tables, views,
 * files ...) and the features (columns, fields ...). A built-in entity type is of the kind of its
 * element type; a profile entity type of the kind of the element type it is shown as.
 */
public class SearchProfile
{
	private static final Map<Integer, SearchProfile> PROFILES = new ConcurrentHashMap<Integer, SearchProfile>();

	private final int profileId;
	private final Collection<Integer> classifierEntities;
	private final Collection<Integer> featureEntities;

	private SearchProfile(int profileId)
	{
		this.profileId = profileId;
		TreeSet<Integer> classifiers = new TreeSet<Integer>();
		TreeSet<Integer> features = new TreeSet<Integer>();
		RepositoryProfile profile = RepositoryProfiles.getProfile(profileId);
		if (profile != null)
		{
			for (EntityType type : profile.getEntityTypes())
			{
				int systemType = getSystemType(profile, type.getId());
				if (systemType == 1)
					classifiers.add(type.getId());
				else if (systemType == 2)
					features.add(type.getId());
			}
		}
		this.classifierEntities = Collections.unmodifiableSet(classifiers);
		this.featureEntities = Collections.unmodifiableSet(features);
	}

	private static int getSystemType(RepositoryProfile profile, int entityId)
	{
		if (entityId < 357)
			return RepositoryProfiles.getEntitySystemType(entityId);
		short elementType = MIRElementType.parseString(profile.getDefaultIcon(entityId));
		return elementType < 0 ? 0 : RepositoryProfiles.getEntitySystemType(elementType);
	}

	/** The search profile of the profile of the given id; one with no entity types when there is no such profile. */
	public static SearchProfile getSearchProfile(int profileId)
	{
		return PROFILES.computeIfAbsent(profileId, SearchProfile::new);
	}

	public int getProfileId()
	{
		return profileId;
	}

	public Collection<Integer> getClassifierEntities()
	{
		return classifierEntities;
	}

	public Collection<Integer> getFeatureEntities()
	{
		return featureEntities;
	}
}
