/*
 * Stateless static utilities for the business view explorer. They cover JSON round-tripping of
 * entities and label names, lookups in attribute and property collections by ID or system type,
 * and ID array conversion. They also build datatype lists for physical data models, decide version
 * editability and type, and build dotted field names from a repository entity path. Each method
 * takes the services and session it needs as arguments.
 */
package MITI.server.services.businessview.impl;

import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.AssignedEntity;
import MITI.server.services.businessview.AssignedSemanticType;
import MITI.server.services.businessview.Property;
import MITI.server.services.businessview.VersionType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.documenter.pdm.DataType;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@SuppressWarnings("rawtypes")
public class ExplorerHelper {

	public static String serializeEntity(Entity entity) {
		if (entity != null) {
			// A null entity becomes an empty string, which deserializeEntity maps back to null, so
			// the pair round-trips a missing entity.
			return JsonUtil.serializeToJson(new AssignedEntity(entity));
		}
		return "";
	}

	@SuppressWarnings("unchecked")
	public static String serializeSemanticTypesArray(List<AssignedSemanticType> types) {
		return JsonUtil.serializeToJson(types);
	}

	public static String serializeLabelArray(Collection<Label> labels) {
		// Only label names are written, so the JSON is a plain array of strings in collection
		// order.
		List<String> names = new ArrayList<String>();
		for (Label label : labels) {
			names.add(label.getName());
		}
		return JsonUtil.serializeToJson(names);
	}

	public static AssignedEntity deserializeEntity(String value) {
		if (value != null && !value.isEmpty()) {
			return (AssignedEntity) JsonUtil.deserializeFromJson(value, AssignedEntity.class);
		}
		return null;
	}

	public static Attribute getSystemAttribute(Entity entity, int systemType) {
		return getSystemAttribute(entity.getAttributes(), systemType);
	}

	/**
	 * Returns the first attribute whose type has the given system type, or null when none does.
	 */
	public static Attribute getSystemAttribute(Attribute[] attributes, int systemType) {
		for (Attribute attribute : attributes) {
			if (attribute.getType().getSystemType() == systemType) {
				return attribute;
			}
		}
		return null;
	}

	public static int[] getEntityTypeIds(Collection<EntityType> entityTypes) {
		int[] result = new int[entityTypes.size()];
		int i = 0;
		for (EntityType entityType : entityTypes) {
			result[i] = entityType.getId();
			++i;
		}
		return result;
	}

	public static Property getProperty(Collection<Property> properties, int id, int systemType) {
		// For system type 14 the match is always by attribute type ID, even when id is 0.
		// Otherwise a non-zero id matches by attribute type, and id 0 falls back to system type;
		// for example, id 0 with system type 1 returns the first property whose system type is 1.
		if (systemType == 14) {
			for (Property property : properties) {
				if (property.getAttributeType() == id) {
					return property;
				}
			}
		} else {
			for (Property property : properties) {
				if (id != 0) {
					if (property.getAttributeType() == id) {
						return property;
					}
				} else {
					if (property.getSystemType() == systemType) {
						return property;
					}
				}
			}
		}
		return null;
	}

	public static Property getNameProperty(Collection<Property> properties) {
		for (Property property : properties) {
			// The first match wins, and the result is null when no property has this system type.
			if (property.getSystemType() == 1) {
				return property;
			}
		}
		return null;
	}

	public static Property getDescriptionProperty(Collection<Property> properties) {
		for (Property property : properties) {
			if (property.getSystemType() == 7) {
				return property;
			}
		}
		return null;
	}

	public static int[] toIntArray(Collection<Integer> items) {
		int[] result = new int[items.size()];
		int i = 0;
		for (int item : items) {
			result[i] = item;
			i++;
		}
		return result;
	}

	public static boolean containsObjectIdentifier(ObjectIdentifier[] objectIdentifiers, ObjectIdentifier searchItem) {
		// An empty array or a null search item returns false without looping; items are compared
		// with equals.
		if (objectIdentifiers.length > 0 && searchItem != null) {
			for (ObjectIdentifier item : objectIdentifiers) {
				if (item.equals(searchItem)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean containsSteward(Grantee[] stewards, ObjectIdentifier searchSteward) {
		if (stewards.length > 0 && searchSteward != null) {
			for (Grantee steward : stewards) {
				// Compares each steward's ID, not the Grantee itself, with the identifier being
				// searched for.
				if (steward.getId().equals(searchSteward)) {
					return true;
				}
			}
		}
		return false;
	}

	public static final boolean containsEntityType(EntityType[] entityTypes, EntityType searchEntityType) {
		for (EntityType entityType : entityTypes) {
			// Both ID and system type must match, so two types that share an ID under different
			// system types count as different.
			if (entityType.getId() == searchEntityType.getId() && entityType.getSystemType() == searchEntityType.getSystemType()) {
				return true;
			}
		}
		return false;
	}

	public static final boolean containsEntityType(Collection<EntityType> entityTypes, EntityType searchEntityType) {
		for (EntityType entityType : entityTypes) {
			if (entityType.getId() == searchEntityType.getId() && entityType.getSystemType() == searchEntityType.getSystemType()) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public static final String[] getDatatypes(Database database) {
		List<String> datatypes = new ArrayList<String>();
		// Extended datatypes are left out, and names are sorted with the default-locale Collator
		// rather than by raw character order.
		for (DataType datatype : (Collection<DataType>) (Collection) database.getDataTypes()) {
			if (!datatype.isExtended()) {
				datatypes.add(datatype.getName());
			}
		}
		Collections.sort(datatypes, Collator.getInstance());
		return datatypes.toArray(new String[datatypes.size()]);
	}

	public static String[] getPossibleDatatypes(final Repository repository, final PhysicalDataModel physicalDataModel, SessionHandle sessionId, ObjectIdentifier[] objectIds)
			throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
		// The TreeSet removes a model that several objects share, and only models of type 106 are
		// kept.
		Set<ModelInfo> models = new TreeSet<ModelInfo>();
		for (ObjectIdentifier objectId : objectIds) {
			ModelInfo modelInfo = repository.getModelInfo(sessionId, objectId);
			if (modelInfo.getType() == 106) {
				models.add(modelInfo);
			}
		}
		Map<String, Database> databases = new HashMap<String, Database>();
		for (ObjectIdentifier modelId : models) {
			Database database = physicalDataModel.getDatabase(sessionId, modelId);
			// Keeps one database per distinct database type string; the first model seen for a
			// type wins.
			if (!databases.containsKey(database.getType().getType())) {
				databases.put(database.getType().getType(), database);
			}
		}
		// Datatypes are offered only when all kept models share one database type; with no such
		// models, or with two different types, the result is an empty array.
		if (databases.size() == 1) {
			return getDatatypes(databases.values().iterator().next());
		}
		return new String[0];
	}

	public static boolean isEditableVersion(Repository repository, Authorization authorization, SessionHandle sessionId, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Short-circuit evaluation runs the read-only check only when the user may update the
		// version.
		return authorization.canUpdateObject(sessionId, versionId) && !repository.isVersionReadOnly(sessionId, versionId);
	}

	public static VersionType getVersionType(int profileId, boolean isDevelopemntVersion, boolean isPublished) {
		// Profiles 350 and 352 map identically. For 199 the result also depends on isPublished, so
		// a non-development, unpublished version is still DEVELOPMENT. For 168 a development
		// version becomes PUBLISHED, and any other profile gives DEFAULT for development and
		// NORMAL otherwise.
		if (profileId == 350) {
			if (isDevelopemntVersion) {
				return VersionType.DEVELOPMENT;
			} else {
				return VersionType.NORMAL;
			}
		} else if (profileId == 352) {
			if (isDevelopemntVersion) {
				return VersionType.DEVELOPMENT;
			} else {
				return VersionType.NORMAL;
			}
		} else if (profileId == 199) {
			if (isDevelopemntVersion) {
				return isPublished ? VersionType.PUBLISHED : VersionType.DEVELOPMENT;
			} else {
				return isPublished ? VersionType.NORMAL : VersionType.DEVELOPMENT;
			}
		} else if (profileId == 168) {
			if (isDevelopemntVersion) {
				return VersionType.PUBLISHED;
			} else {
				return VersionType.NORMAL;
			}
		} else {
			return isDevelopemntVersion ? VersionType.DEFAULT : VersionType.NORMAL;
		}
	}

	public static String getQualifiedFieldName(Repository repository, SessionHandle sessionId, ObjectIdentifier objectId, boolean calledFromConnection)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Walks the path from the last entry to the first, prepending names so the result keeps
		// array order, and skips entries with system type -1.
		Entity[] entityPath = repository.getTechnicalEntityPath(sessionId, objectId);
		List<String> names = new ArrayList<String>();
		for (int i = entityPath.length - 1; i >= 0; --i) {
			Entity entity = entityPath[i];
			if (entity.getEntityType().getSystemType() != -1) {
				// Because && binds tighter than ||, the walk stops at a system type 9 entity or at
				// a system type 1 entity that is not one of the four file-system types;
				// file-system entities stay as name parts.
				if (entity.getEntityType().getSystemType() == 1
						&& entity.getEntityType().getId() != ProfileHelper.FILE_SYSTEM_ARRAY_OBJECT
						&& entity.getEntityType().getId() != ProfileHelper.FILE_SYSTEM_OBJECT 
						&& entity.getEntityType().getId() != ProfileHelper.FILE_SYSTEM_ELEMENT 
						&& entity.getEntityType().getId() != ProfileHelper.FILE_SYSTEM_ARRAY_ELEMENT
						|| entity.getEntityType().getSystemType() == 9) {
					// The stopping entity is included only for connections: for path [T, C] with T
					// stopping, a connection gets "T.C" and other callers get "C".
					if (calledFromConnection) {
						names.add(0, entityPath[i].getName());
					}
					break;
				} else {
					names.add(0, entityPath[i].getName());
				}
			}
		}
		// Names are joined with dots and no trailing dot; an empty list gives "".
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < names.size(); ++i) {
			result.append(names.get(i));
			if (i < names.size() - 1) {
				result.append(".");
			}
		}
		return result.toString();
	}
}
