/*
 * Deletes the semantic links of a mapping that point at one destination: all of them when srcId is
 * null, or only the one from the given source.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.mapping.editor.SemanticIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class DeleteSemanticLinks extends Update {

	private int mapId;
	private SemanticIdentifier srcId;
	private SemanticIdentifier dstId;
	
	public DeleteSemanticLinks(SemanticIdentifier srcId, SemanticIdentifier dstId, int mapId) {
		this.mapId = mapId;
		this.srcId = srcId;
		this.dstId = dstId;
	}

	@Override
	protected void buildSql() throws SQLException {
		// Without a source the SQL has three placeholders. The destination bindings after the if
		// fill the last two placeholders in either branch.
		if (srcId == null) {
			setSql("DELETE FROM semantic_link WHERE model_id = ? AND dst_object_hash_id = ? AND dst_content_id = ?");
			setInt(mapId);
		} else {
			setSql("DELETE FROM semantic_link WHERE model_id = ? "
				+ " AND src_object_hash_id = ? AND src_content_id = ? AND dst_object_hash_id = ? AND dst_content_id = ?");
			setInt(mapId);
			setBytes(srcId.getHash());
			setInt(srcId.getContentId());
		}
		setBytes(dstId.getHash());
		setInt(dstId.getContentId());
	}
}
