/*
 * Restores one content's rows from a backup XML file by first deleting the content's attribute,
 * outgoing relationship, diagram and tag rows, then streaming the file through a SAX handler. Each
 * known element becomes one row in one of four batch statements, and the handler calls
 * flush(false) after every row it adds. After the whole file is read, flush(true) runs, and
 * close() runs even when reading or writing fails.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.sdk.util.HashUtil;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.MIRConnection;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Restores what a content keeps across its versions from a backup file (as DbBackupContentWriter
 * writes it) into a content, in place of what the content held; the contents relationships lead
 * to are those the backed up contents were restored to.
 */
public class BackupContentReader extends BatchWriter {
	private MIRConnection db;
	private ObjectIdentifier contentId;
	private File file;
	/**
	 * Maps backed-up content ids, taken as objects of the root model, to the ids they were
	 * restored to. It may be null, and then destination content ids are kept as read.
	 */
	private Map<ObjectIdentifier, ObjectIdentifier> objIds;

	public BackupContentReader(MIRConnection db, ObjectIdentifier contentId, File file, Map<ObjectIdentifier, ObjectIdentifier> objIds) {
		this.db = db;
		this.contentId = contentId;
		this.file = file;
		this.objIds = objIds;
	}

	public void save() throws SQLException, MIRException {
		final int content = contentId.getObjectId();
		// Each string completes "DELETE FROM ... =?" with a table and its content column.
		// Relationships are deleted only by source content, so rows that other contents hold
		// pointing here remain.
		for (String rows : new String[] {"content_attribute WHERE content_id", "content_relationship WHERE src_content_id", "content_diagram WHERE content_id", "tag_content_object WHERE content_id"}) {
			try (PreparedStatement delete = db.prepareStatement("DELETE FROM " + rows + "=?")) {
				delete.setInt(1, content);
				delete.executeUpdate();
			}
		}
		final BatchStatement attribute = createBatchStatement(db, "INSERT INTO content_attribute(content_id, hash_id, system_type, attribute_type, val) VALUES(?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.BYTES, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});
		final BatchStatement relationship = createBatchStatement(db, "INSERT INTO content_relationship(src_content_id, src_hash_id, dst_content_id, dst_hash_id, system_type, hash_id, val) VALUES(?,?,?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.BYTES, ColumnDef.INT, ColumnDef.BYTES, ColumnDef.INT, ColumnDef.BYTES, ColumnDef.STRING});
		final BatchStatement diagram = createBatchStatement(db, "INSERT INTO content_diagram(content_id, hash_id, diagram) VALUES(?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.BYTES, ColumnDef.STRING});
		final BatchStatement tag = createBatchStatement(db, "INSERT INTO tag_content_object(tag_id, tag_type, content_id, hash_id, status) VALUES(?,?,?,?,?)", new ColumnDef[] {ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.BYTES, ColumnDef.INT});
		try {
			BackupXml.read(file, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String name, Attributes a) throws SAXException {
					try {
						// Unknown element names return before flush(false), so they add nothing.
						switch (name) {
						case "A":
							attribute.addBatch(content, hash(a, "h"), BackupXml.intValue(a, "st"), BackupXml.intValue(a, "at"), a.getValue("v"));
							break;
						case "R":
							// The source is always this content, while the destination content id
							// in "dc" goes through content().
							relationship.addBatch(content, hash(a, "sh"), content(BackupXml.intValue(a, "dc")), hash(a, "dh"), BackupXml.intValue(a, "st"), hash(a, "h"), a.getValue("v"));
							break;
						case "D":
							diagram.addBatch(content, hash(a, "h"), a.getValue("v"));
							break;
						case "T":
							tag.addBatch(BackupXml.intValue(a, "t"), BackupXml.intValue(a, "tt"), content, hash(a, "h"), BackupXml.integer(a, "ts"));
							break;
						default:
							return;
						}
						flush(false);
					} catch (SQLException e) {
						// startElement may throw only SAXException, so SQL failures are wrapped to
						// escape the parser.
						throw new SAXException(e);
					}
				}
			});
			flush(true);
		} finally {
			close();
		}
	}

	private static byte[] hash(Attributes a, String name) {
		String value = a.getValue(name);
		// A missing attribute yields an empty byte array, never null.
		return value != null ? HashUtil.fromHexString(value) : new byte[0];
	}

	private int content(int backedUpContentId) {
		if (objIds != null) {
			// For example, if backed-up content 42 maps to 57, the row leads to 57; if 42 has no
			// entry, it stays 42.
			ObjectIdentifier restored = objIds.get(new ObjectIdentifier(Repository.ROOT.getModelId(), backedUpContentId));
			if (restored != null)
				return restored.getObjectId();
		}
		return backedUpContentId;
	}
}
