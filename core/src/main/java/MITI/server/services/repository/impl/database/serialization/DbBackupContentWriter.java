/*
 * Dumps the content-level rows of one content into a backup file through BackupXml.Writer: first a
 * C row with the content's object id, then one row per result of four queries filtered by that id.
 * write runs one query and pairs each selected column with the attribute name at the same
 * position. It turns byte arrays, the hash columns, into hexadecimal text. The writer is closed in
 * finally, so the Backup element is ended even when a query fails.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.sdk.util.HashUtil;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Writes what a content keeps across its versions to a backup file: the content (C), then the
 * attributes (A), relationships (R), diagrams (D) and tags (T) of its objects, each object by its
 * hash (hexadecimal).
 */
public class DbBackupContentWriter {
	private MIRConnection db;
	private ObjectIdentifier contentId;
	private File file;

	public DbBackupContentWriter(MIRConnection db, ObjectIdentifier contentId, File file) {
		this.db = db;
		this.contentId = contentId;
		this.file = file;
	}

	public void backup() throws SQLException, MIRException {
		BackupXml.Writer writer = new BackupXml.Writer(file);
		try {
			writer.row("C", "o", contentId.getObjectId());
			write(writer, "A", "SELECT hash_id, system_type, attribute_type, val FROM content_attribute WHERE content_id=?", "h", "st", "at", "v");
			write(writer, "R", "SELECT src_hash_id, dst_content_id, dst_hash_id, system_type, hash_id, val FROM content_relationship WHERE src_content_id=?", "sh", "dc", "dh", "st", "h", "v");
			write(writer, "D", "SELECT hash_id, diagram FROM content_diagram WHERE content_id=?", "h", "v");
			write(writer, "T", "SELECT hash_id, tag_id, tag_type, status FROM tag_content_object WHERE content_id=?", "h", "t", "tt", "ts");
		} finally {
			writer.close();
		}
	}

	/**
	 * columns must list the attribute names in the order of the selected columns. A null column
	 * value is left out of its row by Writer.row.
	 */
	private void write(BackupXml.Writer writer, String name, String sql, String... columns) throws SQLException, MIRException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = db.prepareStatement(sql);
			ps.setInt(1, contentId.getObjectId());
			rs = ps.executeQuery();
			while (rs.next()) {
				// Holds names and values alternately, the layout Writer.row reads in pairs.
				Object[] attributes = new Object[columns.length * 2];
				for (int i = 0; i < columns.length; i++) {
					Object value = rs.getObject(i + 1);
					attributes[2 * i] = columns[i];
					attributes[2 * i + 1] = value instanceof byte[] ? HashUtil.toHexString((byte[]) value) : value;
				}
				writer.row(name, attributes);
			}
		} finally {
			DbUtil.close(rs);
			DbUtil.close(ps);
		}
	}
}
