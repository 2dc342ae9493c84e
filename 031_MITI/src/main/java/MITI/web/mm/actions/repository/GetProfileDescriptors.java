/*
 * Builds a JSON list of profile descriptors, each holding a profile id and name and, when asked
 * for, its entity types and their attribute types. The ids come from the request or, when none are
 * given, from every registered repository profile. Each id becomes a descriptor built from the SDK
 * profile and the repository profile, and the list is then sorted so a fixed set of profiles comes
 * first. Both include flags default to true, and turning off entity types also turns off attribute
 * types, since attributes are only gathered inside the entity type loop.
 */
package MITI.web.mm.actions.repository;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIProfileAttributeType;
import MITI.web.mm.models.entity.UIProfileDescriptor;
import MITI.web.mm.models.entity.UIProfileEntityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets a list of profile descriptors. A profile descriptor contains information about a profile, such as profile name and profile id. In addition, the
 * profile descriptor includes metadata about profile entities and profile attributes.
 * 
 */
public class GetProfileDescriptors extends AbstractJsonAuthenticatedAction {
	public GetProfileDescriptors() {
	}

	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		// a comma separated string of integers that represent profile ids...of which to retrieve information about
		int[] profileIds = parameters.getIntArray("profileIds");
		boolean includeEntityTypes = parameters.getBoolean("includeEntityTypes", true);
		boolean includeAttributeTypes = parameters.getBoolean("includeAttributeTypes", true);

		List<UIProfileDescriptor> profileDescriptions = new ArrayList<UIProfileDescriptor>();

		// if a list of profile ids is not supplied, then we'll return the profile descriptors for all L3 profiles.

		if (profileIds == null || profileIds.length == 0) {

			// The fallback ids follow the iteration order of the registry's value collection; that
			// order only shows in the result for profiles outside the fixed sort order below.
			Collection<RepositoryProfile> repositoryProfiles = RepositoryProfiles.getProfiles().values();
			profileIds = new int[repositoryProfiles.size()];
			int ii = 0;
			for (RepositoryProfile profile : repositoryProfiles) {
				profileIds[ii] = profile.getProfileId();
				ii++;
			}
		}

		for (int profileId : profileIds) {
			if (profileId == -1) {
				// a -1 is when an invalid profile id was supplied...in which case we'll just skip and process the next profile
				continue;
			}

			// The descriptor is created before any profile lookup, so with includeEntityTypes
			// false it is added even for an id that has no profile.
			UIProfileDescriptor profileDescriptor = new UIProfileDescriptor(profileId, ProfileHelper.getProfileName(profileId));
			if (includeEntityTypes) {
				MIRProfile p = ProfileHelper.getProfile(profileId);
				RepositoryProfile profile = ProfileHelper.getRepositoryProfile(profileId);
				// When entity types are wanted but either form of the profile is missing, the
				// whole descriptor is dropped, not just its entity types.
				if (p == null || profile == null) {
					continue;
				}

				// Every other profile takes its entity types from the SDK profile; the meta
				// integration profile gets the fixed list in the else branch, which ignores
				// includeAttributeTypes.
				if (profileId != ProfileIds.META_INTEGRATION) {
					for (MIRProfileEntity entityType : p.getProfileEntities()) {
						UIProfileEntityType uiEntityType = new UIProfileEntityType(entityType.getId(), entityType.getName());

						profileDescriptor.getEntityTypes().add(uiEntityType);

						if (includeAttributeTypes) {
							for (MIRProfileProperty pp : entityType.getProfileAttributes()) {
								// Attribute ids are looked up by property name in the repository
								// profile, so an SDK property only gets the matching id when the
								// repository profile uses the same name.
								UIProfileAttributeType attrType = new UIProfileAttributeType(profile.getAttributeId(pp.getName()), 0, pp.getName());
								uiEntityType.getAttributeTypes().add(attrType);
							}
						}
					}
				} else {
					// the meta integration profile exposes a fixed set of repository entity types
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(176, "User"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(157, "Folder"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(308, "Model"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(350, "Physical Data Model"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(199, "Glossary"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(310, "Data Mapping Specifications"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(338, "Data Mapping Design"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(212, "Semantic Mapping"));
					profileDescriptor.getEntityTypes().add(new UIProfileEntityType(168, "Configuration"));
				}
			}
			profileDescriptions.add(profileDescriptor);
		}

		// Profiles in this list sort by their position in it; all others share one key and,
		// because Collections.sort is stable, keep the order in which they were added.
		final List<Integer> profileOrder = Arrays.asList(ProfileIds.META_INTEGRATION, ProfileIds.META_INTEGRATION__GLOSSARY,
				ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, ProfileIds.DATA_MODELING__BUSINESS);

		Collections.sort(profileDescriptions, new Comparator<UIProfileDescriptor>() {

			@Override
			public int compare(UIProfileDescriptor o1, UIProfileDescriptor o2) {
				int o1Index = profileOrder.indexOf(o1.getId());
				if (o1Index == -1) {
					// For example, a glossary descriptor gets index 1 while an unlisted one gets
					// 999999, so compare returns a negative value and the glossary sorts first.
					o1Index = 999999;
				}
				int o2Index = profileOrder.indexOf(o2.getId());
				if (o2Index == -1) {
					o2Index = 999999;
				}
				return o1Index - o2Index;
			}
		});

		return JsonUtil.serializeToJson(profileDescriptions);
	}
}
