/*
 * Turns repository and documenter service results into the UI models the explorer works with:
 * stable entities, tables with nested columns, join relationships, diagrams, attachments,
 * worksheets and CSV exports. Every public method is static and reads through the `MMServices`
 * passed in, using its current session handle, so the class keeps no state of its own. Join
 * relationships go through one pipeline. `listJoinRelationships` gathers key, join and inferred
 * relationships for each table and loads their entities in one batch. It then merges inferred ones
 * that duplicate an existing relationship and sorts the result by score. `createDiagram` builds on
 * that list, and worksheet creation relies on `parseReportWhere` to turn a search where-clause
 * back into UI filters.
 */
package MITI.web.mm.actions.explorer;

import MITI.sdk.diagrams.EntityDisplayOptions;
import MITI.server.services.businessview.FilterOperator;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.repository.Repository;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.server.services.search.mql.parsetree.ValueType;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.models.diagram.BoxStyle;
import MITI.web.common.models.diagram.Diagram;
import MITI.web.common.models.diagram.DiagramColumn;
import MITI.web.common.models.diagram.DiagramEntity;
import MITI.web.common.models.diagram.DiagramLabel;
import MITI.web.common.models.diagram.DiagramRelationship;
import MITI.web.common.models.diagram.DiagramRole;
import MITI.web.common.models.diagram.LogicalDatatype;
import MITI.web.mm.MMServices;
import MITI.web.mm.actions.navigator.ColumnDescriptor;
import MITI.web.mm.actions.navigator.ColumnDescriptors;
import MITI.web.mm.models.entity.UIAttachment;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.entity.UICollection;
import MITI.web.mm.models.entity.UIColumnPair;
import MITI.web.mm.models.entity.UIFilter;
import MITI.web.mm.models.entity.UIGrantee;
import MITI.web.mm.models.entity.UIJoinRelationship;
import MITI.web.mm.models.entity.UIJoinRelationshipOrigin;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIRelationshipDetails;
import MITI.web.mm.models.entity.UIStableEntity;
import MITI.web.mm.models.entity.UIUserTagStats;
import MITI.web.mm.models.entity.UIWorksheet;
import MITI.web.mm.models.mapping.UIColumn;
import MITI.web.mm.models.mapping.UITable;
import MITI.web.mm.models.mapping.UITableWithColumns;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Provides helper methods for performing operations on entities in the explorer section.
 */
public class ExplorerHelper {
	
	/**
	 * Gets the names of the labels of the given object.
	 */
	public static List<String> getLabelNames(Repository repository, SessionHandle handle, ObjectIdentifier profileDefinitionId) throws ServiceException, AuthenticationException, AuthorizationException {
		// Names come out in the order the repository returns the labels; an object with no labels
		// gives an empty list.
		List<String> labelNames = new ArrayList<String>();
		for(Label label : repository.getLabels(handle, profileDefinitionId)) {
			labelNames.add(label.getName());
		}
		return labelNames;
	}

	/**
	 * Gets all semantic type names for the entity specified by <code>entityId</code>.
	 */
	public static List<String> getSemanticTypeNames(Repository repository, SessionHandle handle, ObjectIdentifier entityId) throws ServiceException, AuthenticationException, AuthorizationException {
		// Only the keys of the semantic-type map are used, so the names follow that map's
		// iteration order and the values are ignored.
		List<String> typeNames = new ArrayList<String>();
		for(SemanticType type : repository.getSemanticTypes(handle,entityId).keySet())	{
			typeNames.add(type.getName());
		}			
		return typeNames;
	}
	
	/**
	 * Falls back to `defaultOperator` both when the parameter is absent and when its value matches
	 * no operator state. For example, a value of "bogus" makes `getByState` return null, so the
	 * default is returned.
	 */
	public static FilterOperator getFilterOperator(RequestParameters parameters, String parameterName, FilterOperator defaultOperator) {
		String value = parameters.getString(parameterName);
		if (value != null) {
			FilterOperator operator = FilterOperator.getByState(value);
			if (operator != null) { return operator; }
		}
		return defaultOperator;
	}
	
	/**
	 * A null array gives an empty array rather than null, so callers can loop over the result
	 * without a check. The ids keep the positions of the input entities.
	 */
	public static ObjectIdentifier[] getEntityIds(Entity[] entities) {
		if (entities == null) {	return new ObjectIdentifier[0]; }
		ObjectIdentifier[] entityIds = new ObjectIdentifier[entities.length];
		for (int i = 0; i < entities.length; i++) {
			entityIds[i] = entities[i].getId();
		}
		return entityIds;
	}
	
	/**
	 * Fills the array in the collection's iteration order, using a separate index because a
	 * `Collection` has no positional access. A null collection gives an empty array.
	 */
	public static ObjectIdentifier[] getEntityIds(Collection<Entity> entities) {
		if (entities == null) {	return new ObjectIdentifier[0]; }
		ObjectIdentifier[] entityIds = new ObjectIdentifier[entities.size()];
		int index = 0;
		for (Entity entity : entities) {
			entityIds[index] = entity.getId();
			index++;
		}
		return entityIds;
	}
	
	/**
	 * Unlike the other two overloads, this one has no null check; it expects a non-null list.
	 */
	public static ObjectIdentifier[] getEntityIds(List<? extends UIBaseEntity> entities) {
		ObjectIdentifier[] entityIds = new ObjectIdentifier[entities.size()];
		for (int i = 0; i < entities.size(); i++) {
			entityIds[i] = entities.get(i).getEntityId();
		}
		return entityIds;
	}
	
	/**
	 * Joins the entity names with "/" and no leading or trailing separator. For example, [DB,
	 * Sales, Orders] gives "DB/Sales/Orders", one entity gives its bare name, and an empty or null
	 * array gives "".
	 */
	public static String getContextAsString(UIBaseEntity[] contextEntities) {
		if (contextEntities == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < contextEntities.length; i++) {
			sb.append(contextEntities[i].getName());
			// The separator is skipped after the last name, so n names produce n-1 slashes.
			if (i < (contextEntities.length - 1)) {
				sb.append("/");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Appends rows to `file` rather than overwriting it, so a caller can export in batches and ask
	 * for the header only on the first call. When `columns` is given, each cell is rendered by
	 * that column's descriptor or, if it has none, read as the entity's raw string value.
	 * Otherwise a fixed name, type, context and description layout is written.
	 */
	public static void appendNavigatorEntitiesToCsvFile(MMServices mm, File file, ObjectIdentifier folderId, List<UINavigatorEntity> entities, List<String> columns, CSVOptions options, boolean writeColumnHeader) throws IOException, ServiceException, AuthenticationException, AuthorizationException {
		// The `true` flag opens the `FileWriter` in append mode, which lets repeated calls build
		// one CSV file.
		BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
		CSVWriter csvWriter = new CSVWriter(writer, options.getSeparator(), '"', '"');
		try {
			// A null or empty column list selects the fixed default layout in the else branch.
			if (columns != null && columns.size() > 0) {
				if (writeColumnHeader) {
					String[] columnHeaders = new String[columns.size()];
					for (int i = 0; i < columns.size(); i++) {
						// Columns without a registered descriptor still get a readable header,
						// taken from `ColumnDescriptors.cleanColumnName` applied to the raw column
						// name.
						ColumnDescriptor columnDescriptor = ColumnDescriptors.getColumnDescriptor(columns.get(i));
						if (columnDescriptor != null) {
							columnHeaders[i] = columnDescriptor.getDisplayName();
						} else {
							columnHeaders[i] = ColumnDescriptors.cleanColumnName(columns.get(i));
						}
					}
					csvWriter.writeNext(columnHeaders);
				}
				for (UINavigatorEntity entity : entities) {
					String[] rowValues = new String[columns.size()];
					for (int i = 0; i < columns.size(); i++) {
						String column = columns.get(i);
						ColumnDescriptor columnDescriptor = ColumnDescriptors.getColumnDescriptor(column);
						if (columnDescriptor != null) {
							// Descriptor columns are formatted by the descriptor. Any other column
							// name is looked up directly on the entity, and a missing value yields
							// null.
							rowValues[i] = columnDescriptor.render(entity);
						} else {
							rowValues[i] = entity.getStringValue(column, null);
						}
					}
					csvWriter.writeNext(rowValues);
				}
			} else {
				// The default header has the same four titles the rows fill in their first four
				// cells.
				if (writeColumnHeader) {
					String[] columnHeaders = new String[] { "Object name", "Object type", "Context", "Description" };
					csvWriter.writeNext(columnHeaders);
				}
				for (UINavigatorEntity entity : entities) {
					String[] rowValues = new String[5];
					rowValues[0] = entity.getName();
					rowValues[1] = entity.getDisplayType();
					// The context entities are copied into an array so that `getContextAsString`
					// can render them as a slash-separated path.
					rowValues[2] = getContextAsString(entity.getContextEntities().toArray(new UIStableEntity[entity.getContextEntities().size()]));
					rowValues[3] = entity.getStringValue("[Description]", null);
					csvWriter.writeNext(rowValues);
				}
			}			
		} finally {
			// The CSV writer is closed in `finally`, so it is released even when rendering a row
			// throws.
			csvWriter.close();
		}
	}
		
	/**
	 * Uses two batch calls, one for the entities and one for their content hashes, instead of a
	 * call per id. Each stable id is derived from the hash stored under the same entity id.
	 * Entities come back in the order of the business-entity result.
	 */
	public static List<UIStableEntity> getUIStableEntities(MMServices mm, ObjectIdentifier[] entityIds) throws AuthenticationException, AuthorizationException, ServiceException {
		List<UIStableEntity> entities = new ArrayList<UIStableEntity>();
		Entity[] businessEntities = mm.getRepository().getBusinessEntities(mm.getSessionId(), entityIds, null);
		// The hash map is keyed by entity id, so it is matched to each entity by `getId()` below
		// rather than by position.
		Map<ObjectIdentifier, ContentIdentifier> contentIds = mm.getRepository().getObjectsHash(mm.getSessionId(), entityIds);
		for (Entity businessEntity : businessEntities) {
			UIStableEntity entity = new UIStableEntity(businessEntity);
			entity.setStableId(RepositoryHelper.getStableId(contentIds.get(businessEntity.getId())));
			entities.add(entity);
		}
		return entities;
	}
	
	/**
	 * Returns null when `entityId` is null or the repository finds no entity. In either case the
	 * second hash lookup is skipped.
	 */
	public static UIStableEntity getUIStableEntity(MMServices mm, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {
		Entity businessEntity = null;
		if(entityId != null) {
			businessEntity = mm.getRepository().getBusinessEntity(mm.getSessionId(), entityId, null);
		}
		
		UIStableEntity entity = businessEntity != null ? new UIStableEntity(businessEntity) : null;
		if (entity != null) {
			// Requests the hash for the single id, then reads it back under the loaded entity's id
			// to derive the stable id.
			entity.setStableId(RepositoryHelper.getStableId(mm.getRepository().getObjectsHash(mm.getSessionId(), new ObjectIdentifier[] { entityId }).get(entity.getEntityId())));
		}
		return entity;
	}
			
	/**
	 * Looks for an existing primary-key constraint among the table's constraint-group
	 * relationships. If none exists and `createNewPk` is set, it creates one. Returns null only
	 * when no key exists and creation was not requested.
	 */
	public static ObjectIdentifier getPrimaryKeyId(MMServices mm, ObjectIdentifier tableId, boolean createNewPk) throws ServiceException, AuthenticationException, AuthorizationException, IllegalNameException, ServiceException, LicenseException {
		ObjectIdentifier primaryKeyId = null;
		// `Page.ALL` fetches every constraint in one call, so no key can be missed because of
		// paging.
		Relationship[] relationships = mm.getRepository().listBusinessGroupRelationships(mm.getSessionId(), tableId, ProfileHelper.PDM_GROUP_CONSTRAINTS, null, null, Page.ALL);
		for (Relationship rel : relationships) {
			Entity entity = rel.getEntity();
			// The loop does not stop at a match, so if several primary-key constraints are listed,
			// the id of the last one wins.
			if (entity.getEntityType().getId() == ProfileHelper.PDM_PRIMARY_KEY) {
				primaryKeyId = entity.getId();
			}
		}
		// Creating a key needs a second read of the table, this time with its physical name.
		if (createNewPk && primaryKeyId == null) {
			Entity tableEntity = mm.getRepository().getBusinessEntity(mm.getSessionId(), tableId, new AttributeType[] { AttributeSystemType.PHYSICAL_NAME });
			// Both names take a "PK_" prefix. For example, a table named Customer with physical
			// name CUST gets the key name "PK_Customer" and the physical name "PK_CUST".
			String pkName = "PK_" + tableEntity.getName();
			String pkPhysicalName = "PK_" + tableEntity.getAttribute(AttributeSystemType.PHYSICAL_NAME).getValue();
			primaryKeyId = mm.getPhysicalDataModel().createIdentifyingKey(mm.getSessionId(), tableId, pkPhysicalName, pkName, "", true);
		}
		return primaryKeyId;
	}
	
	/**
	 * Retrieves child classifiers for the specified object.
	 */
	public static List<Entity> listClassifierChildren(MMServices mm, ObjectIdentifier entityId, AttributeType[] requestedAttributes, boolean includeGroups) throws ServiceException, AuthenticationException, AuthorizationException {
		// Lists the entity's system business relationships of type 1 with the requested
		// attributes. The system-type test below then keeps only the related entities that are
		// features or, when `includeGroups` is set, groups.
		Relationship[] childRelationships = mm.getRepository().listSystemBusinessRelationships(mm.getSessionId(), entityId, new int[]{ 1 }, null, requestedAttributes);
		List<Entity> children = new ArrayList<Entity>();
		for (Relationship relationship : childRelationships) {
			EntityType entityType = relationship.getEntity().getEntityType();
			// system type 2 is a feature, 1 a group of features
			if (entityType.getSystemType() == 2 || (includeGroups && entityType.getSystemType() == 1)) {
				// Entities of any other system type are dropped, so the result holds only features
				// and optionally groups, in relationship order.
				children.add(relationship.getEntity());
			}
		}
		return children;
	}
	
	/**
	 * Recursively retrieves all child classifiers for a classifier.
	 */
	public static List<Entity> listClassifierDescendantFeatures(MMServices mm, ObjectIdentifier classifierId, AttributeType[] requestedAttributes) throws ServiceException, AuthenticationException, AuthorizationException {
		// Flattens the classifier's whole feature tree into one list, in depth-first order; the
		// group entities themselves never appear in the result.
		List<Entity> features = new ArrayList<Entity>();
		fillDescendantFeatures(mm, features, classifierId, requestedAttributes);
		return features;
	}
	
	/**
	 * Asks for groups as well (`includeGroups` true) so it can descend into them. Features are
	 * added in place as they are met, so a feature nested in a group sits between that group's
	 * siblings. The recursion ends at groups that have no group children.
	 */
	private static void fillDescendantFeatures(MMServices mm, List<Entity> features, ObjectIdentifier classifierId, AttributeType[] requestedAttributes) throws ServiceException, AuthenticationException, AuthorizationException {
		List<Entity> children = listClassifierChildren(mm, classifierId, requestedAttributes, true);
		for (Entity entity : children) {
			// Only system type 2 is collected. Type 1 is recursed into, and any other type cannot
			// occur because `listClassifierChildren` has already filtered it out.
			if (entity.getEntityType().getSystemType() == 2) {
				features.add(entity);
			} else if (entity.getEntityType().getSystemType() == 1) {
				fillDescendantFeatures(mm, features, entity.getId(), requestedAttributes);
			}
		}
	}
	
	/**
	 * Retrieves details of a business table.
	 * @param includeColumns Indicates if columns should be returned on the table object.
	 */
	public static UITable getTable(MMServices mm, ObjectIdentifier tableId, boolean includeColumns, boolean includeGroups) throws AuthenticationException, AuthorizationException, ServiceException {
		// Reuses the batch path with a one-element id array.
		List<UITable> tables = getTables(mm, new ObjectIdentifier[] { tableId }, includeColumns, includeGroups);
		// Returns null unless exactly one table came back, for example when the id does not
		// resolve.
		return tables.size() == 1 ? tables.get(0) : null;	 
	}
	
	/**
	 * Retrieves a list of tables.
	 * @param tableIds A list of table identifiers
	 * @param includeColumns Indicates if columns should be returned on each table object.
	 */
	public static List<UITable> getTables(MMServices mm, ObjectIdentifier[] tableIds, boolean includeColumns, boolean includeGroups) throws AuthenticationException, AuthorizationException, ServiceException {
		// The table entities are loaded once with their names and descriptions. Columns, when
		// requested, need one child listing per table and a further one per nested group.
		List<UITable> tables = new ArrayList<UITable>();
		Entity[] businessEntities = mm.getRepository().getBusinessEntities(mm.getSessionId(), tableIds, new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.BUSINESS_NAME, AttributeSystemType.DESCRIPTION, AttributeSystemType.BUSINESS_DESCRIPTION });
		// With columns, each table becomes a `UITableWithColumns` whose column tree is filled
		// recursively. Without them, plain `UITable` objects are returned and no further
		// repository calls are made.
		if (includeColumns) {
			for (Entity businessEntity : businessEntities) {
				UITableWithColumns table = new UITableWithColumns(businessEntity);
				AttributeType[] requestedAttributes = new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.BUSINESS_NAME, AttributeSystemType.BUSINESS_DESCRIPTION, AttributeSystemType.DESCRIPTION, AttributeSystemType.TYPE_NAME, AttributeSystemType.TYPE_DATATYPE, AttributeSystemType.TYPE_LENGTH, AttributeSystemType.TYPE_SCALE };
				// `includeGroups` applies only at this first level. If it is false, top-level
				// groups are skipped, and so are any columns nested inside them.
				List<Entity> columnEntities = ExplorerHelper.listClassifierChildren(mm, businessEntity.getId(), requestedAttributes, includeGroups);
				for (Entity childEntity : columnEntities) {					
					UIColumn uiColumn = new UIColumn(childEntity);
					table.getColumns().add(uiColumn);
					// Called for every column, but it only expands columns whose system type marks
					// them as groups.
					fillTableColumns(mm, uiColumn);
				}
				tables.add(table);
			}
		} else {
			for (Entity businessEntity : businessEntities) { tables.add(new UITable(businessEntity)); }
		}
		return tables;
	}
	
	/**
	 * Recursively attaches the children of a group column to `getChildren()`. Nested levels always
	 * include groups, so multi-level groups are expanded down to their leaves.
	 */
	private static void fillTableColumns(MMServices mm, UIColumn parentColumn) throws ServiceException, AuthenticationException, AuthorizationException {
		// only groups have nested columns
		if (parentColumn.getSystemType() == 1) {
			AttributeType[] requestedAttributes = new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.BUSINESS_NAME, AttributeSystemType.BUSINESS_DESCRIPTION, AttributeSystemType.DESCRIPTION, AttributeSystemType.TYPE_NAME, AttributeSystemType.TYPE_DATATYPE, AttributeSystemType.TYPE_LENGTH, AttributeSystemType.TYPE_SCALE };
			// Requests the same attribute set as the top level so that nested columns carry the
			// same type, length and scale data.
			List<Entity> columnEntities = ExplorerHelper.listClassifierChildren(mm, parentColumn.getEntityId(), requestedAttributes, true);
			for (Entity childEntity : columnEntities) {					
				UIColumn uiColumn = new UIColumn(childEntity);
				parentColumn.getChildren().add(uiColumn);
				fillTableColumns(mm, uiColumn);
			}
		}
	}
	
	/**
	 * Makes seven service calls: a count and a per-user flag for each of the three tag kinds, then
	 * a steward check. The result combines totals across all users with the current user's own
	 * state.
	 */
	public static UIUserTagStats getUserTagStats(MMServices mm, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {
		Repository repository = mm.getRepository();
		SessionHandle handle = mm.getSessionId();		
		UIUserTagStats tagStats = new UIUserTagStats();
		// user tag types: -7 endorsement, -9 certification, -8 warning
		tagStats.setEndorsementCount(repository.countUserTags(handle, entityId, new int[] { -7 }));
		tagStats.setEndorsedByUser(repository.isUserTagged(handle, entityId, -7));
		tagStats.setCertificationCount(repository.countUserTags(handle, entityId, new int[] { -9 }));
		tagStats.setCertifiedByUser(repository.isUserTagged(handle, entityId, -9));
		tagStats.setWarningCount(repository.countUserTags(handle, entityId, new int[] { -8 }));
		tagStats.setWarnedByUser(repository.isUserTagged(handle, entityId, -8));
		// The steward flag comes from the authorization service, not the repository, and is
		// evaluated for the session user on this entity.
		tagStats.setCurrentUserSteward(mm.getAuthorization().isSteward(handle, entityId));
		return tagStats;
	}
	
	/**
	 * Returns null when the documenter has no relationship with this id. Otherwise it loads both
	 * tables and every joined column in one batch and builds the UI relationship from them.
	 */
	public static UIJoinRelationship getJoinRelationship(MMServices mm, ObjectIdentifier joinRelationshipId) throws AuthenticationException, AuthorizationException, ServiceException {
		
		JoinRelationship joinRelationship = mm.getDocumenter().getJoinRelationship(mm.getSessionId(), joinRelationshipId);
		if (joinRelationship != null) {
			// The from and to tables come first, followed by two ids per column pair. For example,
			// a two-column join requests six ids.
			List<ObjectIdentifier> entityIds = new ArrayList<ObjectIdentifier>();
			entityIds.add(joinRelationship.getFromEntityId());
			entityIds.add(joinRelationship.getToEntityId());
			for (ColumnPair columnPair : joinRelationship.getColumns()) {
				entityIds.add(columnPair.getFromColumnId());
				entityIds.add(columnPair.getToColumnId());
			}
			
			// A `TreeMap` keyed by id lets `createJoinRelationship` look up each endpoint and
			// column, whatever order the batch result comes back in.
			Map<ObjectIdentifier, UIBaseEntity> entities = new TreeMap<ObjectIdentifier, UIBaseEntity>();
			Entity[] businessEntities = mm.getRepository().getBusinessEntities(mm.getSessionId(), entityIds.toArray(new ObjectIdentifier[entityIds.size()]), null);
			for (Entity entity : businessEntities) {
				entities.put(entity.getId(), new UIBaseEntity(entity));
			}
			
			// The map entries are renamed inside `createJoinRelationship` to qualified column
			// names. That is harmless here because the map is local to this call.
			return createJoinRelationship(mm, joinRelationship, entities);
		}
		return null;
	}
	
	/**
	 * Builds the data for viewing or editing a join. It carries the relationship's current column
	 * pairs plus every non-group column of both tables, so a pair can be chosen from the full
	 * column lists. Returns null when the relationship is not found.
	 */
	public static UIRelationshipDetails getJoinRelationshipDetails(MMServices mm, ObjectIdentifier joinRelationshipId) throws AuthenticationException, AuthorizationException, ServiceException {
		
		JoinRelationship joinRelationship = mm.getDocumenter().getJoinRelationship(mm.getSessionId(), joinRelationshipId);
		if (joinRelationship != null) {
			Entity fromEntity = mm.getRepository().getBusinessEntity(mm.getSessionId(), joinRelationship.getFromEntityId(), null);
			// Passing `includeGroups` false keeps group entities out of the selectable column
			// lists.
			List<Entity> fromColumns = ExplorerHelper.listClassifierChildren(mm, joinRelationship.getFromEntityId(), null, false);
			Entity toEntity = mm.getRepository().getBusinessEntity(mm.getSessionId(), joinRelationship.getToEntityId(), null);
			List<Entity> toColumns = ExplorerHelper.listClassifierChildren(mm, joinRelationship.getToEntityId(), null, false);

			UIRelationshipDetails details = new UIRelationshipDetails();
			details.setRelationshipId(joinRelationshipId);
			details.setForeignKeyRelationship(false);
			// The column pairs are copied as service `ColumnPair` objects, not converted to UI
			// entities.
			details.getColumnPairs().addAll(joinRelationship.getColumns());
			
			if (fromEntity != null) {
				details.setFromEntity(new UIBaseEntity(fromEntity));				
			}
			for (Entity column : fromColumns) {
				details.getFromColumns().add(new UIBaseEntity(column));
			}
			if (toEntity != null) {
				details.setToEntity(new UIBaseEntity(toEntity));
			}
			for (Entity column : toColumns) {
				details.getToColumns().add(new UIBaseEntity(column));				
			}			
			return details;
		}		
		return null;
	}
	
	/**
	 * Collects relationships for every table in `tableIds`, within `scopeId`, for each kind
	 * enabled by its flag, and converts them using entities loaded in one batch. Inferred
	 * relationships whose table and column key matches a key or join relationship, or an earlier
	 * inferred one, become extra origins of that relationship instead of new entries. The result
	 * is sorted by `getRelationshipScore`, highest first.
	 */
	public static List<UIJoinRelationship> listJoinRelationships(MMServices mm, ObjectIdentifier scopeId, ObjectIdentifier[] tableIds, boolean foreignKeyRelationships, boolean joinRelationships, boolean inferredRelationships, boolean includeUserTagStats) throws AuthenticationException, AuthorizationException, ServiceException {
		
		List<UIJoinRelationship> returnRelationships = new ArrayList<UIJoinRelationship>();
		List<JoinRelationship> relationships = new ArrayList<JoinRelationship>();
		List<JoinRelationship> joinRelationshipList = new ArrayList<JoinRelationship>();
		List<JoinRelationship> foreignKeyRelationshipList = new ArrayList<JoinRelationship>();
		List<JoinRelationship> inferredRelationshipList = new ArrayList<JoinRelationship>();
		
		// Each table is queried separately, so a relationship between two listed tables can be
		// returned once per table.
		if (joinRelationships) {
			for (ObjectIdentifier tableId : tableIds) {
				joinRelationshipList.addAll(mm.getDocumenter().listJoinRelationships(mm.getSessionId(), scopeId, tableId));
			}			
			relationships.addAll(joinRelationshipList);
		}
		
		if (foreignKeyRelationships) {
			for (ObjectIdentifier tableId : tableIds) {
				foreignKeyRelationshipList.addAll(mm.getDocumenter().listForeignKeyRelationships(mm.getSessionId(), scopeId, tableId));
			}
			relationships.addAll(foreignKeyRelationshipList);
		}
		
		if (inferredRelationships) {
			for (ObjectIdentifier tableId : tableIds) {
				inferredRelationshipList.addAll(mm.getDocumenter().listInferredJoinRelationships(mm.getSessionId(), scopeId, tableId));
			}
			relationships.addAll(inferredRelationshipList);
		}
		
		// When no kind is enabled or nothing is found, the entity loading and grouping are skipped
		// and an empty sorted list is returned.
		if (relationships.size() > 0) {
			// The `TreeSet` removes duplicate ids shared by several relationships, so each entity
			// is fetched once. Context ids are included only when present because origins need
			// their context entity.
			Set<ObjectIdentifier> entityIds = new TreeSet<ObjectIdentifier>();
			for (JoinRelationship relationship : relationships) {
				entityIds.add(relationship.getFromEntityId());
				entityIds.add(relationship.getToEntityId());
				if (relationship.getContextId() != null) {
					entityIds.add(relationship.getContextId());
				}
				for (ColumnPair columnPair : relationship.getColumns()) {
					entityIds.add(columnPair.getFromColumnId());
					entityIds.add(columnPair.getToColumnId());
				}
			}
			ObjectIdentifier[] relationshipEntityIds = entityIds.toArray(new ObjectIdentifier[entityIds.size()]);

			Map<ObjectIdentifier, UIStableEntity> entities = new TreeMap<ObjectIdentifier, UIStableEntity>();
			// Hashes and entities are fetched for the same id array, so every loaded entity can be
			// given its stable id.
			Map<ObjectIdentifier, ContentIdentifier> contentIds = mm.getRepository().getObjectsHash(mm.getSessionId(), relationshipEntityIds);
			Entity[] businessEntities = mm.getRepository().getBusinessEntities(mm.getSessionId(), relationshipEntityIds, null);
			for (Entity entity : businessEntities) {
				UIStableEntity uiEntity = new UIStableEntity(entity);
				uiEntity.setStableId(RepositoryHelper.getStableId(contentIds.get(entity.getId())));
				entities.put(entity.getId(), uiEntity);
			}
			
			// One map per kind, keyed by `getJoinRelationshipGroupingKey`, lets inferred
			// relationships find a matching relationship. A later relationship with the same key
			// replaces the earlier map entry, but both stay in the returned list.
			Map<String, UIJoinRelationship> foreignKeyRelationshipsByKey = new HashMap<String, UIJoinRelationship>();
			Map<String, UIJoinRelationship> joinRelationshipsByKey = new HashMap<String, UIJoinRelationship>();
			Map<String, UIJoinRelationship> inferredRelationshipsByKey = new HashMap<String, UIJoinRelationship>();

			
			// Key relationships are registered before join relationships, even though join
			// relationships were gathered first.
			for (JoinRelationship relationship : foreignKeyRelationshipList) {
				String relationshipKey = ExplorerHelper.getJoinRelationshipGroupingKey(relationship);

				UIJoinRelationship uiRelationship = createJoinRelationship(mm, relationship, entities);
				if (includeUserTagStats) {
					uiRelationship.setUserTagStats(ExplorerHelper.getUserTagStats(mm, relationship.getId()));
				}
				foreignKeyRelationshipsByKey.put(relationshipKey, uiRelationship);
				returnRelationships.add(uiRelationship);
			}											

			// Join relationships are converted the same way and get tag stats only when
			// `includeUserTagStats` is set.
			for (JoinRelationship relationship : joinRelationshipList) {
				String relationshipKey = ExplorerHelper.getJoinRelationshipGroupingKey(relationship);
				UIJoinRelationship uiRelationship = createJoinRelationship(mm, relationship, entities);
				if (includeUserTagStats) {
					uiRelationship.setUserTagStats(ExplorerHelper.getUserTagStats(mm, relationship.getId()));
				}
				joinRelationshipsByKey.put(relationshipKey, uiRelationship);
				returnRelationships.add(uiRelationship);
			}

			
			// Inferred relationships are handled last, so the key and join maps are complete when
			// each one is matched.
			for (JoinRelationship relationship : inferredRelationshipList) {
				String relationshipKey = ExplorerHelper.getJoinRelationshipGroupingKey(relationship);
				UIJoinRelationship existingForeignKeyRelationship = foreignKeyRelationshipsByKey.get(relationshipKey);
				UIJoinRelationship existingJoinRelationship = joinRelationshipsByKey.get(relationshipKey);
				UIJoinRelationship existingInferredRelationship = inferredRelationshipsByKey.get(relationshipKey);				
				
				// A new entry is created only when no key, join or earlier inferred relationship
				// shares the key. Otherwise this relationship is added as an origin to each match
				// found, which can be more than one.
				if (existingForeignKeyRelationship == null && existingJoinRelationship == null && existingInferredRelationship == null) {
					UIJoinRelationship uiRelationship = createJoinRelationship(mm, relationship, entities);
					// An unnamed inferred relationship is named from its tables. For example,
					// ORDERS and CUSTOMER give "ORDERS to CUSTOMER". This only happens when both
					// endpoint entities were loaded.
					if ((uiRelationship.getName() == null || uiRelationship.getName().isEmpty()) && uiRelationship.getSourceEntity() != null && uiRelationship.getTargetEntity() != null) {
						uiRelationship.setName(uiRelationship.getSourceEntity().getName() + " to " + uiRelationship.getTargetEntity().getName());
					}
					uiRelationship.getOrigins().add(ExplorerHelper.createJoinRelationshipOrigin(relationship, entities));					
					// Inferred relationships always get empty tag stats, whatever
					// `includeUserTagStats` says.
					uiRelationship.setUserTagStats(new UIUserTagStats());
					inferredRelationshipsByKey.put(relationshipKey, uiRelationship);
					returnRelationships.add(uiRelationship);
				} else {
					// Each matching kind receives its own origin object built from the same
					// inferred relationship.
					if (existingForeignKeyRelationship != null) {
						existingForeignKeyRelationship.getOrigins().add(ExplorerHelper.createJoinRelationshipOrigin(relationship, entities));
					}
					if (existingJoinRelationship != null) {
						existingJoinRelationship.getOrigins().add(ExplorerHelper.createJoinRelationshipOrigin(relationship, entities));
					}					
					if (existingInferredRelationship != null) {
						existingInferredRelationship.getOrigins().add(ExplorerHelper.createJoinRelationshipOrigin(relationship, entities));
					}
				}
				
			}
			
		}

		// Sort relationships by score (descending)
		Collections.sort(returnRelationships, new Comparator<UIJoinRelationship>() {
		
			@Override
			public int compare(UIJoinRelationship o1, UIJoinRelationship o2) {
				// Subtracting the first score from the second sorts from high to low. Scores stay
				// small enough that the subtraction cannot overflow.
				return getRelationshipScore(o2) - getRelationshipScore(o1);
			}
		});
		
		return returnRelationships;
	}
	
	/**
	 * The type sets the rank: a key relationship adds 1,000,000, a join 100,000 and an inferred
	 * one 0. Ten points per origin and one per column pair then break ties within a type. For
	 * example, a join with 3 origins and 2 pairs scores 100,032, and an inferred relationship with
	 * 1 origin and 1 pair scores 11.
	 */
	private static final int getRelationshipScore(UIJoinRelationship relationship) {
		int score = 0;
		switch (relationship.getType()) {
			case KEY:
				score = 1000000;
				break;
			case JOIN:
				score = 100000;
				break;			
			case INFERRED:
				score = 0;
				break;
		}
		
		// Origins weigh ten times as much as column pairs, so a relationship with more usages
		// outranks one of the same type that only has more joined columns.
		score += (relationship.getOrigins().size() * 10);
		score += relationship.getColumnPairs().size();
		
		return score;
	}
	
	/**
	 * Copies the id, type, name and description. Endpoints and column pairs are resolved through
	 * `uiEntities`, so every id the relationship uses must already be in that map.
	 */
	private static UIJoinRelationship createJoinRelationship(MMServices mm, JoinRelationship relationship, Map<ObjectIdentifier, ? extends UIBaseEntity> uiEntities) throws AuthenticationException, AuthorizationException, ServiceException {
		UIJoinRelationship uiRelationship = new UIJoinRelationship();
		uiRelationship.setId(relationship.getId());
		uiRelationship.setType(relationship.getType());
		uiRelationship.setName(relationship.getName());
		uiRelationship.setDescription(relationship.getDescription());
		uiRelationship.setSourceEntity(uiEntities.get(relationship.getFromEntityId()));
		uiRelationship.setTargetEntity(uiEntities.get(relationship.getToEntityId()));
		for (ColumnPair columnPair : relationship.getColumns()) {
			UIBaseEntity fromColumn = uiEntities.get(columnPair.getFromColumnId());
			// Renames the entry in the shared map to the column's qualified field name. Every
			// other relationship holding the same column object therefore sees the qualified name
			// as well. It costs one repository lookup per column each time.
			fromColumn.setName(MITI.server.services.businessview.impl.ExplorerHelper.getQualifiedFieldName(mm.getRepository(), mm.getSessionId(), fromColumn.getEntityId(), false));
			UIBaseEntity toColumn = uiEntities.get(columnPair.getToColumnId());
			toColumn.setName(MITI.server.services.businessview.impl.ExplorerHelper.getQualifiedFieldName(mm.getRepository(), mm.getSessionId(), toColumn.getEntityId(), false));
			uiRelationship.getColumnPairs().add(new UIColumnPair(fromColumn, toColumn));			
		}
		return uiRelationship;
	}
	
	/**
	 * Wraps one service relationship as an origin. The context entity is attached only when the
	 * relationship has a context id, and it is looked up in the already loaded map.
	 */
	private static UIJoinRelationshipOrigin createJoinRelationshipOrigin(JoinRelationship relationship, Map<ObjectIdentifier, UIStableEntity> entities) {
		UIJoinRelationshipOrigin origin = new UIJoinRelationshipOrigin(relationship);
		if (relationship.getContextId() != null) {
			origin.setContextEntity(entities.get(relationship.getContextId()));
		}
		return origin;
	}
	
	/**
	 * Builds a string identity from the endpoint ids and the sorted column-pair ids. Two
	 * relationships between the same tables on the same columns get equal keys regardless of pair
	 * order. Reversing from and to gives a different key.
	 */
	private static String getJoinRelationshipGroupingKey(JoinRelationship relationship) {
		String relationshipKey = ObjectIdentifierHelper.serializeObjectIdentifier(relationship.getFromEntityId())
				+ "_" + ObjectIdentifierHelper.serializeObjectIdentifier(relationship.getToEntityId());
		
		if (relationship.getColumns().size() > 0) {
			List<ColumnPair> keyColumnsList = new ArrayList<ColumnPair>();
			keyColumnsList.addAll(relationship.getColumns());
			// Sorting a copy by from-column id, then to-column id, makes the key independent of
			// list order. For example, pairs (B→Y, A→X) and (A→X, B→Y) both give from_to_A_X_B_Y.
			Collections.sort(keyColumnsList, new Comparator<ColumnPair>() {
				@Override
				public int compare(ColumnPair o1, ColumnPair o2) {
					if (o1.getFromColumnId().compareTo(o2.getFromColumnId()) == 0) {
						return o1.getToColumnId().compareTo(o2.getToColumnId());
					} else {
						return o1.getFromColumnId().compareTo(o2.getFromColumnId());
					}
				}
			});
			// Each pair adds "_from_to", so a relationship with no columns is keyed by its two
			// tables alone.
			for (ColumnPair columnPair : keyColumnsList) {
				relationshipKey += "_" + ObjectIdentifierHelper.serializeObjectIdentifier(columnPair.getFromColumnId())
						+ "_" + ObjectIdentifierHelper.serializeObjectIdentifier(columnPair.getToColumnId());
			}
		}
		return relationshipKey;
	}
	
	/**
	 * Draws the given tables, plus any other table reached by their relationships, as
	 * object-modeling nodes. It then adds one labelled edge per relationship with its joined
	 * columns on each role. The tables passed in get a grey fill; tables added only as
	 * relationship endpoints keep the default style.
	 */
	public static Diagram createDiagram(MMServices mm, ObjectIdentifier schemaId, List<UIStableEntity> entities, EntityDisplayOptions.EntityDisplayType displayType) throws ServiceException, AuthenticationException, AuthorizationException {
		Diagram diagram = new Diagram();
		diagram.setNotationType(MITI.sdk.diagrams.Diagram.DiagramNotationType.OBJECT_MODELING);
		
		MITI.web.common.models.diagram.EntityDisplayOptions options = new MITI.web.common.models.diagram.EntityDisplayOptions();
		options.setDisplayGrid(true);
		options.getDisplayProperties().add(EntityDisplayOptions.AttributeDisplayType.PRIMARY_KEY_ICON);
		options.getDisplayProperties().add(EntityDisplayOptions.AttributeDisplayType.DATATYPE_ICON);
		options.getDisplayProperties().add(EntityDisplayOptions.AttributeDisplayType.NAME);
		options.getDisplayProperties().add(EntityDisplayOptions.AttributeDisplayType.DATATYPE);
		diagram.setDefaultEntityDisplayOptions(options);
		diagram.setDefaultEntityDisplayType(displayType);
				
		Map<ObjectIdentifier, DiagramEntity> tableDiagramEntities = new TreeMap<ObjectIdentifier, DiagramEntity>();
		// Requests all three kinds of relationship without tag stats. The diagram does not use
		// those stats, and skipping them saves seven calls per relationship.
		List<UIJoinRelationship> relationships = listJoinRelationships(mm, schemaId, getEntityIds(entities), true, true, true, false);
		
		// Load all tables referenced by the relationships
		Set<ObjectIdentifier> entityIds = new TreeSet<ObjectIdentifier>();
		// The tables and every relationship endpoint are gathered so their descriptions load in
		// one batch and act as a cache for `createDiagramEntity`.
		for (UIStableEntity entity : entities) { entityIds.add(entity.getEntityId()); }
		for (UIJoinRelationship relationship : relationships) {
			entityIds.add(relationship.getSourceEntity().getEntityId());
			entityIds.add(relationship.getTargetEntity().getEntityId());
		}
		Map<ObjectIdentifier, Entity> businessEntities = new TreeMap<ObjectIdentifier, Entity>();
		// Skips the repository call when there are no entities at all.
		if (entityIds.size() > 0) {
			Entity[] entityArray = mm.getRepository().getBusinessEntities(mm.getSessionId(), entityIds.toArray(new ObjectIdentifier[entityIds.size()]), new AttributeType[] { 
					AttributeSystemType.DESCRIPTION, AttributeSystemType.BUSINESS_DESCRIPTION });
			for (Entity entity : entityArray) {
				businessEntities.put(entity.getId(), entity);
			}
		}
		
		// Add tables to the diagram
		for (UIStableEntity entity : entities) {
			// Each node also lists the table's non-group columns, which costs one child listing
			// per table.
			DiagramEntity tableEntity = createDiagramEntity(mm, businessEntities, entity);
			// Only tables passed in by the caller receive this fill, which sets them apart from
			// endpoints pulled in by relationships.
			BoxStyle boxStyle = new BoxStyle();
			boxStyle.setFillColor("#EEEEEE");
			tableEntity.setBoxStyle(boxStyle);
			diagram.getNodes().add(tableEntity);
			tableDiagramEntities.put(entity.getEntityId(), tableEntity);
		}
		
		// Add relationships to the diagram
		for (UIJoinRelationship relationship : relationships) {
			
			// Add from and to table
			DiagramEntity fromTable = tableDiagramEntities.get(relationship.getSourceEntity().getEntityId());
			// The node map ensures each table appears once, even when it is the endpoint of
			// several relationships or one of the given tables.
			if (fromTable == null) {
				fromTable = ExplorerHelper.createDiagramEntity(mm, businessEntities, relationship.getSourceEntity());
				diagram.getNodes().add(fromTable);
				tableDiagramEntities.put(relationship.getSourceEntity().getEntityId(), fromTable);
			}			
			DiagramEntity toTable = tableDiagramEntities.get(relationship.getTargetEntity().getEntityId());
			if (toTable == null) {
				toTable = ExplorerHelper.createDiagramEntity(mm, businessEntities, relationship.getTargetEntity());
				diagram.getNodes().add(toTable);
				tableDiagramEntities.put(relationship.getTargetEntity().getEntityId(), toTable);
			}
			
			// Add relationship between tables to the diagram
			DiagramRelationship diagramRelationship = new DiagramRelationship();
			diagramRelationship.setEntityId(relationship.getId());
			DiagramRole fromRole = new DiagramRole();
			fromRole.setEntity(fromTable.getEntityId());
			diagramRelationship.setFromRole(fromRole);
			DiagramRole toRole = new DiagramRole();
			toRole.setEntity(toTable.getEntityId());
			diagramRelationship.setToRole(toRole);
						
			// Add joined columns
			for (UIColumnPair columnPair : relationship.getColumnPairs()) {
				// Pairs are added to both roles in the same order, so position i on the from role
				// joins position i on the to role.
				fromRole.getColumns().add(columnPair.getSourceEntity().getEntityId());
				toRole.getColumns().add(columnPair.getTargetEntity().getEntityId());
			}
			
			String relationshipName;
			// Falls back to "Source to Target" when the relationship has no name.
			if (relationship.getName() != null && !relationship.getName().isEmpty()) {
				relationshipName = relationship.getName(); 
			} else {
				relationshipName = relationship.getSourceEntity().getName() + " to " + relationship.getTargetEntity().getName();
			}
			// Adds a usage count when there are origins. For example, one origin gives "… (1
			// usage)" and three give "… (3 usages)".
			if(relationship.getOrigins().size() > 0) {
				relationshipName += " (" + relationship.getOrigins().size() + (relationship.getOrigins().size() > 1 ? " usages" : " usage") + ")";
			}
			diagramRelationship.setName(relationshipName);
			// The label marks the relationship name to be displayed on the edge.
			diagramRelationship.getLabels().add(new DiagramLabel(MITI.sdk.diagrams.DiagramLabel.DiagramLabelType.RELATIONSHIP_NAME));
			diagram.getRelationships().add(diagramRelationship);
		}
		
		return diagram;
	}
	
	/**
	 * Builds an auto-sized node with no fixed position. Its description comes from the cache,
	 * using the business description first and the plain description when that is null or empty.
	 * Its columns come from a fresh child listing. A table missing from the cache simply gets no
	 * description.
	 */
	public static DiagramEntity createDiagramEntity(MMServices mm, Map<ObjectIdentifier, Entity> businessEntityCache, UIBaseEntity baseEntity) throws ServiceException, AuthenticationException, AuthorizationException {
		
		// Create the diagram node for the table
		DiagramEntity diagramEntity = new DiagramEntity();
		diagramEntity.setEntityId(baseEntity.getEntityId());
		diagramEntity.setName(baseEntity.getName());
		diagramEntity.setAutoSize(true);
		diagramEntity.setLocation(null);
		
		// Add description
		Entity uiTableEntity = businessEntityCache.get(baseEntity.getEntityId());		
		// The cache is the map filled by `createDiagram`, which requested only the two description
		// attributes.
		if (uiTableEntity != null) {			
			String description = uiTableEntity.getStringValue(AttributeSystemType.BUSINESS_DESCRIPTION);
			if (description == null || description.isEmpty()) {
				description = uiTableEntity.getStringValue(AttributeSystemType.DESCRIPTION);
			}
			diagramEntity.setDescription(description);
		}
		
		// Add columns, flagging primary key columns
		AttributeType[] requestedAttributes = new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.DESCRIPTION, AttributeSystemType.TYPE_NAME, AttributeSystemType.TYPE_DATATYPE, AttributeSystemType.TYPE_LENGTH, AttributeSystemType.TYPE_SCALE };
		List<Entity> columnEntities = ExplorerHelper.listClassifierChildren(mm, baseEntity.getEntityId(), requestedAttributes, false);
		for (Entity columnEntity : columnEntities) {
			DiagramColumn diagramColumn = new DiagramColumn();
			diagramColumn.setEntityId(columnEntity.getId());
			diagramColumn.setName(columnEntity.getName());
			diagramColumn.setPhysicalName(columnEntity.getStringValue(AttributeSystemType.PHYSICAL_NAME));
			diagramColumn.setDatatype(columnEntity.getStringValue(AttributeSystemType.TYPE_NAME));
			diagramColumn.setLogicalDatatype(LogicalDatatype.getLogicalDatatype(columnEntity.getStringValue(AttributeSystemType.TYPE_DATATYPE)));
			diagramColumn.setShowPk(true);
			// A column is flagged as a key when its entity type is either the database or the PDM
			// primary-key column type. `setShowPk(true)` makes the icon column show for every row.
			diagramColumn.setPk(columnEntity.getEntityType().getId() == ProfileHelper.DATABASE_PRIMARY_KEY_COLUMN || columnEntity.getEntityType().getId() == ProfileHelper.PDM_PRIMARY_KEY_COLUMN);
			diagramEntity.getColumns().add(diagramColumn);
		}
		
		return diagramEntity;
	}

	/**
	 * Returns the names of the entities of the given relationships.
	 */
	public static List<String> getNames(Relationship[] relationships) {
		// Names follow the order of the relationships, and duplicates are kept.
		List<String> names = new ArrayList<String>();
		for (Relationship result : relationships) {
			names.add(result.getEntity().getName());
		}
		return names;
	}

	/**
	 * Returns <code>defaultName</code>, or <code>defaultName</code> followed by the first counter
	 * that gives a name not contained in <code>existingNames</code>.
	 */
	public static String getUniqueName(List<String> existingNames, String defaultName) {
		// The counter starts at zero and is incremented before use, so the first candidate suffix
		// is 1. For example, with existing ["Sheet", "Sheet1"] and default "Sheet", the result is
		// "Sheet2". If the default is free, it is returned unchanged.
		String name = defaultName;
		int counter = 0;
		// `List.contains` makes this a linear scan per candidate, and the match is exact and
		// case-sensitive.
		while (existingNames.contains(name)) {
			counter++;
			name = defaultName + counter;
		}
		return name;
	}
	
	public static List<UIAttachment> listAttachments(MMServices mm, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Attachments hang off the entity's content object, so the content id is resolved first
		// and the relationships are listed from it.
		ObjectIdentifier contentId = mm.getRepository().getContentId(mm.getSessionId(), entityId);
		Relationship[] rels = mm.getRepository().listMirRelationships(
				mm.getSessionId(), contentId, new int[] { 1014 }, 
				new AttributeType[] { new AttributeType(256), new AttributeType(522), new AttributeType(147) });
		
		List<UIAttachment> attachments = new ArrayList<UIAttachment>();
		for (Relationship rel : rels) {
			attachments.add(new UIAttachment(rel.getEntity()));
		}
		
		return attachments;

	}
	
	public static UIAttachment getAttachment(MMServices mm, ObjectIdentifier artifactId, String artifactName) throws AuthenticationException, AuthorizationException, ServiceException {
		
		// Returns null when the id or name is missing or empty, or when no attachment has that
		// name.
		UIAttachment attachment = null;
		
		if (artifactId != null && artifactName != null && !artifactName.isEmpty()) {
			ObjectIdentifier contentId = mm.getRepository().getContentId(mm.getSessionId(), artifactId);
			Relationship[] rels = mm.getRepository().listMirRelationships(
					mm.getSessionId(), contentId, new int[] { 1014 }, 
					new AttributeType[] { new AttributeType(256), new AttributeType(522), new AttributeType(147) });
			for (Relationship rel : rels) {
				// The first attachment whose name equals `artifactName` exactly is returned, and
				// the loop stops there.
				if (rel.getEntity().getName().equals(artifactName)) {
					attachment = new UIAttachment(rel.getEntity());
					break;
				}
			}			
		}
		return attachment;		
	}
	
	public static UIAttachment getAttachment(MMServices mm, ObjectIdentifier attachmentId) throws AuthenticationException, AuthorizationException, ServiceException {
		
		UIAttachment attachment = null;
		// Reads the attachment entity directly by its own id, requesting two attributes. A null
		// result gives a null attachment.
		Entity entity = mm.getRepository().getMirEntity(mm.getSessionId(), attachmentId, new AttributeType[] { new AttributeType(256), new AttributeType(147) });
		if (entity != null) {
			attachment = new UIAttachment(entity);
		}
		return attachment;		
	}
	
	/**
	 * Lookup by `attachmentId` takes priority. Only when it is absent are `entityId` and `name`
	 * used for a lookup by name.
	 */
	public static UIAttachment getAttachment(MMServices mm, RequestParameters requestParameters) throws RequestParameterException, AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier attachmentId = requestParameters.getObjectIdentifier("attachmentId");
		ObjectIdentifier entityId = requestParameters.getObjectIdentifier("entityId");
		String attachmentName = requestParameters.getString("name");
		if (attachmentId != null) {		
			return getAttachment(mm, attachmentId);
		} else {
			return getAttachment(mm, entityId, attachmentName);
		}
	}
	
	/**
	 * Builds an unsaved worksheet from request values: id -1, empty name, and the session user as
	 * owner. The select columns fall back to a default set of four when none are given, and the
	 * where-clause is turned into UI filters only when `addWhereFilters` is set and the clause is
	 * non-empty.
	 */
	public static UIWorksheet createUIWorksheet(MMServices mm, ObjectIdentifier entityId, String searchText, List<String> selectColumnNames, String where, UIWorksheet.SortOrder sortOrder, Worksheet.DisplayMode displayMode, boolean addWhereFilters) throws ServiceException, AuthenticationException, AuthorizationException {
		UIWorksheet uiWorksheet = new UIWorksheet();
		uiWorksheet.setWorksheetId(-1);
		uiWorksheet.setName("");
		uiWorksheet.setDisplayMode(displayMode);
		uiWorksheet.setWhere(where);
		uiWorksheet.setSortOrder(sortOrder);
		
		// The owner is resolved by building an identifier with -1 as its first part and the
		// session user id as its second.
		uiWorksheet.setUser(new UIGrantee(mm.getAuthorization().getGrantee(mm.getSessionId(), new ObjectIdentifier(-1, mm.getSessionId().getUserId()))));
		
		// These four default column names are the same as in the other `createUIWorksheet`
		// overload.
		if (selectColumnNames != null && selectColumnNames.size() > 0) {
			uiWorksheet.getSelectColumnNames().addAll(selectColumnNames);
		} else {
			uiWorksheet.getSelectColumnNames().add("#user_tags#");
			uiWorksheet.getSelectColumnNames().add("[Name]");
			uiWorksheet.getSelectColumnNames().add("#object_type#");
			uiWorksheet.getSelectColumnNames().add("#context#");
		}
		
		// `searchText` is not read here. A search phrase reaches the worksheet only through a
		// search filter parsed from `where`.
		if (addWhereFilters && where != null && !where.isEmpty()) {
			parseReportWhere(mm, uiWorksheet, entityId, where);
		}
		
		return uiWorksheet;
	}

	/**
	 * Converts a stored worksheet, resolving the owner and each shared grantee with one
	 * authorization call apiece. It maps the stored order-by text to a sort order, and rebuilds
	 * filters both from the where-clause and from the worksheet's list of filter field names.
	 */
	public static UIWorksheet createUIWorksheet(MMServices mm, ObjectIdentifier entityId, Worksheet worksheet, boolean addWhereFilters) throws AuthenticationException, AuthorizationException, ServiceException {
		
		UIWorksheet uiWorksheet = new UIWorksheet();
		uiWorksheet.setWorksheetId(worksheet.getId());
		uiWorksheet.setName(worksheet.getName());
		uiWorksheet.setDescription(worksheet.getDescription());
		uiWorksheet.setCreationTime(worksheet.getCreationTime());
		uiWorksheet.setModificationTime(worksheet.getModificationTime());
		uiWorksheet.setDisplayMode(worksheet.getDisplayMode());
		
		// The owner is resolved from the worksheet's stored user id, not from the session user as
		// in the other overload.
		uiWorksheet.setUser(new UIGrantee(mm.getAuthorization().getGrantee(mm.getSessionId(), worksheet.getUserId())));
		
		for (ObjectIdentifier sharedWithUserId : worksheet.getSharedWithGranteeIds()) {
			uiWorksheet.getSharedWithGrantees().add(new UIGrantee(mm.getAuthorization().getGrantee(mm.getSessionId(), sharedWithUserId)));
		}		
				
		uiWorksheet.setWhere(worksheet.getWhere());
		// The comparison ignores case. Any order-by text other than "name asc", "name desc" or
		// "relevance" leaves the sort order unset.
		if ("name asc".equalsIgnoreCase(worksheet.getOrderby())) { 
			uiWorksheet.setSortOrder(UIWorksheet.SortOrder.ASCENDING);
		} else if ("name desc".equalsIgnoreCase(worksheet.getOrderby())) { 
			uiWorksheet.setSortOrder(UIWorksheet.SortOrder.DESCENDING);
		} else if ("relevance".equalsIgnoreCase(worksheet.getOrderby())) {
			uiWorksheet.setSortOrder(UIWorksheet.SortOrder.RELEVANCE);
		}
		
		// A null or empty stored select list falls back to the same four default columns.
		if (worksheet.getSelect() != null && worksheet.getSelect().size() > 0) {
			uiWorksheet.getSelectColumnNames().addAll(worksheet.getSelect());
		} else {
			uiWorksheet.getSelectColumnNames().add("#user_tags#");
			uiWorksheet.getSelectColumnNames().add("[Name]");
			uiWorksheet.getSelectColumnNames().add("#object_type#");
			uiWorksheet.getSelectColumnNames().add("#context#");
		}
		
		// Filters parsed from the where-clause are added first, so the placeholder pass below can
		// skip the names they already cover.
		if (addWhereFilters && worksheet.getWhere() != null && !worksheet.getWhere().isEmpty()) {
			parseReportWhere(mm, uiWorksheet, entityId, worksheet.getWhere());
		}
		
		// A sorted set of the names already applied, used to avoid adding a duplicate placeholder.
		Set<String> appliedFilterNames = new TreeSet<String>();
		for (UIFilter filter : uiWorksheet.getFilters()) {
			appliedFilterNames.add(filter.getName());
		}
		// Each field name without an applied filter gets an empty filter with a default operator,
		// so the UI still shows that field as a filter.
		if (worksheet != null && worksheet.getFilterFieldNames() != null) {
			for (String filterName : worksheet.getFilterFieldNames()) {
				if (!appliedFilterNames.contains(filterName)) {
					UIFilter uiFilter = new UIFilter();
					uiFilter.setName(filterName);
					// "last_modified" defaults to the anytime operator. Multi-valued fields
					// default to EQUALS_ANY, and all other fields to EQUALS.
					if (filterName.equals("last_modified")) {
						uiFilter.setOperator(FilterOperator.ANYTIME.getState());
					} else {
						uiFilter.setOperator(isMultiValuedFilter(filterName) ? FilterOperator.EQUALS_ANY.getState() : FilterOperator.EQUALS.getState());
					}
					uiWorksheet.getFilters().add(uiFilter);
				}
			}
			
			// Filters are ordered by where their names appear in the worksheet's filter field
			// list.
			Collections.sort(uiWorksheet.getFilters(), new Comparator<UIFilter>() {
				@Override
				public int compare(UIFilter o1, UIFilter o2) {
					int index1 = worksheet.getFilterFieldNames().indexOf(o1.getName());
					int index2 = worksheet.getFilterFieldNames().indexOf(o2.getName());				
					// Comparing index2 to index1 puts higher indexes first. A name not in the list
					// gets index -1 and so sorts after every listed one. For example, with list
					// [label, steward], a steward filter comes before a label filter.
					return Integer.compare(index2, index1);
				}			
			});
		}
				
		return uiWorksheet;
	}
	
	/**
	 * Starts from the collection's own data, then resolves the owner and each shared grantee with
	 * one authorization call apiece.
	 */
	public static UICollection createUICollection(MMServices mm, UserCollection collection) throws AuthenticationException, AuthorizationException, ServiceException	{
		UICollection uiCollection = new UICollection(collection);
		
		uiCollection.setUser(new UIGrantee(mm.getAuthorization().getGrantee(mm.getSessionId(), collection.getUserId())));
		
		for (ObjectIdentifier sharedWithUserId : collection.getSharedWithGranteeIds()) {
			uiCollection.getSharedWithGrantees().add(new UIGrantee(mm.getAuthorization().getGrantee(mm.getSessionId(), sharedWithUserId)));
		}		

		return uiCollection;
	}
	
	/**
	 * These seven names are the multi-valued filter fields. For them, EQUALS becomes EQUALS_ANY
	 * and NOT_EQUALS becomes NOT_EQUALS_ANY, both here when parsing and when worksheet
	 * placeholders get their default operator.
	 */
	private static boolean isMultiValuedFilter(String filterName) {
		return "label".equals(filterName) || "steward".equals(filterName) || "semantic_type".equals(filterName)
				|| "certified_by".equals(filterName) || "endorsed_by".equals(filterName) || "warned_by".equals(filterName) || "commented_by".equals(filterName);
	}
	
	/**
	 * Parses `where` with the search service for `entityId` and adds one UI filter per value
	 * filter it can represent. Category values go to the worksheet's category names, and a search
	 * filter sets the search text and options. Filters it cannot represent are skipped with
	 * `continue`.
	 */
	private static void parseReportWhere(MMServices mm, UIWorksheet uiReport, ObjectIdentifier entityId, String where) throws ServiceException {
		
		// Parsing uses the search service for `entityId`, so a where-clause the parser rejects
		// makes it throw.
		Node node = mm.getSearch(entityId).parseWhere(where);	
		Collection<FilterNode> filterNodes = new ArrayList<FilterNode>();
		// Collects every filter node of the parsed tree into the list. The null first argument is
		// passed through as is.
		node.getFilters(null, filterNodes);
		for (FilterNode filterNode : filterNodes) {
			
			if (filterNode instanceof ValueFilterNode) {
				ValueFilterNode valueFilterNode = (ValueFilterNode)filterNode;
				FieldType fieldType = valueFilterNode.getField().getType();
				// Last-modified filters are mapped to the UI's date operators instead of a plain
				// field filter.
				if (fieldType == FieldType.LAST_MODIFIED) {
					UIFilter uiFilter = new UIFilter();
					uiFilter.setName("last_modified");
					// Inside these switches, `continue` moves on to the next filter node in the
					// loop and skips the add at the end.
					switch (valueFilterNode.getOp()) {
						case BEFORE:
						case AFTER:
						case BETWEEN: {
							uiFilter.setOperator(FilterOperator.fromOperator(valueFilterNode.getOp()).getState());
							for (Value value : valueFilterNode.getValues()) {
								uiFilter.getValues().add(value.getValue());
							}
							break;
						}
						case EQUALS: {
							// Only a single-valued EQUALS can be a relative date such as today or
							// the last N days. Several values, or an unsupported value type, cause
							// the filter to be skipped.
							if (valueFilterNode.getValues().size() == 1) {
								Value value = valueFilterNode.getValues().get(0);
								switch (value.getType()) {
									case TODAY: uiFilter.setOperator(FilterOperator.TODAY.getState()); break;
									case YESTERDAY: uiFilter.setOperator(FilterOperator.YESTERDAY.getState()); break;
									case LAST_DAYS: 
										// 365 days maps to the named state "last_year", and any
										// other count is built as text. For example, 7 gives
										// "last_7_days".
										if ("365".equals(value.getValue())) {
											uiFilter.setOperator("last_year");
										} else {
											uiFilter.setOperator("last_" + value.getValue() + "_days");
										}
										break;
									// An hour count of 1 maps to "last_hour". For example, 4 gives
									// "last_4_hours", and minutes always give "last_N_minutes".
									case LAST_HOURS: 
										if ("1".equals(value.getValue())) {
											uiFilter.setOperator("last_hour");
										} else {
											uiFilter.setOperator("last_" + value.getValue() + "_hours");
										}
										break;
									case LAST_MINUTES: uiFilter.setOperator("last_" + value.getValue() + "_minutes"); break;									
									default: continue;
								}
							} else {
								continue;
							}
							break;
						}
						// Last-modified operators other than BEFORE, AFTER, BETWEEN and EQUALS
						// produce no filter.
						default: continue;							
					}
					// Only reached when a case above ended with `break` rather than `continue`.
					uiReport.getFilters().add(uiFilter);
				} else {				
					String filterName = "";					
					// Category values become worksheet category names, not a filter, so the
					// CATEGORY case in the switch below is never reached.
					if (fieldType == FieldType.CATEGORY) {
						for (Value value : valueFilterNode.getValues()) {
							uiReport.getCategoryNames().add(value.getValue());
						}
					} else {
						// Attribute kinds are told apart by their brackets: [name] for an
						// attribute, <name> for a UDP and {name} for a custom attribute. Field
						// types not listed here leave the name as "".
						switch (fieldType) {
							case CATEGORY: filterName = "category"; break;
							case CONTENT: filterName = "content"; break;
							case OBJECT_TYPE: filterName = "object_type"; break;
							case LABEL: filterName = "label"; break;
							case STEWARD: filterName = "steward"; break;
							case SEMANTIC_TYPE: filterName = "semantic_type"; break;						
							case CERTIFIED_BY: filterName = "certified_by"; break;
							case ENDORSED_BY: filterName = "endorsed_by"; break;
							case WARNED_BY: filterName = "warned_by"; break;
							case COMMENTED_BY: filterName = "commented_by"; break;
							case ATTRIBUTE: filterName = "[" + filterNode.getField().getAttributeName() + "]"; break;
							case UDP: filterName = "<" + filterNode.getField().getAttributeName() + ">"; break;
							case CUSTOM_ATTRIBUTE: filterName = "{" + filterNode.getField().getAttributeName() + "}"; break;
						}
						
						// The parse-tree operator is first mapped to its UI operator, then
						// adjusted by field kind.
						FilterOperator operator = FilterOperator.fromOperator(valueFilterNode.getOp());
						// Multi-valued fields switch to the "any" form of equals and not-equals,
						// for example a label equals filter becomes EQUALS_ANY.
						if (isMultiValuedFilter(filterName)) {
							if (operator == FilterOperator.EQUALS) { operator = FilterOperator.EQUALS_ANY; }
							if (operator == FilterOperator.NOT_EQUALS) { operator = FilterOperator.NOT_EQUALS_ANY; }
						} else if (fieldType == FieldType.ATTRIBUTE || fieldType == FieldType.UDP || fieldType == FieldType.CUSTOM_ATTRIBUTE) {
							// For attribute-like fields, anything other than exactly one non-empty
							// value counts as empty. An equals filter then becomes IS_EMPTY and a
							// not-equals filter becomes IS_NOT_EMPTY; for example, [Description] =
							// "" becomes IS_EMPTY.
							String filterValue = valueFilterNode.getValues().size() == 1 ? valueFilterNode.getValues().get(0).getValue() : "";
							if (filterValue == null || filterValue.isEmpty()) {
								if (operator == FilterOperator.EQUALS) { operator = FilterOperator.IS_EMPTY; }
								if (operator == FilterOperator.NOT_EQUALS) { operator = FilterOperator.IS_NOT_EMPTY; }
							}
						}
					
						UIFilter uiFilter = new UIFilter();
						uiFilter.setName(filterName);
						uiFilter.setOperator(operator.getState());
						for (Value value : valueFilterNode.getValues()) {
							// A value of type ME is stored as the "[me]" token instead of its
							// literal value.
							if (value.getType() == ValueType.ME) {
								uiFilter.getValues().add("[me]");
							} else {
								uiFilter.getValues().add(value.getValue());
							}
						}
					
						uiReport.getFilters().add(uiFilter);
					}
					
				}
			} else if (filterNode instanceof SearchFilterNode) {
				// A search filter sets worksheet-level fields, not a filter entry. If several are
				// present, the last one overwrites the earlier ones.
				SearchFilterNode searchFilterNode = (SearchFilterNode) filterNode;
				uiReport.setSearchText(searchFilterNode.getSearchText());
				// The search properties are cleared before they are copied, so they always match
				// the current search filter and never pile up.
				uiReport.getSearchProperties().clear();
				uiReport.getSearchProperties().addAll(searchFilterNode.getSearchProperties());
				uiReport.setSemanticSearch(searchFilterNode.isSemanticSearch());
			}
			
		}
		
	}
	
}
