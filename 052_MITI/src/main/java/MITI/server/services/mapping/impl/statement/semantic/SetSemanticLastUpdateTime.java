/*
 * Records the current time for one mapping and one destination content as a marker row in
 * semantic_link. The marker row has no destination hash, and its dst_object_path holds the time in
 * milliseconds as text. The statement updates that row if it exists and inserts it otherwise.
 * MultimodelReport reads the value back, and GetSemanticLinks skips such rows through its non-null
 * hash filter.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.util.Date;

public class SetSemanticLastUpdateTime extends Update {

	private int mappingId;
	private String lut;
	private ObjectIdentifier contentId;
	
	public SetSemanticLastUpdateTime(int mappingId, ObjectIdentifier contentId) {
		this.mappingId = mappingId;
		this.contentId = contentId;
		// The time is taken when the object is constructed, not when the statement runs.
		lut = String.valueOf(new Date().getTime());
	}

	protected void buildSql() throws SQLException {
		if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE || db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
			// MERGE updates the marker row when it is matched and inserts it when it is not. SQL
			// Server needs the trailing semicolon on a MERGE.
			setSql("MERGE INTO semantic_link l USING (SELECT ? AS mapping_id, ? AS content_id, ? AS val "
				+ getFromDual()
				+ ") d ON (l.model_id = d.mapping_id AND l.dst_content_id = d.content_id AND l.dst_object_hash_id IS NULL)  "
				+ "WHEN MATCHED THEN   "
				+ " UPDATE SET l.dst_object_path = d.val "
				+ "WHEN NOT MATCHED THEN   "
				+ " INSERT (model_id, dst_content_id, dst_object_path) VALUES (d.mapping_id, d.content_id, d.val)"
				+ (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? ";" : ""));
		} else if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
			// cte_update updates any existing marker row, and the insert runs only if that update
			// returned no rows. The lock keeps two sessions from both inserting a marker for the
			// same content.
			this.setSql("LOCK TABLE semantic_link IN SHARE ROW EXCLUSIVE MODE; "
					+ "WITH cte_dual as ( "
					+ "\t\tSELECT ? AS mapping_id, ? AS content_id,? AS val), "
					+ "\tcte_update as ( "
					+ "\t\tUPDATE semantic_link AS l SET dst_object_path = d.val "
					+ "\t\tFROM cte_dual AS d "
					+ "\t\tWHERE l.model_id = d.mapping_id AND l.dst_content_id = d.content_id AND l.dst_object_hash_id IS NULL "
					+ "\t\tRETURNING (l.model_id, l.dst_content_id))"
					+ "INSERT INTO semantic_link (model_id, dst_object_path, dst_content_id)  "
					+ "\t\tSELECT d.mapping_id, d.val, d.content_id "
	
					+ "\t\tFROM cte_dual d "
					+ "\t\tWHERE NOT EXISTS  "
					+ "\t\t(SELECT * FROM cte_update)");

		}
		
		// Bound in placeholder order: mapping id, content object id, time text.
		setInt(mappingId);
		setInt(contentId.getObjectId());
		setString(lut);
	}
}
