/*
 * Builds a per-content report for a mapping, one result per marker row of semantic_link (a row
 * with no destination hash). Each result holds the content id, a name from entity, the stored last
 * update time, the number of links to that content and how many of them are unresolved. The SQL is
 * built with String.format, so the mapping and source model ids are written into the text as
 * numbers rather than bound.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.SemanticReportMappingMultimodelObject;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

public class MultimodelReport extends Query<SemanticReportMappingMultimodelObject> {

	/**
	 * The seven columns follow the SELECT order: content id, model id, object id, name, time text,
	 * link count, unresolved count.
	 */
	private static final RowDef ROW = new RowDef(
			ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT);

	private int mappingId;
	
	private int srcModelId;
	
	public MultimodelReport(int mappingId, int srcModelId) {
		this.mappingId = mappingId;
		this.srcModelId = srcModelId;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		// Sub-query c counts real links (non-null destination hash) per destination content. v
		// looks up a model for the content through mir_meta_association, and m takes its name from
		// entity. Sub-query u counts links whose destination hash has no object_hash row in that
		// model, or whose source hash has none in srcModelId. The outer WHERE keeps only marker
		// rows, so each content with a recorded update time yields one result.
		setSql(String.format("SELECT "
				//content id, multimodel, last update time, link count and unresolved link count
				+ "l.dst_content_id, m.model_id, m.object_id, m.object_name, l.dst_object_path lut, c.links, u.links "
				+ "FROM semantic_link l "
				
				+"  INNER JOIN (SELECT s.model_id, s.dst_content_id, COUNT(*) links FROM semantic_link s "
				+"        WHERE s.model_id = %1$d AND s.dst_object_hash_id IS NOT NULL "
				+"GROUP BY s.model_id, s.dst_content_id) c "
				+"     ON l.model_id = c.model_id AND l.dst_content_id = c.dst_content_id "
				
				+"  LEFT OUTER JOIN ( "
				+"         SELECT a.from_class_id, to_model_id, MAX(to_class_id) to_class_id FROM mir_meta_association a "
				+"         WHERE a.association_definition_id = 395 AND a.from_model_id = -1 "
				+"         GROUP BY from_class_id, to_model_id) v "
				+"      ON v.from_class_id = l.dst_content_id "
				+ "   LEFT OUTER JOIN entity m ON v.to_class_id = m.model_id AND m.object_id = 1 "
				
				+ "/*=== COMPUTE UNRESOLVED LINKS ===*/"
				+ "LEFT OUTER JOIN ( "
				+ " SELECT s.model_id, s.dst_content_id, COUNT(*) links"
				+ "  FROM semantic_link s "
				+ "    LEFT OUTER JOIN ( "
				+ "        SELECT a.from_class_id, to_model_id, MAX(to_class_id) to_class_id FROM mir_meta_association a "
				+ "        WHERE a.association_definition_id = 395 AND a.from_model_id = -1 "
				+ "        GROUP BY from_class_id, to_model_id) v "
				+ "     ON v.from_class_id = s.dst_content_id "
				+ "  WHERE s.model_id = %1$d AND s.dst_object_hash_id IS NOT NULL "
				+ "    AND (NOT EXISTS( "
				+ "         SELECT n.object_id FROM object_hash n "
				+ "         WHERE n.model_id = v.to_class_id AND n.hash_id = s.dst_object_hash_id) "
				+ "     OR NOT EXISTS( "
				+ "         SELECT n.object_id FROM object_hash n "
				+ "         WHERE n.model_id = %2$d AND n.hash_id = s.src_object_hash_id))"
				+ "  GROUP BY s.model_id, s.dst_content_id" + ")"
				+ "u ON l.model_id = u.model_id AND (l.dst_content_id IS NULL AND u.dst_content_id IS NULL) OR l.dst_content_id = u.dst_content_id "
								
				+ "WHERE l.model_id = %1$d AND l.dst_object_hash_id IS NULL", 

				mappingId, srcModelId, HashId.HashType.OBJECT_ID.ordinal()));
	}

	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected SemanticReportMappingMultimodelObject processRow(Row row) throws SQLException {
		// The time is stored as text by SetSemanticLastUpdateTime. A null or empty value becomes
		// 0, while "12345" becomes 12345L.
		String lut = row.getString(4);
		// The identifier uses model id -1 with the content id, the same -1 used as from_model_id
		// in the association lookup.
		ObjectIdentifier identifier = new ObjectIdentifier(-1, row.getInt(0));

		// Columns 5 and 6 are the link and unresolved counts. The model and object id columns 1
		// and 2 are not read.
		return new SemanticReportMappingMultimodelObject(identifier, row.getString(3),
				lut != null && !lut.isEmpty() ? Long.valueOf(lut) : 0L,
				row.getInt(5), row.getInt(6), "", null);
	}

	public List<SemanticReportMappingMultimodelObject> getResults() {
		return results;
	}
}
