/*
 * Queues inserts for the repository tables (entity, attribute, relationship, tags, diagrams, data
 * packaging, lineage and object hashes) through batch statements prepared once in the constructor.
 * It keeps per-object state indexed by object id, so each tracked entity row is inserted once.
 * Subclasses call init with the content type and object count before writing. writeLink records
 * parent ids from containment links, and writeHashes later walks those parents to build a path
 * digest per object.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.impl.database.profiler.DbProfileLink;
import MITI.server.services.repository.impl.database.profiler.DbProfileObject;
import MITI.server.services.repository.impl.database.profiler.DbProfileProperty;
import MITI.util.database.ColumnDef;
import MITI.util.database.MIRConnection;
import MITI.util.file.FileUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;

public class ExternalWriter extends BatchWriter {
	private BatchStatement dbEntity;
	private BatchStatement dbProperty = null;
	private BatchStatement dbLink = null;
	private BatchStatement dbExtraLink = null;
	private BatchStatement dbTag = null;
	private BatchStatement dbDataPackaging = null;
	private BatchStatement dbLineage = null;
	private BatchStatement dbDiagram = null;
	private BatchStatement dbObjectHash = null;
	
	private int contentType;
	/**
	 * Indexed by object id: dbEntities holds the object known for each id, and the two parent
	 * arrays hold the id of the containing object from technical and business links, with 0 where
	 * none was recorded.
	 */
	private DbProfileObject[] dbEntities;
	private int[] technicalParents;
	private int[] businessParents;


	public ExternalWriter(MIRConnection db) throws SQLException {
		// Each ColumnDef array lists bind types in placeholder order; the diagram insert binds
		// only three values because is_editable and edit_level are fixed at 0.
		dbEntity = createBatchStatement(db, "INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name) VALUES(?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});
		dbProperty = createBatchStatement(db, "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES(?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT,  ColumnDef.STRING});
		dbLink = createBatchStatement(db, "INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position) VALUES(?,?,?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT,  ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		// Because this insert selects from entity, a relationship row is added only when the
		// destination model_id and object_id exist there. The last two bound values are that
		// destination, used in the WHERE clause.
		dbExtraLink = createBatchStatement(db, "INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position) SELECT ?, ?, model_id, object_id, ?, ?, ?, ?, ? FROM entity WHERE model_id=? and object_id=?", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT,  ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		dbTag = createBatchStatement(db, "INSERT INTO tag_model_object(model_id, object_id, tag_id, tag_type, status) VALUES(?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		dbDiagram = createBatchStatement(db, "INSERT INTO diagram(model_id, object_id, is_editable, diagram, edit_level) VALUES(?,?,0,?,0)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});
		dbDataPackaging = createBatchStatement(db, "INSERT INTO data_packaging (model_id, src_object_id, dst_object_id, link_type, flags) VALUES (?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		dbLineage = createBatchStatement(db, "INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type) VALUES (?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});	
		dbObjectHash = createBatchStatement(db, "INSERT INTO object_hash(model_id, object_id, hash_id) VALUES(?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.BYTES});
	}
	
	protected void init(int type, int objectCount) {
		contentType = type;
		// One extra slot lets object ids 1 to objectCount index the arrays directly; an id outside
		// 0 to objectCount throws ArrayIndexOutOfBoundsException.
		dbEntities = new DbProfileObject[objectCount  + 1];
		technicalParents = new int[objectCount  + 1];
		businessParents = new int[objectCount + 1];
	}

	protected void addObject(DbProfileObject object) {
		// Stores a new DbProfileObject built from the argument, not the argument itself.
		dbEntities[object.getId().getObjectId()] = new DbProfileObject(object);
	}
	
	protected DbProfileObject getObject(ObjectIdentifier id) {
		return dbEntities[id.getObjectId()];
	}
	
	protected DbProfileObject[] getObjects() {
		return dbEntities;
	}

	/**
	 * Extends the parent's digest, computing the parent first by recursion when pathComputed has
	 * no entry for it. The business chain feeds the business id and the technical chain the entity
	 * id. A parent slot of 0 reads dbEntities[0]; when that is null, the chain starts from a new
	 * SHA-1 digest.
	 */
	private MessageDigest computePath(DbProfileObject obj, int[] parents, MessageDigest[] pathComputed) {
		MessageDigest path = null;
		Integer id = null;
		try {
			id = (parents == businessParents) ? obj.getBusinessId() : Integer.valueOf(obj.getEntityId());
			DbProfileObject parent = dbEntities[parents[obj.getId().getObjectId()]];
			if ( parent == null)
				path = MessageDigest.getInstance("SHA1");
			else {
				path = pathComputed[parent.getId().getObjectId()];
				if ( path == null )
					computePath(parent, parents, pathComputed);
				path = pathComputed[parent.getId().getObjectId()];
			}

			// An object with a null or zero id adds nothing, caches nothing and returns its
			// parent's digest; its children then find no cached digest for it and get null.
			if ( path == null || id == null || id.intValue() == 0)
				return path;
			
			// Cloning leaves the cached parent digest unchanged for its siblings. For id 12 and
			// name Orders, the UTF-8 bytes of "12,Orders" followed by a U+2028 separator are
			// appended.
			path = (MessageDigest) path.clone();
			path.update((String.valueOf(id) + "," + obj.getName() + "\u2028").getBytes(FileUtil.UTF8));
			pathComputed[obj.getId().getObjectId()] = path;
		} catch (CloneNotSupportedException nopath) {
			// no path
		} catch (NoSuchAlgorithmException e) {
		}
		return path;
	}
	
	/**
	 * Digests a clone because digest() resets a MessageDigest, and the original must stay usable
	 * as a prefix for child paths.
	 */
	private byte[] toBytes(MessageDigest digest) {
		try {
			if ( digest == null )
				return null;
			return ((MessageDigest)digest.clone()).digest();
		} catch (CloneNotSupportedException ns) {
			return null;
		}
	}
	
	protected void writeHashes() throws SQLException {
		// For non-editable content, hashes come from parent paths. writeHash writes at most once
		// per object, so an object with both a business id and a nonzero entity id keeps its
		// business path hash. Objects already hashed from a property value keep that hash.
		if ( !ContentType.isEditableModel(contentType) ) {
			MessageDigest[] technicalPathDigest = new MessageDigest[dbEntities.length];
			MessageDigest[] businessPathDigest = new MessageDigest[dbEntities.length];
			for ( DbProfileObject object: dbEntities ) {
				if ( object == null )
					continue;
				if ( object.getBusinessId() != null ) {
					MessageDigest path = businessPathDigest[object.getId().getObjectId()];
					if ( path == null )
						path = computePath(object, businessParents, businessPathDigest);
					writeHash(object, toBytes(path));
				}
				if ( object.getEntityId() != 0 ) {
					MessageDigest path = technicalPathDigest[object.getId().getObjectId()];
					if ( path == null )
						path = computePath(object, technicalParents, technicalPathDigest);
					writeHash(object, toBytes(path));
				}
			}
		} else {
			// Editable content hashes only the object id, skipping ids of 1 or less and objects
			// whose entity id is 0.
			for ( DbProfileObject object: dbEntities ) {
				if ( object == null || object.getId().getObjectId() <= 1 || object.getEntityId() == 0)
					continue;
				writeHash(object, HashUtil.hash(object.getId().getObjectId()));
			}			
		}
	}
	
	/**
	 * A positive id is inserted at most once, because a filled slot skips the insert. With update
	 * true, the given instance replaces the slot even on a skip, so later hash flags land on it.
	 * With update false, a copy is stored only when the slot was empty. Ids of 0 or less are
	 * inserted every time and never tracked.
	 */
	protected void writeEntity(DbProfileObject entity, boolean update) throws SQLException {
		boolean skip = false;
		if ( entity.getId().getObjectId() > 0 ) {
			skip = dbEntities[entity.getId().getObjectId()] != null;
			if ( update )
				dbEntities[entity.getId().getObjectId()] = entity;
			if ( skip )
				return;
			if ( !update )
				addObject(entity);
		}
		
		dbEntity.addBatch(entity.getId().getModelId(), entity.getId().getObjectId(), entity.getSystemType(), entity.getEntityId(), entity.getBusinessId(), entity.getName());
		
		flush(false);
	}

	private void writeHash(DbProfileObject obj, byte[] path) throws SQLException {
		// The hashed flag limits each object to one object_hash row; a null path writes nothing
		// and leaves the flag unset.
		if ( obj.isHashed() || path == null )
			return;
		obj.setHashed(true);
		dbObjectHash.addBatch(obj.getId().getModelId(), obj.getId().getObjectId(), path);
		flush(false);
	}
	
	protected void writeProperty(DbProfileObject entity, DbProfileProperty property) throws SQLException {
		dbProperty.addBatch(entity.getId().getModelId(), entity.getId().getObjectId(), property.getSystemType(), property.getPropertyId(), property.getBusinessId(), property.getPosition(), property.getVal());
		
		// A property of system type 4 with a non-empty value hashes that value for the entity.
		// This runs during traversal, before writeHashes, so it takes precedence over a path hash.
		if ( (property.getSystemType() != null) && (property.getSystemType() == 4) && !(property.getVal().isEmpty()) )
			writeHash(entity, HashUtil.hash(property.getVal()));

		flush(false);
	}

	protected void writeLink(ObjectIdentifier entity, DbProfileLink link) throws SQLException {
		dbLink.addBatch(entity.getModelId(), entity.getObjectId(), link.getDstId().getModelId(), link.getDstId().getObjectId(), link.getSystemType(), link.getGroupId(), link.getLinkId(), link.getBusinessId(), link.getPosition());

		// Only system type 1 links in non-editable content set parents; a later such link to the
		// same destination overwrites the earlier parent id.
		if ( (link.getSystemType() == 1) && !ContentType.isEditableModel(contentType) ) {
			if ( link.getLinkId() != null )
				technicalParents[link.getDstId().getObjectId()] = entity.getObjectId();
			if ( link.getBusinessId() != null )
				businessParents[link.getDstId().getObjectId()] = entity.getObjectId();
		}
		
		flush(false);
	}

	protected void writeExtraLink(ObjectIdentifier entity, DbProfileLink link) throws SQLException {
		dbExtraLink.addBatch(entity.getModelId(), entity.getObjectId(), link.getSystemType(), link.getGroupId(), link.getLinkId(), link.getBusinessId(), link.getPosition(), link.getDstId().getModelId(), link.getDstId().getObjectId());
		flush(false);
	}

	protected void writeTag(ObjectIdentifier entity, int tag, int type, int data) throws SQLException {
		dbTag.addBatch(entity.getModelId(), entity.getObjectId(), tag, type, data);
		flush(false);
	}
	
	/**
	 * Calls flush(true) before queuing, then executes the diagram batch at once instead of leaving
	 * the row queued.
	 */
	protected void writeDiagram(ObjectIdentifier entity, String zipFile) throws SQLException {
		flush(true);
		dbDiagram.addBatch(entity.getModelId(), entity.getObjectId(), zipFile);
		dbDiagram.executeBatch();
	}

	protected void writeDataPackagingLink(ObjectIdentifier fromId, ObjectIdentifier toId, int linkType, int flags) throws SQLException {
		// The row stores only the source's model id; from toId only the object id is written.
		dbDataPackaging.addBatch(fromId.getModelId(), fromId.getObjectId(), toId.getObjectId(), linkType, flags);
		flush(false);
	}

	protected void writeLineageLink(ObjectIdentifier fromId, ObjectIdentifier toId, ObjectIdentifier mapId, int mappingType) throws SQLException {
		dbLineage.addBatch(fromId.getModelId(), fromId.getObjectId(), toId.getModelId(), toId.getObjectId(), mapId.getModelId(), mapId.getObjectId(), mappingType);
		flush(false);
	}	
}
