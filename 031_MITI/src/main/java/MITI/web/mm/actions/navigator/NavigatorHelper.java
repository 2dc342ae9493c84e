package MITI.web.mm.actions.navigator;

import MITI.dataquality.HistogramItem;
import MITI.dataquality.ProfiledColumn;
import MITI.license.info.FeatureCode;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.AssignedSemanticType;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.util.Pair;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.entity.UIColumnStatistics;
import MITI.web.mm.models.entity.UIEntityAttribute;
import MITI.web.mm.models.entity.UIGrantee;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UINavigatorEntityNode;
import MITI.web.mm.models.entity.UIStableEntity;
import MITI.web.mm.models.entity.UIWorksheet;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class NavigatorHelper
{
	// Names of the additional attributes
	private static final String DATA_SEMANTIC_TYPES = "#semantic_types#";
	private static final String COLUMN_STATISTICS = "#column_statistics#";
	private static final String COLUMN_HISTOGRAM = "#column_histogram#";
	private static final String BUSINESS_NAME_INFERRED = "#business_name_inferred#";
	private static final String BUSINESS_DESCRIPTION_INFERRED = "#business_description_inferred#";
	private static final String BUSINESS_NAME_INFERRED_ORIGIN = "#business_name_inferred_origin#";
	private static final String BUSINESS_DESCRIPTION_INFERRED_ORIGIN = "#business_description_inferred_origin#";
	private static final String RELATIONSHIPS_CONTEXT = "#context#";
	private static final String CERTIFIED = "#certified#";
	private static final String USER_TAGS = "#user_tags#";
	private static final String ENDORSEMENT_COUNT = "#endorsement_count#";
	private static final String WARNING_COUNT = "#warning_count#";
	private static final String COMMENT_COUNT = "#comment_count#";
	private static final String LABELS = "#labels#";
	private static final String STEWARDS = "#stewards#";
	private static final String TERM = "#term#";
	private static final String COLLECTIONS = "#collections#";
	private static final String BUSINESS_NAME = "[Business Name]";
	private static final String BUSINESS_DESCRIPTION = "[Business Description]";

	/*************************************************************************
	 * Converts id string to entity item
	 * 
	 * @param id - id string
	 * @return entity
	 *************************************************************************/
	public static Entity getEntity(
		String id)
	{
		if (id == null || id.isEmpty() || "root".equals(id))
			return null;

		String[] parts = id.split("_");
		if (parts.length != 4)
			return null;

		try
		{
			Entity entity = new Entity();
			entity.setId(new ObjectIdentifier(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])));
			entity.setEntityType(new EntityType(Integer.parseInt(parts[2]), Integer.parseInt(parts[3])));

			return entity;
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/*************************************************************************
	 * Returns node id for the entity
	 * 
	 * @param entity - entity
	 * @return Node id
	 *************************************************************************/
	public static String getNodeId(
		Entity entity)
	{
		if (entity == null)
			return "";

		return entity.getId().getModelId()
			+ "_" + entity.getId().getObjectId()
			+ "_" + entity.getEntityType().getId()
			+ "_" + entity.getEntityType().getSystemType();
	}

	/*************************************************************************
	 * Filters entity by search text
	 * 
	 * @param entities - entities list
	 * @param searchText - search text
	 *************************************************************************/
	public static void filterNavigatorEntities(
		List<? extends UINavigatorEntity> entities,
		String searchText)
	{
		if (searchText == null || searchText.isEmpty())
			return;

		final String lowerSearchText = searchText.toLowerCase();
		entities.removeIf(new Predicate<UINavigatorEntity>()
		{
			@Override
			public boolean test(UINavigatorEntity item)
			{
				if (item.getName() != null)
					return !item.getName().toLowerCase().contains(lowerSearchText);

				return true;
			}
		});
	}

	/*************************************************************************
	 * Sorts navigator entities
	 * 
	 * @param entities - nodes to sort
	 * @param sortAscending - true for ascending sort order, false for descending
	 *************************************************************************/
	public static void sortNavigatorEntities(
		List<? extends UINavigatorEntity> entities,
		boolean sortAscending)
	{
		Collections.sort(entities, new Comparator<UINavigatorEntity>()
		{
			public int compare(UINavigatorEntity o1, UINavigatorEntity o2)
			{
				// Configuration folders first, then entities of type 157, then by name
				if (o1.getType() == ProfileHelper.CONFIGURATION_FOLDER && o2.getType() != ProfileHelper.CONFIGURATION_FOLDER)
					return -1;
				else if (o1.getType() != ProfileHelper.CONFIGURATION_FOLDER && o2.getType() == ProfileHelper.CONFIGURATION_FOLDER)
					return 1;
				else if (o1.getType() == 157 && o2.getType() != 157)
					return -1;
				else if (o1.getType() != 157 && o2.getType() == 157)
					return 1;

				String name1 = o1.getName() != null ? o1.getName() : "";
				String name2 = o2.getName() != null ? o2.getName() : "";

				int compare = Collator.getInstance().compare(name1, name2);
				if (!sortAscending)
					compare = -compare;
				return compare;
			}
		});
	}

	/*************************************************************************
	 * Creates navigator nodes for the list of navigator entries
	 * 
	 * @param services - web services
	 * @param configId - configuration id
	 * @param entries - list of entries
	 * @param additionalAttributes - list of additional attributes
	 * @param sortOrder - sort order
	 * @return list of nodes
	 * @throws AuthenticationException - on authentication exception
	 * @throws AuthorizationException - on authorization exception
	 * @throws ServiceException - on service exception
	 * @throws LicenseException - on license exception
	 *************************************************************************/
	public static List<UINavigatorEntity> createNavigatorEntities(
		MMServices services,
		ObjectIdentifier configId,
		Entity[] entries,
		List<String> additionalAttributes,
		UIWorksheet.SortOrder sortOrder)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		List<UINavigatorEntity> result = new ArrayList<UINavigatorEntity>();

		if (entries.length > 0)
		{
			// Load content identifiers of all entries to resolve their stable ids
			Map<ObjectIdentifier, ContentIdentifier> contents = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(entries));

			for (Entity entry : entries)
			{
				patchEntityName(services, configId, entry);

				UINavigatorEntity uiEntry = new UINavigatorEntity(entry);

				uiEntry.setStableId(RepositoryHelper.getStableId(contents.get(entry.getId())));
				uiEntry.setDeletable(services.getBusinessView().isDeletableEntity(services.getSessionId(), entry));

				result.add(uiEntry);
			}

			// Declare additional entity attributes
			decorateNavigatorEntities(services, configId, result, additionalAttributes);
			
			// Sort entities
			if (sortOrder != null)
				sortNavigatorEntities(result, sortOrder == UIWorksheet.SortOrder.ASCENDING);
		}

		return result;
	}

	/*************************************************************************
	 * Creates navigator nodes for the list of entity identifiers
	 * 
	 * @param services - web services
	 * @param configId - configuration id
	 * @param entries - list of entity identifiers
	 * @param additionalAttributes - list of additional attributes
	 * @param sortOrder - sort order
	 * @return list of nodes
	 * @throws AuthenticationException - on authentication exception
	 * @throws AuthorizationException - on authorization exception
	 * @throws ServiceException - on service exception
	 * @throws LicenseException - on license exception
	 *************************************************************************/
	public static List<UINavigatorEntity> createNavigatorEntities(
		MMServices services,
		ObjectIdentifier configId,
		ObjectIdentifier[] entries,
		List<String> additionalAttributes,
		UIWorksheet.SortOrder sortOrder)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		if (entries.length == 0)
			return new ArrayList<UINavigatorEntity>();

		String mql = String.join(", ", additionalAttributes);
		Collection attributeTypeList = services.getSearch(configId).parseMQLQuery(services.getSessionId(), configId, mql, "", "", true).getAttributeTypes();
		AttributeType[] attributeTypes = (AttributeType[]) attributeTypeList.toArray(new AttributeType[attributeTypeList.size()]);

		// Loading entities together with the additional attributes
		Entity[] entities = services.getRepository().getBusinessEntities(services.getSessionId(), entries, attributeTypes);

		return createNavigatorEntities(services, configId, entities, additionalAttributes, sortOrder);
	}

	/*************************************************************************
	 * Add additional data and attributes for every node in the list of nodes.
	 * 
	 * @param services - web services
	 * @param configId - configuration id
	 * @param entries - node list
	 * @param additionalAttributes - additional attributes
	 * @throws AuthenticationException - on authentication exception
	 * @throws AuthorizationException - on authorization exception
	 * @throws ServiceException - on service exception
	 * @throws LicenseException - on license exception
	 *************************************************************************/
	public static void decorateNavigatorEntities(
		MMServices services,
		ObjectIdentifier configId,
		List<? extends UINavigatorEntity> entries,
		List<String> additionalAttributes)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		if (entries.size() == 0)
			return;

		SessionHandle sessionId = services.getSessionId();
		if (additionalAttributes == null)
			additionalAttributes = new ArrayList<String>();

		List<ObjectIdentifier> entityIds = new ArrayList<ObjectIdentifier>();
		for (UINavigatorEntity entity : entries)
			entityIds.add(entity.getEntityId());

		Map<ObjectIdentifier, ProfiledColumn> profiles = new TreeMap<ObjectIdentifier, ProfiledColumn>();
		Set<ObjectIdentifier> hiddenEntities = new HashSet<ObjectIdentifier>();

		// Checking if any attribute is present, that needs to get data profile
		if ((additionalAttributes.contains(DATA_SEMANTIC_TYPES) ||
			additionalAttributes.contains(COLUMN_STATISTICS) ||
			additionalAttributes.contains(COLUMN_HISTOGRAM)) && services.getLicense().isLicensedFeature(sessionId, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId()))
		{
			for (Entity e : services.getRepository().getBusinessEntities(sessionId,
				entityIds.toArray(new ObjectIdentifier[entityIds.size()]),
				new AttributeType[] { AttributeSystemType.DATA_PROFILING,
				AttributeSystemType.DATA_HIDE }))
			{
				if (e.getBooleanValue(AttributeSystemType.DATA_HIDE) == true)
					hiddenEntities.add(e.getId());

				String data = e.getStringValue(AttributeSystemType.DATA_PROFILING);
				if (data != null && !data.isEmpty() && e.getEntityType().getSystemType() == 2)
				{
					try
					{
						ProfiledColumn profile = ProfiledColumn.deserialize(data);
						profiles.put(e.getId(), profile);
					}
					catch (IOException | ParserConfigurationException | SAXException e1)
					{
						continue;
					}
				}
			}
		}

		// Checking if business name/description semantic attributes are present
		Map<ObjectIdentifier, Collection<SemanticObject>> semanticObjects = null;
		if (additionalAttributes.contains(BUSINESS_NAME_INFERRED) || additionalAttributes.contains(BUSINESS_DESCRIPTION_INFERRED) ||
			additionalAttributes.contains(BUSINESS_NAME_INFERRED_ORIGIN) || additionalAttributes.contains(BUSINESS_DESCRIPTION_INFERRED_ORIGIN))

		{
			SemanticParameters sp = new SemanticParameters(
				SemanticParameters.LookupType.BOTH,
				SemanticParameters.LookupType.BOTH,
				true, true, false, true);

			semanticObjects = services.getLineage(configId).getSemanticDefinitions(
				sessionId,
				configId,
				entityIds.toArray(new ObjectIdentifier[entityIds.size()]),
				sp);
		}

		for (UINavigatorEntity node : entries)
		{
			ObjectIdentifier entityId = node.getEntityId();
			if (node.getType() == ProfileHelper.CONFIGURATION_FOLDER || node.getType() == 157)
				continue;
			else if (node.getSystemType() == -1)
				continue;

			if (additionalAttributes.contains(RELATIONSHIPS_CONTEXT))
			{
				boolean fetchContext = false;
				
				if (node instanceof UINavigatorEntityNode)
				{
					UINavigatorEntityNode nodeEntity = (UINavigatorEntityNode)node;
					
					// Nodes only get their context for relationships of system type 0
					if (nodeEntity.getRelationshipType() != null && nodeEntity.getRelationshipType().getSystemType() == 0)
						fetchContext = true;
				}
				else
					fetchContext = true;

				if (fetchContext)
				{
					// Loading all context child nodes for active node
					for (Entity contextEntity : (List<Entity>) (List) services.getBusinessView().getContextEntities(sessionId, configId, entityId, false, true))
						node.getContextEntities().add(new UIStableEntity(contextEntity));
				}
			}

			if (additionalAttributes.contains(CERTIFIED) || additionalAttributes.contains(USER_TAGS))
			{
				int tagCount = services.getRepository().countUserTags(sessionId, entityId, new int[]
				{ -9 });
				node.getAttributes().add(new UIEntityAttribute(CERTIFIED, String.valueOf(tagCount > 0), 99900010, -99));
			}
			if (additionalAttributes.contains(ENDORSEMENT_COUNT) || additionalAttributes.contains(USER_TAGS))
			{
				int tagCount = services.getRepository().countUserTags(sessionId, entityId, new int[]
				{ -7 });
				node.getAttributes().add(new UIEntityAttribute(ENDORSEMENT_COUNT, String.valueOf(tagCount), 99900011, -99));
			}
			if (additionalAttributes.contains(WARNING_COUNT) || additionalAttributes.contains(USER_TAGS))
			{
				int tagCount = services.getRepository().countUserTags(sessionId, entityId, new int[]
				{ -8 });

				node.getAttributes().add(new UIEntityAttribute(WARNING_COUNT, String.valueOf(tagCount), 99900012, -99));
			}
			if (additionalAttributes.contains(COMMENT_COUNT) || additionalAttributes.contains(USER_TAGS))
			{
				int tagCount = services.getRepository().countUserTags(sessionId, entityId, new int[]
				{ -4 });

				node.getAttributes().add(new UIEntityAttribute(COMMENT_COUNT, String.valueOf(tagCount), 99900013, -99));
			}

			if (additionalAttributes.contains(LABELS))
			{
				List<String> labelNames = new ArrayList<String>();

				Collection<Label> labels = services.getRepository().getLabels(sessionId, entityId);
				for (Label label : labels)
				{
					if (label.getName().trim().length() > 0)
						labelNames.add(label.getName());
				}
				Collections.sort(labelNames);

				node.getAttributes().add(new UIEntityAttribute(LABELS, JsonUtil.serializeToJson(labelNames), 99900000, -99));
			}

			if (additionalAttributes.contains(STEWARDS))
			{
				Grantee[] stewards = services.getAuthorization().getStewards(sessionId, entityId);
				List<UIGrantee> stewardList = new ArrayList<UIGrantee>();

				for (Grantee grantee : stewards)
					stewardList.add(new UIGrantee(grantee));

				node.getAttributes().add(new UIEntityAttribute(STEWARDS, JsonUtil.serializeToJson(stewardList), 99900002, -99));
			}

			if (additionalAttributes.contains(TERM))
			{
				ObjectIdentifier termId = services.getDocumenter().getGlossaryTerm(sessionId, configId, entityId);

				Entity entity = null;
				if (termId != null)
					entity = services.getRepository().getBusinessEntity(sessionId, termId, null);

				node.getAttributes().add(new UIEntityAttribute(TERM, entity != null ? JsonUtil.serializeToJson(new UIBaseEntity(entity))
					: "", 99900003, -99));
			}

			if (additionalAttributes.contains(DATA_SEMANTIC_TYPES))
			{
				List<AssignedSemanticType> resultTypes = new ArrayList<AssignedSemanticType>();
				Map<SemanticType, TagStatus> semanticTypes = services.getRepository().getSemanticTypes(sessionId, entityId);
				ProfiledColumn profile = profiles.get(entityId);

				for (Map.Entry<SemanticType, TagStatus> entry : semanticTypes.entrySet())
				{
					AssignedSemanticType type = new AssignedSemanticType(
						entry.getKey().getName(),
						entry.getValue(),
						entry.getKey().isPersonal());

					type.setPercentage(RepositoryHelper.getSemanticTypePercentage(profile, entry.getKey().getName()));
					resultTypes.add(type);
				}

				node.getAttributes().add(new UIEntityAttribute(DATA_SEMANTIC_TYPES, JsonUtil.serializeToJson(resultTypes), 99900001, -99));
			}

			if (additionalAttributes.contains(COLLECTIONS))
			{
				List resultCollections = RepositoryHelper.getEntityCollections(sessionId, entityId);
				node.getAttributes().add(new UIEntityAttribute(COLLECTIONS, JsonUtil.serializeToJson(resultCollections), 99900004, -99));
			}

			if (additionalAttributes.contains(COLUMN_HISTOGRAM) || additionalAttributes.contains(COLUMN_STATISTICS))
			{
				if (services.getAuthorization().canManageObjectData(sessionId, entityId) || 
					(services.getAuthorization().canViewObjectData(sessionId, entityId) && !hiddenEntities.contains(entityId)))
				{
					ProfiledColumn profile = profiles.get(entityId);

					if (profile != null)
					{
						if (additionalAttributes.contains(COLUMN_HISTOGRAM))
						{
							long[] histogramArray = null;
							if (profile.getHistogram() != null)
							{
								histogramArray = new long[profile.getHistogram().size()];
								int i = 0;
								for (HistogramItem item : profile.getHistogram())
								{
									histogramArray[i] = item.getValue();
									i++;
								}
							}

							node.getAttributes().add(new UIEntityAttribute(COLUMN_HISTOGRAM, JsonUtil.serializeToJson(histogramArray), 99900009, -99));
						}

						if (additionalAttributes.contains(COLUMN_STATISTICS))
						{
							UIColumnStatistics data = new UIColumnStatistics(profile.getCountAll(),
								profile.getDistinctValues(), profile.getDuplicateValues(), profile.getEmptyValues());
							node.getAttributes().add(new UIEntityAttribute(COLUMN_STATISTICS, JsonUtil.serializeToJson(data), 99900008, -99));
						}
					}
				}
			}

			if (additionalAttributes.contains(BUSINESS_NAME_INFERRED) || additionalAttributes.contains(BUSINESS_NAME_INFERRED_ORIGIN))
			{
				Pair<Entity, String> bestObject = null;
				Collection<SemanticObject> objects = semanticObjects.get(entityId);
				if (objects != null)
				{
					bestObject = findBestSemanticNameObject(node.getEntityId(), node.getName(), objects);

					if (additionalAttributes.contains(BUSINESS_NAME_INFERRED))
					{
						node.getAttributes().add(new UIEntityAttribute(
							BUSINESS_NAME_INFERRED,
							bestObject != null ? bestObject.obj2 : "",
							99900014,
							-99));
					}

					if (additionalAttributes.contains(BUSINESS_NAME_INFERRED_ORIGIN))
					{
						node.getAttributes().add(new UIEntityAttribute(
							BUSINESS_NAME_INFERRED_ORIGIN,
							bestObject != null ? JsonUtil.serializeToJson(new UIBaseEntity(bestObject.obj1)) : null,
							99900015,
							-99));
					}
				}
			}

			if (additionalAttributes.contains(BUSINESS_DESCRIPTION_INFERRED) || additionalAttributes.contains(BUSINESS_DESCRIPTION_INFERRED_ORIGIN))
			{
				Pair<Entity, String> bestObject = null;
				Collection<SemanticObject> objects = semanticObjects.get(entityId);
				if (objects != null)
				{
					bestObject = findBestSemanticDescriptionObject(node.getEntityId(), objects);

					if (additionalAttributes.contains(BUSINESS_DESCRIPTION_INFERRED))
					{
						node.getAttributes().add(new UIEntityAttribute(
							BUSINESS_DESCRIPTION_INFERRED,
							bestObject != null ? bestObject.obj2 : "",
							99900016,
							-99));
					}

					if (additionalAttributes.contains(BUSINESS_DESCRIPTION_INFERRED_ORIGIN))
					{
						node.getAttributes().add(new UIEntityAttribute(
							BUSINESS_DESCRIPTION_INFERRED_ORIGIN,
							bestObject != null ? JsonUtil.serializeToJson(new UIBaseEntity(bestObject.obj1)) : null,
							99900017,
							-99));
					}
				}
			}

			if (ProfileHelper.isWithBusinessNameDescription(node.getType()))
			{
				if (additionalAttributes.contains(BUSINESS_NAME) && node.getAttribute(BUSINESS_NAME) == null)
					node.getAttributes().add(new UIEntityAttribute(BUSINESS_NAME, null, 0, 22));

				if (additionalAttributes.contains(BUSINESS_DESCRIPTION) && node.getAttribute(BUSINESS_DESCRIPTION) == null)
					node.getAttributes().add(new UIEntityAttribute(BUSINESS_DESCRIPTION, null, 0, 23));
			}

			CustomAttribute[] attrs = services.getRepository().listCustomAttributes(sessionId, node.getType());

			for (String attr : additionalAttributes)
			{
				if (ColumnDescriptors.isCustomAttribute(attr))
				{
					if (node.getAttribute(attr) == null)
					{
						CustomAttribute customAttribute = getCustomAttributeByName(attrs, ColumnDescriptors.cleanColumnName(attr));
						if (customAttribute != null)
							node.getAttributes().add(new UIEntityAttribute("{" + customAttribute.getName() + "}", null, customAttribute.getId(), 14));

					}
				}
			}
		}
	}

	/*************************************************************************
	 * Return entity with best name of given object
	 * 
	 * @param entityId - entity identifier
	 * @param defaultName - current name of the object
	 * @param definitions - object semantic definitions
	 * @return return best object or null
	 *************************************************************************/
	public static Pair<Entity, String> findBestSemanticNameObject(
		ObjectIdentifier entityId,
		String defaultName,
		Collection<SemanticObject> definitions)
	{
		// For the best name hit iterating over all definitions and trying to figure out first entity
		// That matches certain criteria
		for (SemanticObject def : definitions)
		{
			// Exclude returning current item name as a result of lineage call.
			if (def.getEntity().getId().equals(entityId))
				continue;

			// Try getting value from System.BUSINESS_NAME attribute, falling back to name if not present
			String businessName = def.getEntity().getStringValue(AttributeSystemType.BUSINESS_NAME);
			if (businessName != null && !businessName.isEmpty() && !businessName.equals(defaultName))
				return new Pair<Entity, String>(def.getEntity(), businessName);

			// In any case if matching entity has name that is different from original name - return entity and this name.		
			String entityName = def.getEntity().getName();
			if (entityName != null && !entityName.equals(defaultName))
				return new Pair<Entity, String>(def.getEntity(), entityName);
		}

		return null;
	}

	/*************************************************************************
	 * Return entity with best description of given object
	 * 
	 * @param entityId - entity identifier
	 * @param definitions - object semantic definitions
	 * @return return best object or null 
	 *************************************************************************/
	public static Pair<Entity, String> findBestSemanticDescriptionObject(
		ObjectIdentifier entityId,
		Collection<SemanticObject> definitions)
	{
		// For the best description hit iterating over all definitions and trying to figure out first entity
		// That matches certain criteria
		for (SemanticObject def : definitions)
		{
			// The business description of the current item itself is not used.
			if (!def.getEntity().getId().equals(entityId))
			{
				// Try getting value from System.BUSINESS_DESCRIPTION attribute, falling back to description if not present
				String businessDescription = def.getEntity().getStringValue(AttributeSystemType.BUSINESS_DESCRIPTION);
				if (businessDescription != null && !businessDescription.isEmpty())
					return new Pair<Entity, String>(def.getEntity(), businessDescription);
			}

			// Fall back to the plain description of the entity.
			String entityDescription = def.getEntity().getStringValue(AttributeSystemType.DESCRIPTION);
			if (entityDescription != null && !entityDescription.isEmpty())
				return new Pair<Entity, String>(def.getEntity(), entityDescription);
		}

		return null;
	}

	/*************************************************************************
	 * Gets custom attribute definition by attribute name
	 * 
	 * @param attrs - list of custom attributes
	 * @param attrName - attribute name to search for
	 * @return custom attribute definition or null
	 *************************************************************************/
	public static CustomAttribute getCustomAttributeByName(
		CustomAttribute[] attrs,
		String attrName)
	{
		for (CustomAttribute attr : attrs)
			if (attr.getName().equals(attrName))
				return attr;

		return null;
	}

	/*************************************************************************
	 * Resolves and sets entity name from manager
	 * 
	 * @param services - services instance
	 * @param configId - configuration id
	 * @param entity - entity to patch name for
	 * @throws AuthenticationException - on authentication exception
	 * @throws AuthorizationException - on authorization exception
	 * @throws ServiceException - on service exception
	 *************************************************************************/
	public static void patchEntityName(
		MMServices services,
		ObjectIdentifier configId,
		Entity entity)
		throws AuthenticationException, AuthorizationException, ServiceException
	{
		// Entities of system type 9 take name and description from the MIR entity
		if (entity.getEntityType().getSystemType() == 9)
		{
			Entity patchEntity = services.getRepository().getMirEntity(
				services.getSessionId(),
				services.getRepository().getContentId(services.getSessionId(), entity.getId()),
				new AttributeType[] { AttributeSystemType.DESCRIPTION });

			entity.setName(patchEntity.getName());

			Attribute descriptionAttribute = entity.getAttribute(AttributeSystemType.DESCRIPTION);
			if (descriptionAttribute != null)
				descriptionAttribute.setValue(patchEntity.getStringValue(AttributeSystemType.DESCRIPTION));
		}
	}

	/*************************************************************************
	 * Builds MQL where clause for text match and entity type filter
	 * example: text = 'service' WITHIN ('tag1', 'tag2') AND object_type = ANY(10, 20)
	 * 
	 * @param text - search text.
	 * @param tags - list of tags to search
	 * @param types - list of entity types to search for
	 * @return Resulting MQL
	 *************************************************************************/
	public static String buildWhere(
		String text,
		String[] tags,
		int[] types)
	{
		List<String> whereItems = new ArrayList<String>();

		if (text != null && !text.isEmpty())
		{
			// Starting building MQL request
			String mql = "text = '" + text + "'";

			// Restrict the text match to the selected tags
			if (tags != null && tags.length > 0)
			{
				mql += " WITHIN (";

				for (int i = 0; i < tags.length; i++)
				{
					mql += "'" + tags[i] + "'";
					if (i < tags.length - 1)
						mql += ", ";
				}

				mql += ")";
			}

			whereItems.add(mql);
		}

		// If filtering by type needed - updating query.
		if (types != null && types.length > 0)
		{
			if (types.length == 1)
			{
				whereItems.add("object_type = " + types[0]);
			}
			else
			{
				String mql = "object_type = ANY(";

				for (int i = 0; i < types.length; i++)
				{
					mql += types[i];
					if (i < types.length - 1)
						mql += ", ";
				}

				mql += ")";

				whereItems.add(mql);
			}
		}

		// Converting filter list into the MQL 
		return String.join(" AND ", whereItems);
	}

}
