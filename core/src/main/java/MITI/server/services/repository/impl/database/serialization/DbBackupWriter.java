/*
 * Reads the rows of one stored model through select and writes them as backup rows in the order
 * BackupReader needs. The M row comes first, then CA before A so that the reader can map custom
 * attribute ids, then E, A, R or ER, DPL, LL, D and T. The options decide whether the metadata
 * rows and the tag rows are written, and null options write everything. backupMultiModel instead
 * copies the cached model bytes into the file. select loads all rows of a query into memory before
 * any are written.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.sdk.util.HashUtil;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.impl.ContextModelInfo;
import MITI.server.services.repository.impl.CustomAttributeCache;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;
import MITI.util.file.FileUtil;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Writes the stored model of a version to a backup file: the model (M), the custom attributes
 * its attributes use (CA), its entities (E, with their hashes), attributes (A), relationships (R,
 * and ER to the roots of other models), data packaging (DPL), lineage links (LL), diagrams (D)
 * and, with the personal data, its tags (T). A multi-model is backed up as its cached copy.
 */
public class DbBackupWriter {
	private MIRConnection db;
	private ContextModelInfo modelInfo;
	private File file;
	private CustomAttributeCache caCache;
	private BackupOptions options;

	public DbBackupWriter(MIRConnection db, ContextModelInfo modelInfo, File file, CustomAttributeCache caCache, BackupOptions options) {
		this.db = db;
		this.modelInfo = modelInfo;
		this.file = file;
		this.caCache = caCache;
		this.options = options;
	}

	public void backupModel() throws SQLException, MIRException {
		BackupXml.Writer writer = new BackupXml.Writer(file);
		try {
			// With null modelInfo the file still gets written, holding only an empty Backup
			// element.
			if (modelInfo != null) {
				int modelId = modelInfo.getModelId();
				int max = 0;
				// Holds the highest entity object id, or 0 for a model without entities, and is
				// written as o on the M row.
				for (Object[] row : select("SELECT COALESCE(MAX(object_id), 0) FROM entity WHERE model_id=?", modelId))
					max = (Integer) row[0];
				writer.row("M", "m", modelId, "mt", modelInfo.getType(), "tp", modelInfo.getTechnicalProfileId(), "bp", modelInfo.getBusinessProfileId(), "o", max);
				// Without metadata the file holds only the M row.
				if (options == null || options.backupMetadata())
					writeRows(writer, modelId);
			}
		} finally {
			writer.close();
		}
	}

	private void writeRows(BackupXml.Writer writer, int modelId) throws SQLException, MIRException {
		// Lists each custom attribute type used by attributes of system type 14 once, because of
		// DISTINCT. Types not in the cache get no CA row, so the reader has no mapping for them.
		for (Object[] r : select("SELECT DISTINCT attribute_type FROM attribute WHERE model_id=? AND system_type=14 AND attribute_type IS NOT NULL", modelId)) {
			CustomAttribute ca = caCache.get((Integer) r[0]);
			if (ca != null)
				writer.row("CA", "o", ca.getId(), "n", ca.getName());
		}
		// The LEFT JOIN keeps entities that have no hash. Their h is null and so is left out of
		// the row.
		for (Object[] r : select("SELECT e.object_id, e.system_type, e.entity_type, e.business_type, e.object_name, h.hash_id FROM entity e"
				+ " LEFT JOIN object_hash h ON (h.model_id=e.model_id AND h.object_id=e.object_id) WHERE e.model_id=? ORDER BY e.object_id", modelId))
			writer.row("E", "o", r[0], "st", r[1], "et", r[2], "bt", r[3], "n", r[4], "h", r[5] != null ? HashUtil.toHexString((byte[]) r[5]) : null);
		for (Object[] r : select("SELECT object_id, system_type, attribute_type, business_type, position, val FROM attribute WHERE model_id=? ORDER BY object_id, position", modelId))
			writer.row("A", "o", r[0], "st", r[1], "at", r[2], "bt", r[3], "p", r[4], "v", r[5]);
		for (Object[] r : select("SELECT src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position FROM relationship WHERE src_model_id=? ORDER BY src_object_id, position", modelId)) {
			// A destination in the same model gives an R row. Any other destination gives an ER
			// row carrying the destination model id m, which the reader remaps.
			if (((Integer) r[1]).intValue() == modelId)
				writer.row("R", "s", r[0], "d", r[2], "st", r[3], "gt", r[4], "rt", r[5], "bt", r[6], "p", r[7]);
			else
				writer.row("ER", "s", r[0], "m", r[1], "d", r[2], "st", r[3], "gt", r[4], "rt", r[5], "bt", r[6], "p", r[7]);
		}
		for (Object[] r : select("SELECT src_object_id, dst_object_id, link_type, flags FROM data_packaging WHERE model_id=? ORDER BY src_object_id, dst_object_id", modelId))
			writer.row("DPL", "s", r[0], "d", r[1], "lt", r[2], "f", r[3]);
		for (Object[] r : select("SELECT from_model_id, from_object_id, to_model_id, to_object_id, object_id, mapping_type FROM mir_lineage_link WHERE model_id=? ORDER BY object_id", modelId))
			writer.row("LL", "sm", ((Integer) r[0]).intValue() == modelId ? null : r[0], "s", r[1], "dm", ((Integer) r[2]).intValue() == modelId ? null : r[2], "d", r[3], "o", r[4], "lt", r[5]);
		for (Object[] r : select("SELECT object_id, edit_level, is_editable, diagram FROM diagram WHERE model_id=? ORDER BY object_id", modelId))
			writer.row("D", "o", r[0], "f", r[1], "e", r[2], "v", r[3]);
		// Tags count as personal data and are written only when the options allow it or there are
		// no options.
		if (options == null || options.backupPersonal())
			for (Object[] r : select("SELECT object_id, tag_type, tag_id, status FROM tag_model_object WHERE model_id=? ORDER BY object_id, tag_type, tag_id", modelId))
				writer.row("T", "o", r[0], "tt", r[1], "t", r[2], "ts", r[3]);
	}

	/**
	 * Writes the cached copy of the multi-model (its folders, contents and connections) to the
	 * backup file.
	 *
	 * @return the roots of the models of its contents
	 */
	public ObjectIdentifier[] backupMultiModel() throws SQLException, MIRException {
		ArrayList<ObjectIdentifier> models = new ArrayList<ObjectIdentifier>();
		if (modelInfo != null) {
			// The cached bytes are written as the file itself, not as XML rows.
			for (Object[] r : select("SELECT model FROM model_cache WHERE model_id=? AND model IS NOT NULL", modelInfo.getModelId()))
				FileUtil.writeContent(file, (byte[]) r[0]);
			// Returns (id, 1) for each model id of the multi-model, whether or not a cached copy
			// was found.
			for (Integer id : modelInfo.getModelIds())
				models.add(new ObjectIdentifier(id, 1));
		}
		return models.toArray(new ObjectIdentifier[models.size()]);
	}

	/**
	 * The rows of a query of one model.
	 */
	private ArrayList<Object[]> select(String sql, int modelId) throws SQLException {
		ArrayList<Object[]> rows = new ArrayList<Object[]>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = db.prepareStatement(sql);
			// Every query given here has exactly one placeholder, the model id.
			ps.setInt(1, modelId);
			rs = ps.executeQuery();
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++)
					row[i] = rs.getObject(i + 1);
				rows.add(row);
			}
		} finally {
			DbUtil.close(rs);
			DbUtil.close(ps);
		}
		return rows;
	}
}
