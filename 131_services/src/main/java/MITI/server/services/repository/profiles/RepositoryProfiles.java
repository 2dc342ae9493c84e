/*
 * Keeps a static registry of repository profiles, keyed by profile id, and resolves entity,
 * property, relationship and group ids to names, icon paths, system types and child types.
 * loadProfiles must run first; until it does, the registry is empty and every lookup that needs a
 * profile returns null, or true for canSearch. Ids below a fixed limit per kind are named through
 * the built-in MIR type tables. Ids above it are named by the profile that
 * MIRProfileId.getProfileId picks. Icon paths are built as "folder/name.png" from those names.
 */
package MITI.server.services.repository.profiles;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRAssociationType;
import MITI.sdk.MIRAttributeType;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.ModelInfo;
import MITI.util.config.MimbConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class RepositoryProfiles {
	/**
	 * Replaced as a whole by loadProfiles, never modified in place, so readers see either the old
	 * map or the complete new one.
	 */
	private static Map<Integer,RepositoryProfile> profiles = new HashMap<Integer,RepositoryProfile>();
	/**
	 * Only ids listed here get a different business id. The mapping to -1 makes
	 * getBusinessProfileId return -1 for that id.
	 */
	private static Map<Integer,Integer> tech2biz = new HashMap<Integer,Integer>();
	
	static{
		//tech to business profile id
		tech2biz.put(ProfileIds.CA_ERWIN_DATA_MODELER__MART, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.CA_ERWIN_DATA_MODELER__MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.EMBARCADERO_ER_STUDIO__DIAGRAM, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.EMBARCADERO_ER_STUDIO__FLAT_FILE_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.EMBARCADERO_ER_STUDIO__LOGICAL_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.EMBARCADERO_ER_STUDIO__PHYSICAL_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.EMBARCADERO_ER_STUDIO__REPOSITORY, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.ORACLE_DATA_MODELER__DESIGN, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.ORACLE_DATA_MODELER__LOGICAL_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.ORACLE_DATA_MODELER__RELATIONAL_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.SYBASE_POWERDESIGNER__CONCEPTUAL_DATA_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.SYBASE_POWERDESIGNER__LOGICAL_DATA_MODEL, ProfileIds.DATA_MODELING__BUSINESS);
		tech2biz.put(ProfileIds.SYBASE_POWERDESIGNER__PHYSICAL_DATA_MODEL, ProfileIds.DATA_MODELING__BUSINESS);

		//business technical in same profile
		tech2biz.put(ProfileIds.META_INTEGRATION__DATA_MAPPING, -1);
	}
	
	/**
	 * Builds the new registry in a local map and publishes it only at the end. A failed walk
	 * leaves the previous profiles in place.
	 */
	public static void loadProfiles(){
		Map<Integer,RepositoryProfile> newProfiles = new HashMap<Integer,RepositoryProfile>();
		File directory = new File(MimbConfiguration.getMimbHome(), "conf/MIRProfiles/ids");
		try{
			Files.walkFileTree(directory.toPath(), new SimpleFileVisitor<Path>(){
				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) throws IOException {
					// Only .xml files are loaded. If two files declare the same profile id, the
					// one visited later replaces the earlier one.
					if (path.getFileName().toString().endsWith(".xml")){
						RepositoryProfile profile = RepositoryProfile.load(Files.newInputStream(path, StandardOpenOption.READ));
						// A profile whose id is -1 is dropped.
						if (profile.getProfileId() != -1){
							newProfiles.put(profile.getProfileId(), profile);
						}
					}
					return FileVisitResult.CONTINUE;
				}
			});
		}catch(IOException e){
			// A walk failure is rethrown unchecked, so callers get no checked exception.
			throw new IllegalStateException(e.getMessage(), e);
		}
		
		// Makes sure the Meta Integration profile exists even when no file defines it. Entity ids
		// that map to it still get a non-null profile.
		if (!newProfiles.containsKey(ProfileIds.META_INTEGRATION)){
			RepositoryProfile profile = new RepositoryProfile("Meta Integration", ProfileIds.META_INTEGRATION);
			newProfiles.put(profile.getProfileId(), profile);
		}
		
		RepositoryProfiles.profiles = newProfiles;
	}
	
	public static Map<Integer,RepositoryProfile> getProfiles(){
		// Returns the live registry map rather than a copy.
		return profiles;
	}
	
	public static int getBusinessProfileId(int technicalId){
		Integer id = tech2biz.get(technicalId);
		if (id != null){
			return id;
		}
		// Ids with no mapping are their own business profile.
		return technicalId;
	}

	public static RepositoryProfile getProfile(int profileId){
		return profiles.get(profileId);
	}
	
	public static String getEntityName(int entityId){
		String name = null;
		// The profile must be loaded even for built-in ids. Without it the result is null,
		// whatever the id range.
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(entityId));
		if (profile != null){
			if (entityId < 357){
				name = MIRElementType.getName((short)entityId);
			}else{
				name = profile.getEntityName(entityId);
			}
		}
		return name;
	}
	
	public static boolean canSearch(int entityId){
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(entityId));
		if (profile != null){
			return profile.canSearch(entityId);
		}
		// With no loaded profile, the entity counts as searchable.
		return true;
	}
	
	public static String getPropertyName(int propertyId){
		String name = null;
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(propertyId));
		if (profile != null){
			if (propertyId < 525){
				name = MIRAttributeType.toString((short)propertyId);
			}else{
				name = profile.getAttributeName(propertyId);
			}
		}
		return name;
	}

	public static String getRelationshipName(int relationshipId){
		String name = null;
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(relationshipId));
		if (profile != null){
			if (relationshipId < 1134){
				name = MIRAssociationType.toString((short)relationshipId);
			}else{
				name = profile.getRelationshipName(relationshipId);
			}
		}
		return name;
	}
	
	public static String getGroupName(int groupId){
		String name = null;
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(groupId));
		if (profile != null){
			name = profile.getGroupName(groupId);
		}
		return name;
	}
	
	
	public static String getEntityIcon(EntityType entity){
		String icon = null;
		// A system type of -1 marks the id as a group id. An id of 0 with another system type asks
		// for the generic icon of that system type. If either lookup yields null, the id is
		// resolved as a plain entity.
		if (entity.getSystemType() == -1){
			icon = getGroupIcon(entity.getId());
		}else if (entity.getId() == 0){
			icon = getEntitySystemIcon(entity.getSystemType());
		}
		if (icon == null){
			icon = getEntityIcon(entity.getId());
		}
		return icon;
	}
	
	private static String getEntityIcon(int entityId){
		// Built-in ids take the Meta Integration icon without needing a loaded profile, unlike
		// getEntityName.
		if (entityId < 357){
			return getMitiIcon((short)entityId);
		}else{
			RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(entityId));
			if (profile != null){
				return getIconPath(profile.getProfilePath(), profile.getEntityName(entityId));
			}
		}
		return null;
	}
	
	public static String getEntityDefaultIcon(int entityId){
		if (entityId < 357){
			return getMitiIcon((short)entityId);
		}else{
			RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(entityId));
			if (profile != null){
				// The default icon always comes from the Meta Integration folder, not from the
				// entity's own profile folder.
				return getIconPath("Meta Integration", profile.getDefaultIcon(entityId));
			}
		}
		return null;
	}
	
	private static String getEntitySystemIcon(int systemType){
		// Picks one built-in element icon per system type. Some pairs mirror getEntitySystemType:
		// 216 to 4, 90 to 8 and 49 to 7. Unlisted types return null.
		switch(systemType){
		case 1: return getMitiIcon((short)13);
		case 10: return getMitiIcon((short)9);
		case 11: return getMitiIcon((short)20);
		case 2: return getMitiIcon((short)14);
		case 3: return getMitiIcon((short)10);
		case 4: return getMitiIcon((short)216);
		case 5: return getMitiIcon((short)72);
		case 6: return getMitiIcon((short)308);
		case 7: return getMitiIcon((short)49);
		case 8: return getMitiIcon((short)90);
		case 9: return getMitiIcon((short)218);
		}
		return null;
	}
	
	private static String getGroupIcon(int groupId){
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(groupId));
		if (profile != null){
			return getIconPath(profile.getProfilePath(), profile.getGroupName(groupId));
		}
		return null;
	}
	
	public static String getMitiIcon(short entityId){
		return getIconPath("Meta Integration", MIRElementType.toString(entityId));
	}
	private static String getIconPath(String profilePath, String entityName){
		if (entityName != null){
			// Slashes become underscores so a name cannot add a path level. For example, "P" and
			// "A/B" give "P/A_B.png". A null name gives null.
			return profilePath + "/" + entityName.replace("/", "_") + ".png";
		}
		return null;
	}
	
	public static EntityType getEntityType(int entityId, int systemType){
		EntityType entity = new EntityType();
		entity.setId(entityId);
		entity.setSystemType(systemType);
		if (entityId < 357){
			// A caller-given non-zero system type is kept. Only 0 is replaced by the derived type.
			if (systemType == 0){
				entity.setSystemType(getEntitySystemType(entityId));
			}
			// Built-in ids are named with MIRElementType.toString here, while getEntityName uses
			// getName.
			entity.setDisplayName(MIRElementType.toString((short)entityId));
		}else{
			entity.setDisplayName(RepositoryProfiles.getEntityName(entityId));
		}
		return entity;
	}
	
	// maps a built-in element type to its system type, 0 when none applies
	public static int getEntitySystemType(int entityId){
		// Branch order matters: the first matching test wins. If id 92 is an instance of 75, the
		// else-if chain skips every later test and it falls through to 0. Ids of 357 and above
		// always give 0.
		if (entityId < 357){
			if (MIR_Object.isInstanceOf((short)entityId, (short)75)){
				if (entityId != 92){
					return 1;
				}
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)77)){
				return 2;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)124)){
				// An instance of 124 that is also an instance of 123 gives 2, otherwise 1.
				return (MIR_Object.isInstanceOf((short)entityId, (short)123)) ? 2 : 1;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)10)){
				return 3;
			}else if (entityId == 216){
				return 4;
			}else if (entityId == 157 || entityId == 207 || entityId == 321){
				return 10;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)159)){
				return 6;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)218)){
				return 9;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)141)){
				return 5;
			}else if (entityId == 90){
				return 8;
			}else if (entityId == 49){
				return 7;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)198)){
				return 10;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)20)){
				return 11;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)23)){
				return 13;
			}else if (MIR_Object.isInstanceOf((short)entityId, (short)3) || MIR_Object.isInstanceOf((short)entityId, (short)100)){
				return 14;
			}
		}	
		return 0;
	}
	
	public static int getAttributeSystemType(int attributeId){
		if (attributeId < 357){
			// Only these three built-in ids carry a system type. Every other id gives 0.
			switch(attributeId){
			case 65: return 7;
			case 174: return 1;
			case 206: return 4;
			}
		}
		return 0;
	}	
	
	public static Collection<Integer> getSearchableAttributes(ModelInfo modelInfo){
		// A null model gives null. A model whose profiles are not loaded gives an empty set.
		if (modelInfo == null){
			return null;
		}else{
			// The TreeSet merges the technical and business attribute ids into one sorted set
			// without duplicates.
			Collection<Integer> attributes = new TreeSet<Integer>();
			RepositoryProfile profile = getProfile(modelInfo.getTechnicalProfileId());
			if (profile != null){
				attributes.addAll(profile.getSearchableAttributeIds());
			}
			profile = getProfile(modelInfo.getBusinessProfileId());
			if (profile != null){
				attributes.addAll(profile.getSearchableAttributeIds());
			}
			return attributes;
		}
	}
	
	public static Collection<Integer> getChildEntityTypes(int parentEntityId, int systemType, int typeId){
		TreeSet<Integer> childEntityIds = new TreeSet<Integer>();
		// The result is empty unless the parent's profile is loaded and MIRProfiler knows the
		// parent entity. System types other than -1 and -2 also give an empty set.
		RepositoryProfile profile = getProfile(MIRProfileId.getProfileId(parentEntityId));
		if (profile != null){
			MIRProfileEntity profileParentEnt = MIRProfiler.getProfileEntity(parentEntityId);
			if (profileParentEnt != null){
				// For -1, typeId is a group id. Its name picks the parent's group, and the
				// children of every link in that group are collected.
				if (systemType == -1){
					Map<String,MIRProfileGroup> groups = profileParentEnt.getGroups();
					if (groups != null){
						MIRProfileGroup group = groups.get(profile.getGroupName(typeId));
						if (group != null){
							MIRProfileLink[] links = group.getProfileLinks();
							for(MIRProfileLink link : links){
								MIRProfileEntity[] childEnts = link.getChildren();
								for(MIRProfileEntity childEnt : childEnts){
									childEntityIds.add(childEnt.getId());
								}
							}
						}
					}
				}else if (systemType == -2){
					String linkName = profile.getRelationshipName(typeId);
					for(MIRProfileLink link : profileParentEnt.getProfileLinks()){
						String name =  (!link.getGroupName().isEmpty()) ? link.getGroupName() : link.getRoleName();
						if (linkName.equals(name)){
							MIRProfileEntity[] childEnts = link.getChildren();
							for(MIRProfileEntity childEnt : childEnts){
								childEntityIds.add(childEnt.getId());
							}
						}
					}
				}
			}
		}
		// Sorted and free of duplicates, since children reached through several links are added
		// once.
		return childEntityIds;
	}
}
