/*
 * Edits data mappings stored in the repository: it creates mapping versions, folders, query
 * mappings and bulk mappings, reads and writes each mapping's serialized body, moves and deletes
 * objects, copies a whole mapping tree onto new content ids, and imports mappings from a folder
 * content model. Saving a mapping runs as one transaction. processConnections first makes sure a
 * connection exists for every content the mapping references. Mapping.load then snapshots the
 * stored internal objects and lineage links, and expandMappings compares the new mapping with that
 * snapshot to add or drop lineage cache entries and delete objects no longer used. Last, the body
 * is serialized, stored, audited and unused connections are removed. All methods share the
 * services facade, its repository cast to RepositoryInternal, and a MappingDataSource that runs
 * the transactions.
 */
package MITI.server.services.mapping.editor.impl;

import MITI.MIRException;
import MITI.messages.MIRMappingImpl.MPPNG;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.LineageLink;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.data.BulkMapping;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.data.DataMappingConstants;
import MITI.server.services.mapping.impl.MappingDataSource;
import MITI.server.services.mapping.impl.statement.data.ListMappingObjects;
import MITI.server.services.mapping.query.JoinType;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryExpression;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.mapping.query.QueryJoin;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.mapping.query.QueryMappingReader;
import MITI.server.services.mapping.query.QueryMappingWriter;
import MITI.server.services.mapping.query.QueryOrderedColumn;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.serialization.ModelXmlReader;
import MITI.util.EscapedStringTokenizer;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;
import MITI.util.file.FileUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stateless apart from its three service references, so one instance can serve many sessions; each
 * public operation checks the target entity's type through checkMappingObject before it writes
 * anything.
 */
public final class DataMappingImpl implements DataMapping {

	/**
	 * Name of the internal object that filter, group-by, order-by and join-column lineage links
	 * point to; Mapping.load recognises that object by this name when its QueryId has no id.
	 */
	private static final String CONDITION = "Condition";

	/**
	 * Snapshot of what is already stored for one mapping entity, built by load at the start of a
	 * save. lookup changes it as it creates connection features or classifiers, and expandMappings
	 * removes entries from it to find out what is stale.
	 */
	static private class Mapping {

		/**
		 * Id of the mapping entity; it also serves as the map id of the lineage links created for
		 * this mapping.
		 */
		ObjectIdentifier mappingId;
		/**
		 * Stored objects that refer to a model element, keyed by their QueryId after its
		 * connection id has been replaced by the content id, so that keys compare equal to
		 * QueryIds coming from a client mapping.
		 */
		Map<QueryId, ObjectIdentifier> objects = new HashMap<>();
		/**
		 * Reverse of objects, and it also holds the join objects and the condition object; after
		 * expandMappings removes the ids still in use, whatever is left gets deleted.
		 */
		Map<ObjectIdentifier, QueryId> ids = new HashMap<>();
		/**
		 * Content id to connection id, for the model's source connections only; lookup uses it to
		 * decide where a source-side feature is created.
		 */
		Map<ObjectIdentifier, ObjectIdentifier> src_content_connection = new HashMap<>();
		/**
		 * Content id to connection id, for every connection that is not a source.
		 */
		Map<ObjectIdentifier, ObjectIdentifier> dst_content_connection = new HashMap<>();
		/**
		 * The existing condition object, or null when the mapping has none yet; lookupMapping then
		 * creates it on demand.
		 */
		ObjectIdentifier tgtCondition;
		/**
		 * Stored lineage links of the kinds this class manages; removing from this TreeSet depends
		 * on LineageLink's ordering, so a rebuilt link with the same fields counts as the stored
		 * one.
		 */
		Set<LineageLink> links = new TreeSet<>();
		/**
		 * Join objects keyed by join name, so a join that is saved again keeps its existing
		 * object.
		 */
		Map<String, ObjectIdentifier> joins = new HashMap<>();

		/**
		 * Reads the connections of the mapping's root model, the mapping's internal objects with
		 * their QueryIds, and its lineage cache, and returns them as one snapshot; it writes
		 * nothing.
		 */
		private static Mapping load(SessionHandle session_id, ObjectIdentifier mapping_id, Services repository, MappingDataSource ds)
				throws AuthenticationException,
				AuthorizationException, ServiceException {
			Mapping ret = new Mapping();
			ret.mappingId = mapping_id;

			// Connection id to content id; the QueryIds listed by ListMappingObjects carry a
			// connection id, and it is swapped for the content id below.
			Map<ObjectIdentifier, ObjectIdentifier> conContent = new HashMap<>();
			for (Connection c : ((RepositoryInternal) repository.getRepository()).listConnections(session_id, repository.getRepository()
					.getRootModelId(session_id, mapping_id))) {
				conContent.put(c.getId(), c.getContentId());
				// Each connection goes into exactly one of the two content maps, depending on
				// isSource.
				if (c.isSource()) {
					ret.src_content_connection.put(c.getContentId(), c.getId());
				} else {
					ret.dst_content_connection.put(c.getContentId(), c.getId());
				}
			}

			// The statement gives two parallel lists, object ids and QueryIds, in matching order.
			ListMappingObjects statement = new ListMappingObjects(mapping_id);
			ds.executeStatement(statement);

			Iterator<ObjectIdentifier> it = statement.getIds().iterator();
			Iterator<QueryId> it2 = statement.getQueryIds().iterator();
			// Walks the two lists in step and stops at the end of the shorter one.
			while (it.hasNext() && it2.hasNext()) {
				ObjectIdentifier obj_id = it.next();
				QueryId id = it2.next();
				// A QueryId with an id refers to a model element; one without an id is either the
				// condition object or a join object, told apart by name.
				if (id.getId() != null) {
					// If the connection id is not among the model's connections, the map lookup
					// yields null and the key is stored with a null content id.
					id.setConId(conContent.get(id.getConId()));
					ret.objects.put(id, obj_id);
				} else {
					if (CONDITION.equals(id.getName())) {
						ret.tgtCondition = obj_id;
					} else {
						// Any object without an id whose name is not CONDITION is taken as a join,
						// keyed by its name; a second object with the same name replaces the first
						// in this map.
						ret.joins.put(id.getName(), obj_id);
					}

				}
				// Every listed object is recorded here, including joins and the condition, so that
				// expandMappings can delete those that are not visited.
				ret.ids.put(obj_id, id);
			}
			for (LineageLink l : ((ConnectionInternal) repository.getConnection()).listLineageCache(session_id, mapping_id)) {
				// Only these link types are kept, the same values that lookupMapping and the bulk
				// expandMappings create (0, 14, 2, 11 and 24); other lineage entries of the
				// mapping are left alone.
				if (l.getLinkType() == 0 || l.getLinkType() == 14
						|| l.getLinkType() == 2 || l.getLinkType() == 24
						|| l.getLinkType() == 11) {
					ret.links.add(l);
				}
			}
			return ret;
		}

	}

	/**
	 * Entry point to the other services: repository, connection, audit, authorization,
	 * configuration and this data mapping service itself.
	 */
	private Services services;
	/**
	 * The repository service cast once to its internal interface, for entity, attribute and link
	 * operations.
	 */
	private RepositoryInternal repoService;

	/**
	 * Runs the statements and transactions of this class; it wraps the data source passed to the
	 * constructor.
	 */
	private MappingDataSource ds;

	/**
	 * Casts the repository to RepositoryInternal right away, so a repository of another type fails
	 * here with a ClassCastException instead of at first use.
	 */
	public DataMappingImpl(Services services, MIRDataSource ds) {
		this.services = services;
		repoService = (RepositoryInternal) services.getRepository();
		this.ds = new MappingDataSource(ds);
	}

	/**
	 * Creates a new version under a data mapping content. The transaction creates the version,
	 * links it to its parent with link type 811, and creates the MODEL root entity named after the
	 * version, so these three steps are committed together or not at all.
	 */
	@Override
	public ObjectIdentifier createVersion(final SessionHandle session_id, final ObjectIdentifier parent_id, final String name, final AttributeValue[] attrs)
			throws AuthenticationException, AuthorizationException, ServiceException {
		Entity entity = repoService.getMirEntity(session_id, parent_id, null);
		// The parent must be of entity type 352; any other type is rejected before the transaction
		// opens.
		if (entity.getEntityType().getId() != 352) {
			throw new ServiceException("Not a data mapping content.");
		}
		Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MIRConnection tr) throws SQLException, AuthenticationException,
					AuthorizationException, LicenseException, ServiceException, MIRException {
				ObjectIdentifier ret = repoService.createVersion(session_id, parent_id, name, attrs);
				repoService.link(session_id, parent_id, ret, (short) 811);
				DbEntity e = new DbEntity(name, DataMappingConstants.MODEL);
				repoService.createEntity(session_id, ret, e, new DbAttribute[] { new DbAttribute(
						DataMappingConstants.ATTR_NAME, 0, name) }, null);
				return ret;
			}
		};
		// Returns the version id that run produced.
		return ds.executeTransaction(transaction);
	}

	/**
	 * Creates a folder under a model or folder. A null location or name returns null without any
	 * check. The name has to be unique among the parent's aggregation children, or checkObjectName
	 * throws IllegalNameException.
	 */
	@Override
	public ObjectIdentifier createFolder(SessionHandle session_id, ObjectIdentifier location, String name,
			String description) throws ServiceException, AuthenticationException, AuthorizationException {
		if (location == null || name == null) {
			return null;
		}
		checkMappingObject(session_id, location, DataMappingConstants.MODEL, DataMappingConstants.FOLDER);
		checkObjectName(session_id, location, name);

		DbEntity dbEntity = new DbEntity(name, DataMappingConstants.FOLDER);
		// Name and description go to positions 1 and 2; the description may be null.
		DbAttribute[] dbAttributes = new DbAttribute[] {
				new DbAttribute(DataMappingConstants.ATTR_NAME, 1, name),
				new DbAttribute(DataMappingConstants.ATTR_DESCRIPTION, 2, description) };
		// The folder is attached through an aggregation link in the folders group.
		DbRelationship[] dbRelationships = new DbRelationship[] { new DbRelationship(
				DataMappingConstants.LNK_AGGREGATION, DataMappingConstants.GRP_FOLDERS, Byte.valueOf((byte) 7)) };
		ObjectIdentifier ret = repoService.createEntity(session_id, location, dbEntity, dbAttributes, dbRelationships);
		return ret;
	}

	/**
	 * Creates an empty query mapping under a model or folder, with the same name rule as
	 * createFolder. Unlike createFolder, a null location goes on to checkMappingObject and fails
	 * there.
	 */
	@Override
	public ObjectIdentifier createQueryMapping(SessionHandle session_id, ObjectIdentifier location, String name,
			String description) throws ServiceException, AuthenticationException, AuthorizationException {
		checkMappingObject(session_id, location, DataMappingConstants.MODEL, DataMappingConstants.FOLDER);
		checkObjectName(session_id, location, name);

		// The body attribute starts as an empty string, which getQueryMapping reads back as null
		// (no mapping yet).
		DbAttribute[] dbAttributes = new DbAttribute[] {
				new DbAttribute(DataMappingConstants.ATTR_NAME, 1, name),
				new DbAttribute(DataMappingConstants.ATTR_DESCRIPTION, 2, description),
				new DbAttribute(DataMappingConstants.ATTR_MAPPING, 3, "") };
		DbEntity dbEntity = new DbEntity(name, DataMappingConstants.MAPPING);
		// The mapping is linked into the mappings group, which move uses again when it relinks a
		// mapping.
		DbRelationship[] dbRelationships = new DbRelationship[] { new DbRelationship(
				DataMappingConstants.LNK_AGGREGATION, DataMappingConstants.GRP_MAPPINGS, Byte.valueOf((byte) 7)) };
		ObjectIdentifier ret = repoService.createEntity(session_id, location, dbEntity, dbAttributes, dbRelationships);
		return ret;
	}

	/**
	 * Creates an empty bulk mapping, the same way as createQueryMapping but with BULK_MAPPING as
	 * the entity type.
	 */
	@Override
	public ObjectIdentifier createBulkMapping(SessionHandle session_id, ObjectIdentifier location, String name,
			String description) throws ServiceException, AuthenticationException, AuthorizationException {
		checkMappingObject(session_id, location, DataMappingConstants.MODEL, DataMappingConstants.FOLDER);
		checkObjectName(session_id, location, name);

		DbAttribute[] dbAttributes = new DbAttribute[] {
				new DbAttribute(DataMappingConstants.ATTR_NAME, 1, name),
				new DbAttribute(DataMappingConstants.ATTR_DESCRIPTION, 2, description),
				new DbAttribute(DataMappingConstants.ATTR_MAPPING, 3, "") };
		DbEntity dbEntity = new DbEntity(name, DataMappingConstants.BULK_MAPPING);
		// Same link as for a query mapping except the last argument, which is null here and 7
		// there.
		DbRelationship[] dbRelationships = new DbRelationship[] { new DbRelationship(
				DataMappingConstants.LNK_AGGREGATION, DataMappingConstants.GRP_MAPPINGS, null) };
		ObjectIdentifier ret = repoService.createEntity(session_id, location, dbEntity, dbAttributes, dbRelationships);
		return ret;
	}

	/**
	 * Returns the stored query mapping, or null when the body attribute is missing or empty. The
	 * reader gets a connection id to content id map, so the QueryIds it builds carry content ids,
	 * as Mapping.objects does.
	 */
	@Override
	public QueryMapping getQueryMapping(SessionHandle session_id, ObjectIdentifier mappingObjectId) throws ServiceException,
			AuthenticationException, AuthorizationException {
		checkMappingObject(session_id, mappingObjectId, DataMappingConstants.MAPPING);

		Attribute attr = repoService.getSystemAttribute(session_id, mappingObjectId, DataMappingConstants.ATTR_MAPPING.getSystemType());
		if (attr == null || attr.getValue().isEmpty()) {
			return null;
		}
		Map<ObjectIdentifier, ObjectIdentifier> conIds = new HashMap<>();
		for (Connection c : ((RepositoryInternal) services.getRepository()).listConnections(session_id,
				services.getRepository().getRootModelId(session_id, mappingObjectId))) {
			conIds.put(c.getId(), c.getContentId());
		}
		QueryMapping ret = QueryMappingReader.read(mappingObjectId, attr.getValue(), conIds);
		return ret;
	}

	/**
	 * Replaces a query mapping's body and keeps its internal objects and lineage in step with it.
	 * Validation runs before the transaction, so duplicate joins are rejected without touching the
	 * repository.
	 */
	@Override
	public void setQueryMapping(final SessionHandle session_id, final ObjectIdentifier mappingObjectId, final QueryMapping mapping)
			throws ServiceException, AuthenticationException, AuthorizationException {
		final Entity mapping_entity = checkMappingObject(session_id, mappingObjectId, DataMappingConstants.MAPPING);
		validateQueryMapping(mapping);
		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection tr) throws AuthenticationException, AuthorizationException,
					LicenseException, ServiceException, MIRException, SQLException {
				// A null target here aborts the transaction before any connection is created.
				if (mapping.getTargetTable() == null) {
					throw new ServiceException("Target object id cannot be empty.");
				}
				// Connections have to exist before Mapping.load, because load's
				// content-to-connection maps decide whether lookup can create features for the
				// referenced contents.
				processConnections(session_id, mappingObjectId, mapping.getSourceTables(),
						Arrays.asList(new QueryId[] { mapping.getTargetTable() }));

				Mapping saved_mapping = Mapping.load(session_id, mappingObjectId, services, ds);
				// Runs before serialize and setAttribute; it may create connection features, join
				// objects and the condition object and change the lineage cache, all in this same
				// transaction.
				expandMappings(session_id, saved_mapping, mapping);
				// The writer gets the content-to-connection maps, the reverse of what
				// getQueryMapping gives the reader.
				String bodyStr = serialize(mapping, saved_mapping.src_content_connection, saved_mapping.dst_content_connection);
				repoService.setAttribute(session_id, mapping_entity, new DbAttribute(
						DataMappingConstants.ATTR_MAPPING, 0, bodyStr));
				// The full serialized body is recorded as the audited change.
				services.getAudit().edit(session_id, mapping_entity.getId(),
						Collections.singleton(new Attribute(AttributeSystemType.OPERATION, bodyStr)), null);
				// No content ids are passed, so every connection of the model that is no longer
				// connected is deleted, not only those this mapping used.
				cleanupConnections(session_id, mappingObjectId);
				return null;
			}
		};
		ds.executeTransaction(transaction);
	}

	/**
	 * Returns the stored bulk mapping with its table-level links added from the lineage cache, or
	 * null when the body is missing or empty.
	 */
	@Override
	public BulkMapping getBulkMapping(SessionHandle session_id, ObjectIdentifier mappingObjectId) throws ServiceException,
			AuthenticationException, AuthorizationException {
		checkMappingObject(session_id, mappingObjectId, DataMappingConstants.BULK_MAPPING);
		BulkMapping ret = null;
		Attribute attr = repoService.getSystemAttribute(session_id, mappingObjectId, DataMappingConstants.ATTR_MAPPING.getSystemType());
		if (attr == null || attr.getValue().isEmpty()) {
			return ret;
		}
		Mapping mapping = Mapping.load(session_id, mappingObjectId, services, ds);
		// Connection id to content id, built by inverting both of the snapshot's maps, because the
		// reader expects keys by connection.
		Map<ObjectIdentifier, ObjectIdentifier> con_map = new HashMap<>();
		for (Map.Entry<ObjectIdentifier, ObjectIdentifier> en : mapping.src_content_connection.entrySet()) {
			con_map.put(en.getValue(), en.getKey());
		}
		for (Map.Entry<ObjectIdentifier, ObjectIdentifier> en : mapping.dst_content_connection.entrySet()) {
			con_map.put(en.getValue(), en.getKey());
		}
		ret = BulkMappingReader.read(mappingObjectId, attr.getValue(), con_map);
		// Each stored lineage link becomes a QueryId pair; an end whose object is not in the
		// snapshot's ids map comes out as null in the pair.
		for (LineageLink l : mapping.links) {
			QueryId id1 = mapping.ids.get(l.getSrcId());
			QueryId id2 = mapping.ids.get(l.getDstId());
			ret.addLink(new Pair<>(id1, id2));
		}
		return ret;
	}

	/**
	 * Replaces a bulk mapping's body and its type-24 lineage. The destination is required and the
	 * source optional. Each link's left side is handled as a source and its right side as a
	 * target, so connections are made for their contents too.
	 */
	@Override
	public void setBulkMapping(final SessionHandle session_id, final ObjectIdentifier mappingObjectId, final BulkMapping mapping)
			throws ServiceException, AuthenticationException, AuthorizationException {
		final Entity mapping_entity = checkMappingObject(session_id, mappingObjectId, DataMappingConstants.BULK_MAPPING);

		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection tr) throws AuthenticationException, AuthorizationException,
					LicenseException, ServiceException, MIRException, SQLException {

				List<QueryId> targets = new LinkedList<>();
				List<QueryId> source = new LinkedList<>();

				if (mapping.getDestinationId() == null) {
					throw new ServiceException("Target object id cannot be empty.");
				}
				targets.add(mapping.getDestinationId());
				if (mapping.getSourceId() != null) {
					source.add(mapping.getSourceId());
				}

				// Links are added after the main ids; duplicate content ids collapse later in
				// processConnections' sets.
				for (Pair<QueryId, QueryId> l : mapping.getLinks()) {
					source.add(l.obj1);
					targets.add(l.obj2);
				}

				processConnections(session_id, mappingObjectId, source, targets);

				Mapping saved_mapping = Mapping.load(session_id, mappingObjectId, services, ds);
				expandMappings(session_id, saved_mapping, mapping);
				String bodyStr = serialize(mapping, saved_mapping.src_content_connection, saved_mapping.dst_content_connection);
				repoService.setAttribute(session_id, mapping_entity, new DbAttribute(
						DataMappingConstants.ATTR_MAPPING, 0, bodyStr));
				services.getAudit().edit(session_id, mapping_entity.getId(),
						Collections.singleton(new Attribute(AttributeSystemType.OPERATION, bodyStr)), null);

				// Unlike setQueryMapping, cleanup here is limited to the contents of the main
				// source and destination; disconnected connections of other contents are kept.
				List<ObjectIdentifier> ids = new ArrayList<>();
				if (mapping.getSourceId() != null) {
					ids.add(mapping.getSourceId().getConId());
				}
				ids.add(mapping.getDestinationId().getConId());

				cleanupConnections(session_id, mappingObjectId, ids.toArray(new ObjectIdentifier[ids.size()]));
				return null;
			}
		};
		ds.executeTransaction(transaction);
	}

	/**
	 * Sets one attribute after a write check. Attributes of system type 14 may be set on any
	 * mapping object, including the model; all others only on folders, query mappings and bulk
	 * mappings.
	 */
	@Override
	public void setAttribute(SessionHandle session_id, ObjectIdentifier source, Attribute attribute)
			throws ServiceException, AuthenticationException, AuthorizationException {
		canUpdateObject(session_id, source);
		Entity entity = attribute.getType().getSystemType() == 14 ? checkMappingObject(session_id,
				source) : checkMappingObject(session_id, source, DataMappingConstants.MAPPING,
				DataMappingConstants.BULK_MAPPING, DataMappingConstants.FOLDER);
		// setAttributeInternal applies its own type rules as well and throws for attributes other
		// than name, description or system type 14.
		setAttributeInternal(session_id, entity, attribute);
	}

	/**
	 * Sets several attributes, each in its own transaction, so earlier ones stay committed when a
	 * later one fails. An attribute whose update throws is left out of the returned list, which
	 * holds only the attributes that were set.
	 */
	@Override
	public Collection<Attribute> setAttributes(SessionHandle session_id, ObjectIdentifier source, Attribute[] attribute_list, String encoding)
			throws ServiceException, AuthenticationException, AuthorizationException {
		canUpdateObject(session_id, source);
		Entity entity = checkMappingObject(session_id, source, DataMappingConstants.MAPPING,
				DataMappingConstants.BULK_MAPPING, DataMappingConstants.FOLDER);
		List<Attribute> ret = new LinkedList<>();
		for (Attribute attr : attribute_list) {
			try {
				setAttributeInternal(session_id, entity, attr);
				ret.add(attr);
			} catch (Exception e) {
			}
		}
		return ret;
	}

	/**
	 * Moves a folder or mapping under another folder or the model, after write checks on both and
	 * a name check in the target. The unlink from the old parent and the link to the new one
	 * happen in one transaction, so the object is never left without a parent.
	 */
	@Override
	public void move(final SessionHandle session_id, final ObjectIdentifier obj_id, final ObjectIdentifier target)
			throws ServiceException, AuthenticationException, AuthorizationException {
		canUpdateObject(session_id, obj_id);
		canUpdateObject(session_id, target);

		final Entity obj_entity = checkMappingObject(session_id, obj_id, DataMappingConstants.MAPPING, DataMappingConstants.BULK_MAPPING, DataMappingConstants.FOLDER);
		checkObjectName(session_id, target, obj_entity.getName());

		// The path runs from the root down to the target itself; its last entry is the target,
		// whose type is then checked.
		Entity[] path = repoService.getTechnicalEntityPath(session_id, target);
		if (path.length == 0) {
			throw new ServiceException("Object with id '{0}' doesn't exist");
		}
		boolean valid_target = false;
		int type_id = path[path.length - 1].getEntityType().getId();
		if (type_id == DataMappingConstants.FOLDER.getBusinessType() || type_id == DataMappingConstants.MODEL.getBusinessType()) {
			valid_target = true;
		}
		if (!valid_target) {
			throw new ServiceException(MPPNG.ERR_NOT_MAPPING_OBJECT.getMessage(target.toString()));
		}
		//check that move operation will not create loop in the hierarchy
		for (Entity e : path) {
			if (obj_entity.getId().equals(e.getId())) {
				throw new ServiceException(MPPNG.ERR_RECURSIVE_MOVE.getMessage("Object", buildPath(path), obj_entity.getName()));
			}
		}

		Transaction<Void> transaction = new Transaction<Void>() {

			@Override
			protected Void run(MIRConnection tr) throws SQLException, IllegalNameException, ServiceException,
					AuthenticationException, AuthorizationException, ServiceException {

				// The parent is looked up inside the transaction, just before the link is removed
				// from it.
				Entity parent = repoService.getParentTechnicalEntity(session_id, obj_id);

				// Folders live in the folders group and both kinds of mapping in the mappings
				// group, the groups used when they were created.
				int group = obj_entity.getEntityType().getId() == DataMappingConstants.FOLDER.getBusinessType() ? DataMappingConstants.GRP_FOLDERS
						: DataMappingConstants.GRP_MAPPINGS;

				DbRelationship[] dbRelationships = new DbRelationship[] { new DbRelationship(
						DataMappingConstants.LNK_AGGREGATION, group, Byte.valueOf((byte) 0)) };

				repoService.unlinkEntities(session_id, parent.getId(), dbRelationships, obj_id);

				repoService.linkEntities(session_id, target, dbRelationships, obj_id);

				// The audit records the old parent and the new one.
				services.getAudit().move(session_id, obj_entity, parent.getId(), target);
				return null;
			}

		};

		ds.executeTransaction(transaction);
	}

	/**
	 * Deletes a folder or mapping. The parent is read before the delete for the audit entry, and
	 * afterwards every disconnected connection of the model is removed. The result holds just the
	 * given id.
	 */
	@Override
	public ObjectIdentifier[] delete(SessionHandle session_id, ObjectIdentifier obj_id) throws ServiceException,
			AuthenticationException, AuthorizationException {
		canUpdateObject(session_id, obj_id);
		Entity entity = checkMappingObject(session_id, obj_id, DataMappingConstants.MAPPING, DataMappingConstants.BULK_MAPPING, DataMappingConstants.FOLDER);
		Entity parent = repoService.getParentTechnicalEntity(session_id, obj_id);
		repoService.deleteEntity(session_id, obj_id, null);
		services.getAudit().delete(session_id, parent.getId(), entity);
		cleanupConnections(session_id, obj_id);
		return new ObjectIdentifier[] { obj_id };
	}

	@Override
	public Collection<DeleteDependency> listDeleteDependencies(SessionHandle session_id, ObjectIdentifier obj_id)
			throws ServiceException, AuthenticationException, AuthorizationException {
		// A local variable that hides the ds field; it is only the repository, cast again.
		RepositoryInternal ds = (RepositoryInternal) services.getRepository();
		return ds.listBusinessEntityDeleteDependencies(session_id, obj_id, null);
	}

	/**
	 * Only the name and description of folders, query mappings and bulk mappings are editable; a
	 * null object or one with no type is not editable. The type argument must not be null once the
	 * entity type matches.
	 */
	@Override
	public boolean isEditableAttribute(SessionHandle session_id, Entity object, AttributeType type)
			throws AuthenticationException, AuthorizationException, ServiceException {
		if (object == null || object.getEntityType() == null) {
			return false;
		}
		boolean is_editable = (object.getEntityType().getId() == DataMappingConstants.FOLDER.getBusinessType()
				|| object.getEntityType().getId() == DataMappingConstants.MAPPING.getBusinessType() || object.getEntityType().getId() == DataMappingConstants.BULK_MAPPING.getBusinessType())
				&& (type.getId() == DataMappingConstants.ATTR_NAME.getBusinessType() || type.getId() == DataMappingConstants.ATTR_DESCRIPTION.getBusinessType());
		return is_editable;
	}

	/**
	 * Folders, query mappings and bulk mappings can be deleted; the model and anything else
	 * cannot.
	 */
	@Override
	public boolean isDeletableEntity(SessionHandle session_id, Entity object) throws ServiceException,
			AuthenticationException, AuthorizationException {
		if (object == null || object.getEntityType() == null) {
			return false;
		}
		boolean is_deletable = object.getEntityType().getId() == DataMappingConstants.FOLDER.getBusinessType()
				|| object.getEntityType().getId() == DataMappingConstants.MAPPING.getBusinessType() || object.getEntityType().getId() == DataMappingConstants.BULK_MAPPING.getBusinessType();
		return is_deletable;
	}

	/**
	 * Returns the content of the first connection with usage 1 in the mapping's model, moved up
	 * one level by getRootContentId; returns null when no such connection exists.
	 */
	@Override
	public ObjectIdentifier getTargetContent(SessionHandle session_id, ObjectIdentifier mapping) throws AuthenticationException,
			AuthorizationException, ServiceException {
		ObjectIdentifier model_id = services.getRepository().getRootModelId(session_id, mapping);
		for (Connection conn : ((RepositoryInternal) services.getRepository()).listConnections(session_id, model_id)) {
			if (conn.getUsage() == 1) {
				return getRootContentId(session_id, conn.getContentId());
			}
		}
		return null;
	}

	/**
	 * Renders the query mapping as SQL for the given content; the mapping must be a query mapping,
	 * and getQueryMapping returns null when its body is empty.
	 */
	@Override
	public String getSql(SessionHandle session_id, ObjectIdentifier mapping_id, ObjectIdentifier content_id) throws ServiceException,
			AuthenticationException, AuthorizationException {
		checkMappingObject(session_id, mapping_id, DataMappingConstants.MAPPING);

		return new MIRQueryMappingPrinter(true).getSql(session_id, getQueryMapping(session_id, mapping_id), content_id);
	}

	/**
	 * Describes each connection of the mapping's model as a model version. A null mapping id
	 * yields an empty array. When usages is given, only connections whose name is in it are
	 * returned.
	 */
	@Override
	public MappingDesignModelVersion[] getModelVersions(SessionHandle session_id, ObjectIdentifier mappingId, String[] usages)
			throws ServiceException, AuthenticationException, AuthorizationException {
		if (mappingId == null) {
			return new MappingDesignModelVersion[0];
		}

		List<MappingDesignModelVersion> list = new ArrayList<>();
		for (Connection conn : ((RepositoryInternal) services.getRepository()).listConnections(session_id,
				services.getRepository().getRootModelId(session_id, mappingId))) {

			if (usages != null && !MappingUtil.contains(usages, conn.getName())) {
				continue;
			}

			// The connection is shown as an entity of system type 4 that carries the connection's
			// name and id, not the content's.
			Entity model = new Entity();
			EntityType ust = new EntityType();
			ust.setSystemType(4);
			ust.setDisplayName(EntityType.getSystemDisplayName(ust.getSystemType()));
			model.setEntityType(ust);
			model.setName(conn.getName());
			model.setId(conn.getId());

			ObjectIdentifier def_version_id = services.getRepository().getDefaultOrLatestVersion(session_id, conn.getContentId());

			// Stays 0 when the content has neither a default nor a latest version.
			int model_type = 0;
			if (def_version_id != null) {
				model_type = services.getRepository().getModelInfo(session_id, def_version_id).getType();
			}
			// Usage 0 marks a source and 1 a target; any other usage sets neither flag.
			boolean isSource = conn.getUsage() == 0;
			boolean isTarget = conn.getUsage() == 1;
			MappingDesignModelVersion modelVersion = new MappingDesignModelVersion(model, isSource, isTarget,
					def_version_id, model_type, conn.getContentId().getObjectId());
			list.add(modelVersion);
		}
		return list.toArray(new MappingDesignModelVersion[list.size()]);
	}

	/**
	 * Copies the mapping tree of parent_id's model into a new data mapping object in the same
	 * store. Folders and mappings are copied level by level, and every QueryId that points at
	 * old_content_id is moved to new_content_id, with its hash replaced through fileHashes when
	 * there is an entry.
	 */
	@Override
	public void convert(SessionHandle session_id, ObjectIdentifier parent_id, String original_name, ObjectIdentifier old_content_id, ObjectIdentifier new_content_id, Map<HashId, HashId> fileHashes)
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		// parent_id's parent is taken as the version and the version's parent as the store, so
		// parent_id is expected two levels below the store.
		Entity version = services.getRepository().getParentMirEntity(session_id, parent_id, new AttributeType[0]);
		Entity store = services.getRepository().getParentMirEntity(session_id, version.getId(), new AttributeType[0]);

		// The new object gets a name unique in the store, created from original_name.
		String name = MappingUtil.getStoreObjectUniqueName(session_id, services.getRepository(), original_name, store.getId());
		ObjectIdentifier objectId = services.getRepository().create(session_id, (short) 352, name, null, store.getId());
		objectId = createVersion(session_id, objectId, name, null);
		ObjectIdentifier new_model = services.getRepository().getRootModelId(session_id, objectId);
		MPPNG.MSG_CONVERTING_NAME.log(name);

		ObjectIdentifier old_model = services.getRepository().getRootModelId(session_id, parent_id);

		// Each entry pairs an old container with its copy; the root models go first and each
		// copied folder adds a pair, so nested folders are handled breadth-first.
		Queue<ObjectIdentifier[]> to_parse = new LinkedList<>();

		to_parse.add(new ObjectIdentifier[] { old_model, new_model });

		AttributeType description = new AttributeType(DataMappingConstants.ATTR_DESCRIPTION.getBusinessType());
		AttributeType[] types = new AttributeType[] { description };
		while (!to_parse.isEmpty()) {
			ObjectIdentifier[] pair = to_parse.remove();
			for (Relationship relationship : services.getRepository().listBusinessRelationships(session_id, pair[0],
					types)) {
				Entity entity = relationship.getEntity();
				List<Entity> to_add = new LinkedList<>();
				// An entity of system type -1 is expanded into its group members, and each member
				// is copied on its own.
				if (relationship.getEntity().getEntityType().getSystemType() == -1) {
					for (Relationship gr : services.getRepository().listBusinessGroupRelationships(session_id,
							entity.getId(), entity.getEntityType(), null, types, Page.ALL)) {
						to_add.add(gr.getEntity());
					}
				} else {
					to_add.add(entity);
				}

				for (Entity sub : to_add) {
					if (sub.getEntityType().getId() == DataMappingConstants.FOLDER.getBusinessType()) {
						ObjectIdentifier new_object_id = createFolder(session_id, pair[1], sub.getName(),
								sub.getStringValue(description));
						to_parse.add(new ObjectIdentifier[] { sub.getId(), new_object_id });
					} else if (sub.getEntityType().getId() == DataMappingConstants.MAPPING.getBusinessType()) {
						ObjectIdentifier new_object_id = createQueryMapping(session_id, pair[1], sub.getName(),
								sub.getStringValue(description));
						// The mapping read from the old object is changed in place by convertId
						// and then saved on the copy; setQueryMapping creates connections for the
						// new content ids as needed. A mapping with an empty body is created but
						// left empty.
						QueryMapping mapping = getQueryMapping(session_id, sub.getId());
						if (mapping != null) {
							convertId(mapping.getTargetTable(), old_content_id, new_content_id, fileHashes);
							for (QueryId qId : mapping.getSourceTables()) {
								convertId(qId, old_content_id, new_content_id, fileHashes);
							}
							for (QueryColumnMap cm : mapping.getFeatureMappings()) {
								convertId(cm.getTargetColumn(), old_content_id, new_content_id, fileHashes);
								convertExpression(cm.getExpression(), old_content_id, new_content_id, fileHashes);
							}
							convertExpression(mapping.getFilterExpression(), old_content_id, new_content_id, fileHashes);
							for (QueryExpression expr : mapping.getGroupByExpressions()) {
								convertExpression(expr, old_content_id, new_content_id, fileHashes);
							}
							for (QueryJoin qj : mapping.getJoins()) {
								convertId(qj.getLeftTable(), old_content_id, new_content_id, fileHashes);
								convertId(qj.getRightTable(), old_content_id, new_content_id, fileHashes);
								for (Pair<QueryId, QueryId> pr : qj.getColumnPairs()) {
									convertId(pr.obj1, old_content_id, new_content_id, fileHashes);
									convertId(pr.obj2, old_content_id, new_content_id, fileHashes);
								}
							}
							for (QueryOrderedColumn oc : mapping.getOrderBy()) {
								convertExpression(oc.getExpression(), old_content_id, new_content_id, fileHashes);
							}
							// Also runs validation, so a mapping with duplicate joins fails the
							// whole convert at this point.
							setQueryMapping(session_id, new_object_id, mapping);
						}
					} else if (sub.getEntityType().getId() == DataMappingConstants.BULK_MAPPING.getBusinessType()) {
						ObjectIdentifier new_object_id = createBulkMapping(session_id, pair[1], sub.getName(),
								sub.getStringValue(description));
						BulkMapping mapping = getBulkMapping(session_id, sub.getId());
						if (mapping != null) {
							convertId(mapping.getDestinationId(), old_content_id, new_content_id, fileHashes);
							convertId(mapping.getSourceId(), old_content_id, new_content_id, fileHashes);
							for (Pair<QueryId, QueryId> pr : mapping.getLinks()) {
								convertId(pr.obj1, old_content_id, new_content_id, fileHashes);
								convertId(pr.obj2, old_content_id, new_content_id, fileHashes);
							}
							// Bulk mappings take the same route; their source id may be null,
							// which convertId skips.
							setBulkMapping(session_id, new_object_id, mapping);
						}
					}
				}
			}
		}
	}

	/**
	 * Imports the design contents of type 278 found in the model as new mappings under parent_id's
	 * root model. Names already present are skipped with a warning, and a mapping is skipped when
	 * one of its store connections cannot be resolved. Returns true when at least one mapping was
	 * imported, false on abort or when none was.
	 */
	@Override
	public boolean importModel(SessionHandle session_id, ObjectIdentifier parent_id, ObjectIdentifier config_id,
			MIRFolderContentModel model, MIRMixCache logs) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		boolean ret = false;

		//get available objects & check for name collision
		Set<MIRDiDesignContent> objects = new ObjectCollector(
				new short[] { 278 }).collect(model);

		// An empty model is an error, not a false result.
		if (objects.size() == 0) {
			throw new ServiceException(MPPNG.ERR_NO_MAPPING_TO_IMPORT.getMessage());
		}

		ObjectIdentifier model_id = services.getRepository().getRootModelId(session_id, parent_id);

		// Existing mapping names are read only from the root model's direct relationships (groups
		// expanded), and the name map lets duplicates be skipped.
		List<Entity> exsiting_mappings = getMappings(session_id, model_id);
		Map<String, Entity> map = new HashMap<>();
		//fill in existing mapping names
		exsiting_mappings.forEach(en -> map.put(en.getName(), en));

		// Connection name to content id, for the connections listed for parent_id.
		Map<String, ObjectIdentifier> conetent_id_mappings = new HashMap<>();

		for (Connection c : ((RepositoryInternal) services.getRepository()).listConnections(session_id, parent_id)) {
			conetent_id_mappings.put(c.getName(), c.getContentId());
		}

		Map<String, List<ObjectIdentifier>> registered_objects = new HashMap<>();
		Map<ObjectIdentifier, ObjectIdentifier> contentId_map = new HashMap<>();

		// External content id to version id for every content of the configuration; it later turns
		// a resolved content id into the version the connection is set to.
		Arrays.stream(services.getConfiguration().listConfigContents(session_id, config_id, false)).forEach(en -> contentId_map.put(en.getExternalContentId(), en.getVersionId()));
		// Groups the configuration contents by name; a second content with the same name is logged
		// as a collision, and only the first is used when resolving.
		for (Entity e : services.getRepository().getMirEntities(session_id,
				contentId_map.keySet().toArray(new ObjectIdentifier[contentId_map.size()]), null)) {
			List<ObjectIdentifier> ids = registered_objects.get(e.getName());
			if (ids == null) {
				ids = new LinkedList<>();
				registered_objects.put(e.getName(), ids);
			} else {
				MPPNG.WRN_CONFIGURATION_NAME_COLLISION.log(e.getName());
			}
			ids.add(e.getId());
		}

		for (MIRDiDesignContent obj : objects) {
			// The abort flag is checked once per mapping, so the current mapping finishes before
			// an abort takes effect; mappings already imported stay.
			if (Thread.currentThread() instanceof OperationThread) {
				if (((OperationThread) Thread.currentThread()).isAbortRequested()) {
					return false;
				}
			}
			if (map.get(obj.getName()) != null) {
				MPPNG.WRN_MAPPING_EXISTS.log(obj.getName());
				continue;
			}

			ModelXmlReader reader = new ModelXmlReader();
			MIRDiModel diModel;
			try {
				// The mapping's stored file is read again as a standalone DI model.
				diModel = (MIRDiModel) reader.readModel(parent_id.getObjectId(),
						FileUtil.readContent(logs.getFile(obj)));
			} catch (MIRException e1) {
				throw new ServiceException(e1.getMessage(), e1);
			}

			//resolve connections
			boolean imported = true;

			Set<MIRStoreConnection> con_list = new HashSet<>(diModel.getStoreConnections());
			for (MIRStoreConnection c : con_list) {
				// A store connection is resolved by name, first against the parent's connections
				// and then against the first configuration content of that name.
				ObjectIdentifier version_id = conetent_id_mappings.get(c.getName());
				if (version_id == null) {
					List<ObjectIdentifier> list = registered_objects.get(c.getName());
					if (list != null && !list.isEmpty()) {
						version_id = list.get(0);
					}
				}
				// Either way the id is then looked up in the configuration map; a content found by
				// name but not part of the configuration ends up null and counts as unresolved.
				version_id = contentId_map.get(version_id);

				if (version_id == null) {
					MPPNG.WRN_UNRESOLVED_CONNECTION.log(c.getName(), obj.getName());
					imported = false;
					// One unresolved connection skips the whole mapping; the remaining connections
					// are not looked at.
					break;
				}
				MappingUtil.setConnection(c, version_id);
				// When a physical name is set it replaces the connection name and is cleared.
				if (c.getPhysicalName() != null && c.getPhysicalName().length() > 0) {
					c.setName(c.getPhysicalName());
					c.setPhysicalName("");
				}
			}

			if (imported) {
				if (isBulkMapping(diModel)) {
					imported = importBulkMapping(session_id, obj.getName(), obj.getDescription(), diModel, model_id);
				} else {
					imported = importQueryMapping(session_id, obj.getName(), obj.getDescription(), diModel, model_id);
				}
			}

			// A mapping counts as imported when its import method returns true, even if saving its
			// body failed and was only logged.
			if (imported) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public ObjectIdentifier copyVersion(SessionHandle session_id, ObjectIdentifier version_id, String name)
			throws AuthenticationException, AuthorizationException, ServiceException {
		return ((RepositoryInternal) services.getRepository()).copyVersion(session_id, version_id, name, null);
	}

	/**
	 * Returns true only when at least one feature map exists and all of them are bulk. Example: no
	 * feature maps returns false; maps marked bulk, bulk returns true; bulk, not bulk returns
	 * false at the second.
	 */
	private boolean isBulkMapping(MIRDiModel diModel) {
		boolean ret = true;
		for (MIRTransformationDataSet set : diModel.getSqlQuery().getOutputTransformationDataSets()) {
			MIRClassifierMap map = set.getDestinationOfClassifierMap();
			if (map != null) {
				for (MIRFeatureMap fMap : map.getFeatureMaps()) {
					ret = false;
					if (!fMap.getBulk()) {
						return false;
					}
				}
			}
		}
		return !ret;
	}

	/**
	 * Imports one bulk mapping from a DI model and returns false only when the source and target
	 * packages cannot be determined. A query with no output data sets is logged as empty and
	 * returns true without creating anything.
	 */
	private boolean importBulkMapping(SessionHandle sessionId, String name, String description, MIRDiModel diModel, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		boolean ret = true;
		//create empty entities
		MIRSqlQuery query = diModel.getSqlQuery();
		if (query == null || query.getOutputTransformationDataSetCount() == 0) {
			MPPNG.WRN_MAPPING_EMPTY.log(name);
			return true;
		}

		MIRObject[] data_sets = getBulkMappingShemas(diModel);
		if (data_sets == null) {
			return false;
		}

		// Maps classifiers, features and packages of the DI model to repository hashes; any object
		// not found maps to nothing or null, and getQueryId then returns null.
		Map<MIRObject, ContentIdentifier> objectIdMap = getObjectHashes(sessionId, diModel);

		MPPNG.STS_CREATING_MAPPING.log(name);
		// The entity is created before the body is built, so it stays even if setBulkMapping fails
		// below.
		ObjectIdentifier mapping_ent = createBulkMapping(sessionId, modelId, name, description);
		QueryId srcTableQID = getQueryId(data_sets[0], objectIdMap.get(data_sets[0]));
		QueryId tgtTableQID = getQueryId(data_sets[1], objectIdMap.get(data_sets[1]));
		// The source and destination QueryIds come from the source and target packages.
		BulkMapping queryMapping = new BulkMapping(null, srcTableQID, tgtTableQID);

		// For each output data set with a classifier map, a link is added from each of its source
		// classifiers to it.
		for (MIRClassifier out : query.getOutputTransformationDataSets()) {
			MIRClassifierMap map = out.getDestinationOfClassifierMap();
			if (map != null) {
				for (MIRClassifier in : map.getSourceClassifiers()) {
					QueryId srcQID = getQueryId(in, objectIdMap.get(in));
					QueryId tgtQID = getQueryId(out, objectIdMap.get(out));
					queryMapping.addLink(new Pair(srcQID, tgtQID));
				}
			}
		}

		//import mappings
		try {
			setBulkMapping(sessionId, mapping_ent, queryMapping);
		} catch (Exception e) {
			MPPNG.WRN_FAILED_IMPORT_MAPPING.log(e.getMessage());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			MPPNG.DBG_ERROR.log(e.getMessage(), sw.toString());
		}
		return ret;
	}

	/**
	 * @return data set package array (source, target), or null if either is missing or the packages are inconsistent
	 */
	private MIRObject[] getBulkMappingShemas(MIRDiModel diModel) {
		// Packages are compared by reference, so two distinct objects for the same package count
		// as a mismatch.
		MIRObject[] ret = new MIRObject[2];
		for (MIRClassifier out : diModel.getSqlQuery().getOutputTransformationDataSets()) {

			//all target data sets must belong to the same package
			if (ret[1] != null && ret[1] != out.getConnectionDataPackage()) {
				MPPNG.WRN_BULKMAPPING_CORRUPTED.log();
				return null;
			}

			ret[1] = out.getConnectionDataPackage();

			MIRClassifierMap map = out.getDestinationOfClassifierMap();
			if (map != null) {
				for (MIRClassifier in : map.getSourceClassifiers()) {
					if (ret[0] != null && ret[0] != in.getConnectionDataPackage()) {
						MPPNG.WRN_BULKMAPPING_CORRUPTED.log();
						return null;
					}
					ret[0] = in.getConnectionDataPackage();
				}
			}
		}
		if (ret[0] == null || ret[1] == null) {
			ret = null;
		}
		return ret;
	}

	/**
	 * Imports one query mapping from a DI model. It takes the first classifier map of the query,
	 * builds target and source tables, column mappings and the filter from its feature maps, then
	 * adds joins from the query's join tree and saves. Returns true in each shown path, including
	 * when saving fails and is only logged.
	 */
	private boolean importQueryMapping(SessionHandle sessionId, String name, String description, MIRDiModel diModel, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		boolean ret = true;
		//create empty entities
		MIRSqlQuery query = diModel.getSqlQuery();
		// A null first map means there is nothing to map, so the mapping is logged as empty and no
		// entity is created.
		MIRClassifierMap map = (MIRClassifierMap) query.getClassifierMaps().first();
		if (map == null) {
			MPPNG.WRN_MAPPING_EMPTY.log(name);
			return true;
		}

		Map<MIRObject, ContentIdentifier> objectIdMap = getObjectHashes(sessionId, diModel);

		MPPNG.STS_CREATING_MAPPING.log(name);
		ObjectIdentifier mapping_ent = createQueryMapping(sessionId, modelId, name, description);
		QueryMapping queryMapping = new QueryMapping();

		MIRQueryTable table = (MIRQueryTable) map.getDestinationClassifier();
		queryMapping.setTargetTable(getQueryId(table, objectIdMap.get(table)));

		for (MIRClassifier in : map.getSourceClassifiers()) {
			queryMapping.addSourceTables(getQueryId(in, objectIdMap.get(in)));
		}

		for (MIRFeatureMap fMap : map.getFeatureMaps()) {
			// Feature maps that target a join are skipped here; joins come from the query's join
			// tree further down.
			if (fMap.getDestinationFeature() instanceof MIRQueryJoin) {
				continue;
			} else if (fMap.getDestinationFeature() instanceof MIRQueryFilter) {
				List<QueryId> params = new LinkedList<>();
				for (MIRFeature sourceFeature : fMap.getSourceFeatures()) {
					QueryId qId = getQueryId(sourceFeature, objectIdMap.get(sourceFeature));
					if (qId != null) {
						params.add(qId);
					}
				}
				// Each filter feature map sets the filter again, so when there are several the
				// last one wins; sources with no QueryId are left out of its parameters.
				queryMapping.setFilterExpression(new QueryExpression(fMap.getOperation(), params, null));
			} else if (fMap.getDestinationFeature() instanceof MIRQueryColumn) {
				MIRFeature tgtFeature = fMap.getDestinationFeature();
				QueryId targetQID = getQueryId(tgtFeature, objectIdMap.get(tgtFeature));
				// A column whose target feature has no hash is dropped from the mapping.
				if (targetQID == null) {
					continue;
				}
				List<QueryId> params = new LinkedList<>();
				StringBuilder operation = new StringBuilder();
				for (MIRFeature sourceFeature : fMap.getSourceFeatures()) {
					QueryId qId = getQueryId(sourceFeature, objectIdMap.get(sourceFeature));
					if (qId != null) {
						params.add(qId);
					}
					// The fallback text joins "Parent.Name" of each source with spaces; sources
					// T.a and T.b give "T.a T.b".
					if (operation.length() > 0) {
						operation.append(" ");
					}
					operation.append(getOperation(sourceFeature));
				}
				try {
					// The analyzer's converted operation is preferred; the fallback text is used
					// only when it returns null or empty.
					String op = MappingExpressionAnalizer.convertOperation(fMap);
					if (op == null || op.isEmpty()) {
						op = operation.toString();
					}
					QueryExpression expr = new QueryExpression(op, params, null);

					boolean hasAggregationFunc = MappingExpressionAnalizer.containsAggregationFunctions(op,
							fMap.getDestinationFeature());
					// Simple means exactly one source whose fallback text equals the feature map's
					// own operation. Example: one source T.a and operation "T.a" is simple;
					// "UPPER(T.a)" is not.
					boolean isSimple = fMap.getSourceFeatureCount() == 1 && operation.toString().equals(fMap.getOperation());
					queryMapping.addFeatureMapping(new QueryColumnMap(targetQID, fMap.getDescription(),
							hasAggregationFunc, isSimple, expr));
				} catch (MIRException e) {
					throw new ServiceException(e.getMessage(), e);
				}
			}
		}

		//process joins
		try {
			// The top join is called with no table collector; nested joins pass their own sets up
			// through this recursion.
			importJoin(queryMapping, query.getTopQueryJoin(), objectIdMap, null);

			//import mappings
			services.getDataMapping().setQueryMapping(sessionId, mapping_ent, queryMapping);
		} catch (Exception e) {
			MPPNG.WRN_FAILED_IMPORT_MAPPING.log(e.getMessage());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			MPPNG.DBG_ERROR.log(e.getMessage(), sw.toString());
		}
		return ret;
	}

	/**
	 * Adds one QueryJoin per join node in the tree, post-order, so inner joins are added before
	 * their parents. A side that is a table adds itself to the side's table set; a side that is a
	 * join recurses and fills that set with the subtree's tables. When allTables is given, both
	 * sets are added to it for the caller.
	 */
	private void importJoin(QueryMapping queryMapping, MIRQueryJoin join,
			Map<MIRObject, ContentIdentifier> objectIdMap, Set<MIRClassifier> allTables) throws MIRException {
		if (join == null) {
			return;
		}
		Set<MIRClassifier> leftTables = new HashSet<>();
		Set<MIRClassifier> rightTables = new HashSet<>();
		if (join.getLeftQueryTable() != null) {
			leftTables.add(join.getLeftQueryTable());
		} else if (join.getLeftQueryJoin() != null) {
			importJoin(queryMapping, join.getLeftQueryJoin(), objectIdMap, leftTables);
		}
		if (join.getRightQueryTable() != null) {
			rightTables.add(join.getRightQueryTable());
		} else if (join.getRightQueryJoin() != null) {
			importJoin(queryMapping, join.getRightQueryJoin(), objectIdMap, rightTables);
		}
		if (allTables != null) {
			allTables.addAll(leftTables);
			allTables.addAll(rightTables);
		}
		QueryId leftTabQId = null;
		QueryId rightTabQId = null;

		// The analyzer pairs columns across the two table sets; each pair holds a left feature and
		// a right feature.
		List<MIRFeature[]> columns = MappingExpressionAnalizer.getColumnPairs(join, leftTables,
				rightTables);
		// Keeps the tables of the latest pair. A pair whose left table equals the previous pair's
		// left, or whose right table equals the previous pair's right, logs a warning, clears both
		// and ends the loop, so no join is added. Example: one pair (L.x, R.y) gives tables L and
		// R.
		for (MIRFeature[] pair : columns) {
			QueryId left = getQueryId(pair[0].getClassifier(), objectIdMap.get(pair[0].getClassifier()));
			QueryId right = getQueryId(pair[1].getClassifier(), objectIdMap.get(pair[1].getClassifier()));
			if ((leftTabQId != null && leftTabQId.equals(left)) || (rightTabQId != null && rightTabQId.equals(right))) {
				MPPNG.WRN_INCONSISTENT_JOIN.log();
				leftTabQId = null;
				rightTabQId = null;
				break;
			} else {
				leftTabQId = left;
				rightTabQId = right;
			}
		}
		// The join type int is used as an ordinal into JoinType's values.
		if (leftTabQId != null || rightTabQId != null) {
			QueryJoin queryJoin = new QueryJoin(JoinType.values()[join.getJoinType()], leftTabQId,
					rightTabQId);
			queryMapping.addJoin(queryJoin);
			for (MIRFeature[] pair : columns) {
				// Column pairs use the features' own QueryIds; a pair with an unresolved side is
				// left out, but the join itself is kept.
				QueryId left = getQueryId(pair[0], objectIdMap.get(pair[0]));
				QueryId right = getQueryId(pair[1], objectIdMap.get(pair[1]));
				if (left != null && right != null) {
					queryJoin.addColumnPair(left, right);
				}
			}
		}
	}

	/**
	 * Builds "Parent.Name" for a source feature, the fallback expression text in
	 * importQueryMapping.
	 */
	private String getOperation(MIRFeature sourceFeature) {
		return sourceFeature.getParent().getName() + '.' + sourceFeature.getName();
	}

	/**
	 * Null stays null, so objects without a repository hash drop out of the imported mapping.
	 */
	private QueryId getQueryId(MIRObject feature, ContentIdentifier contentId) {
		if (contentId == null) {
			//couldn't find model object in cache
			return null;
		}
		return MappingUtil.getQueryId(feature, contentId.getHashId(), contentId.getContentId());
	}

	/**
	 * Matches the DI model's physical objects to repository entities, then fetches the hashes of
	 * the matched entity ids in one call and re-keys the result by DI object.
	 */
	private Map<MIRObject, ContentIdentifier> getObjectHashes(SessionHandle sessionId, MIRDiModel diModel)
			throws AuthenticationException, AuthorizationException, ServiceException {
		final Map<MIRObject, ObjectIdentifier> objectIds = new HashMap<>();
		MappingUtil.ModelMappingPairMatchingAction action = new MappingUtil.ModelMappingPairMatchingAction() {

			@Override
			public void setChildren(MIRObject object, int entityId) {
			}

			@Override
			public void match(MIRObject object, Entity entity) {
				if (entity != null
						&& (object instanceof MIRClassifier || object instanceof MIRFeature || object instanceof MIRPackage)) {
					objectIds.put(object, entity.getId());
				}
			}
		};
		MappingUtil.fetchPhysicalModelObjects(diModel, null, sessionId, services, action, null, ds);
		RepositoryInternal repoService = (RepositoryInternal) services.getRepository();
		Map<ObjectIdentifier, ContentIdentifier> hashes = repoService.getObjectsHash(sessionId,
				objectIds.values().toArray(new ObjectIdentifier[objectIds.size()]));
		HashMap<MIRObject, ContentIdentifier> resultMap = new HashMap<>();
		// An entity id without a hash entry maps to null in the result.
		objectIds.entrySet().forEach(en -> resultMap.put(en.getKey(), hashes.get(en.getValue())));
		return resultMap;
	}

	/**
	 * Lists the parent's direct business children, with group entities (system type -1) expanded
	 * into their members; importModel uses their names to skip duplicates.
	 */
	private List<Entity> getMappings(SessionHandle sessionId, ObjectIdentifier parentId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		List<Entity> ret = new LinkedList<>();
		for (Relationship relationship : services.getRepository().listBusinessRelationships(sessionId, parentId,
				new AttributeType[] { new AttributeType(DataMappingConstants.MAPPING.getTechnicalType()) })) {
			if (relationship.getEntity().getEntityType().getSystemType() == -1) {
				for (Relationship gr : services.getRepository().listBusinessGroupRelationships(sessionId,
						relationship.getEntity().getId(), relationship.getEntity().getEntityType(), null, null,
						Page.ALL)) {
					ret.add(gr.getEntity());
				}
			} else {
				ret.add(relationship.getEntity());
			}
		}
		return ret;
	}

	/**
	 * Moves one QueryId in place from the old content to the new one. Ids of other contents are
	 * left as they are, and the hash is kept when fileHashes has no entry for it. Example: conId
	 * equal to old and id h1 with h1 mapped to h2 gives conId new and id h2.
	 */
	private void convertId(QueryId id, ObjectIdentifier old_content_id, ObjectIdentifier new_content_id,
			Map<HashId, HashId> fileHashes) {
		if (id == null) {
			return;
		}
		if (id.getConId().equals(old_content_id)) {
			id.setConId(new_content_id);
			HashId new_hash_id = fileHashes.get(id.getId());
			if (new_hash_id != null) {
				id.setId(new_hash_id);
			}
		}
	}

	/**
	 * Converts both the plain references and the control references of an expression in place; a
	 * null expression is skipped.
	 */
	private void convertExpression(QueryExpression expr, ObjectIdentifier old_content_id, ObjectIdentifier new_content_id,
			Map<HashId, HashId> fileHashes) {
		if (expr == null) {
			return;
		}
		List<QueryId> refs = expr.getRefs();
		for (QueryId id : refs) {
			convertId(id, old_content_id, new_content_id, fileHashes);
		}
		List<QueryId> control_refs = expr.getControlRefs();
		for (QueryId id : control_refs) {
			convertId(id, old_content_id, new_content_id, fileHashes);
		}
	}

	/**
	 * Needs a target table and rejects two joins over the same pair of tables, in either order;
	 * each join is compared with every earlier one.
	 */
	private void validateQueryMapping(QueryMapping mapping) throws ServiceException {
		if (mapping.getTargetTable() == null) {
			throw new ServiceException("Mapping must have a target table to be set.");
		}
		List<QueryJoin> joins = new LinkedList<>();
		for (QueryJoin join : mapping.getJoins()) {
			for (QueryJoin added : joins) {
				if (equal(added, join)) {
					throw new ServiceException("Mapping can contain only one join for each pair of the source and target tables.");
				}
			}
			joins.add(join);
		}
	}

	/**
	 * Two joins are equal when each table of the first matches either table of the second.
	 * Example: A–B and B–A are equal, A–B and A–C are not.
	 */
	private boolean equal(QueryJoin j1, QueryJoin j2) {
		if (j1 == j2) {
			return true;
		}
		if (j1 == null || j2 == null) {
			return false;
		}
		if (!equal(j1.getLeftTable(), j2.getLeftTable()) && !equal(j1.getLeftTable(), j2.getRightTable())) {
			return false;
		}
		if (!equal(j1.getRightTable(), j2.getRightTable()) && !equal(j1.getRightTable(), j2.getLeftTable())) {
			return false;
		}
		return true;
	}

	/**
	 * Besides QueryId equality the names must match too; a name that is null on the first id
	 * throws here.
	 */
	private boolean equal(QueryId id1, QueryId id2) {
		if (id1 == id2) {
			return true;
		}
		if (id1 == null || id2 == null) {
			return false;
		}
		return id1.equals(id2) && id1.getName().equals(id2.getName());
	}

	/**
	 * Moves up one level when the parent has system type 6; otherwise the given id is returned.
	 */
	private ObjectIdentifier getRootContentId(SessionHandle session_id, ObjectIdentifier id) throws AuthenticationException,
			AuthorizationException, ServiceException {
		Entity parent = services.getRepository().getParentMirEntity(session_id, id, new AttributeType[0]);
		if (parent.getEntityType().getSystemType() == 6) {
			return parent.getId();
		}
		return id;
	}

	/**
	 * Deletes the model's connections that are no longer connected. With no content ids every such
	 * connection goes; otherwise only those whose content id is listed.
	 */
	private void cleanupConnections(SessionHandle session_id, ObjectIdentifier mapping_id, ObjectIdentifier... cons) throws ServiceException,
			AuthenticationException, AuthorizationException {
		ObjectIdentifier model_id = services.getRepository().getRootModelId(session_id, mapping_id);
		Collection<Connection> cons_list = ((RepositoryInternal) services.getRepository()).listConnections(session_id, model_id);
		Set<ObjectIdentifier> con_set = new HashSet<>(Arrays.asList(cons));
		for (Connection c : cons_list) {
			if (!c.isConnected() && (con_set.isEmpty() || con_set.contains(c.getContentId()))) {
				((RepositoryInternal) services.getRepository()).deleteConnection(session_id, c.getId(), false);
			}
		}
	}

	/**
	 * Makes sure the model has a target connection for each target content and a source connection
	 * for each source content, creating any that are missing. Source connections that no
	 * referenced content uses are unlinked from the mapping object; unreferenced target
	 * connections are left as they are.
	 */
	private void processConnections(SessionHandle session_id, ObjectIdentifier mappingObjectId, List<QueryId> source, List<QueryId> target)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier model_id = services.getRepository().getRootModelId(session_id, mappingObjectId);
		Collection<Connection> connections = ((RepositoryInternal) services.getRepository()).listConnections(session_id, model_id);

		Map<ObjectIdentifier, Connection> sources = new HashMap<>();
		Map<ObjectIdentifier, Connection> targets = new HashMap<>();

		// Usage 1 marks a target; every other usage is grouped with the sources.
		for (Connection c : connections) {
			if (c.getUsage() == 1) {
				targets.put(c.getContentId(), c);
			} else {
				sources.put(c.getContentId(), c);
			}
		}
		// Despite its name, this first set holds target content ids; a LinkedHashSet removes
		// duplicates and keeps their order.
		Set<ObjectIdentifier> srcContentIds = new LinkedHashSet<ObjectIdentifier>();
		for (QueryId qId : target) {
			srcContentIds.add(qId.getConId());
		}
		for (Iterator<ObjectIdentifier> it2 = srcContentIds.iterator(); it2.hasNext();) {
			ObjectIdentifier cId = it2.next();
			// Removing a matched connection from targets leaves only unmatched target connections
			// in the map; the content id is dropped because it needs nothing new.
			Connection conn = targets.remove(cId);
			if (conn != null) {
				it2.remove();
			}
		}

		// Whatever is left has no target connection yet, so one is created for each.
		for (ObjectIdentifier cId : srcContentIds) {
			createConnection(session_id, mappingObjectId, cId, false);
		}

		srcContentIds = new LinkedHashSet<ObjectIdentifier>();

		for (QueryId qId : source) {
			srcContentIds.add(qId.getConId());
		}

		for (Iterator<ObjectIdentifier> it2 = srcContentIds.iterator(); it2.hasNext();) {
			ObjectIdentifier cId = it2.next();
			// Removing matched sources here is what leaves sources holding only the connections to
			// unlink below.
			Connection conn = sources.remove(cId);
			if (conn != null) {
				it2.remove();
			}
		}

		for (ObjectIdentifier cId : srcContentIds) {
			createConnection(session_id, mappingObjectId, cId, true);
		}

		// Each remaining source connection loses its internal reference to this mapping object;
		// the connection itself is not deleted.
		for (Connection conn : sources.values()) {
			((RepositoryInternal) services.getRepository()).unlinkEntities(
					session_id,
					conn.getId(),
					new DbRelationship[] { new DbRelationship(DataMappingConstants.LNK_REFERENCE_INTERNAL, 0, null,
							7) }, mappingObjectId);
		}

	}

	/**
	 * Creates a connection to a content's latest version and links it to the mapping object with
	 * an internal reference, in its own transaction. A null content id, or a content without any
	 * version, creates nothing.
	 */
	private ObjectIdentifier createConnection(final SessionHandle session_id, final ObjectIdentifier mappingObjectId, final ObjectIdentifier cId, final boolean isSrc)
			throws ServiceException {
		if (cId == null) {
			return null;
		}
		Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MIRConnection tr) throws AuthenticationException,
					AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
				ObjectIdentifier model_id = services.getRepository().getRootModelId(session_id, mappingObjectId);
				ObjectIdentifier internal_obj_id = services.getRepository().getLatestVersion(session_id, cId);
				if (internal_obj_id == null) {
					return null;
				}
				// Usage is 2 when the latest version's model type is 105 and 0 otherwise; the
				// isSrc flag is passed on separately.
				int usage = services.getRepository().getModelInfo(session_id, internal_obj_id).getType() == 105 ? 2
						: 0;
				ObjectIdentifier ret = ((RepositoryInternal) services.getRepository()).createConnection(session_id,
						model_id, cId, usage, isSrc);
				repoService.linkEntities(session_id, ret,
						new DbRelationship[] { new DbRelationship(DataMappingConstants.LNK_REFERENCE_INTERNAL, 0, null, 7) },
						mappingObjectId);
				return null;
			}
		};
		return ds.executeTransaction(transaction);
	}

	/**
	 * Syncs type-24 links for a bulk mapping. Stored objects used by no new link are deleted,
	 * stored links not in the new set are removed from the cache, and new links are added after
	 * both ends are resolved or created. Example: stored A→B, new A→B and C→D: A→B is kept as is
	 * and only C→D is added.
	 */
	private void expandMappings(SessionHandle session_id, Mapping saved_mapping, BulkMapping new_mapping)
			throws AuthenticationException, AuthorizationException, ServiceException {

		Map<QueryId, ObjectIdentifier> ids = new HashMap<>(saved_mapping.objects);

		List<Pair<QueryId, QueryId>> to_check = new LinkedList<>(new_mapping.getLinks());

		// What remains in ids after this are stored objects that no new link mentions, and these
		// get deleted.
		for (Pair<QueryId, QueryId> l : to_check) {
			ids.remove(l.obj1);
			ids.remove(l.obj2);
		}

		for (Iterator<Pair<QueryId, QueryId>> it = to_check.iterator(); it.hasNext();) {
			Pair<QueryId, QueryId> l = it.next();
			// The link is rebuilt from stored objects only, so a pair with an end not stored yet
			// has a null end and is treated as new.
			LineageLink link = new LineageLink(saved_mapping.objects.get(l.obj1), saved_mapping.objects.get(l.obj2),
					saved_mapping.mappingId, (byte) 24);
			if (link.getSrcId() != null && link.getDstId() != null) {
				// A match is taken out of both sets: the stored set then holds only links to
				// remove, and to_check only links to add.
				if (saved_mapping.links.remove(link)) {
					it.remove();
				}
			}
		}

		for (LineageLink l : saved_mapping.links) {
			((ConnectionInternal) services.getConnection()).removeFromLineageCache(session_id, l.getMapId(), l.getSrcId(), l.getDstId(),
					l.getLinkType());
		}

		for (ObjectIdentifier id : ids.values()) {
			repoService.deleteEntity(session_id, id, null);
		}

		for (Pair<QueryId, QueryId> l : to_check) {
			// lookup treats both ends as features, the source end with source connections and the
			// target end with target connections; a pair is skipped when either end has no
			// connection for its content.
			ObjectIdentifier srcId = lookup(session_id, l.obj1, saved_mapping, true, false);
			ObjectIdentifier dstId = lookup(session_id, l.obj2, saved_mapping, false, false);
			if (srcId != null && dstId != null) {
				((ConnectionInternal) services.getConnection()).addToLineageCache(session_id, saved_mapping.mappingId, srcId, dstId,
						(byte) 24);
			}
		}
	}

	/**
	 * Syncs the lineage of a query mapping: lookupMapping builds the wanted links and the set of
	 * used objects, and every step after that compares them with the snapshot. Links in both are
	 * left untouched. Stored links not wanted are removed from the cache, stored objects not used
	 * are deleted, and wanted links not stored are added.
	 */
	private void expandMappings(SessionHandle session_id, Mapping saved_mapping, QueryMapping mapping) throws ServiceException,
			AuthenticationException, AuthorizationException {

		Set<LineageLink> to_check = new TreeSet<>();
		Set<ObjectIdentifier> visited = new HashSet<>();
		lookupMapping(session_id, mapping, saved_mapping, to_check, visited);

		for (Iterator<LineageLink> it = to_check.iterator(); it.hasNext();) {
			// After this loop to_check holds only links to add and saved_mapping.links only links
			// to remove.
			if (saved_mapping.links.remove(it.next())) {
				it.remove();
			}
		}

		for (Iterator<ObjectIdentifier> it = visited.iterator(); it.hasNext();) {
			// Removes each used object from the snapshot's ids, so the ids left are the unused
			// objects; objects lookup created are in ids as well and get removed here too.
			QueryId oId = saved_mapping.ids.remove(it.next());
			if (oId != null) {
				it.remove();
			}
		}
		for (LineageLink l : saved_mapping.links) {
			((ConnectionInternal) services.getConnection()).removeFromLineageCache(session_id, l.getMapId(), l.getSrcId(), l.getDstId(),
					l.getLinkType());
		}

		// Deletes stored objects that the new mapping no longer uses, including join objects of
		// removed joins.
		for (ObjectIdentifier id : saved_mapping.ids.keySet()) {
			repoService.deleteEntity(session_id, id, null);
		}

		for (LineageLink l : to_check) {
			((ConnectionInternal) services.getConnection()).addToLineageCache(session_id, l.getMapId(), l.getSrcId(), l.getDstId(),
					l.getLinkType());
		}

	}

	/**
	 * Works out the wanted links of a query mapping and records every object they touch in
	 * visited. Column maps link their source references to the target feature. Filter, group-by,
	 * order-by and join column references link to the condition object. Each join links its two
	 * tables under a join object, and when any condition link appeared the condition links to
	 * every target feature.
	 */
	private void lookupMapping(SessionHandle session_id, QueryMapping mapping, Mapping saved_mapping, Set<LineageLink> to_check,
			Set<ObjectIdentifier> visited) throws AuthenticationException, AuthorizationException, ServiceException, ServiceException {

		List<ObjectIdentifier> targetFeatures = new LinkedList<>();
		// This one instance is shared by every condition link; its object id is set in place
		// further down, once it is known whether any condition link exists.
		ObjectIdentifier conditionId = new ObjectIdentifier(saved_mapping.mappingId.getModelId(), 0);

		for (QueryColumnMap cMap : mapping.getFeatureMappings()) {
			// Column maps without a target, without an expression, or with no references add no
			// lineage.
			if (isEmpty(cMap)) {
				continue;
			}
			// The target column is resolved as a feature on the target side; without a target
			// connection for its content the column is skipped.
			ObjectIdentifier featureId = lookup(session_id, cMap.getTargetColumn(), saved_mapping, false, false);
			if (featureId == null) {
				continue;
			}
			visited.add(featureId);
			targetFeatures.add(featureId);

			// Link type 0 is used for simple column maps and 14 for all others.
			int source_link_type = (cMap.isSimple() ? 0 : 14);
			lookup(session_id, cMap.getExpression().getRefs(), (byte) source_link_type, featureId, saved_mapping, to_check, visited);
			lookup(session_id, cMap.getExpression().getControlRefs(), (byte) source_link_type, featureId, saved_mapping, to_check,
					visited);
		}

		// Counts only the links added from here on, so that column-map links alone do not create
		// the condition object.
		int lastSize = to_check.size();
		if (mapping.getFilterExpression() != null) {
			lookup(session_id, mapping.getFilterExpression().getRefs(), (byte) 14, conditionId,
					saved_mapping, to_check, visited);
			lookup(session_id, mapping.getFilterExpression().getControlRefs(), (byte) 14,
					conditionId, saved_mapping, to_check, visited);
		}

		for (QueryExpression expr : mapping.getGroupByExpressions()) {
			lookup(session_id, expr.getRefs(), (byte) 14, conditionId, saved_mapping, to_check,
					visited);
			lookup(session_id, expr.getControlRefs(), (byte) 14, conditionId, saved_mapping,
					to_check, visited);
		}

		for (QueryOrderedColumn col : mapping.getOrderBy()) {
			lookup(session_id, col.getExpression().getControlRefs(), (byte) 14, conditionId,
					saved_mapping, to_check, visited);
			lookup(session_id, col.getExpression().getRefs(), (byte) 14, conditionId,
					saved_mapping, to_check, visited);
		}

		for (QueryJoin join : mapping.getJoins()) {
			//add link
			ObjectIdentifier left_object = lookup(session_id, join.getLeftTable(), saved_mapping, true, true);
			ObjectIdentifier right_object = lookup(session_id, join.getRightTable(), saved_mapping, true, true);
			ObjectIdentifier joinId = saved_mapping.joins.get(join.getName());
			if (left_object != null && right_object != null) {
				visited.add(left_object);
				visited.add(right_object);

				// A join name not in the snapshot gets a new internal object under the mapping;
				// existing ones are reused by name.
				if (joinId == null) {
					//create join object
					joinId = repoService.createEntity(session_id, saved_mapping.mappingId,
							new DbEntity(join.getName(), new DbType(0, 2)),
							new DbAttribute[] { new DbAttribute(DataMappingConstants.ATTR_NAME, 0, join.getName()) },
							new DbRelationship[] { new DbRelationship(DataMappingConstants.LNK_AGGREGATION_INTERNAL, 0, Byte.valueOf((byte) 7)) });
				}
				visited.add(joinId);

				// The table-level link uses the join object as its map id, not the mapping id.
				to_check.add(new LineageLink(left_object, right_object, joinId, (byte) 11));
			}

			if (join.getColumnPairs() == null) {
				continue;
			}

			List<LineageLink> links = new ArrayList<>();

			for (Pair<QueryId, QueryId> pair : join.getColumnPairs()) {
				// Each column of a pair is linked to the condition whether or not the pair is
				// complete.
				lookup(session_id, Arrays.asList(pair.obj1), (byte) 14, conditionId, saved_mapping, to_check, visited);
				lookup(session_id, Arrays.asList(pair.obj2), (byte) 14, conditionId, saved_mapping, to_check, visited);

				// Once links is null, no more join column links are collected for this join.
				if (links == null) {
					continue;
				}

				// One pair with a missing side stops all column links for the join, including
				// those gathered so far.
				if (pair.obj1 == null || pair.obj2 == null) {
					links = null;
					continue;
				}

				ObjectIdentifier link_left = lookup(session_id, pair.obj1, saved_mapping, true, false);
				ObjectIdentifier link_right = lookup(session_id, pair.obj2, saved_mapping, true, false);

				if (joinId != null && link_left != null && link_right != null) {
					// Column-level join links reuse link type 11 and the join object as map id.
					links.add(new LineageLink(link_left, link_right, joinId, (byte) 11));
				}
			}

			if (links != null) {
				to_check.addAll(links);
			}
		}
		// Condition links or join links were added, so the condition object must exist: the stored
		// one is reused, or a new CONDITION object is created under the mapping.
		if (to_check.size() > lastSize) {
			if (saved_mapping.tgtCondition != null) {
				conditionId.setObjectId(saved_mapping.tgtCondition.getObjectId());
			} else {
				DbEntity entity = new DbEntity(CONDITION, new DbType(0, 2));
				DbAttribute[] attributes = new DbAttribute[] { new DbAttribute(DataMappingConstants.ATTR_NAME, 0, CONDITION) };

				DbRelationship rel = new DbRelationship(DataMappingConstants.LNK_AGGREGATION_INTERNAL, 0, Byte.valueOf((byte) 7),
						128);

				ObjectIdentifier condition = repoService.createEntity(session_id, saved_mapping.mappingId, entity, attributes,
						new DbRelationship[] { rel });

				conditionId.setObjectId(condition.getObjectId());
			}
			// Each mapped target feature gets a type-2 link from the condition.
			for (ObjectIdentifier oId : targetFeatures) {
				to_check.add(new LineageLink(conditionId, oId, saved_mapping.mappingId, (byte) 2));
			}
			visited.add(conditionId);
		}
	}

	/**
	 * Resolves each non-null reference on the source side and adds a link from it to target_id
	 * with the given type and the mapping as map id; references that cannot be resolved are
	 * skipped.
	 */
	private void lookup(SessionHandle session_id, List<QueryId> ref_ids, byte type, ObjectIdentifier target_id, Mapping saved_mapping,
			Set<LineageLink> to_check, Set<ObjectIdentifier> visited) throws ServiceException, AuthenticationException,
			AuthorizationException {
		for (QueryId ref : ref_ids) {
			if (ref == null) {
				continue;
			}
			ObjectIdentifier dstId = lookup(session_id, ref, saved_mapping, true, false);
			if (dstId != null) {
				to_check.add(new LineageLink(dstId, target_id, saved_mapping.mappingId, type));
				visited.add(dstId);
			}
		}
	}

	/**
	 * Returns the internal object for a reference, reusing a stored one or creating one under the
	 * side's connection; it returns null when the reference lacks an id or content, or no
	 * connection of that side exists for its content. Objects it creates are added to both
	 * snapshot maps, so a second lookup of the same reference reuses them.
	 */
	private ObjectIdentifier lookup(SessionHandle session_id, QueryId ref, Mapping saved_mapping, boolean isSrc,
			boolean isTable) throws AuthenticationException,
			AuthorizationException, ServiceException {
		if (ref == null || ref.getId() == null || ref.getConId() == null) {
			return null;
		}
		ObjectIdentifier dstId = saved_mapping.objects.get(ref);
		if (dstId == null) {
			// The side is chosen by isSrc; the same content may have separate source and target
			// objects.
			ObjectIdentifier connectionId = isSrc ? saved_mapping.src_content_connection.get(ref.getConId())
					: saved_mapping.dst_content_connection.get(ref.getConId());
			if (connectionId != null) {
				if (!isTable) {
					dstId = ((RepositoryInternal) services.getRepository()).createConnectionFeature(session_id,
							saved_mapping.mappingId, connectionId, ref.getName(), ref.getId());
				} else {
					dstId = ((RepositoryInternal) services.getRepository()).createConnectionClassifier(session_id,
							saved_mapping.mappingId, connectionId, ref.getName(), ref.getId());
				}
				saved_mapping.objects.put(ref, dstId);
				saved_mapping.ids.put(dstId, ref);
			}
		}
		return dstId;
	}

	/**
	 * A null mapping becomes an empty body, which the getters then read back as no mapping.
	 */
	private String serialize(QueryMapping mapping, Map<ObjectIdentifier, ObjectIdentifier> conMap,
			Map<ObjectIdentifier, ObjectIdentifier> targetConMap) {
		if (mapping == null) {
			return "";
		}
		return QueryMappingWriter.write(mapping, conMap, targetConMap);
	}

	/**
	 * Bulk version of serialize, with the same empty-body rule.
	 */
	private String serialize(BulkMapping mapping, Map<ObjectIdentifier, ObjectIdentifier> conMap,
			Map<ObjectIdentifier, ObjectIdentifier> targetConMap) {
		if (mapping == null) {
			return "";
		}
		return BulkMappingWriter.write(mapping, conMap, targetConMap);
	}

	/**
	 * Throws AuthorizationException when the session may not update the object.
	 */
	private void canUpdateObject(SessionHandle session_id, ObjectIdentifier object_id) throws AuthenticationException,
			AuthorizationException {
		if (!services.getAuthorization().canUpdateObject(session_id, object_id)) {
			throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
		}
	}

	/**
	 * Writes one attribute and its audit entry in a single transaction. A new name must be unique
	 * under the entity's parent. Attributes of system type 14 keep their own id; name and
	 * description use their DataMappingConstants types; anything else is rejected.
	 */
	private void setAttributeInternal(final SessionHandle session_id, final Entity entity,
			final Attribute attribute) throws AuthenticationException, AuthorizationException,
			ServiceException {
		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection tr) throws AuthenticationException, AuthorizationException,
					ServiceException {
				if (attribute.getType().getId() == DataMappingConstants.ATTR_NAME.getBusinessType()) {
					Entity parent = repoService.getParentTechnicalEntity(session_id, entity.getId());
					checkObjectName(session_id, parent.getId(), attribute.getValue());
				}
				DbType dbType = null;
				if (attribute.getType().getSystemType() == 14) {
					dbType = new DbType(attribute.getType().getId(), 14);
				} else {
					if (attribute.getType().getId() == DataMappingConstants.ATTR_DESCRIPTION.getBusinessType()
							|| attribute.getType().getId() == DataMappingConstants.ATTR_NAME.getBusinessType()) {
						dbType = DataMappingConstants.getAttribute(attribute.getType().getId());
					} else {
						throw new ServiceException(MPPNG.ERR_NOT_MAPPING_ATTRIBUTE.getMessage(
								String.valueOf(attribute.getType().getId()), entity.getId().toString()));
					}
				}
				// The caller's position is kept as given.
				repoService.setAttribute(session_id, entity, new DbAttribute(dbType, attribute.getPosition(), attribute.getValue()));

				services.getAudit().edit(session_id, entity.getId(), Collections.singleton(attribute), null);

				return null;
			}
		};
		ds.executeTransaction(transaction);
	}

	/**
	 * Throws IllegalNameException when an aggregation child of the parent already has exactly this
	 * name; the comparison is case-sensitive and a null name throws a NullPointerException.
	 */
	private void checkObjectName(SessionHandle session_id, ObjectIdentifier parent_id, String name) throws AuthenticationException,
			AuthorizationException, ServiceException {
		for (Relationship relationship : services.getRepository().listAllTechnicalRelationships(session_id, parent_id, null)) {
			if (relationship.getRelationshipType().getId() == DataMappingConstants.LNK_AGGREGATION.getBusinessType()) {
				if (name.equals(relationship.getEntity().getName())) {
					throw new IllegalNameException("An object with name '" + name + "' already exists.");
				}
			}
		}
	}

	/**
	 * Returns the technical entity when its type is one of the given types, or one of folder,
	 * mapping, bulk mapping or model when none are given; a missing entity or any other type
	 * throws ServiceException.
	 */
	private Entity checkMappingObject(SessionHandle session_id, ObjectIdentifier target, DbType... dbTypes) throws AuthenticationException,
			AuthorizationException, ServiceException {
		Entity entity = repoService.getTechnicalEntity(session_id, target, null);
		if (entity != null) {
			if (dbTypes == null || dbTypes.length == 0) {
				dbTypes = new DbType[] { DataMappingConstants.FOLDER, DataMappingConstants.MAPPING, DataMappingConstants.BULK_MAPPING, DataMappingConstants.MODEL };
			}
			int id = entity.getEntityType().getId();
			for (DbType dbt : dbTypes) {
				if (id == dbt.getBusinessType()) {
					return entity;
				}
			}
		}
		throw new ServiceException(MPPNG.ERR_NOT_MAPPING_OBJECT.getMessage(target.toString()));
	}

	/**
	 * Joins the names with '/' after escaping '/' in each name. Example: M and F give "/M/F", and
	 * an empty array gives "/".
	 */
	private String buildPath(Entity[] folders) {
		char separator = '/';
		StringBuilder path = new StringBuilder();
		for (int i = 0; i < folders.length; i++) {
			path.append(separator);
			path.append(EscapedStringTokenizer.escapeChar(folders[i].getName(), separator, separator));
		}
		if (path.length() > 0) {
			return path.toString();
		}
		return String.valueOf(separator);
	}

	/**
	 * True for a null map, a missing target or expression, or an expression with neither
	 * references nor control references.
	 */
	private boolean isEmpty(QueryColumnMap cMap) {
		if (cMap != null) {
			if (cMap.getTargetColumn() == null || cMap.getExpression() == null) {
				return true;
			}
			return cMap.getExpression().getRefs().isEmpty() && cMap.getExpression().getControlRefs().isEmpty();
		}
		return true;
	}

}
