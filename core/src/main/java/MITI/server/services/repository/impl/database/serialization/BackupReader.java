/*
 * Restores one model's rows from a backup file by reading it with a SAX handler and turning each
 * row element into a batched insert into the tables of the model modelId, keeping the backed-up
 * object ids. Custom attribute ids are translated by name through the cache, so each CA row must
 * come before the A rows that use it, which is the order DbBackupWriter writes them in. Model ids
 * in lineage links and in relationships to other models are mapped through objIds. Relationships
 * to other models are kept in memory for getExternalRelationships and are not inserted. The
 * batches run whenever any of them reaches the BatchWriter threshold, and once more with force
 * when the file ends.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.sdk.util.HashUtil;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalRelationship;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.impl.CustomAttributeCache;
import MITI.util.database.ColumnDef;
import MITI.util.database.MIRConnection;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Restores a backup file (as DbBackupWriter writes it) into the model of a version: its rows keep
 * their object ids; the custom attributes are those of the repository of the same names, and the
 * other models (of relationships to them and of lineage links) are those the backed up versions
 * were restored to. The relationships to other models are given back rather than written.
 */
public class BackupReader extends BatchWriter {
	private MIRConnection db;
	private int modelId;
	private File file;
	private CustomAttributeCache caCache;
	/**
	 * Keys are (root model id, backed-up model id) and values hold the restored model id as their
	 * object id. May be null, in which case model ids are kept as they are.
	 */
	private Map<ObjectIdentifier, ObjectIdentifier> objIds;
	/**
	 * Filled only while save parses ER rows.
	 */
	private final ArrayList<ExternalRelationship> externalRelationships = new ArrayList<ExternalRelationship>();

	/**
	 * Only keeps its arguments; nothing is read or written until save is called.
	 */
	public BackupReader(MIRConnection db, int modelId, File file, CustomAttributeCache caCache, Grantee[] stewards, Map<ObjectIdentifier, ObjectIdentifier> objIds) {
		this.db = db;
		this.modelId = modelId;
		this.file = file;
		this.caCache = caCache;
		this.objIds = objIds;
	}

	/**
	 * Writes the rows of the backup.
	 *
	 * @return the information of the restored model
	 */
	public ModelInfo save() throws SQLException, MIRException {
		// The identifier is always (modelId, 1). Type and profile ids stay at their defaults
		// unless the file has an M row.
		final ModelInfo info = new ModelInfo(new ObjectIdentifier(modelId, 1));
		// Maps a backed-up custom attribute id to the id of the custom attribute of the same name
		// in this repository. It is filled from the CA rows and read by the A rows that follow
		// them.
		final Map<Integer, Integer> customAttributes = new HashMap<Integer, Integer>();
		// The statements are created in table order, and BatchWriter runs its batches in that
		// order, so entity rows are inserted before the attribute, relationship and other rows
		// that refer to them.
		final BatchStatement entity = createBatchStatement(db, "INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name) VALUES(?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});
		final BatchStatement attribute = createBatchStatement(db, "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES(?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});
		final BatchStatement relationship = createBatchStatement(db, "INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position) VALUES(?,?,?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		final BatchStatement packaging = createBatchStatement(db, "INSERT INTO data_packaging (model_id, src_object_id, dst_object_id, link_type, flags) VALUES (?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		final BatchStatement lineage = createBatchStatement(db, "INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type) VALUES (?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});
		final BatchStatement diagram = createBatchStatement(db, "INSERT INTO diagram(model_id, object_id, is_editable, edit_level, diagram) VALUES(?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});
		final BatchStatement hash = createBatchStatement(db, "INSERT INTO object_hash(model_id, object_id, hash_id) VALUES(?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.BYTES});
		final BatchStatement tag = createBatchStatement(db, "INSERT INTO tag_model_object(model_id, object_id, tag_id, tag_type, status) VALUES(?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});

		try {
			// SAX calls startElement for every element, including the Backup root; row ignores the
			// root and other unknown names.
			BackupXml.read(file, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String name, Attributes a) throws SAXException {
					try {
						row(name, a);
					} catch (SQLException e) {
						// The SQLException is wrapped because startElement may only throw
						// SAXException. BackupXml.read then wraps any exception in a MIRException,
						// so a database failure reaches the caller as a MIRException.
						throw new SAXException(e);
					}
				}

				private void row(String name, Attributes a) throws SQLException {
					switch (name) {
					case "M":
						// intValue gives 0 when an attribute is missing or empty.
						info.setType(BackupXml.intValue(a, "mt"));
						info.setTechnicalProfileId(BackupXml.intValue(a, "tp"));
						info.setBusinessProfileId(BackupXml.intValue(a, "bp"));
						break;
					case "CA":
						// The lookup is by name. When no custom attribute of that name exists, no
						// mapping is added, and the attributes that use it may be dropped below.
						CustomAttribute ca = caCache.get(a.getValue("n"));
						if (ca != null)
							customAttributes.put(BackupXml.intValue(a, "o"), ca.getId());
						break;
					case "E":
						entity.addBatch(modelId, BackupXml.intValue(a, "o"), BackupXml.integer(a, "st"), BackupXml.integer(a, "et"), BackupXml.integer(a, "bt"), a.getValue("n"));
						// The writer leaves h out for an entity with no hash, so no object_hash
						// row is added for it.
						if (a.getValue("h") != null)
							hash.addBatch(modelId, BackupXml.intValue(a, "o"), HashUtil.fromHexString(a.getValue("h")));
						break;
					case "A":
						Integer systemType = BackupXml.integer(a, "st");
						Integer attributeType = BackupXml.integer(a, "at");
						Integer businessType = BackupXml.integer(a, "bt");
						// Custom attribute rows get their type ids remapped. For example, at=7
						// with a CA row o=7 that mapped to id 42 is inserted with 42, while an
						// unmapped type becomes null. When neither type maps, the row is skipped,
						// and break also skips the flush check.
						if (systemType != null && systemType.intValue() == 14) {
							attributeType = attributeType != null ? customAttributes.get(attributeType) : null;
							businessType = businessType != null ? customAttributes.get(businessType) : null;
							if (attributeType == null && businessType == null)
								break;
						}
						// A missing position is stored as 0.
						attribute.addBatch(modelId, BackupXml.intValue(a, "o"), systemType, attributeType, businessType, BackupXml.intValue(a, "p"), a.getValue("v"));
						break;
					case "R":
						// Both ends of an R row lie in the restored model.
						relationship.addBatch(modelId, BackupXml.intValue(a, "s"), modelId, BackupXml.intValue(a, "d"), BackupXml.intValue(a, "st"), BackupXml.intValue(a, "gt"),
								BackupXml.integer(a, "rt"), BackupXml.integer(a, "bt"), BackupXml.intValue(a, "p"));
						break;
					case "ER":
						// When the relationship type is absent, the business type is used in its
						// place.
						Integer type = BackupXml.integer(a, "rt") != null ? BackupXml.integer(a, "rt") : BackupXml.integer(a, "bt");
						DbRelationship link = new DbRelationship(new DbType(type, BackupXml.integer(a, "st")), BackupXml.intValue(a, "gt"), null);
						// The source lies in the restored model. The destination model is
						// remapped, so the destination points at the version that model was
						// restored to.
						externalRelationships.add(new ExternalRelationship(new ObjectIdentifier(modelId, BackupXml.intValue(a, "s")), link,
								new ObjectIdentifier(model(BackupXml.intValue(a, "m")), BackupXml.intValue(a, "d"))));
						break;
					case "DPL":
						packaging.addBatch(modelId, BackupXml.intValue(a, "s"), BackupXml.intValue(a, "d"), BackupXml.intValue(a, "lt"), BackupXml.intValue(a, "f"));
						break;
					case "LL":
						Integer sm = BackupXml.integer(a, "sm");
						Integer dm = BackupXml.integer(a, "dm");
						// A missing sm or dm means that end was in the backed-up model itself,
						// since DbBackupWriter leaves them out then, so the restored modelId is
						// used. For example, dm=77 with 77 restored as 305 is inserted as 305.
						lineage.addBatch(sm != null ? model(sm) : modelId, BackupXml.intValue(a, "s"), dm != null ? model(dm) : modelId, BackupXml.intValue(a, "d"),
								modelId, BackupXml.intValue(a, "o"), BackupXml.intValue(a, "lt"));
						break;
					case "D":
						// e and f carry is_editable and edit_level, matching the names
						// DbBackupWriter gives them.
						diagram.addBatch(modelId, BackupXml.intValue(a, "o"), BackupXml.intValue(a, "e"), BackupXml.intValue(a, "f"), a.getValue("v"));
						break;
					case "T":
						tag.addBatch(modelId, BackupXml.intValue(a, "o"), BackupXml.intValue(a, "t"), BackupXml.intValue(a, "tt"), BackupXml.intValue(a, "ts"));
						break;
					default:
						// Unknown names return before the flush check, since they add no rows.
						return;
					}
					// This runs the batches only when one of them has reached the batch size.
					flush(false);
				}
			});
			// Runs every row still batched, in statement order, once the whole file has been
			// parsed.
			flush(true);
		} finally {
			// Closes the statements even when reading fails. Batches already executed stay in the
			// database, while rows not yet flushed are dropped.
			close();
		}
		return info;
	}

	/**
	 * The model a backed up model was restored to (its version's new object id), else the same.
	 */
	private int model(int backedUpModelId) {
		// For example, a backed-up model 120 that was restored as object 305 gives 305. A model
		// absent from the map, or a null map, gives 120 back.
		if (objIds != null) {
			ObjectIdentifier restored = objIds.get(new ObjectIdentifier(Repository.ROOT.getModelId(), backedUpModelId));
			if (restored != null)
				return restored.getObjectId();
		}
		return backedUpModelId;
	}

	/**
	 * The relationships of the restored model to the roots and objects of other models.
	 */
	public Collection<ExternalRelationship> getExternalRelationships() {
		// Returns the list held by this reader, so it is complete only after save has run.
		return externalRelationships;
	}
}
