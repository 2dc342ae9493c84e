/*
 * Inserts one semantic link row between a source and a destination object of a mapping, unless a
 * row with the same mapping, content ids and hash ids already exists. The SQL text depends on the
 * database type, but every branch uses the same seven placeholders in the same order. That is why
 * buildSql binds them once, after choosing the text. Paths are not part of the match, so an
 * existing link keeps its stored paths, and UpdateSemanticLink is what changes them.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.mapping.editor.impl.SemanticObjectIdentifier;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Update;

import java.sql.SQLException;

public class CreateSemanticLink extends Update {

	
	private final SemanticObjectIdentifier srcId;
	private final SemanticObjectIdentifier dstId;
	private final int mapId;
	
	public CreateSemanticLink(SemanticObjectIdentifier srcId, SemanticObjectIdentifier dstId, int mapId) {
		this.srcId = srcId;
		this.dstId = dstId;
		this.mapId = mapId;
	}

	protected void buildSql() throws SQLException {
		
		if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE || db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {

			// The seven bound values form a one-row derived table named src. A MERGE with only
			// WHEN NOT MATCHED turns a duplicate into a no-op. SQL Server requires a MERGE
			// statement to end with a semicolon, hence the conditional suffix.
			setSql("MERGE INTO semantic_link sl "
					+ "USING (SELECT ? model_id,"
					+ "\t\t? src_content_id, ? src_object_hash_id, ? src_object_path, "
					+ "\t\t? dst_content_id, ? dst_object_hash_id, ? dst_object_path "	
					+ getFromDual()	
					+ ")src "
					+ " ON (sl.model_id = src.model_id "
					+ "\t\tAND sl.src_content_id = src.src_content_id AND sl.src_object_hash_id = src.src_object_hash_id "
					+ "\t\tAND sl.dst_content_id = src.dst_content_id AND sl.dst_object_hash_id = src.dst_object_hash_id) "
					+ "WHEN NOT MATCHED THEN "
					+ "\t\tINSERT (model_id, "
					+ "\t\t\tsrc_content_id, src_object_hash_id, src_object_path, "
					+ "\t\t\tdst_content_id, dst_object_hash_id, dst_object_path) "
					+ " \t\tVALUES (src.model_id, "
					+ "\t\t\tsrc.src_content_id, src.src_object_hash_id, src.src_object_path, "
					+ "\t\t\tsrc.dst_content_id, src.dst_object_hash_id, src.dst_object_path)"
					+ (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? ";" : ""));
			
		} else if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
			// Here the insert is guarded by NOT EXISTS. The table lock taken first keeps another
			// session from inserting the same key between the check and the insert.
			this.setSql("LOCK TABLE semantic_link IN SHARE ROW EXCLUSIVE MODE; "
					+ "WITH cte_dual as ( "
					+ "SELECT ? model_id, "
					+ "\t\t? src_content_id, ? src_object_hash_id, ? src_object_path, " 
					+ "\t\t? dst_content_id, ? dst_object_hash_id, ? dst_object_path"
					+ ")"
					+ "INSERT INTO semantic_link (model_id, "
					+ "\t\tsrc_content_id, src_object_hash_id, src_object_path, " 
					+ "\t\tdst_content_id, dst_object_hash_id, dst_object_path) "
					+ "SELECT d.model_id, "
					+ "\t\td.src_content_id, d.src_object_hash_id, d.src_object_path, "
					+ "\t\td.dst_content_id, d.dst_object_hash_id, d.dst_object_path"
					+ " FROM cte_dual d"
					+ " WHERE NOT EXISTS (SELECT * FROM semantic_link AS l "
					+ " WHERE l.model_id = d.model_id "
					+ "\t\tAND l.src_content_id = d.src_content_id AND l.src_object_hash_id = d.src_object_hash_id "
					+ "\t\tAND l.dst_content_id = d.dst_content_id AND l.dst_object_hash_id = d.dst_object_hash_id)");
			
		}
		// Binding order must match the placeholders: map id, source content id, source hash bytes,
		// source path string, then the same three for the destination.
		setInt(mapId);
		setInt(srcId.getContentId().getObjectId());
		setBytes(srcId.getId().getHash());
		setString(srcId.getId().getId());
		setInt(dstId.getContentId().getObjectId());
		setBytes(dstId.getId().getHash());
		setString(dstId.getId().getId());
	}
}
